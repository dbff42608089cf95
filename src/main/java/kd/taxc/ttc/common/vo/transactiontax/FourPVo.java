/*
 * One condition that a tax rule's entry row is compared with. Entity name, key, value and ttctag
 * must all be equal for the row to count.
 */
package kd.taxc.ttc.common.vo.transactiontax;

public class FourPVo {
    public final String entityName;
    public final Long value;
    public final Long key;
    public final String ttctag;

    public FourPVo(String entityName, Long value, Long key, String ttctag) {
        this.entityName = entityName;
        this.value = value;
        this.key = key;
        this.ttctag = ttctag;
    }
}
