/*
 * Contract for loading a bill's candidate tax rules and matching their tax codes against one or
 * several lists of FourPVo conditions.
 */
package kd.taxc.ttc.business.taxcode;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.taxc.ttc.common.vo.transactiontax.BillTaxVo;
import kd.taxc.ttc.common.vo.transactiontax.FourPVo;

public interface TaxRuleBusiness {
    List<String> service(BillTaxVo billTaxVo, List<FourPVo> fourPVoList, String type);

    Map<String, List<String>> batchService(DynamicObject[] taxRules, List<List<FourPVo>> allFourPVoList);

    DynamicObject[] batchServiceByOrgAndTaxationsys(BillTaxVo billTaxVo);
}
