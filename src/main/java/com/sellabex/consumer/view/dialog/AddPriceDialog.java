/*
 * Shows an existing price, accepts a new price that must be strictly higher, and returns the new
 * price text through an ItemListener. initData fills in the original price and installs both
 * button listeners itself instead of using @OnClick. It reads the bound fields, so it needs the
 * views bound first.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.view.TwoDecimalEditText;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.MessageUtils;

/**
 * 添加費用的Dialog 顯示原來的費用並填寫新的費用(新的費用要比原來的費用高)
 */

public class AddPriceDialog extends BindingDialog {
    @BindView(R.id.dialog_add_money_et_origin_price)
    TextView originPriceEd;
    @BindView(R.id.dialog_add_money_et_new_price)
    TwoDecimalEditText newPriceEd;
    @BindView(R.id.dialog_add_money_tv_confirm)
    TextView confirmTv;
    @BindView(R.id.dialog_add_money_tv_cancel)
    TextView cancelTv;
    private ItemListener<String> callback;
    /**
     * Parsed with Double.parseDouble on every confirm, so it has to be a numeric string for the
     * comparison to work.
     */
    private String originPrice;

    public AddPriceDialog(@NonNull Context context,String originPrice, ItemListener<String> callback) {
        super(context);
        this.originPrice= originPrice;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_money;
    }

    @Override
    public void initData() {
        originPriceEd.setText(originPrice);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里判断填写的费用是否大于原来的费用
                String price = newPriceEd.getText().toString();
                if(TextUtils.isEmpty(price)){
                    MessageUtils.showToast(getContext(),"请填写新的价格");
                }else{
                    // Example: with original "100", an entry of "100.00" gives 100.0 <= 100.0, so
                    // the add_price_tips toast shows. An entry of "100.5" passes.
                    Double newPrice = Double.parseDouble(price);
                    Double oldPrice = Double.parseDouble(originPrice);
                    if(newPrice <= oldPrice){
                        MessageUtils.showToast(getContext(),getContext().getString(R.string.add_price_tips));
                    }else {
                        if (null != callback) {//回调到上层
                            // The callback gets the raw entered text, such as "100.5", not a
                            // reformatted number.
                            callback.onItemClick(price);
                        }
                        // Dismisses only after a successful entry, once the callback has run. An
                        // empty or too-low entry keeps the dialog open for correction.
                        dismiss();
                    }
                }

            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPriceDialog.this.dismiss();
            }
        });

    }
}
