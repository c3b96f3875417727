/*
 * Connects UserInfoActivity to its layout: the constructor finds each required view in the source
 * view, stores it in the activity's fields and hooks the eight clickable rows to onViewClicked. It
 * keeps its own reference to each clickable view so that unbind can detach the listeners even
 * after the activity's fields are cleared. Binding must happen once the layout is in place and
 * before the activity touches its fields, and unbind may be called only once; a second call
 * throws.
 */
package com.sellabex.consumer.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * Each clickable view is held here as well, because some of them, such as the head and nick
     * rows, have no field in the activity and could not be reached otherwise when unbinding.
     */
    private View userNameLlClick;
    private View userIdAuthLlClick;
    private View backToClick;
    private View userHeadLlClick;
    private View userNickLlClick;
    private View userPhoneLlClick;
    private View userMailLlClick;
    private View userWxLlClick;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // The lookup fails if the view with this id is missing or is not a TextView, and the
        // quoted text names the field in that error message.
        target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
        target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
        target.userNickTv = Utils.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'userNickTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        // The name row is both a field and a click target, so it is found once, cast for the field
        // and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.user_name_ll, "field 'userNameLl' and method 'onViewClicked'");
        target.userNameLl = Utils.castView(view, R.id.user_name_ll, "field 'userNameLl'", LinearLayout.class);
        userNameLlClick = view;
        // The debouncing listener drops rapid repeat clicks, and it passes the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.identityAuthImg = Utils.findRequiredViewAsType(source, R.id.user_id_auth_img, "field 'identityAuthImg'", ImageView.class);
        // The same view variable is reused for each clickable row, and the row is stored in its
        // own field before the variable moves on.
        view = Utils.findRequiredView(source, R.id.user_id_auth_ll, "field 'userIdAuthLl' and method 'onViewClicked'");
        target.userIdAuthLl = Utils.castView(view, R.id.user_id_auth_ll, "field 'userIdAuthLl'", LinearLayout.class);
        userIdAuthLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
        target.userMailTv = Utils.findRequiredViewAsType(source, R.id.user_mail_tv, "field 'userMailTv'", TextView.class);
        target.userWxTv = Utils.findRequiredViewAsType(source, R.id.user_wx_tv, "field 'userWxTv'", TextView.class);
        target.authFailTv = Utils.findRequiredViewAsType(source, R.id.auth_fail_tv, "field 'authFailTv'", TextView.class);
        // The back button has no activity field; it is only kept here for its listener.
        view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
        backToClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The head and nick rows both lead to the same handler case and are bound separately only
        // because they are distinct views.
        view = Utils.findRequiredView(source, R.id.user_head_ll, "method 'onViewClicked'");
        userHeadLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_nick_ll, "method 'onViewClicked'");
        userNickLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_phone_ll, "method 'onViewClicked'");
        userPhoneLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mail_ll, "method 'onViewClicked'");
        userMailLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_wx_ll, "method 'onViewClicked'");
        userWxLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The local copy of target keeps the activity reachable while its fields are cleared
            // after the field itself is nulled.
            this.target = null;
            target.allTitle = null;
            target.userHeadImg = null;
            target.userNickTv = null;
            target.userNameTv = null;
            target.userNameLl = null;
            target.identityAuthImg = null;
            target.userIdAuthLl = null;
            target.userPhoneTv = null;
            target.userMailTv = null;
            target.userWxTv = null;
            target.authFailTv = null;

            // Removing each listener drops the anonymous listener's hold on target, then the view
            // reference itself is released.
            userNameLlClick.setOnClickListener(null);
            userNameLlClick = null;
            userIdAuthLlClick.setOnClickListener(null);
            userIdAuthLlClick = null;
            backToClick.setOnClickListener(null);
            backToClick = null;
            userHeadLlClick.setOnClickListener(null);
            userHeadLlClick = null;
            userNickLlClick.setOnClickListener(null);
            userNickLlClick = null;
            userPhoneLlClick.setOnClickListener(null);
            userPhoneLlClick = null;
            userMailLlClick.setOnClickListener(null);
            userMailLlClick = null;
            userWxLlClick.setOnClickListener(null);
            userWxLlClick = null;
        }
    }
}
