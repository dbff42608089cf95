/*
 * Carries the bill fields that tax-rule loading filters on: organisation, valid date, taxation
 * system and tax types.
 */
package kd.taxc.ttc.common.vo.transactiontax;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BillTaxVo {
    public final long org;
    public final Date validDate;
    public final long taxationsys;
    public final List<Long> taxTypes;

    public BillTaxVo(long org, long country, Date validDate, String entityName, long billId, String billNo, String billType,
            String bizType, Long customer, Long supplier, String customerType, String supplierType,
            Long material, long taxationsys, Long taxType) {
        // Wraps the single tax type in an immutable one-element list; a null taxType gives a list
        // that holds null.
        this(org, country, validDate, entityName, billId, billNo, billType, bizType, customer, supplier, customerType,
                supplierType, material, taxationsys, Collections.singletonList(taxType));
    }

    public BillTaxVo(long org, long country, Date validDate, String entityName, long billId, String billNo, String billType,
            String bizType, Long customer, Long supplier, String customerType, String supplierType,
            Long material, long taxationsys, List<Long> taxTypes) {
        this.org = org;
        this.validDate = validDate;
        this.taxationsys = taxationsys;
        // The list is stored as passed, not copied, so later changes made by the caller show
        // through.
        this.taxTypes = taxTypes;
    }
}
