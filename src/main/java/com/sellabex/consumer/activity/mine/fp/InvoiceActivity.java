/*
 * Collects invoice details for a set of chosen orders and submits them to the invoice service.
 * initDatas reads the source type, the chosen orders and an optional invoice id from the launching
 * intent. It then hides the engineer or corporate block to match the source, sums the orders'
 * revenue and shows the total. The name and address icons open picker screens, and
 * onActivityResult fills the form from what they return. The notify button validates the form in
 * showConfirmDialog; that dialog's confirm button calls submitInvoice, which posts buildParams as
 * JSON and opens the invoice detail screen on success.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.CardHistory;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.web.StaticWebActivity;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开发票
 */
public class InvoiceActivity extends BaseActivity {
    // 企业布局
    private LinearLayout llCorp;
    // 金额提示布局
    private RelativeLayout tipsLayout;
    // 工程师布局
    private LinearLayout engineerLayout;
    // 普票 职票
    private RadioButton normalRadio, specialRadio;
    // 抬头, 税号, B_地址, B_银行账户, B_开户行名称, A_地址, A_银行账户, A_开户行名称, 寄送地址, 收件人, 收件人手机号
    private EditText nameEdit, taxNoEdit, engineerAddress, engineerBankAccount, engineerBankName,
            corpAddress, corpBankAccount, corpBankName, sendAddress, sendPerson, sendPhone;
    // 所有订单应收总金额
    private TextView revenueText;
    // 提示框
    private AlertDialog sureDialog;
    // 发票备注
    private EditText remarksEdit;
    // 来源: enginner 或 corp
    private String fromType;
    /**
     * Orders passed in under "chosenOrders". They are summed into totalRevenue in initDatas and
     * joined into the ticketIds parameter in buildParams.
     */
    private Set<InvoiceBean> chosenOrders;
    /**
     * Sum of every chosen order's revenue. It is reset to 0.0 if any revenue fails to parse, and
     * it is compared against 1000 to decide whether tips are shown.
     */
    private double totalRevenue = 0.0;
    /**
     * Request codes that onActivityResult uses to tell the card picker's result from the address
     * picker's result.
     */
    private final int cardRequestCode = 100;
    private final int addressRequestCode = 101;
    // 重新开发票
    private String invoiceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        super.initView();
        llCorp = (LinearLayout) byView(R.id.activity_invoice_ll_corp);
        engineerLayout = (LinearLayout) byView(R.id.activity_invoice_ll_engineer);
        tipsLayout = (RelativeLayout) byView(R.id.activity_invoice_rl_tips);
        ImageView iconName = (ImageView) byView(R.id.activity_invoice_iv_name);
        ImageView iconAddress = (ImageView) byView(R.id.activity_invoice_iv_address);
        // Only the two picker icons and the notify and reset texts are wired to this activity
        // here; the dialog buttons are wired each time showConfirmDialog builds the dialog.
        iconName.setOnClickListener(this);
        iconAddress.setOnClickListener(this);
        normalRadio = (RadioButton) byView(R.id.activity_invoice_rb_normal);
        specialRadio = (RadioButton) byView(R.id.activity_invoice_rb_special);
        nameEdit = (EditText) byView(R.id.activity_invoice_et_name);
        taxNoEdit = (EditText) byView(R.id.activity_invoice_et_sh);
        engineerAddress = (EditText) byView(R.id.activity_invoice_et_address_b);
        engineerBankAccount = (EditText) byView(R.id.activity_invoice_et_bank_account_b);
        engineerBankName = (EditText) byView(R.id.activity_invoice_et_bank_name_b);
        corpAddress = (EditText) byView(R.id.activity_invoice_et_address);
        corpBankAccount = (EditText) byView(R.id.activity_invoice_et_bank_account);
        corpBankName = (EditText) byView(R.id.activity_invoice_et_bank_name);
        sendAddress = (EditText) byView(R.id.activity_invoice_et_send_address);
        sendPerson = (EditText) byView(R.id.activity_invoice_et_send_person);
        sendPhone = (EditText) byView(R.id.activity_invoice_et_send_phone_number);
        revenueText = (TextView) byView(R.id.activity_invoice_tv_revene);
        TextView notify = (TextView) byView(R.id.activity_invoie_tv_notify);
        TextView reset = (TextView) byView(R.id.activity_invoice_tv_reset);
        notify.setOnClickListener(this);
        reset.setOnClickListener(this);
        remarksEdit = (EditText) byView(R.id.activity_invoice_et_demo);
    }

    @Override
    protected void initDatas() {
        setTabTitleText("开发票");
        setTabBackVisible(true);
        setTabPreviewTxtVisible(true);
        setTabPreviewTxt("开票帮助");
        Intent intent = getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            // fromType chooses which bank and address block is visible: "enginner" hides the
            // corporate block, "corp" hides the engineer block, and any other value leaves both
            // shown.
            fromType = bundle.getString("from");
            chosenOrders = (Set<InvoiceBean>) bundle.getSerializable("chosenOrders");
            invoiceId = bundle.getString("invoiceId");
            if(!TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
                llCorp.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(fromType) && fromType.equals("corp")) {
                engineerLayout.setVisibility(View.GONE);
            }
        }
        try {
            // A single unparsable revenue ends the loop and resets the total to 0.0, so a partial
            // sum is never kept; e.g. revenues "300" then "abc" give 0.0, not 300.
            for(InvoiceBean bean : chosenOrders) {
                totalRevenue += Double.parseDouble(bean.getRevenue());
            }
        } catch (NumberFormatException e) {
            totalRevenue = 0.0;
        }
        // Tips appear only for the "enginner" source with a total under 1000; e.g. 800.0 shows
        // them, while 1000.0 or any "corp" total hides them.
        if(totalRevenue < 1000 && !TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        try {
            // If PriceFormatter throws, the raw double is shown instead, e.g. "¥1234.5".
            revenueText.setText("¥" + PriceFormatter.formatPrice(totalRevenue));
        } catch (Exception e) {
            revenueText.setText("¥" + totalRevenue);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // right_tv opens a static web page tagged INVOICE_HELP.
        case R.id.right_tv:
            Bundle bundle2 = new Bundle();
            bundle2.putString("WEBVIEW_TAG", "INVOICE_HELP");
            goTo(this, StaticWebActivity.class, bundle2);
            break;
            case R.id.activity_invoice_iv_name:
                goTo(CardOrganizerActivity.class, cardRequestCode);
                break;
            case R.id.activity_invoice_iv_address:
                goTo(AddressesActivity.class, addressRequestCode);
                break;
            case R.id.activity_invoie_tv_notify:
                showConfirmDialog();
                break;
            // The confirm and cancel ids belong to views inside the dialog built by
            // showConfirmDialog, so sureDialog has been assigned whenever these cases run.
            case R.id.dialog_sure_invoice_tv_sure: // 提交
                sureDialog.dismiss();
                submitInvoice();
                break;
            case R.id.dialog_sure_invoice_tv_cancel: // 取消
                sureDialog.dismiss();
                break;
            case R.id.activity_invoice_tv_reset:
                resetForm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card picker's result is taken only with result code 0 and the address picker's only
        // with result code 1; other codes are ignored. Both pickers return a CardHistory under the
        // "card" key.
        if(requestCode == cardRequestCode && resultCode == 0) { // 发票卡夹
            if(data != null) {
                Bundle bundle = data.getExtras();
                if(bundle != null) {
                    CardHistory card = (CardHistory) bundle.getSerializable("card");
                    nameEdit.setText(card.getInvoiceTitle());
                    taxNoEdit.setText(card.getTaxNo());
                    // Bank and contact data go to the engineer fields only for the "enginner"
                    // source; any other source, including none, fills the corporate fields.
                    if(!TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
                        engineerBankName.setText(card.getBankAccountName());
                        engineerBankAccount.setText(card.getBankAccountNumber());
                        engineerAddress.setText(card.getContactInformation());
                    } else {
                        corpBankName.setText(card.getBankAccountName());
                        corpBankAccount.setText(card.getBankAccountNumber());
                        corpAddress.setText(card.getContactInformation());
                    }
                }
            }
        } else if (requestCode == addressRequestCode && resultCode == 1) { // 地址
            if(data != null) {
                Bundle bundle = data.getExtras();
                if(bundle != null) {
                    CardHistory addresses = (CardHistory) bundle.getSerializable("card");
                    sendPerson.setText(addresses.getConsignee());
                    sendAddress.setText(addresses.getDestinationAddress());
                    sendPhone.setText(addresses.getConsigneeNumber());
                }
            }
        }
    }

    /**
     * 提示信息
     */
    private void showConfirmDialog() {
        // The "enginner" source requires the title, tax number, all three engineer bank and
        // address fields, and the three delivery fields. "corp" requires only the title, tax
        // number and delivery fields, and any other source skips validation. Values are trimmed,
        // so input made only of whitespace counts as empty.
        if(!TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
            if(TextUtils.isEmpty(nameEdit.getText().toString().trim())
                    || TextUtils.isEmpty(taxNoEdit.getText().toString().trim())
                    || TextUtils.isEmpty(engineerBankName.getText().toString().trim())
                    || TextUtils.isEmpty(engineerBankAccount.getText().toString().trim())
                    || TextUtils.isEmpty(engineerAddress.getText().toString().trim())
                    || TextUtils.isEmpty(sendAddress.getText().toString().trim())
                    || TextUtils.isEmpty(sendPerson.getText().toString().trim())
                    || TextUtils.isEmpty(sendPhone.getText().toString().trim())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceActivity.this);
                builder.setTitle("请完善信息");
                builder.setMessage("带*号信息为必填项, 请将*号信息全部填写完毕");
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            }
        } else if(!TextUtils.isEmpty(fromType) && fromType.equals("corp")) {
            if(TextUtils.isEmpty(nameEdit.getText().toString().trim())
                    || TextUtils.isEmpty(taxNoEdit.getText().toString().trim())
                    || TextUtils.isEmpty(sendAddress.getText().toString().trim())
                    || TextUtils.isEmpty(sendPerson.getText().toString().trim())
                    || TextUtils.isEmpty(sendPhone.getText().toString().trim())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceActivity.this);
                builder.setTitle("请完善信息");
                builder.setMessage("带*号信息为必填项, 请将*号信息全部填写完毕");
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            }
        }
        // A new dialog is built on every call and kept in sureDialog, so the confirm and cancel
        // cases in onClick can dismiss it.
        sureDialog = new AlertDialog.Builder(this).create();
        View view = ViewInflater.inflate(R.layout.dialog_sure_invoice, null, false);
        TextView redTipsView= (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_red_tips);
        TextView corpNameView = (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_corp_name);
        TextView corpTaxView = (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_corp_tax);
        TextView money = (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_revene);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.dialog_sure_invoice_tv_sure);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        sureDialog.setView(view);
        // Not cancelable, so the dialog closes only through the confirm or cancel buttons handled
        // in onClick.
        sureDialog.setCancelable(false);
        corpNameView.setText(nameEdit.getText().toString().trim());
        corpTaxView.setText(taxNoEdit.getText().toString().trim());
        // Copies the already formatted amount from revenueText instead of formatting totalRevenue
        // again.
        money.setText(revenueText.getText().toString());
        try {
            // Same rule as the tips layout in initDatas: the red tips show only for the "enginner"
            // source with a total under 1000.
            if(totalRevenue < 1000 && !TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
                redTipsView.setVisibility(View.VISIBLE);
            } else {
                redTipsView.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            redTipsView.setVisibility(View.VISIBLE);
        }
        sureDialog.show();
    }

    private void resetForm() {
        // Clears every editable field, including those in the hidden block. The radio choice,
        // totalRevenue and the chosen orders stay as they are.
        nameEdit.setText("");
        engineerBankAccount.setText("");
        engineerAddress.setText("");
        engineerBankName.setText("");
        corpBankName.setText("");
        taxNoEdit.setText("");
        corpAddress.setText("");
        corpBankAccount.setText("");
        sendAddress.setText("");
        sendPerson.setText("");
        sendPhone.setText("");
        remarksEdit.setText("");
    }

    /**
     * 开发票通知
     */
    private void submitInvoice() {
        String token = SpUtils.getStringWithDefault(this, "access_token", null);
        // The request needs both a network connection and a stored access token; without either,
        // only the network error toast is shown.
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(token)) {
            MessageUtils.showLoadingDialog(this);
            Map<String, String> params = buildParams();
            String url = "";
            // A non-empty invoiceId from the intent means a re-bill: the re-bill endpoint is used
            // and the id is added to the parameters. Otherwise the save endpoint creates a new
            // invoice.
            if(!TextUtils.isEmpty(invoiceId)) {
                url = "https://api.invoice-service.example/server/invoice/reBillInvoice";
                params.put("invoiceId", invoiceId);
            } else {
                url = "https://api.invoice-service.example/server/invoice/saveInvoiceInfo";
            }
            // Every parameter is sent as a JSON string value, including invoiceAmount, and the
            // token goes in the access_token header.
            JSONObject jsonObject = new JSONObject(params);
            com.zhy.http.okhttp.OkHttpUtils.postString().url(url)
                    .content(jsonObject.toString()).mediaType(MediaType.parse("application/json"))
                    .addHeader("access_token", token)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The loading dialog is dismissed on both paths. On error the message
                            // is only reported, with no toast to the user.
                            MessageUtils.dismissLoadingDialog();
                            ConsumerApp.reportError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MessageUtils.dismissLoadingDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                // Success is decided by the result field equalling
                                // ParamKeys.success; any other result shows the server's message
                                // as a toast.
                                if(!TextUtils.isEmpty(result) && result.equals(ParamKeys.success)) {
                                    MessageUtils.showToast(InvoiceActivity.this, "开票成功");
                                    JSONObject bodyObject = jsonObject.optJSONObject("body");
                                    String invoiceId = bodyObject.optString("invoiceId");
                                    // The detail screen opens with the id from the response body,
                                    // falling back to the id this screen was started with. If
                                    // neither exists, the success toast shows but the screen stays
                                    // open.
                                    if(!TextUtils.isEmpty(invoiceId) || !TextUtils.isEmpty(InvoiceActivity.this.invoiceId)) {
                                        Bundle bundle = new Bundle();
                                        if(!TextUtils.isEmpty(invoiceId)) {
                                            bundle.putString("invoiceId", invoiceId);
                                        } else if(!TextUtils.isEmpty(InvoiceActivity.this.invoiceId)) {
                                                bundle.putString("invoiceId", InvoiceActivity.this.invoiceId);
                                        }
                                        goTo(InvoiceActivity.this, InvoiceDetailActivity.class, bundle);
                                        // Sets result code 102 for the caller before this screen
                                        // finishes.
                                        InvoiceActivity.this.setResult(102);
                                        finish();
                                    }
                                } else {
                                    MessageUtils.showToast(InvoiceActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A response that is not valid JSON is shown as a network error.
                                MessageUtils.showToastResId(InvoiceActivity.this, R.string.net_error);
                            }
                        }
                    });
        } else {
            MessageUtils.showToastResId(this, R.string.net_error);
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("consignee", sendPerson.getText().toString());
        params.put("invoiceTitle", nameEdit.getText().toString());
        // If neither radio button is checked, invoiceType is left out of the parameters.
        if(normalRadio.isChecked()) {
            params.put("invoiceType", "普通发票");
        } else if(specialRadio.isChecked()) {
            params.put("invoiceType", "专业发票");
        }
        params.put("taxNo", taxNoEdit.getText().toString());
        // Bank and contact values come from the block matching fromType; for any other source
        // these keys are left out.
        if(!TextUtils.isEmpty(fromType) && fromType.equals("enginner")) {
            params.put("bankAccountNumber", engineerBankAccount.getText().toString());
            params.put("bankAccountName", engineerBankName.getText().toString());
            params.put("contactInformation", engineerAddress.getText().toString());
        } else if(!TextUtils.isEmpty(fromType) && fromType.equals("corp")) {
            params.put("bankAccountNumber", corpBankAccount.getText().toString());
            params.put("bankAccountName", corpBankName.getText().toString());
            params.put("contactInformation", corpAddress.getText().toString());
        }
        params.put("destinationAddress", sendAddress.getText().toString());
        params.put("consigneeNumber", sendPhone.getText().toString());
        // Concatenation gives Java's double text, e.g. 1500.0 becomes "1500.0".
        params.put("invoiceAmount", totalRevenue + "");
        params.put("remarks", remarksEdit.getText().toString());
        StringBuffer sb = new StringBuffer();
        // Each ticket id is followed by a comma, and the last character is cut afterwards; e.g.
        // ids 11 and 12 give "11,12," and then "11,12". The order follows the Set's own iteration
        // order.
        for(InvoiceBean invoiceBean : chosenOrders) {
            sb.append(invoiceBean.getTicketId() + ",");
        }
        // 去掉末尾的逗号
        params.put("ticketIds", sb.toString().substring(0, sb.toString().trim().length() - 1));
        return params;
    }


}
