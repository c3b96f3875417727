/*
 * Base for fragments that inflate a layout and get their views and data set up through a fixed
 * order of lifecycle hooks. onCreateView inflates getLayoutId(). After that initView() runs once
 * the view exists, and initData() runs once the activity is created, so views are ready before
 * data is loaded. The goTo helpers open other BaseActivity screens, either plain or for a result.
 */
package com.sellabex.consumer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellabex.consumer.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so the launch helpers work only while the fragment is attached.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Casts to whatever type the caller expects, so a wrong type fails only at the call site. It
     * must be called after onCreateView, when getView() is no longer null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    /**
     * Starts the screen through the context, so no result comes back to this fragment.
     */
    protected void goTo(Class<? extends BaseActivity> toActivity) {
        Intent intent = new Intent(context, toActivity);
        context.startActivity(intent);
    }

    /**
     * Uses the fragment's own startActivityForResult, so the result is delivered to this
     * fragment's onActivityResult.
     */
    protected void goToForResult(Class<? extends BaseActivity> toActivity, int requestCode) {
        Intent intent = new Intent(context, toActivity);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the given bundle into the intent's extras before the screen starts.
     */
    protected void goToWithBundle(Class<? extends BaseActivity> toActivity, Bundle bundle) {
        Intent intent = new Intent(context, toActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as goToForResult, with the bundle's entries added as extras.
     */
    protected void goToWithBundleForResult(Class<? extends BaseActivity> toActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, toActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected abstract void initView();
    protected abstract int getLayoutId();
    protected abstract void initData();
}
