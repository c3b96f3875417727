/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps a verb and path to an
 * RxJava Observable of BaseResponse wrapping the expected payload type. Every GET carries its data
 * in query parameters, either named @Query strings or a whole @QueryMap, or has no parameters, and
 * every POST carries a prebuilt okhttp RequestBody. No request is made until the returned
 * Observable is subscribed, which ApiRequest does for each call after applying an RxTransformers
 * step.
 */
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path segment the base URL has; a base URL ending in /v1/ would still send getAds to /ads at
 * the host root. Removing the leading slash would make paths relative to the base URL's own path
 * instead.
 */
public interface ApiService {

    // 从Server获取,检查比较服务版本
    @GET("/server/version/versionInfo")
    Observable<BaseResponse<UpgradeAppBean>> getVersionInfo(@QueryMap HashMap<String, String> paramMap);

    // 检查是否有新资源
    @GET("/app/checkResource")
    Observable<BaseResponse<LoadAppResBean>> checkAppResource(@Query("timestamp") String timestamp);

    /**
     * 获取设备token
     */
    @GET("/server/xgPush/getDeviceToken")
    Observable<BaseResponse<Object>> getDeviceToken(@QueryMap HashMap<String, String> paramMap);

    //  获取微信UnionId
    @GET("/api/wechatAccount/getUnionId")
    Observable<BaseResponse<UserInfoBean>> getUnionId(@Query("code") String code);

    //  发送短信
    @POST("/api/SMSVerification/sendSMS")
    Observable<BaseResponse<Object>> sendSms(@Body RequestBody body);

    // 注册检查和发送短信
    @POST("/api/v2/register/checkAndsendSMS")
    Observable<BaseResponse<String>> checkAndSendSms(@Body RequestBody body);

    //  账号登录
    @GET("/api/v2/user/login.json")
    Observable<BaseResponse<UserInfoBean>> login(@QueryMap HashMap<String, String> paramMap);

    //  注册
    @GET("/api/v2/user/register.json")
    Observable<BaseResponse<UserInfoBean>> register(@QueryMap HashMap<String, String> paramMap);

    //  忘记密码
    @POST("/api/user/forgotPassword")
    Observable<BaseResponse<Object>> forgotPassword(@Body RequestBody body);

    // 发送email
    @POST("/api/EmailVerification/sendEmail")
    Observable<BaseResponse<Object>> sendEmail(@Body RequestBody body);

    // 绑定email
    @POST("/server/user/bindingEmail")
    Observable<BaseResponse<Object>> bindEmail(@Body RequestBody body);

    // 修改密码
    @POST("/server/v2/changePassword")
    Observable<BaseResponse<Object>> changePassword(@Body RequestBody body);

    //  绑定微信UnionId
    @POST("/api/wechatAccount/bindUnionId")
    Observable<BaseResponse<UserInfoBean>> bindUnionId(@Body RequestBody body);

    //  绑定微信账号
    @POST("/server/wechatAccount/bindWechatAccount")
    Observable<BaseResponse<Object>> bindWechatAccount(@Body RequestBody body);

    //  查询用户
    @POST("/user/select")
    Observable<BaseResponse<Object>> selectUser(@Body RequestBody body);

    //  选择工程师
    @POST("/server/orders/chooseGenerators")
    Observable<BaseResponse<Object>> chooseGenerators(@Body RequestBody body);

    //  回退工单状态
    @POST("/server/ticket/goBackStatus")
    Observable<BaseResponse<Object>> goBackStatus(@Body RequestBody body);

    // 查询是否取消工程师
    @GET("/user/judgeCancel")
    Observable<BaseResponse<IsCancelEngineerBean>> judgeCancel(@Query("ticketId") String ticketId);

    /**
     * A RequestBody parameter passes through Retrofit's built-in converter unchanged, so the
     * caller fully controls the posted bytes and content type; a null body is rejected with
     * IllegalArgumentException instead of posting an empty request. The payload is typed Object,
     * so no specific bean is bound to the result.
     */
    @POST("/server/ticket/confirmOrder")
    Observable<BaseResponse<Object>> confirmOrder(@Body RequestBody body);

    @GET("/ticket/serverOrder/template")
    Observable<BaseResponse<ServiceTemplateBean>> getServiceTemplate(@Query("source") String source, @Query("type") String type);

    /**
     * Unlike most POST declarations here, whose payload is Object, this one types the payload as
     * String, as does checkAndSendSms; the payload inside BaseResponse must be readable as a
     * String for the call to succeed rather than fail in conversion.
     */
    @POST("/ticket/serverOrder/evaluate")
    Observable<BaseResponse<String>> submitServiceEvaluation(@Body RequestBody body);

    /**
     * signOrder and unifiedOrder are the two declarations that return PrePayInfoBean, and their
     * ApiRequest wrappers are the only ones that return early on a null BaseRequest. Each
     * subscription to the returned Observable executes a fresh call, so subscribing twice posts
     * the body twice; nothing here retries or deduplicates.
     */
    @POST("/orders/sign")
    Observable<BaseResponse<PrePayInfoBean>> signOrder(@Body RequestBody body);

    // 根据hash获取图片下载链接
    @GET("/server/picture/downloadUrl")
    Observable<BaseResponse<String>> getPictureDownloadUrl(@Query("hash") String hash);

    // 获取图片token
    @GET("/server/picture/token")
    Observable<BaseResponse<String>> getPictureToken();

    // 获取广告
    @GET("/ads")
    Observable<BaseResponse<HomeInfoBean>> getAds(@Query("adType") String adType, @Query("target") String target);

    //  获取工程师详细信息
    @GET("/server/engineer/detail")
    Observable<BaseResponse<EngineerOrCompanyBean>> getEngineerDetail(@Query("userId") String engineerUserId);

    //  获取企业详细信息
    @GET("/server/enterprise/detail")
    Observable<BaseResponse<EngineerOrCompanyBean>> getEnterpriseDetail(@Query("departmentId") String departmentId);

    //  获取收藏的工程师列表
    @GET("/server/engineerCollect/getEngineer")
    Observable<BaseResponse<List<EngineerOrCompanyBean>>> getCollectedEngineers();

    //  保存收藏的工程师
    @GET("/server/engineerCollect/save")
    Observable<BaseResponse<List<EngineerOrCompanyBean>>> saveCollectedEngineer(@QueryMap HashMap<String, String> paramMap);

    //  获取用户地址列表
    @GET("/server/usersAddress/allUserAddress")
    Observable<BaseResponse<List<AddressBean>>> getUserAddresses(@Query("userId") String userId);

    //  移除一个用户地址
    @GET("/server/usersAddress/removeUsersAddress")
    Observable<BaseResponse<Object>> removeUserAddress(@Query("addressId") String addressId);

    //  保存一个用户地址
    @POST("/server/usersAddress/saveUsersAddress")
    Observable<BaseResponse<Object>> saveUserAddress(@Body RequestBody body);

    //  设置用户昵称和头像
    @POST("/server/engineer/setNickNameAndPhoto")
    Observable<BaseResponse<Object>> setNicknameAndPhoto(@Body RequestBody body);

    //  获取用户信息
    @GET("/comsumer/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId);

    //  注销
    @GET("/server/user/logOff")
    Observable<BaseResponse<Object>> logOff();

    //  钱包
    @GET("/server/comsumer/comsumerPurse")
    Observable<BaseResponse<MyWalletBean>> getWallet();

    //  查看工单服务评价
    @GET("/server/ticket/evaluateTicketList")
    Observable<BaseResponse<List<EngineerEvaluateBean>>> getEvaluateTicketList(@QueryMap HashMap<String, String> paramMap);

    //  查看企业服务评价
    @GET("/server/enterprise/evaluateTicketList")
    Observable<BaseResponse<List<EngineerEvaluateBean>>> getEnterpriseEvaluateList(@QueryMap HashMap<String, String> paramMap);

    //  保护自己的权益
    @POST("/server/protectRights")
    Observable<BaseResponse<Object>> submitProtectRights(@Body RequestBody body);

    //  获取订单列表
    @GET("/ticket/all")
    Observable<BaseResponse<List<OrdersAllBean>>> getAllTickets(@QueryMap HashMap<String, String> paramMap);

    //  获取订单列表
    @GET("/orders/list")
    Observable<BaseResponse<List<OrdersAllBean>>> listOrders(@QueryMap HashMap<String, String> paramMap);

    //  获取零配件支付详情
    @GET("/sparepart/getPayDetail")
    Observable<BaseResponse<List<PayShowBean>>> getPayDetail(@Query("orderId") String orderId, @Query("type") String type);

    //  获取详细订单信息
    @GET("/orders/v2/detail")
    Observable<BaseResponse<OrdersAllBean>> getOrderDetail(@Query("ticketId") String ticketId);

    //  获取工单详细信息
    @GET("/ticket/detail")
    Observable<BaseResponse<OrdersAllBean>> getTicketDetail(@Query("ticketId") String ticketId);

    //  保存草稿
    @POST("/ticket/draft")
    Observable<BaseResponse<Object>> saveDraft(@Body RequestBody body);

    //  提交订单
    @GET("/server/generateOrder")
    Observable<BaseResponse<Object>> generateOrder(@QueryMap HashMap<String, String> paramMap);

    //  确认工单
    @POST("/ticket/confirm")
    Observable<BaseResponse<Object>> confirmTicket(@Body RequestBody body);

    //  获取工程师接单信息
    @GET("/server/engineer/orderTaking")
    Observable<BaseResponse<List<EngineerReceiptBean>>> getEngineerOrderTaking(@Query("userId") String userId);

    //  获取企业接单信息
    @GET("/server/enterprise/orderTaking")
    Observable<BaseResponse<List<EngineerReceiptBean>>> getEnterpriseOrderTaking(@Query("departmentId") String departmentId);

    //  重新调整价格
    @GET("/server/orders/readjustPrices")
    Observable<BaseResponse<Object>> readjustPrices(@QueryMap HashMap<String, String> paramMap);

    //  保存工程师评價
    @POST("/server/v2/engineerScore/saveEngineerScore")
    Observable<BaseResponse<Object>> saveEngineerScore(@Body RequestBody body);

    //  保存企业评價
    @POST("/server/enterprise/saveScore")
    Observable<BaseResponse<Object>> saveEnterpriseScore(@Body RequestBody body);

    //  保存协作工程师
    @POST("/server/ticketOrder/collaborator")
    Observable<BaseResponse<Object>> addCollaborator(@Body RequestBody body);

    //  获取订单实施详情
    @GET("/server/ticket/getImplementPictures")
    Observable<BaseResponse<OrderImplementBean>> getImplementPictures(@Query("ticketId") String ticketId,@Query("type") String type);

    // 更改服务日期
    @POST("/server/ticketOrder/changeServiceDate")
    Observable<BaseResponse<Object>> changeServiceDate(@Body RequestBody body);

    //  搜索订单
    @GET("/ticket/search")
    Observable<BaseResponse<List<OrdersAllBean>>> searchTickets(@QueryMap HashMap<String, String> paramMap);

    //  获取协议费详情
    @GET("/api/calFee")
    Observable<BaseResponse<ProtocolFeeBean>> calculateFee(@Query("price") String price);

    //  协调方案
    @POST("/ticket/savePlan")
    Observable<BaseResponse<Object>> savePlan(@Body RequestBody body);

    //  提交零配件费用订单
    @GET("/sparepart/orderPayment")
    Observable<BaseResponse<Object>> submitOrderPayment(@QueryMap HashMap<String, String> paramMap);

    //获取工程师技能树
    @GET("/server/skill/engineerMasterySkill")
    Observable<BaseResponse<SkillsTreeBean>> getEngineerSkillTree(@Query("userId") String userId, @Query("parentNodeId") String parentNodeId);

    //获取工程师技能列表
    @GET("/server/skill/masterySkillList")
    Observable<BaseResponse<List<EngineerSkillsBean>>> getMasterySkillList(@Query("userId") String userId);

    //获取企业或团队技能列表
    @GET("/server/skill/enterpriseOrTeamSkillList")
    Observable<BaseResponse<List<EngineerSkillsBean>>> getEnterpriseSkillList(@Query("departmentId") String departmentId);

    // 追加费用
    @POST("/consumer/extraCharge")
    Observable<BaseResponse<Object>> chargeExtra(@Body RequestBody body);

    // 统一下单
    @POST("/server/wechatPay/unifiedorder")
    Observable<BaseResponse<PrePayInfoBean>> unifiedOrder(@Body RequestBody body);

    // 发布需求
    @POST("/api/demand/submit.json")
    Observable<BaseResponse<Object>> submitDemand(@Body RequestBody body);
}
