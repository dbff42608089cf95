// 平台日志的替身
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
    public void info(String message) {
        Logger.getGlobal().info(message);
    }

    public void error(String message, Throwable e) {
        Logger.getGlobal().log(Level.SEVERE, message, e);
    }
}
