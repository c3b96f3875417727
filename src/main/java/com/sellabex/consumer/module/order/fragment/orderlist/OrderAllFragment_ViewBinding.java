/*
 * Connects OrderAllFragment to its layout. The constructor looks up each view by id, fills the
 * annotated fields and sends clicks on the personal radio button, the spare radio button and the
 * help label to onViewClicked. unbind undoes all of this once, clearing the fields and listeners
 * so the fragment holds no views.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class OrderAllFragment_ViewBinding implements Unbinder {
    private OrderAllFragment target;

    /**
     * The three clicked views are held here only because unbind must remove their listeners; spare
     * and help have no field in the fragment.
     */
    private View personOrderRbView;
    private View spareOrderRbView;
    private View helpTvView;

    @UiThread
    public OrderAllFragment_ViewBinding(final OrderAllFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent from the layout or the view has another
        // type, so a layout change fails at bind time rather than at first use.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.person_order_rb, "field 'personOrderRb' and method 'onViewClicked'");
        target.personOrderRb = Utils.castView(view, R.id.person_order_rb, "field 'personOrderRb'", RadioButton.class);
        personOrderRbView = view;
        // A debouncing listener drops a second click that arrives before the first is handled, so
        // a double tap switches the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spareTitleRg = Utils.findRequiredViewAsType(source, R.id.spare_title_rg, "field 'spareTitleRg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.spare_order_rb, "method 'onViewClicked'");
        spareOrderRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_tv, "method 'onViewClicked'");
        helpTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAllFragment target = this.target;
        // A second unbind call fails here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.personOrderRb = null;
        target.spareTitleRg = null;

        // Detaching the listeners stops later clicks from calling into a fragment whose views are
        // gone.
        personOrderRbView.setOnClickListener(null);
        personOrderRbView = null;
        spareOrderRbView.setOnClickListener(null);
        spareOrderRbView = null;
        helpTvView.setOnClickListener(null);
        helpTvView = null;
    }
}
