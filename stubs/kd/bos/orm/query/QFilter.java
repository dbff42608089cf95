// 平台查询条件 QFilter 的替身
package kd.bos.orm.query;

import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject row) {
        Object rowValue = row.get(property);
        if ("in".equals(cp)) {
            return ((Collection<?>) value).contains(rowValue);
        }
        int compare = ((Comparable) rowValue).compareTo(value);
        return "<=".equals(cp) ? compare <= 0 : ">=".equals(cp) ? compare >= 0 : compare == 0;
    }
}
