/*
 * Binds saved history entries into list rows and confirms deletions before passing them to the
 * host. The type string given at construction picks the row contents. "card" shows an invoice
 * title and tax number, and any other value shows consignee, address and phone. bindView is the
 * per-row override. Its delete button opens a confirmation dialog, and only the positive button
 * forwards the item and its position to the context, when that context implements
 * CardDeleteListener.
 */
package com.sellabex.consumer.module.adapter.invoice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.fp.CardHistory;
import com.sellabex.consumer.module.adapter.CommonListAdapter;

import java.util.List;

public class CardHistoryAdapter extends CommonListAdapter<CardHistory> {
    /**
     * Set only when the constructing context implements CardDeleteListener, so it stays null for
     * any other context.
     */
    private CardDeleteListener listener;
    /**
     * Compared against "card" in bindView, and null or any other value selects the
     * consignee/address layout.
     */
    private String type;

    /**
     * 构造函数
     *
     * @param context context context
     * @param data    数据
     * @param layout  list item的布局
     */
    public CardHistoryAdapter(Context context, List<CardHistory> data, int layout,String type) {
        super(context, data, layout);
        this.type=type;
        // The instanceof check lets contexts that do not handle deletions still build the adapter
        // without a cast failure.
        if (context instanceof CardDeleteListener){
            this.listener = (CardDeleteListener) context;
        }
    }

    /**
     * item 赋值方法
     *
     * @param convertHolder Holder
     * @param item          当前的item数据
     * @param position      索引
     */
    @Override
    public void bindView(ConvertHolder convertHolder, final CardHistory item, final int position) {
        TextView historyTv = (TextView) convertHolder.findView(R.id.item_card_organizer_tv_history);
        TextView corpName = (TextView) convertHolder.findView(R.id.item_card_organizer_tv_corpname);
        TextView corpTax = (TextView) convertHolder.findView(R.id.item_card_organizer_tv_corptax);
        TextView number = (TextView) convertHolder.findView(R.id.item_card_organizer_tv_number);
        ImageView delete = (ImageView) convertHolder.findView(R.id.item_card_organizer_iv_delete);

        // Only the first row shows the history label, which gives the list a single heading. Every
        // other row hides it explicitly because views are reused.
        if (position == 0) {
            historyTv.setVisibility(View.VISIBLE);
        } else {
            historyTv.setVisibility(View.GONE);
        }

        // The null check comes first, so a null type falls to the else branch instead of throwing.
        if (type!=null&&type.equals("card")){
            corpName.setText(item.getInvoiceTitle());
            corpTax.setText(item.getTaxNo());
        }else {
            corpName.setText(item.getConsignee());
            corpTax.setText(item.getDestinationAddress());
            number.setText(item.getConsigneeNumber());
        }
        // Visibility is set in both branches on every bind, so a recycled row never keeps the
        // previous item's delete icon state.
        if (item.isDeleteVisible()) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context here is the one inherited from the base adapter, since this class
                // declares none of its own.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定要删除该记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the host is told, so it is already
                        // closing when the host changes the list.
                        dialog.dismiss();
                        listener.onDelete(item,position);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });
    }

    /**
     * Implemented by the hosting context to remove a card entry, given the item and the position
     * it was bound at.
     */
    public interface CardDeleteListener {
        void onDelete(CardHistory card,int currentIndex);
    }
}
