/*
 * Maps service interface names to implementation class names in a static table, and hands back an
 * instance for a requested name through TypesContainer.
 */
package kd.taxc.ttc.servicehelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.instance.Instance;

/**
 * @Title ServiceFactory
 * @Description 服务接口工厂
 */
public class ServiceFactory {

    /**
     * Keyed by the simple interface name, so callers pass "BillTaxCalculateService" rather than a
     * full package path. The table is filled only in the static block below.
     */
    private static Map<String, String> serviceMap;
    static {
        serviceMap = new ConcurrentHashMap<>();
        serviceMap.put("BillTaxCalculateService", "kd.taxc.ttc.mservice.taxrule.BillTaxCalculateServiceImpl");
        serviceMap.put("ValueRulesMservice", "kd.taxc.ttc.mservice.valuerules.ValueRulesMserviceImpl");
    }


    public static Object getService(String serviceName) {
        String className = serviceMap.get(serviceName);
        // An unregistered name throws a RuntimeException whose localized message names the
        // service, cluster and application.
        if (className == null) {
            String appName = Instance.getAppName();
            String clusterName = Instance.getClusterName();
            throw new RuntimeException(String.format(
                    ResManager.loadKDString("%1$s对应的服务实现在%2$s: %3$s未找到。", "ServiceFactory_0", "taxc-ttc-mservice"), serviceName,
                    clusterName, appName));
        }
        // The class is named only by string, so renaming or moving an implementation class
        // requires updating its entry in the table.
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }


}
