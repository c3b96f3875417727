/*
 * Displays a single invoice read-only. initView binds the text views and sets up the title bar,
 * and initDatas fills them from the InvoiceBean passed under "invoice". If the intent, its extras
 * or the bean is missing, the views are left empty.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.util.PriceFormatter;

public class KhBillDetailActivity extends BaseActivity {
	/**
	 * One TextView per invoice field, each filled in initDatas.
	 */
	private TextView typeText, headText, codeText, aphoneText, accountText, sendAddressText, sendPersonText,
			phoneText, billPriceText, addText, bankNameText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kh_bill_detail;
    }

	@Override
	protected void initView() {
		super.initView();
		setTabBackVisible(true);
		setTabTitleText("发票信息");
		typeText = (TextView) byView(R.id.activity_kh_bill_detail_typecontv);
		headText = (TextView) byView(R.id.activity_kh_bill_detail_headcontv);
		codeText = (TextView) byView(R.id.activity_kh_bill_detail_codecontv);
		aphoneText = (TextView) byView(R.id.activity_kh_bill_detail_aphonecontv);
		accountText = (TextView) byView(R.id.activity_kh_bill_detail_accountcontv);
		sendAddressText = (TextView) byView(R.id.activity_kh_bill_detail_sendaddresscontv);
		sendPersonText = (TextView) byView(R.id.activity_kh_bill_detail_sendpnamecontv);
		phoneText = (TextView) byView(R.id.activity_kh_bill_detail_phonecontv);
		billPriceText = (TextView) byView(R.id.activity_kh_bill_detail_billpricecontv);
		addText = (TextView) byView(R.id.activity_kh_bill_detail_addcontv);
		bankNameText = (TextView) byView(R.id.activity_kh_bill_detail_bank_name);
	}

	@Override
	protected void initDatas() {
		Intent intent = getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			if(bundle != null) {
				InvoiceBean bean = (InvoiceBean) bundle.getSerializable("invoice");
				if(bean != null) {
					typeText.setText(bean.getInvoiceType());
					headText.setText(bean.getInvoiceTitle());
					codeText.setText(bean.getTaxNo());
					aphoneText.setText(bean.getContactInformation());
					bankNameText.setText(bean.getBankAccountName());
					accountText.setText(bean.getBankAccountNumber());
					sendAddressText.setText(bean.getDestinationAddress());
					sendPersonText.setText(bean.getConsignee());
					phoneText.setText(bean.getConsigneeNumber());
					try {
						// The amount is parsed and formatted; if either step throws, the raw
						// string is shown after the "¥" sign exactly as received.
						billPriceText.setText("¥" + PriceFormatter.formatPrice(Double.parseDouble(bean.getInvoiceAmount())));
					} catch (Exception e) {
						billPriceText.setText("¥" + bean.getInvoiceAmount());
					}
					addText.setText(bean.getRemarks());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
