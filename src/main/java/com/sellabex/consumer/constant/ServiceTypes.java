/*
 * Maps numeric service type codes to display names, builds the list of those names, and matches a
 * name back against the training type.
 */
package com.sellabex.consumer.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName :ServiceTypes
 * @Description: 服务类型工具类
 */
public class ServiceTypes {
    /**
     * 根据类型号返回服务名
     */
    public static String getServiceTypeName(int type) {
        // Codes 1 through 8 each have their own name; 0, negatives and anything above 8 all fall
        // to the default name.
        switch (type) {
            case 1:
                return "安装调试";
            case 2:
                return "设备巡检";
            case 3:
                return "驻场值守";
            case 4:
                return "售前支持";
            case 5:
                return "专家服务";
            case 6:
                return "培训";
            case 7:
                return "其他服务";
            case 8:
                return "二线支持";
            default: return "故障处理";
        }
    }


    /**
     * 返回服务名列表
     */
    public static List<String> getServiceTypeNames() {
        // Index i holds the name for code i, with index 0 being the default name; code 8 is never
        // added, so the list has eight entries for codes 0 to 7.
        List<String> serviceTypes = new ArrayList<>();
        serviceTypes.add(getServiceTypeName(0));
        serviceTypes.add(getServiceTypeName(1));
        serviceTypes.add(getServiceTypeName(2));
        serviceTypes.add(getServiceTypeName(3));
        serviceTypes.add(getServiceTypeName(4));
        serviceTypes.add(getServiceTypeName(5));
        serviceTypes.add(getServiceTypeName(6));
        serviceTypes.add(getServiceTypeName(7));
        return serviceTypes;
    }

    public static boolean isTrainingService(String serviceName) {
        // Exact match against the name returned for code 6; a null name gives false.
        return "培训".equals(serviceName);
    }

}
