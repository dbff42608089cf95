/*
 * Demonstrates the tax-rule and value-rule services end to end. main saves one tax rule and one
 * value rule. It then looks both services up by name from ServiceFactory and prints a single
 * match, a batch match and a value lookup. ServiceFactoryTest reuses the public taxRule and
 * valueRule builders to seed its data.
 */
package kd.taxc.ttc.example;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.ttc.mservice.api.taxrule.BillTaxCalculateService;
import kd.taxc.ttc.mservice.api.valuerules.ValueRulesMservice;
import kd.taxc.ttc.servicehelper.ServiceFactory;

public class ServiceExample {
    public static void main(String[] args) {
        SaveServiceHelper.save(new DynamicObject[]{taxRule(1L, "VAT13", "bastax_taxproduct", "", false),
            valueRule("M1", "2")});
        BillTaxCalculateService taxService = (BillTaxCalculateService) ServiceFactory.getService("BillTaxCalculateService");
        Map<Long, Long> taxProduct = singletonMap(1L, 2L);
        System.out.println(taxService.service(1L, 1L, 1L, "", new Date(), singletonList(1L), singletonList(taxProduct),
                null, null, null));
        System.out.println(taxService.batchServiceByOrgAndTaxationsys(1L, 1L, 1L, "", new Date(), singletonList(1L),
                singletonList(singletonMap("taxProduct", taxProduct))));
        System.out.println(((ValueRulesMservice) ServiceFactory.getService("ValueRulesMservice"))
                .queryTargetValuesBySourceValue(1L, 1L, 1L, singletonList("M1")));
    }

    /**
     * Every rule is for org 1 and taxation system 1 and takes effect at the epoch. When expired is
     * true, the expiry date is also the epoch, so any later valid date fails the expirydate >=
     * check; otherwise the expiry is the largest Date. The single entry row always carries
     * fourpkey 1 and fourpvalue 2, the pair that a map of 1 to 2 stands for.
     */
    public static DynamicObject taxRule(long taxType, String taxCode, String fourPType, String ttctag, boolean expired) {
        DynamicObject taxRule = row("ttc_taxrule", "org", 1L, "taxationsys", 1L, "taxtype", taxType, "taxcode", taxCode,
                "effectivedate", new Date(0), "expirydate", new Date(expired ? 0 : Long.MAX_VALUE));
        taxRule.getDynamicObjectCollection("entryentity").add(row("entryentity", "fourptype", fourPType,
                "fourpkey", 1L, "fourpvalue", 2L, "ttctag", ttctag));
        return taxRule;
    }

    public static DynamicObject valueRule(String sourceValue, String targetValue) {
        return row("ttc_valuerules", "org", 1L, "taxationsys", 1L, "scene", 1L, "sourceprop", "material",
                "sourcevalue", sourceValue, "targetprop", "taxproduct", "targetvalue", targetValue);
    }

    /**
     * pairs must alternate String names and values. An odd count reads past the end of the array
     * and throws, and a non-String name fails the cast.
     */
    private static DynamicObject row(String entityName, Object... pairs) {
        DynamicObject row = new DynamicObject(entityName);
        for (int i = 0; i < pairs.length; i += 2) {
            row.set((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
