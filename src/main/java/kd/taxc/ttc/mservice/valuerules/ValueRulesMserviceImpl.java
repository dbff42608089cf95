/*
 * Exposes value-rule derivation as a service by delegating to the static ValueRulesBusiness call
 * and wrapping its nested map in a standard service result. A KDBizException becomes a failure
 * result carrying its error code and message.
 */
package kd.taxc.ttc.mservice.valuerules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.taxc.bdtaxr.common.utils.ServiceResultUtils;
import kd.taxc.ttc.business.rules.ValueRulesBusiness;
import kd.taxc.ttc.mservice.api.valuerules.ValueRulesMservice;

public class ValueRulesMserviceImpl implements ValueRulesMservice {
    @Override
    public Map<String, Object> queryTargetValuesBySourceValue(Long orgId, Long taxationSysId, Long sceneId, List<String> sourceValueList) {
        // Starts as an empty map so that a failed lookup returns empty data instead of null.
        Map<String, Map<String, Map<String, List<String>>>> result = new HashMap<>();
        try {
            result = ValueRulesBusiness.queryTargetValuesBySourceValue(orgId, taxationSysId, sceneId, sourceValueList);
        } catch (KDBizException e) {
            return ServiceResultUtils.returnResultHandler(Boolean.FALSE,e.getErrorCode().getCode(),e.getErrorCode().getMessage(),result);
        }
        return ServiceResultUtils.returnResultHandler(result);
    }
}
