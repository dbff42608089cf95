/*
 * Derives the values of other attributes from given source attribute values, within an
 * organization, taxation system and scene.
 */
package kd.taxc.ttc.mservice.api.valuerules;

import java.util.List;
import java.util.Map;

public interface ValueRulesMservice {

    /**
     * 根据口径下的属性的值推导出其他属性的值
     */
    Map<String, Object> queryTargetValuesBySourceValue(Long orgId, Long taxationSysId, Long sceneId, List<String> sourceValueList);

}
