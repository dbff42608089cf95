// 平台保存服务的替身，数据存于内存
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {
    public static final List<DynamicObject> ROWS = new ArrayList<>(16);

    public static void save(DynamicObject[] rows) {
        ROWS.addAll(Arrays.asList(rows));
    }
}
