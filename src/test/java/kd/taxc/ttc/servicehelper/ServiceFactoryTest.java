/*
 * Tests both services against rules seeded once per class by saveRules. The expected results
 * follow from which seeded rules survive the org, tax type and date filters, and which entry rows
 * the passed maps are expected to match.
 */
package kd.taxc.ttc.servicehelper;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static kd.taxc.ttc.example.ServiceExample.taxRule;
import static kd.taxc.ttc.example.ServiceExample.valueRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.ttc.mservice.api.taxrule.BillTaxCalculateService;
import kd.taxc.ttc.mservice.api.valuerules.ValueRulesMservice;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServiceFactoryTest {
    /**
     * Pairs fourpkey 1 with fourpvalue 2, the values that every rule built by taxRule carries.
     */
    private static final Map<Long, Long> FOUR_P = singletonMap(1L, 2L);
    private final BillTaxCalculateService taxService =
            (BillTaxCalculateService) ServiceFactory.getService("BillTaxCalculateService");
    private final ValueRulesMservice valueService = (ValueRulesMservice) ServiceFactory.getService("ValueRulesMservice");

    @BeforeClass
    public static void saveRules() {
        // VAT6 has tax type 2 and VAT3 is expired. So for tax type 1 and today's date, only VAT13
        // (taxproduct, empty tag) and VAT9 (addresstype, tag "tag") can load. M1 has two targets,
        // so the grouping into one list shows.
        SaveServiceHelper.save(new DynamicObject[]{taxRule(1L, "VAT13", "bastax_taxproduct", "", false),
            taxRule(1L, "VAT9", "bastax_addresstype", "tag", false),
            taxRule(2L, "VAT6", "bastax_process_type", "", false),
            taxRule(1L, "VAT3", "bastax_process_type", "", true),
            valueRule("M1", "P1"), valueRule("M1", "P2"), valueRule("M2", "P3")});
    }

    @Test
    public void getService() {
        // JUnit makes a fresh test instance for each method, so this checks that repeated lookups
        // return one cached object.
        assertSame(valueService, ServiceFactory.getService("ValueRulesMservice"));
        // These properties stay set for the rest of the JVM, and the expected message quotes them.
        System.setProperty("clusterName", "cosmic");
        System.setProperty("appName", "ttc");
        assertEquals("NoService对应的服务实现在cosmic: ttc未找到。",
                assertThrows(RuntimeException.class, () -> ServiceFactory.getService("NoService")).getMessage());
    }

    @Test
    public void service() {
        assertEquals(singletonList("VAT13"), taxService.service(1L, 1L, 1L, "tag", new Date(), singletonList(1L),
                singletonList(FOUR_P), null, null, null).get("data"));
    }

    @Test
    public void batchServiceByOrgAndTaxationsys() {
        // Keys are the indexes of the passed maps. The first map is expected to match the
        // taxproduct rule and the second the addresstype rule.
        assertEquals("{0=[VAT13], 1=[VAT9]}", String.valueOf(taxService.batchServiceByOrgAndTaxationsys(1L, 1L, 1L,
                "tag", new Date(), singletonList(1L),
                Arrays.asList(singletonMap("taxProduct", FOUR_P), singletonMap("addressType", FOUR_P))).get("data")));
    }

    @Test
    public void serviceWithoutMatchedRule() {
        // The no-match error is expected back as the result's code, not as a thrown exception.
        assertEquals("ttc.taxrule.notmatch", taxService.service(1L, 1L, 1L, "", new Date(), singletonList(1L), null,
                singletonList(FOUR_P), null, singletonList(FOUR_P)).get("code"));
    }

    @Test
    public void queryTargetValuesBySourceValue() {
        assertEquals("{M1={material={taxproduct=[P1, P2]}}, M2={material={taxproduct=[P3]}}}",
                String.valueOf(valueService.queryTargetValuesBySourceValue(1L, 1L, 1L, Arrays.asList("M1", "M2", "M3"))
                        .get("data")));
        // Scene 2 has no seeded value rules, so the not-found code is expected.
        assertEquals("ttc.valuerules.notfound",
                valueService.queryTargetValuesBySourceValue(1L, 1L, 2L, singletonList("M1")).get("code"));
    }
}
