/*
 * Shows OrderContactBean entries in a vertical RecyclerView through OrderContactListAdapter. After
 * setup, it waits for the first layout pass to measure the whole dialog. If the dialog is too
 * tall, it fixes the list's height so the dialog stops growing with the number of contacts.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OrderContactBean;
import com.sellabex.consumer.module.adapter.OrderContactListAdapter;

import java.util.List;

public class OrderContactListDialog extends BindingPlainDialog {
    @BindView(R.id.concat_rv)
    RecyclerView concatRv;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private List<OrderContactBean> contacts;
    private OrderContactListAdapter adapter;

    public OrderContactListDialog(@NonNull Context context, List<OrderContactBean> contacts) {
        super(context);
        this.contacts = contacts;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_concat_list_layout;
    }

    @Override
    public void setupDialog() {
        concatRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderContactListAdapter(contacts);
        concatRv.setAdapter(adapter);
        // The height check runs once here, so later changes to the contact list are not measured
        // again.
        limitListHeight();
    }

    // Caps the list at 300dp once the dialog has been laid out taller than that.
    private void limitListHeight() {
        // post defers the check until rootLayout has been laid out. Before that, getHeight returns
        // 0 and nothing would be capped.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rootLayout.getHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) concatRv.getLayoutParams();
                // Both sides are pixels. At a density of 2, dp300 is 600 px, so a 720 px dialog
                // sets the list to 600 px while a 500 px one is left alone. The whole dialog's
                // height is tested, but only the list's height is set.
                if (height > context.getResources().getDimension(R.dimen.dp300)) {
                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp300);
                    concatRv.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
