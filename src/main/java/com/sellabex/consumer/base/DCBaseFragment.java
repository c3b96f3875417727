/*
 * Fragment counterpart of the activity base, acting as the MvpView of its own ApiRequest presenter
 * and mapping its callbacks to a loading dialog and toasts. The presenter, ButterKnife binding and
 * fragments list are created in onCreateView and released in onDestroyView, so they live with the
 * fragment's view rather than the fragment itself. Child fragments are switched through the child
 * fragment manager into container_fl.
 */
package com.sellabex.consumer.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.fragment.BaseFragment;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class DCBaseFragment extends BaseFragment implements MvpView {


    private ApiRequest presenter;

    private LoadingDialog loadingDialog;

    protected boolean isShowLoading = true;

    Unbinder unbinder;

    protected boolean viewCreated;


    protected List<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built before super.onCreateView runs, so getPresenter is already non-null during the
        // base class's view setup.
        presenter = new ApiRequest(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fragments = new ArrayList<>();
        unbinder = ButterKnife.bind(this, view);
        // Lets subclasses tell whether onCreateView has completed at least once.
        viewCreated = true;
        return view;

    }

    public ApiRequest getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {

    }

    protected void showFragment(int position) {
        FragmentUtils.switchFragment(
                getChildFragmentManager(),
                position, fragments, R.id.container_fl);
    }


    @Override
    public void showLoading() {

        if (isShowLoading) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.show();
        }

    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        // The flag is cleared before dismissing, so only the first request of this fragment shows
        // the dialog unless a subclass turns it back on.
        isShowLoading = false;
        closeLoading();
    }

    @Override
    public void handleError(int what, int code, String message) {
        // There is no customerHandError hook here: any code other than 401 always toasts, and a
        // 401 logs out and finishes the host activity.
        if (code == 401) {
            UserSession.getInstance().logout(getActivity());
            MessageUtils.showToast(getActivity(), message);
            getActivity().finish();
        } else {
            MessageUtils.showToast(getActivity(), message);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Subclasses may register with EventBus; the isRegistered check unregisters only those
        // that did, once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
