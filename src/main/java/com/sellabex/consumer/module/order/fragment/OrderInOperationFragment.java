/*
 * Shows the in-operation stage of an order, reading everything from the inherited detailBean.
 * refreshView copies the status records into a list that the RecyclerView adapter shares. It also
 * parses the plan string as JSON for the requirement and warranty texts, and hides or fills the
 * role, tip and collaborator rows. Adapter callbacks open the sign-result or service-bill screens.
 * Editing the collaborator keeps the entered name and phone in fields and sends them through the
 * presenter; handleView then writes them into the bean and the view.
 */
package com.sellabex.consumer.module.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.PlanBean;
import com.sellabex.consumer.bean.orders.StatusRecordsListBean;
import com.sellabex.consumer.bean.request.AddMatchUserRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.OrderInOperationAdapter;
import com.sellabex.consumer.module.order.LookSignOrderResultActivity;
import com.sellabex.consumer.module.order.ServiceBillActivity;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.dialog.AddMatchUserDialog;
import com.sellabex.consumer.view.dialog.PhoneCallDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderInOperationFragment extends OrderDetailBaseFragment {

    @BindView(R.id.operation_who_tv)
    TextView operationWhoTv;
    @BindView(R.id.operation_who_ll)
    LinearLayout operationWhoLl;
    @BindView(R.id.service_require_tv)
    TextView serviceRequireTv;
    @BindView(R.id.risk_tips_tv)
    TextView riskTipsTv;
    @BindView(R.id.special_tips_tv)
    TextView specialTipsTv;
    @BindView(R.id.quality_date_tv)
    TextView qualityDateTv; //质保期
    @BindView(R.id.match_user_tv)
    TextView matchUserTv; //协作人
    @BindView(R.id.in_operation_rv)
    NestRecyclerView inOperationRv;
    @BindView(R.id.service_re_ll)
    LinearLayout serviceReLl;
    @BindView(R.id.risk_tips_ll)
    LinearLayout riskTipsLl;
    @BindView(R.id.special_tips_ll)
    LinearLayout specialTipsLl;
    @BindView(R.id.match_user_phone_img)
    ImageView matchUserPhoneImg;
    @BindView(R.id.edit_match_tv)
    TextView editMatchTv;
    /**
     * Created on the first edit click and reused afterwards, so its listener is built once;
     * handleView dismisses it after an update.
     */
    private AddMatchUserDialog addMatchDialog;



    /**
     * The adapter is built on this same list, so refreshView clears and refills it in place;
     * assigning a new list would leave the adapter showing the old records.
     */
    private List<StatusRecordsListBean> statusRecords = new ArrayList<>();
    private OrderInOperationAdapter adapter;


    /**
     * Packs the order into the arguments through the inherited createArguments before the fragment
     * is attached.
     */
    public static OrderInOperationFragment newInstance(OrdersAllBean bean) {
        Bundle bundle = createArguments(bean);
        OrderInOperationFragment fragment = new OrderInOperationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_in_operation_execute_layout;
    }

    @Override
    protected void initData() {
        // Order matters: the adapter exists only after refreshView, and bindAdapterListener on a
        // null adapter would throw NullPointerException.
        refreshView();
        bindAdapterListener();
    }

    private void refreshView() {
        // The adapter and layout manager are set up once; later calls only replace the data and
        // notify.
        if (adapter == null) {
            adapter = new OrderInOperationAdapter(statusRecords);
            inOperationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            inOperationRv.setAdapter(adapter);
        }
        statusRecords.clear();
        // The status list must be non-null, since addAll throws NullPointerException on a null
        // collection.
        statusRecords.addAll(detailBean.getStatusRecordsList());
        adapter.setOrder(detailBean);
        adapter.notifyDataSetChanged();
        // A missing or empty plan gives null, which clears both plan texts and hides the
        // requirement row.
        PlanBean bean =  parsePlan(detailBean.getPlan());
        if(bean == null){
            serviceRequireTv.setText("");
            qualityDateTv.setText("");
            serviceReLl.setVisibility(View.GONE);

        } else {
            serviceRequireTv.setText(bean.getRequirement());
            qualityDateTv.setText(bean.getGuaranteePoried());
        }

        operationWhoTv.setText(StringUtils.setVisibleIfNotEmpty(operationWhoLl, detailBean.getImplementRole()));
        //风险提示。特殊情况
        if(TextUtils.isEmpty(detailBean.getRiskTip())){
            riskTipsLl.setVisibility(View.GONE);
        } else {
            riskTipsTv.setText(detailBean.getRiskTip());
        }
        if(TextUtils.isEmpty(detailBean.getSpecialTip())){
            specialTipsLl.setVisibility(View.GONE);
        } else{
            specialTipsTv.setText(detailBean.getSpecialTip());
        }
        // With no collaborator name a placeholder is shown and the phone icon turns INVISIBLE,
        // keeping its space while taking no clicks, so there is no empty number to call.
        if(TextUtils.isEmpty(detailBean.getCollaboratorName())){
            matchUserTv.setText("尚未设置");
            matchUserPhoneImg.setVisibility(View.INVISIBLE);
        } else {
            matchUserPhoneImg.setVisibility(View.VISIBLE);
            matchUserTv.setText(detailBean.getCollaboratorName());
        }
        // Finished orders hide the edit link, so the collaborator can only be changed while the
        // order is open.
        editMatchTv.setVisibility(detailBean.isFinished()? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Each callback reads detailBean at click time, not at binding time; arrive and start-work
     * open the same screen with the ticket id and differ only in the integer flag.
     */
    private void bindAdapterListener() {
        adapter.setListener(new OrderInOperationAdapter.OperationListener() {
            @Override
            public void onArrive() {
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", detailBean.getTicketId());
                bundle.putInt("flag", 3);
                goToWithBundle(LookSignOrderResultActivity.class, bundle);
            }

            @Override
            public void onStartWork() {
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", detailBean.getTicketId());
                bundle.putInt("flag",  0);
                goToWithBundle(LookSignOrderResultActivity.class, bundle);
            }

            @Override
            public void onFinishWork() {
                //完工情况
                Bundle bundle = new Bundle();
                // Finishing passes the whole bean as a Serializable, plus isOnlyLook set to true,
                // to the bill screen.
                bundle.putSerializable("detailBean", detailBean);
                bundle.putBoolean("isOnlyLook", true);
                goToWithBundle(ServiceBillActivity.class,bundle);
            }
        });
    }




    /**
     * Returns null when plan is null or empty, or is empty after StringUtils.unescapeBackslashes;
     * otherwise fastjson maps it to PlanBean, and a parse failure is not caught here but reaches
     * refreshView.
     */
    private PlanBean parsePlan(String plan){
        PlanBean bean = null;
        if (!TextUtils.isEmpty(plan)) {
            plan = StringUtils.unescapeBackslashes(plan);
            if (!TextUtils.isEmpty(plan)) {
                bean = com.alibaba.fastjson.JSON.parseObject(plan, PlanBean.class);
            }
        }
        return bean;
    }

    @OnClick({R.id.match_user_phone_img, R.id.edit_match_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_match_tv:
                // Without a loaded bean the click does nothing, since the request needs the ticket
                // id.
                if(detailBean != null){
                    if(addMatchDialog == null){
                        addMatchDialog = new AddMatchUserDialog(context, new ItemListener() {
                            @Override
                            public void onItemClick(Object item) {
                                submitMatchUser((AddMatchUserRequest) item);
                            }

                            // Name and phone are kept in fields before sending because handleView
                            // gets no request object and needs them to update the bean and the
                            // text.
                            public void submitMatchUser(AddMatchUserRequest request){
                                collaboratorName = request.collaboratorName;
                                collaboratorPhone = request.collaboratorPhone;
                                request.ticketId = detailBean.getTicketId();
                                // The request is sent with code 0 and the dialog's request, now
                                // carrying the ticket id.
                                getPresenter().requestAddCollaborator(0, request);
                            }
                        });
                    }
                    addMatchDialog.show();
                }

                break;
            case R.id.match_user_phone_img:
                //协作人电话
                PhoneCallDialog dialog = new PhoneCallDialog(getActivity(), detailBean.getCollaboratorPhone());
                dialog.show();
                break;
        }
    }
    /**
     * Pending values written by submitMatchUser and read by handleView; null until a collaborator
     * has been submitted.
     */
    private String collaboratorName;
    private String collaboratorPhone;
    @Override
    public void handleView(int code, Object o) {
        // Every call, whatever code or o holds, is handled as a completed collaborator update
        // after the base class has handled it.
        super.handleView(code, o);
        matchUserTv.setText(collaboratorName);
        detailBean.setCollaboratorName(collaboratorName);
        detailBean.setCollaboratorPhone(collaboratorPhone);
        // The icon becomes visible so the new number can be called at once.
        matchUserPhoneImg.setVisibility(View.VISIBLE);
        MessageUtils.showToast(context, "修改实施配合人成功");
        if(addMatchDialog!= null){
            addMatchDialog.dismiss();
        }
    }
}
