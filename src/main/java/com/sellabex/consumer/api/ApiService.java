package com.sellabex.consumer.api;

import com.telvavio.baselib.http.BaseResponse;
import com.sellabex.consumer.bean.EngineerReceiptBean;
import com.sellabex.consumer.bean.EngineerSkillsBean;
import com.sellabex.consumer.bean.HomeInfoBean;
import com.sellabex.consumer.bean.IsCancelEngineerBean;
import com.sellabex.consumer.bean.LoadAppResBean;
import com.sellabex.consumer.bean.MyWalletBean;
import com.sellabex.consumer.bean.PayShowBean;
import com.sellabex.consumer.bean.PrePayInfoBean;
import com.sellabex.consumer.bean.ProtocolFeeBean;
import com.sellabex.consumer.bean.ServiceTemplateBean;
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.bean.UpgradeAppBean;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.bean.orders.EngineerEvaluateBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.bean.orders.OrderImplementBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;

import d.a.i;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;

public interface ApiService {

    // 从Server获取,检查比较服务版本
    @GET("/server/version/versionInfo")
    i<BaseResponse<UpgradeAppBean>> getVersionInfo(@QueryMap HashMap<String, String> paramMap);

    // 检查是否有新资源
    @GET("/app/checkResource")
    i<BaseResponse<LoadAppResBean>> checkAppResource(@Query("timestamp") String timestamp);

    /**
     * 获取设备token
     */
    @GET("/server/xgPush/getDeviceToken")
    i<BaseResponse<Object>> getDeviceToken(@QueryMap HashMap<String, String> paramMap);

    //  获取微信UnionId
    @GET("/api/wechatAccount/getUnionId")
    i<BaseResponse<UserInfoBean>> getUnionId(@Query("code") String code);

    //  发送短信
    @POST("/api/SMSVerification/sendSMS")
    i<BaseResponse<Object>> sendSms(@Body RequestBody body);

    // 注册检查和发送短信
    @POST("/api/v2/register/checkAndsendSMS")
    i<BaseResponse<String>> checkAndSendSms(@Body RequestBody body);

    //  账号登录
    @GET("/api/v2/user/login.json")
    i<BaseResponse<UserInfoBean>> login(@QueryMap HashMap<String, String> paramMap);

    //  注册
    @GET("/api/v2/user/register.json")
    i<BaseResponse<UserInfoBean>> register(@QueryMap HashMap<String, String> paramMap);

    //  忘记密码
    @POST("/api/user/forgotPassword")
    i<BaseResponse<Object>> forgotPassword(@Body RequestBody body);

    // 发送email
    @POST("/api/EmailVerification/sendEmail")
    i<BaseResponse<Object>> sendEmail(@Body RequestBody body);

    // 绑定email
    @POST("/server/user/bindingEmail")
    i<BaseResponse<Object>> bindEmail(@Body RequestBody body);

    // 修改密码
    @POST("/server/v2/changePassword")
    i<BaseResponse<Object>> changePassword(@Body RequestBody body);

    //  绑定微信UnionId
    @POST("/api/wechatAccount/bindUnionId")
    i<BaseResponse<UserInfoBean>> bindUnionId(@Body RequestBody body);

    //  绑定微信账号
    @POST("/server/wechatAccount/bindWechatAccount")
    i<BaseResponse<Object>> bindWechatAccount(@Body RequestBody body);

    //  查询用户
    @POST("/user/select")
    i<BaseResponse<Object>> selectUser(@Body RequestBody body);

    //  选择工程师
    @POST("/server/orders/chooseGenerators")
    i<BaseResponse<Object>> chooseGenerators(@Body RequestBody body);

    //  回退工单状态
    @POST("/server/ticket/goBackStatus")
    i<BaseResponse<Object>> goBackStatus(@Body RequestBody body);

    // 查询是否取消工程师
    @GET("/user/judgeCancel")
    i<BaseResponse<IsCancelEngineerBean>> judgeCancel(@Query("ticketId") String ticketId);

    /**
     * This is a different endpoint from confirmTicket (/ticket/confirm), although both post a
     * body, and ApiRequest wraps each in its own method.
     */
    @POST("/server/ticket/confirmOrder")
    i<BaseResponse<Object>> confirmOrder(@Body RequestBody body);

    /**
     * Either argument may be null, which drops that parameter from the query instead of sending an
     * empty value.
     */
    @GET("/ticket/serverOrder/template")
    i<BaseResponse<ServiceTemplateBean>> getServiceTemplate(@Query("source") String source, @Query("type") String type);

    /**
     * Unlike most POST calls here, the reply payload is typed as String.
     */
    @POST("/ticket/serverOrder/evaluate")
    i<BaseResponse<String>> submitServiceEvaluation(@Body RequestBody body);

    /**
     * Returns the same PrePayInfoBean type as unifiedOrder, although the two paths differ.
     */
    @POST("/orders/sign")
    i<BaseResponse<PrePayInfoBean>> signOrder(@Body RequestBody body);

    // 根据hash获取图片下载链接
    @GET("/server/picture/downloadUrl")
    i<BaseResponse<String>> getPictureDownloadUrl(@Query("hash") String hash);

    // 获取图片token
    @GET("/server/picture/token")
    i<BaseResponse<String>> getPictureToken();

    // 获取广告
    @GET("/ads")
    i<BaseResponse<HomeInfoBean>> getAds(@Query("adType") String adType, @Query("target") String target);

    //  获取工程师详细信息
    @GET("/server/engineer/detail")
    i<BaseResponse<EngineerOrCompanyBean>> getEngineerDetail(@Query("userId") String engineerUserId);

    //  获取企业详细信息
    @GET("/server/enterprise/detail")
    i<BaseResponse<EngineerOrCompanyBean>> getEnterpriseDetail(@Query("departmentId") String departmentId);

    //  获取收藏的工程师列表
    @GET("/server/engineerCollect/getEngineer")
    i<BaseResponse<List<EngineerOrCompanyBean>>> getCollectedEngineers();

    //  保存收藏的工程师
    @GET("/server/engineerCollect/save")
    i<BaseResponse<List<EngineerOrCompanyBean>>> saveCollectedEngineer(@QueryMap HashMap<String, String> paramMap);

    //  获取用户地址列表
    @GET("/server/usersAddress/allUserAddress")
    i<BaseResponse<List<AddressBean>>> getUserAddresses(@Query("userId") String userId);

    //  移除一个用户地址
    @GET("/server/usersAddress/removeUsersAddress")
    i<BaseResponse<Object>> removeUserAddress(@Query("addressId") String addressId);

    //  保存一个用户地址
    @POST("/server/usersAddress/saveUsersAddress")
    i<BaseResponse<Object>> saveUserAddress(@Body RequestBody body);

    //  设置用户昵称和头像
    @POST("/server/engineer/setNickNameAndPhoto")
    i<BaseResponse<Object>> setNicknameAndPhoto(@Body RequestBody body);

    //  获取用户信息
    @GET("/comsumer/info")
    i<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId);

    //  注销
    @GET("/server/user/logOff")
    i<BaseResponse<Object>> logOff();

    //  钱包
    @GET("/server/comsumer/comsumerPurse")
    i<BaseResponse<MyWalletBean>> getWallet();

    //  查看工单服务评价
    @GET("/server/ticket/evaluateTicketList")
    i<BaseResponse<List<EngineerEvaluateBean>>> getEvaluateTicketList(@QueryMap HashMap<String, String> paramMap);

    //  查看企业服务评价
    @GET("/server/enterprise/evaluateTicketList")
    i<BaseResponse<List<EngineerEvaluateBean>>> getEnterpriseEvaluateList(@QueryMap HashMap<String, String> paramMap);

    //  保护自己的权益
    @POST("/server/protectRights")
    i<BaseResponse<Object>> submitProtectRights(@Body RequestBody body);

    //  获取订单列表
    @GET("/ticket/all")
    i<BaseResponse<List<OrdersAllBean>>> getAllTickets(@QueryMap HashMap<String, String> paramMap);

    //  获取订单列表
    @GET("/orders/list")
    i<BaseResponse<List<OrdersAllBean>>> listOrders(@QueryMap HashMap<String, String> paramMap);

    //  获取零配件支付详情
    @GET("/sparepart/getPayDetail")
    i<BaseResponse<List<PayShowBean>>> getPayDetail(@Query("orderId") String orderId, @Query("type") String type);

    //  获取详细订单信息
    @GET("/orders/v2/detail")
    i<BaseResponse<OrdersAllBean>> getOrderDetail(@Query("ticketId") String ticketId);

    //  获取工单详细信息
    @GET("/ticket/detail")
    i<BaseResponse<OrdersAllBean>> getTicketDetail(@Query("ticketId") String ticketId);

    //  保存草稿
    @POST("/ticket/draft")
    i<BaseResponse<Object>> saveDraft(@Body RequestBody body);

    //  提交订单
    @GET("/server/generateOrder")
    i<BaseResponse<Object>> generateOrder(@QueryMap HashMap<String, String> paramMap);

    //  确认工单
    @POST("/ticket/confirm")
    i<BaseResponse<Object>> confirmTicket(@Body RequestBody body);

    //  获取工程师接单信息
    @GET("/server/engineer/orderTaking")
    i<BaseResponse<List<EngineerReceiptBean>>> getEngineerOrderTaking(@Query("userId") String userId);

    //  获取企业接单信息
    @GET("/server/enterprise/orderTaking")
    i<BaseResponse<List<EngineerReceiptBean>>> getEnterpriseOrderTaking(@Query("departmentId") String departmentId);

    //  重新调整价格
    @GET("/server/orders/readjustPrices")
    i<BaseResponse<Object>> readjustPrices(@QueryMap HashMap<String, String> paramMap);

    //  保存工程师评價
    @POST("/server/v2/engineerScore/saveEngineerScore")
    i<BaseResponse<Object>> saveEngineerScore(@Body RequestBody body);

    //  保存企业评價
    @POST("/server/enterprise/saveScore")
    i<BaseResponse<Object>> saveEnterpriseScore(@Body RequestBody body);

    //  保存协作工程师
    @POST("/server/ticketOrder/collaborator")
    i<BaseResponse<Object>> addCollaborator(@Body RequestBody body);

    //  获取订单实施详情
    @GET("/server/ticket/getImplementPictures")
    i<BaseResponse<OrderImplementBean>> getImplementPictures(@Query("ticketId") String ticketId,@Query("type") String type);

    // 更改服务日期
    @POST("/server/ticketOrder/changeServiceDate")
    i<BaseResponse<Object>> changeServiceDate(@Body RequestBody body);

    //  搜索订单
    @GET("/ticket/search")
    i<BaseResponse<List<OrdersAllBean>>> searchTickets(@QueryMap HashMap<String, String> paramMap);

    //  获取协议费详情
    @GET("/api/calFee")
    i<BaseResponse<ProtocolFeeBean>> calculateFee(@Query("price") String price);

    //  协调方案
    @POST("/ticket/savePlan")
    i<BaseResponse<Object>> savePlan(@Body RequestBody body);

    //  提交零配件费用订单
    @GET("/sparepart/orderPayment")
    i<BaseResponse<Object>> submitOrderPayment(@QueryMap HashMap<String, String> paramMap);

    //获取工程师技能树
    @GET("/server/skill/engineerMasterySkill")
    i<BaseResponse<SkillsTreeBean>> getEngineerSkillTree(@Query("userId") String userId, @Query("parentNodeId") String parentNodeId);

    //获取工程师技能列表
    @GET("/server/skill/masterySkillList")
    i<BaseResponse<List<EngineerSkillsBean>>> getMasterySkillList(@Query("userId") String userId);

    //获取企业或团队技能列表
    @GET("/server/skill/enterpriseOrTeamSkillList")
    i<BaseResponse<List<EngineerSkillsBean>>> getEnterpriseSkillList(@Query("departmentId") String departmentId);

    // 追加费用
    @POST("/consumer/extraCharge")
    i<BaseResponse<Object>> chargeExtra(@Body RequestBody body);

    // 统一下单
    @POST("/server/wechatPay/unifiedorder")
    i<BaseResponse<PrePayInfoBean>> unifiedOrder(@Body RequestBody body);

    // 发布需求
    @POST("/api/demand/submit.json")
    i<BaseResponse<Object>> submitDemand(@Body RequestBody body);
}
