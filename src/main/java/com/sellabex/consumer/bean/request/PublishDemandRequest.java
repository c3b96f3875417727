package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

import java.io.Serializable;

public class PublishDemandRequest extends BaseRequest implements Serializable {



/**
 *          supplementJson    补充信息
 *          cityCode          市区code
 *          serviceLocation   服务地点省code
 *          orderPhoto        订单附件
 *          fullAddress       完整地址
 *          isEmergent        是否加急 0否 1是
 *          isRemote          支持远程服务 否 0 是1
 *          needConfirm       否需要客户确认工程师 0不需要  1需要
 *          serviceDate       服务完成时间
 *          serviceCategory   服务类目
 *          serviceContent    服务内容
 *          serviceType       服务类型  :0，1，2，3，4
 *          techDirectionId   技术方向ID
 *          totalprice        预期价格
 *          acceptEngineerType 接单方式(0,1,2)
 */

    public String supplementJson;
    public String cityCode;
    public String serviceLocation;
    public String orderPhoto;
    public String fullAddress;
    public String isEmergent;
    public String isRemote;
    public String needConfirm;
    public String serviceDate;
    public String serviceCategory;
    public String serviceContent;
    public String serviceType;
    public String techDirectionId;
    public String totalprice;
    public String acceptEngineerType;
}
