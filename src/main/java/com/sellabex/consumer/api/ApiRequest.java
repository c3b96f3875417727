/*
 * Turns presenter calls into asynchronous API requests: each method takes an endpoint Observable
 * from the shared ApiService, passes it through an RxTransformers helper, and subscribes a new
 * BaseObserver built from this presenter and the caller's id. Every method returns void, so
 * results reach the caller only through that observer, and the id is the one value that travels
 * with each request to it. Every method that reads getParamMap() targets a GET endpoint, and every
 * one that reads getRequestBody() targets a POST endpoint. The service is created once in the
 * constructor and used by all methods.
 */
package com.sellabex.consumer.api;

import com.telvavio.baselib.http.BaseObserver;
import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.mvp.presenter.BasePresenter;
import com.telvavio.baselib.rx.RxTransformers;
import com.telvavio.baselib.mvp.view.MvpView;

public class ApiRequest extends BasePresenter{

    /**
     * Assigned only in the constructor and shared by every request method; each call on it returns
     * a new Observable that sends nothing until it is subscribed.
     */
    private ApiService service;

    public ApiRequest(MvpView mvpView) {
        super(mvpView);
        // createApi is inherited from BasePresenter and is given the ApiService interface, whose
        // Retrofit annotations define each endpoint's verb, path and parameters; the result is
        // kept for the life of this presenter.
        service = createApi(ApiService.class);
    }

    /**
     * 检查版本信息
     */
    public void requestVersionInfo(int id, BaseRequest request) {
        // The id only tags the observer and is never sent; the query string is built from every
        // entry in getParamMap(), and a null request throws NullPointerException here before
        // anything is sent.
        RxTransformers.extractBody(service.getVersionInfo(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 检查资源更新
     */
    public void requestCheckResource(int id, String timestamp) {
        // The timestamp goes out as the single timestamp query value; Retrofit leaves out a @Query
        // whose value is null, so passing null sends the check with no parameter at all.
        RxTransformers.extractBody(service.checkAppResource(timestamp)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 设备token
     */
    public void requestDeviceToken(int id, BaseRequest request) {
        RxTransformers.extractBody(service.getDeviceToken(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 广告
     */
    public void requestAds(int id) {
        // The id does double duty: it tags the observer and, turned into text with id+"", becomes
        // the adType query value, while target is fixed at "1". Passing RequestCodes.typeFirst
        // (2001) therefore sends adType=2001&target=1 and tags the observer with 2001, so changing
        // the id a caller uses also changes what the server is asked for.
        RxTransformers.extractBody(service.getAds(id+"", "1")).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 所有订单
     */
    public void requestAllTickets(int id, BaseRequest request) {
        // Retrofit rejects a @QueryMap holding a null key or value with IllegalArgumentException,
        // so every entry the request puts in its param map must be filled.
        RxTransformers.extractBody(service.getAllTickets(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 发布需求
     */
    public void requestSubmitDemand(int id, BaseRequest request) {
        // getRequestBody() supplies a ready-made okhttp RequestBody, which Retrofit posts
        // unchanged; its content type comes from the body itself, not from this class.
        RxTransformers.extractBody(service.submitDemand(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 工单实施图片
     */
    public void requestImplementPictures(int id, String ticketId, String type) {
        // Arguments are forwarded in declaration order to getImplementPictures(ticketId, type);
        // swapping them would still compile, since both are strings, but would query with the
        // values reversed.
        RxTransformers.extractBody(service.getImplementPictures(ticketId,type)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 全文检索 GET
     */
    public void requestSearchTickets(int id, BaseRequest request) {
        // Search criteria come only from the param map, so an empty map sends the search GET with
        // no query string.
        RxTransformers.extractBody(service.searchTickets(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 工程师技能树
     */
    public void requestEngineerSkillTree(int id, String userId, String parentNodeId) {
        // Both strings are sent as given; a null parentNodeId drops that query parameter instead
        // of sending it empty.
        RxTransformers.extractBody(service.getEngineerSkillTree(userId, parentNodeId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取用户地址列表 GET
     */
    public void requestUserAddresses(int id, String userId) {
        RxTransformers.extractBody(service.getUserAddresses(userId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取收藏的工程师列表 GET
     */
    public void requestCollectedEngineers(int id) {
        // Nothing is sent besides the request itself, so the id is the only thing that tells this
        // call apart at the observer.
        RxTransformers.extractBody(service.getCollectedEngineers()).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取详细订单信息 GET
     */
    public void requestOrderDetail(int id, String ticketId) {
        // Both this method and requestTicketDetail send a ticketId and both yield an
        // OrdersAllBean, but this one calls the orders detail path and requestTicketDetail the
        // ticket detail path; choose by endpoint, not by result type.
        RxTransformers.extractBody(service.getOrderDetail(ticketId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取消费者服务工单预处理模板 GET
     */
    public void requestServiceTemplate(int id, String source, String type) {
        RxTransformers.extractBody(service.getServiceTemplate(source, type)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取 钱包 GET
     */
    public void requestWallet(int id) {
        RxTransformers.extractBody(service.getWallet()).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取订单列表
     */
    public void requestListOrders(int id, BaseRequest request) {
        // Same query-map shape and List<OrdersAllBean> result type as requestAllTickets, but
        // against the orders list path.
        RxTransformers.extractBody(service.listOrders(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 查询是否取消工程师 GET
     */
    public void requestJudgeCancel(int id, String ticketId) {
        RxTransformers.extractBody(service.judgeCancel(ticketId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 查询零部件费用
     */
    public void requestPayDetail(int id, String orderId, String type) {
        RxTransformers.extractBody(service.getPayDetail(orderId, type)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 注销 GET
     */
    public void requestLogOff(int id) {
        RxTransformers.extractBody(service.logOff()).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取用户信息 GET
     */
    public void requestUserInfo(int id, String userId) {
        RxTransformers.extractBody(service.getUserInfo(userId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取工程师接单信息 GET
     */
    public void requestEngineerOrderTaking(int id, String userId) {
        RxTransformers.extractBody(service.getEngineerOrderTaking(userId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 更改服务日期 POST
     */
    public void requestChangeServiceDate(int id, BaseRequest request) {
        RxTransformers.extractBody(service.changeServiceDate(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取企业接单信息 GET /server/enterprise/orderTaking
     */
    public void requestEnterpriseOrderTaking(int id, String departmentId) {
        RxTransformers.extractBody(service.getEnterpriseOrderTaking(departmentId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求重新调整金额 GET
     */
    public void requestReadjustPrices(int id, BaseRequest request) {
        // Sent as a GET, so every value from getParamMap() travels in the URL query string rather
        // than in a body.
        RxTransformers.extractBody(service.readjustPrices(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 专业技能
     */
    public void requestMasterySkillList(int id, String userId) {
        RxTransformers.extractBody(service.getMasterySkillList(userId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 查询用户 POST  /user/select
     */
    public void requestSelectUser(int id, BaseRequest request) {
        RxTransformers.extractBody(service.selectUser(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 企业或团队技能列表 GET  /server/skill/enterpriseOrTeamSkillList
     */
    public void requestEnterpriseSkillList(int id, String departmentId) {
        RxTransformers.extractBody(service.getEnterpriseSkillList(departmentId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 回退工单状态 POST  /server/ticket/goBackStatus
     */
    public void requestGoBackStatus(int id, BaseRequest request) {
        RxTransformers.extractBody(service.goBackStatus(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 获取工程师信息 /server/engineer/detail
     */
    public void requestEngineerDetail(int id, String userId) {
        RxTransformers.extractBody(service.getEngineerDetail(userId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 选择工程师 POST /server/orders/chooseGenerators
     */
    public void requestChooseGenerators(int id, BaseRequest request) {
        RxTransformers.extractBody(service.chooseGenerators(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 获取订单详情 GET /ticket/detail
     */
    public void requestTicketDetail(int id, String ticketId) {
        RxTransformers.extractBody(service.getTicketDetail(ticketId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 协调方案 POST /ticket/savePlan
     */
    public void requestSavePlan(int id, BaseRequest request) {
        RxTransformers.extractBody(service.savePlan(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 获取协议费详情 GET
     */
    public void requestCalculateFee(int id, String price) {
        // The price is passed through as text with no parsing or formatting, so a caller's
        // "100.50" reaches the price query parameter unchanged.
        RxTransformers.extractBody(service.calculateFee(price)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 保存草稿 POST
     */
    public void requestSaveDraft(int id, BaseRequest request) {
        RxTransformers.extractBody(service.saveDraft(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 移除用户地址 GET
     */
    public void requestRemoveUserAddress(int id, String addressId) {
        RxTransformers.extractBody(service.removeUserAddress(addressId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 确认工单 POST /ticket/confirm
     */
    public void requestConfirmTicket(int id, BaseRequest request) {
        RxTransformers.extractBody(service.confirmTicket(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 获取企业信息 /server/enterprise/detail
     */
    public void requestEnterpriseDetail(int id, String departmentId) {
        RxTransformers.extractBody(service.getEnterpriseDetail(departmentId)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 保护权益 POST /server/protectRights
     */
    public void requestProtectRights(int id, BaseRequest request) {
        RxTransformers.extractBody(service.submitProtectRights(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取微信UnionId
     */
    public void requestUnionId(int id, String code) {
        // The only method here that wraps its call with handleResponseErrors instead of
        // extractBody, so the observer gets whatever that transformer emits for a
        // BaseResponse<UserInfoBean> rather than the stream extractBody produces.
        RxTransformers.handleResponseErrors(service.getUnionId(code)).subscribe(new BaseObserver(this, id));
    }

    /**
     * 提交评论 POST  /ticket/serverOrder/evaluate
     */
    public void requestServiceEvaluation(int id, BaseRequest request) {
        RxTransformers.extractBody(service.submitServiceEvaluation(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 确认订单 POST   /server/ticket/confirmOrder
     */
    public void requestConfirmOrder(int id, BaseRequest request) {
        RxTransformers.extractBody(service.confirmOrder(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 保存工程师评分 POST  /server/v2/engineerScore/saveEngineerScore
     */
    public void requestSaveEngineerScore(int id, BaseRequest request) {
        RxTransformers.extractBody(service.saveEngineerScore(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 保存企业评分 POST  /server/enterprise/saveScore
     */
    public void requestSaveEnterpriseScore(int id, BaseRequest request) {
        RxTransformers.extractBody(service.saveEnterpriseScore(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 设置昵称和头像 POST  /server/engineer/setNickNameAndPhoto
     */
    public void requestSetNicknameAndPhoto(int id, BaseRequest request) {
        RxTransformers.extractBody(service.setNicknameAndPhoto(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 查看工单服务评价 GET  /server/ticket/evaluateTicketList
     */
    public void requestEvaluateTicketList(int id, BaseRequest request) {
        RxTransformers.extractBody(service.getEvaluateTicketList(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 查看企业服务评价 GET  /server/enterprise/evaluateTicketList
     */
    public void requestEnterpriseEvaluateList(int id, BaseRequest request) {
        RxTransformers.extractBody(service.getEnterpriseEvaluateList(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 收藏工程师 GET  /server/engineerCollect/save
     */
    public void requestSaveCollectedEngineer(int id, BaseRequest request) {
        // Goes out as a GET with query parameters even though it saves an entry, and the response
        // is typed as a list of EngineerOrCompanyBean.
        RxTransformers.extractBody(service.saveCollectedEngineer(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 发送短信 POST  /api/SMSVerification/sendSMS
     */
    public void requestSendSms(int id, BaseRequest request) {
        RxTransformers.extractBody(service.sendSms(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 注册检查并发送短信 POST  /api/v2/register/checkAndsendSMS
     */
    public void requestCheckAndSendSms(int id, BaseRequest request) {
        RxTransformers.extractBody(service.checkAndSendSms(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 登录 GET  /api/v2/user/login.json
     */
    public void requestLogin(int id, BaseRequest request) {
        // The login values from getParamMap() are placed in the query of a GET, not in a POST
        // body.
        RxTransformers.extractBody(service.login(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 注册 GET  /api/v2/user/register.json
     */
    public void requestRegister(int id, BaseRequest request) {
        RxTransformers.extractBody(service.register(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 忘记密码 POST  /api/user/forgotPassword
     */
    public void requestForgotPassword(int id, BaseRequest request) {
        RxTransformers.extractBody(service.forgotPassword(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 保存用户地址 POST  /server/usersAddress/saveUsersAddress
     */
    public void requestSaveUserAddress(int id, BaseRequest request) {
        RxTransformers.extractBody(service.saveUserAddress(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 发送邮件 POST  /api/EmailVerification/sendEmail
     */
    public void requestSendEmail(int id, BaseRequest request) {
        RxTransformers.extractBody(service.sendEmail(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 绑定邮箱 POST  /server/user/bindingEmail
     */
    public void requestBindEmail(int id, BaseRequest request) {
        RxTransformers.extractBody(service.bindEmail(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 修改密码 POST  /server/v2/changePassword
     */
    public void requestChangePassword(int id, BaseRequest request) {
        RxTransformers.extractBody(service.changePassword(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 添加协作工程师 POST  /server/ticketOrder/collaborator
     */
    public void requestAddCollaborator(int id, BaseRequest request) {
        RxTransformers.extractBody(service.addCollaborator(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 提交订单 GET  /server/generateOrder
     */
    public void requestGenerateOrder(int id, BaseRequest request) {
        // Like requestOrderPayment below, this uses a GET whose values come from the param map.
        RxTransformers.extractBody(service.generateOrder(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 提交零配件费 GET /sparepart/orderPayment
     */
    public void requestOrderPayment(int id, BaseRequest request) {
        RxTransformers.extractBody(service.submitOrderPayment(request.getParamMap())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 获取预支付信息 POST  /orders/sign
     */
    public void requestSignOrder(int id, BaseRequest request) {
        // Unlike the other BaseRequest methods, which dereference request at once and so throw
        // NullPointerException on null, this returns without sending anything; no observer is
        // created, so the caller receives no result for this id.
        if (null == request) {
            return;
        }
        RxTransformers.extractBody(service.signOrder(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 微信支付统一下单 POST  /server/wechatPay/unifiedorder
     */
    public void requestUnifiedOrder(int id, BaseRequest request) {
        // Same early return as requestSignOrder: a null request sends nothing and notifies no
        // observer.
        if (null == request) {
            return;
        }
        RxTransformers.extractBody(service.unifiedOrder(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 绑定微信UnionId POST  /api/wechatAccount/bindUnionId
     */
    public void requestBindUnionId(int id, BaseRequest request) {
        RxTransformers.extractBody(service.bindUnionId(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 绑定微信账号 POST  /server/wechatAccount/bindWechatAccount
     */
    public void requestBindWechatAccount(int id, BaseRequest request) {
        RxTransformers.extractBody(service.bindWechatAccount(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 追加费用 POST  /consumer/extraCharge
     */
    public void requestExtraCharge(int id, BaseRequest request) {
        // The request's body is posted unchanged through the service's chargeExtra declaration.
        RxTransformers.extractBody(service.chargeExtra(request.getRequestBody())).subscribe(new BaseObserver(this, id));
    }

    /**
     * 请求 图片token GET
     */
    public void requestPictureToken(int id) {
        // Takes no parameters, so the id is the only per-call value.
        RxTransformers.extractBody(service.getPictureToken()).subscribe(new BaseObserver(this, id));
    }
}
