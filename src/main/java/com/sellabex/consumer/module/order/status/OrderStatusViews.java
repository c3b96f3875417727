/*
 * Sets up an order row from the order's status code. bindStatus switches on the code to choose
 * which of two action buttons and one status label show, what they say and what each click does. A
 * click either opens another screen with the order bean in a Bundle, or shows a CommonDialog whose
 * confirm action sends a request through the api, goes to ProtocolActivity or starts PayActivity.
 * The helper methods receive the same activity, api and bean that bindStatus captured in its
 * listeners. Afterwards the contact area is always shown, and it reads the bean's contacts only
 * when tapped.
 */
package com.sellabex.consumer.module.order.status;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.OrderContactBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.order.ChooseGenProtocolRequest;
import com.sellabex.consumer.bean.request.order.ConfirmAcceptOrderRequest;
import com.sellabex.consumer.bean.request.order.pay.PrePayInfoRequest;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.order.ProtocolActivity;
import com.sellabex.consumer.module.order.RefuseOrderActivity;
import com.sellabex.consumer.module.order.ServiceBillActivity;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.view.dialog.CommonDialog;
import com.sellabex.consumer.view.dialog.OrderContactListDialog;

import java.util.List;

public class OrderStatusViews {
    /**
     * getOrderCode must not be null, because a switch on a null String throws
     * NullPointerException. An unknown code goes to default and leaves the three views as they
     * were.
     */
    public static void bindStatus(final BaseActivity activity, final ApiRequest api,
                                  final OrdersAllBean bean, TextView tvLeft,
                                  TextView tvRight, TextView tvStatus, LinearLayout llContact) {
        String orderCode = bean.getOrderCode();

        switch (orderCode) {
            // 报名中
            case "REGISTRATION":
                // INVISIBLE keeps the buttons' layout space. tvStatus is set to GONE in the button
                // states and takes no space there.
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);

                // Until the order passes review, only the waiting text is shown and the sign-up
                // count is never parsed.
                if (!bean.isCheckSuccess()) {
                    // 等待客服审核
                    tvStatus.setText("等待客服审核中");
                    break;
                }

                // 判断报名人数
                int number = Integer.parseInt(bean.getSignUpNumber());
                // getSignUpNumber must hold a decimal integer, or parseInt throws
                // NumberFormatException. With "3" the server tip is shown, or a default prompt if
                // the tip is empty. With "0" or a negative value the row shows the no-applicants
                // hint.
                if (number > 0) {
                    String tip = bean.getSignUpTip();
                    // TextUtils.isEmpty treats null and "" the same, so both fall back to the
                    // default prompt.
                    if (TextUtils.isEmpty(tip)) {
                        tvStatus.setText("请选择报名人");
                    } else {
                        tvStatus.setText(tip);
                    }
                } else {
                    tvStatus.setText("无人报名，请调整需求或增加预算增强吸引力");
                }
                break;

            // 已报名待选择
            case "ENROLLED":
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);

                tvLeft.setText("由对方生成协议");
                tvRight.setText("生成协议");

                // Each button opens a confirm dialog first. Only the dialog's confirm listener
                // sends the request, so a dismissed dialog sends nothing.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonDialog protocolDialog = new CommonDialog(activity, activity.getString(R.string.service_protocol_by_other), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendProtocolRequest(22, api, bean);
                            }
                        });
                        protocolDialog.show();
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonDialog protocolDialog = new CommonDialog(activity, activity.getString(R.string.service_protocol_by_self), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendProtocolRequest(21, api, bean);
                            }
                        });
                        protocolDialog.show();
                    }
                });

                break;
            // 生成协议
            case "CON_ORDER_GENERATING":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvRight.setText("生成协议");

                // Unlike ENROLLED, confirming here sends no request and opens ProtocolActivity
                // instead.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonDialog protocolDialog = new CommonDialog(activity, activity.getString(R.string.service_protocol_by_self), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // Bundle values are looked up by key, so ProtocolActivity must
                                // read the same "detailBean" and "title" keys used here.
                                bundle.putSerializable("detailBean", bean);
                                bundle.putString("title", "发起协议");
                                activity.goTo(ProtocolActivity.class, bundle);
                            }
                        });
                        protocolDialog.show();
                    }
                });
                break;

            // 等待工程师确认协议
            case "ENG_CONFIRM_ORDER":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("等待工程师确认协议");
                break;
            // 确认协议
            case "CON_CONFIRM_ORDER":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvRight.setText("确认协议");
                // No confirm dialog comes before navigation here. The Bundle has the same keys as
                // in CON_ORDER_GENERATING and differs only in the title.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detailBean", bean);
                        bundle.putString("title", "确认协议");
                        activity.goTo(ProtocolActivity.class,
                                bundle);
                    }
                });
                break;
            // 等待工程师生成协议
            case "ENG_ORDER_GENERATING":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("等待工程师生成协议");
                break;

            // 待付款 支付
            case "WAITING_PAYMENT":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvRight.setText("服务费托管");

                // Payment starts only after the user confirms the pay-tips dialog. The pay request
                // is built from the bean at click time, not at bind time.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tip = activity.getString(R.string.pay_tips);
                        CommonDialog dialog = new CommonDialog(activity, tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PayActivity.start(activity, PrePayInfoRequest.getPayRequestByOrder(bean, false), "");
                            }
                        });
                        // Only this dialog sets its gravity to LEFT. The other dialogs keep
                        // CommonDialog's default.
                        dialog.setGravity(Gravity.LEFT);
                        dialog.show();
                    }
                });
                break;
            // 订单进行中
            case "PAYFINISH":
            // PAYFINISH, SIGN and IMPLEMENT fall through to one branch, so all three show the same
            // in-progress text.
            case "SIGN":
            case "IMPLEMENT":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("订单进行中，待工程师反馈");
                break;

            // 确认账单
            case "SERVICE_CONFIRM":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);

                tvRight.setText("服务结果确认");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ServiceBillActivity receives only the bean under "detailBean", with no
                        // title entry.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detailBean", bean);
                        activity.goTo(ServiceBillActivity.class, bundle);
                    }
                });
                break;
            // 验收
            case "ACCEPTANCE":
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvLeft.setText("拒绝验收");
                tvRight.setText("确认验收");
                // The left button rejects acceptance on a separate screen. The right button
                // confirms in place through a dialog.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openRefuseOrder(bean, activity);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmAccept(activity, api,bean);
                    }
                });
                break;

            // 已完成
            case "FINISH":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("订单已完成");
                break;

            // 已取消
            case "CANCEL":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("订单已取消");
                break;

            // RIGHTS offers only the confirm action, through the same confirmAccept path as
            // ACCEPTANCE, and has no reject button.
            case "RIGHTS":
                tvLeft.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);

                tvRight.setText("确认验收");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmAccept(activity, api, bean);
                    }
                });
                break;

            // An unknown code changes no view and installs no button listener.
            default:
                break;
        }

        // 显示 联系人
        llContact.setVisibility(View.VISIBLE);
        // The contact area is enabled for every status, unknown ones included. The list is fetched
        // inside onClick, so it reflects the bean at tap time. When ListUtils reports it empty, a
        // toast shows and no dialog opens.
        llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<OrderContactBean> list = bean.getContactList();
                if (ListUtils.isEmpty(list)) {
                    MessageUtils.showToast(activity, "暂无联系方式");
                    return;
                }

                OrderContactListDialog dialog = new OrderContactListDialog(activity,list);
                dialog.show();
            }
        });
    }

    // 21：由本方生成协议，22：由对方生成协议
    private static void sendProtocolRequest(int oprationCode, ApiRequest api, OrdersAllBean bean) {
        // The request carries the bean's ticket id plus the generator side that matches the
        // operation code.
        ChooseGenProtocolRequest request = new ChooseGenProtocolRequest();
        request.ticketId = bean.getTicketId();
        // Any code other than 21 or 22 leaves orderGenerators unset.
        switch (oprationCode) {
            case 21:
                request.orderGenerators = "CONSUMER";
                break;
            case 22:
                request.orderGenerators = "ENGINEER";
                break;
        }
        // The operation code is passed unchanged as the first argument, next to the request.
        api.requestChooseGenerators(oprationCode, request);
    }

    /**
     * 跳转拒绝验收界面
     */
    private static void openRefuseOrder(OrdersAllBean orderBean, BaseActivity mContext) {
        // Unlike the other target screens, RefuseOrderActivity receives the bean under the key
        // "ordersAllBean" rather than "detailBean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("ordersAllBean", orderBean);
        mContext.goTo(RefuseOrderActivity.class, bundle);
    }

    /**
     * ACCEPTANCE and RIGHTS both use this method. It needs only a Context because it just shows a
     * dialog. The dialog's confirm listener builds the request from the bean's ticket id with
     * confirmStatus "Y" and sends it with operation code 23.
     */
    private static void confirmAccept(final Context context, final ApiRequest api,final OrdersAllBean orderBean) {
        CommonDialog commonDialog = new CommonDialog(context,"确认验收后，乐修服务平台将把服务费支付给工程师。",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmAcceptOrderRequest request = new ConfirmAcceptOrderRequest();
                        request.ticketId = orderBean.getTicketId();
                        request.confirmStatus = "Y";
                        api.requestConfirmTicket(23, request);
                    }
                });
        commonDialog.show();
    }
}
