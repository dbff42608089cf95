/*
 * Finds the tax codes that apply to a bill. Candidate rules are loaded by the bill's org, taxation
 * system, tax types and valid date. Each FourPVo list is then matched against the rules' entry
 * rows by matchTaxCodes. service does both steps for one list, while batchService only matches,
 * against rules the caller has already loaded.
 */
package kd.taxc.ttc.business.taxcode.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.taxc.ttc.business.taxcode.TaxRuleBusiness;
import kd.taxc.ttc.common.vo.transactiontax.BillTaxVo;
import kd.taxc.ttc.common.vo.transactiontax.FourPVo;

public class TaxRuleBusinessImpl implements TaxRuleBusiness {
    @Override
    public List<String> service(BillTaxVo billTaxVo, List<FourPVo> fourPVoList, String type) {
        return matchTaxCodes(batchServiceByOrgAndTaxationsys(billTaxVo), fourPVoList);
    }

    @Override
    public Map<String, List<String>> batchService(DynamicObject[] taxRules, List<List<FourPVo>> allFourPVoList) {
        Map<String, List<String>> result = new HashMap<>(16);
        for (int i = 0; i < allFourPVoList.size(); i++) {
            result.put(String.valueOf(i), matchTaxCodes(taxRules, allFourPVoList.get(i)));
        }
        return result;
    }

    @Override
    public DynamicObject[] batchServiceByOrgAndTaxationsys(BillTaxVo billTaxVo) {
        return BusinessDataServiceHelper.load("ttc_taxrule", "taxcode,entryentity", new QFilter[]{
            new QFilter("org", "=", billTaxVo.org), new QFilter("taxationsys", "=", billTaxVo.taxationsys),
            new QFilter("taxtype", "in", billTaxVo.taxTypes), new QFilter("effectivedate", "<=", billTaxVo.validDate),
            new QFilter("expirydate", ">=", billTaxVo.validDate)});
    }

    private static List<String> matchTaxCodes(DynamicObject[] taxRules, List<FourPVo> fourPVoList) {
        List<String> taxCodes = new ArrayList<>(16);
        for (DynamicObject taxRule : taxRules) {
            // A rule matches when every one of its entry rows equals some FourPVo on entity name,
            // key, value and ttctag. A rule with no entry rows therefore matches any list. Each
            // matching rule adds its own code, so two rules sharing a code add it twice.
            if (taxRule.getDynamicObjectCollection("entryentity").stream().allMatch(row -> fourPVoList.stream().anyMatch(
                    fourPVo -> fourPVo.entityName.equals(row.getString("fourptype"))
                            && fourPVo.key.equals(row.get("fourpkey")) && fourPVo.value.equals(row.get("fourpvalue"))
                            && fourPVo.ttctag.equals(row.getString("ttctag"))))) {
                taxCodes.add(taxRule.getString("taxcode"));
            }
        }
        if (taxCodes.isEmpty()) {
            throw new KDBizException(new ErrorCode("ttc.taxrule.notmatch", "未匹配到税率规则。"));
        }
        return taxCodes;
    }
}
