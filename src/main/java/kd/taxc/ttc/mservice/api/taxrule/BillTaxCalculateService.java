/*
 * Declares the contract for trial-calculating tax rates on a bill. One call takes the four kinds
 * of attribute mappings as separate lists, and the other takes them grouped per item under string
 * keys. Both also take organization, country, taxation system, tag, validity date and tax type
 * ids, and both return a result map.
 */
package kd.taxc.ttc.mservice.api.taxrule;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @Title BillTaxCalculateService
 * @Description 单据试算税率接口
 */
public interface BillTaxCalculateService {
    /**
     * The implementation merges the four lists into one combined attribute set, so entries at the
     * same index are not paired with each other.
     */
    Map<String, Object>  service(long orgid,long country,long taxationsys,String ttctag,Date validDate,
                                 List<Long> taxTypeList,
                                 List<Map<Long,Long>> taxProductList,
                                 List<Map<Long,Long>> addressTypeList,
                                 List<Map<Long,Long>> taxAptitudeList,
                                 List<Map<Long,Long>> processList);

    /**
     * taxFourPList 中每个 Map 的键为 taxProduct、addressType、taxAptitude、process
     */
    Map<String, Object> batchServiceByOrgAndTaxationsys(long orgid, long country, long taxationsys, String ttctag, Date validDate,
                                                        List<Long> taxTypeList,
                                                        List<Map<String, Map<Long, Long>>> taxFourPList);
}
