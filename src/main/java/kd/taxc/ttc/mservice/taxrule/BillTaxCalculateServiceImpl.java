/*
 * Implements bill tax-rate trial calculation by turning caller-supplied id pairs into FourPVo
 * records and passing them to a TaxRuleBusiness instance, together with a BillTaxVo built from the
 * organization, country, date, taxation system and tax type. The single call sends one flat record
 * list and returns the resulting string list. The batch call first fetches a DynamicObject array
 * for all tax types through the public helper overload, then passes it with every item's record
 * list to the batch business call. A KDBizException from either business call is logged and
 * returned as a failure result carrying its error code and message.
 */
package kd.taxc.ttc.mservice.taxrule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.taxc.bdtaxr.common.utils.ServiceResultUtils;
import kd.taxc.ttc.business.taxcode.TaxRuleBusiness;
import kd.taxc.ttc.business.taxcode.impl.TaxRuleBusinessImpl;
import kd.taxc.ttc.common.vo.transactiontax.BillTaxVo;
import kd.taxc.ttc.common.vo.transactiontax.FourPVo;
import kd.taxc.ttc.mservice.api.taxrule.BillTaxCalculateService;

import org.apache.commons.lang3.ObjectUtils;

/**
 * @Title BillTaxCalculateServiceImpl
 * @Description 单据试算税率接口实现类
 */
public class BillTaxCalculateServiceImpl implements BillTaxCalculateService {
    private static Log logger = LogFactory.getLog(BillTaxCalculateServiceImpl.class);
    private TaxRuleBusiness taxRuleService = new TaxRuleBusinessImpl();

    @Override
    public Map<String, Object> service(long orgid, long country, long taxationsys, String ttctag, Date validDate,
                                       List<Long>  taxTypeList,
                                       List<Map<Long,Long>> taxProductList,
                                       List<Map<Long,Long>> addressTypeList,
                                       List<Map<Long,Long>> taxAptitudeList,
                                       List<Map<Long,Long>> processList){

        logger.info("tax-BillTaxCalculateServiceImpl: 开始调用接口");
       // Each map entry becomes one record, with the value as the second argument and the key as
       // the third. For example, the entry 10→20 in taxProductList gives
       // FourPVo("bastax_taxproduct", 20, 10, "").
       List<FourPVo> fourPVoList = new ArrayList<>(16);
       // A null list is skipped, so any of the four attribute kinds may be left out.
       if(taxProductList!=null){
           taxProductList.stream().forEach(m->
                    m.keySet().stream().forEach(key->fourPVoList.add(new FourPVo("bastax_taxproduct",m.get(key),key,"")))
                        );
       }
       // Only address type records carry ttctag; the other three kinds pass an empty string.
       if(addressTypeList!=null){
           addressTypeList.stream().forEach(m->
               m.keySet().stream().forEach(key->fourPVoList.add(new FourPVo("bastax_addresstype",m.get(key),key,ttctag)))
           );
       }

       if(taxAptitudeList!=null){
           taxAptitudeList.stream().forEach(m->
               m.keySet().stream().forEach(key->fourPVoList.add(new FourPVo("ttc_quality_type",m.get(key),key,"")))
           );
       }

       if(processList!=null){
            processList.stream().forEach(m->
                m.keySet().stream().forEach(key->fourPVoList.add(new FourPVo("bastax_process_type",m.get(key),key,"")))
            );
        }

       // Only the first tax type id is used here, so taxTypeList must be non-null and non-empty,
       // or this line throws.
       BillTaxVo billTaxVo = new BillTaxVo(orgid,country,validDate,"",0L,"","",
               "",null,null,"","",
               null,taxationsys,taxTypeList.get(0));
        // Starts empty so that the failure result carries an empty list when the call throws.
        List<String> list = new ArrayList<>(16);
        try {
            list = taxRuleService.service(billTaxVo, fourPVoList, "new");
        } catch (KDBizException e) {
            logger.error("tax-BillTaxCalculateServiceImpl",e);
            return ServiceResultUtils.returnResultHandler(Boolean.FALSE,e.getErrorCode().getCode(),e.getErrorCode().getMessage(),list);
        }
        return ServiceResultUtils.returnResultHandler(list);
    }


    @Override
    public Map<String, Object> batchServiceByOrgAndTaxationsys(long orgid, long country, long taxationsys, String ttctag, Date validDate,
                                       List<Long>  taxTypeList,
                                       List<Map<String,Map<Long,Long>>> taxFourPList) {

        logger.info("tax-BillTaxCalculateServiceImpl-batchServiceByOrgAndTaxationsys: 开始调用接口");

        // Holds one inner list per element of taxFourPList, in the same order, so each item keeps
        // its own records.
        List<List<FourPVo>> allFourPVoList = new ArrayList<>(16);
        if(ObjectUtils.isNotEmpty(taxFourPList)){
            for (Map<String,Map<Long,Long>> fourP:taxFourPList){
                List<FourPVo> fourPVoList = new ArrayList<>(16);
                // Keys are the literal strings taxProduct, addressType, taxAptitude and process.
                // Any other key is ignored, and a missing key adds nothing.
                if(fourP.containsKey("taxProduct")){
                    Map<Long, Long> taxProduct = fourP.get("taxProduct");
                    taxProduct.entrySet().stream().forEach(m-> fourPVoList.add(new FourPVo("bastax_taxproduct",m.getValue(),m.getKey(),"")));
                }
                if(fourP.containsKey("addressType")){
                    Map<Long, Long> addressType = fourP.get("addressType");
                    addressType.entrySet().stream().forEach(m-> fourPVoList.add(new FourPVo("bastax_addresstype",m.getValue(),m.getKey(),ttctag)));
                }
                if(fourP.containsKey("taxAptitude")){
                    Map<Long, Long> taxAptitude = fourP.get("taxAptitude");
                    taxAptitude.entrySet().stream().forEach(m-> fourPVoList.add(new FourPVo("ttc_quality_type",m.getValue(),m.getKey(),"")));
                }

                if(fourP.containsKey("process")){
                    Map<Long, Long> process = fourP.get("process");
                    process.entrySet().stream().forEach(m-> fourPVoList.add(new FourPVo("bastax_process_type",m.getValue(),m.getKey(),"")));
                }

                allFourPVoList.add(fourPVoList);
            }
        }

        // Resolves to the six-argument public overload below, which runs once for the whole batch.
        // An exception from it is not caught here.
        DynamicObject[]  dynamicObjects = this.batchServiceByOrgAndTaxationsys(orgid,country,taxationsys,ttctag,validDate,
                taxTypeList);

        Map<String, List<String>> taxcoderesultMap = new HashMap<>(16);
        try {
            // The map is filled with putAll, so when batchService throws it stays empty and the
            // failure result returns no partial data.
            taxcoderesultMap.putAll(taxRuleService.batchService(dynamicObjects,allFourPVoList));
        } catch (KDBizException e) {
            logger.error("tax-BillTaxCalculateServiceImpl-batchServiceByOrgAndTaxationsys",e);
            return ServiceResultUtils.returnResultHandler(Boolean.FALSE,e.getErrorCode().getCode(),e.getErrorCode().getMessage(),taxcoderesultMap);
        }
        return ServiceResultUtils.returnResultHandler(taxcoderesultMap);
    }

    /**
     * Unlike the single call, this passes the whole taxTypeList into BillTaxVo rather than only
     * its first element.
     */
    public DynamicObject[] batchServiceByOrgAndTaxationsys(long orgid,long country,long taxationsys,String ttctag,Date validDate,
                                                           List<Long>  taxTypeList) {
        BillTaxVo billTaxVo = new BillTaxVo(orgid,country,validDate,"",0L,"","",
                "",null,null,"","",
                null,taxationsys,taxTypeList);
        return  taxRuleService.batchServiceByOrgAndTaxationsys(billTaxVo);
    }
}
