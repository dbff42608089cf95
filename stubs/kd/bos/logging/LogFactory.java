// 平台 LogFactory 的替身
package kd.bos.logging;

public class LogFactory {
    public static Log getLog(Class<?> clazz) {
        return new Log();
    }
}
