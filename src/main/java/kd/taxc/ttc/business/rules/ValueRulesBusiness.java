/*
 * Loads the value rules of one org, taxation system and scene. It groups the target values of the
 * requested source values by source property and target property.
 */
package kd.taxc.ttc.business.rules;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ValueRulesBusiness {
    public static Map<String, Map<String, Map<String, List<String>>>> queryTargetValuesBySourceValue(Long orgId,
            Long taxationSysId, Long sceneId, List<String> sourceValueList) {
        DynamicObject[] valueRules = BusinessDataServiceHelper.load("ttc_valuerules",
                "sourceprop,sourcevalue,targetprop,targetvalue", new QFilter[]{new QFilter("org", "=", orgId),
                    new QFilter("taxationsys", "=", taxationSysId), new QFilter("scene", "=", sceneId)});
        // The error is raised only when the scope has no rules at all, before any source value is
        // checked. A scope that has rules, but none for the requested values, gives an empty map
        // instead.
        if (valueRules.length == 0) {
            throw new KDBizException(new ErrorCode("ttc.valuerules.notfound", "该口径下未配置取值规则。"));
        }
        // LinkedHashMaps keep the order in which load returns the rules, and repeated target
        // values stay in the list. For example, rules M1→P1, M1→P2 and M2→P3 queried with M1, M2
        // and M3 give {M1={material={taxproduct=[P1, P2]}}, M2={material={taxproduct=[P3]}}}, and
        // M3 gets no key.
        Map<String, Map<String, Map<String, List<String>>>> result = new LinkedHashMap<>(16);
        for (DynamicObject valueRule : valueRules) {
            String sourceValue = valueRule.getString("sourcevalue");
            if (sourceValueList.contains(sourceValue)) {
                result.computeIfAbsent(sourceValue, key -> new LinkedHashMap<>(16))
                        .computeIfAbsent(valueRule.getString("sourceprop"), key -> new LinkedHashMap<>(16))
                        .computeIfAbsent(valueRule.getString("targetprop"), key -> new ArrayList<>(16))
                        .add(valueRule.getString("targetvalue"));
            }
        }
        return result;
    }
}
