// 平台数据服务的替身
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BusinessDataServiceHelper {
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        // Ignores selectProperties; the platform loads only listed fields.
        return SaveServiceHelper.ROWS.stream().filter(row -> row.entityName.equals(entityName)
                && Arrays.stream(filters).allMatch(filter -> filter.test(row))).toArray(DynamicObject[]::new);
    }
}
