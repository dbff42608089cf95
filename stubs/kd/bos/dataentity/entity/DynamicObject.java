// 平台 DynamicObject 的替身
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicObject {
    private final Map<String, Object> values = new HashMap<>(16);
    public final String entityName;

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        return (String) get(name);
    }

    public List<DynamicObject> getDynamicObjectCollection(String name) {
        return (List<DynamicObject>) values.computeIfAbsent(name, key -> new ArrayList<>(16));
    }
}
