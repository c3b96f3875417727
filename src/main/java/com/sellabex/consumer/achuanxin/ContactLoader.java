/*
 * Fetches contact profiles through the ContactProfileManager singleton and relays the outcome to a
 * caller's callback, with one fetch in flight at a time. initialize must run first, because it
 * sets up that manager and creates the listener list that notifyStateChanged walks.
 */
package com.sellabex.consumer.achuanxin;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class ContactLoader {
    protected Context context = null;
    private boolean initialized = false;
    private boolean loading = false;
    private List<ChatHelper.ContactStateListener> listeners;

    public ContactLoader() {
    }

    /**
     * A repeat call returns true without re-initialising the manager or replacing the listener
     * list. The context is passed on but not kept in the context field.
     */
    public synchronized boolean initialize(Context context) {
        if (initialized) {
            return true;
        } else {
            ContactProfileManager.getInstance().init(context);
            listeners = new ArrayList<ChatHelper.ContactStateListener>();
            initialized = true;
            return true;
        }
    }

    public void fetchContacts(List<String> usernames, final EMValueCallBack<List<EaseUser>> callback) {
        // While a fetch is running, further calls are ignored outright and their callbacks are
        // never invoked.
        if (!loading) {
            loading = true;
            ContactProfileManager.getInstance().fetchUsers(usernames, new EMValueCallBack() {
                @Override
                public void onSuccess(Object value) {
                    handleContacts((List<EaseUser>) value);
                }

                public void handleContacts(final List<EaseUser> value) {
                    // loading is cleared on both success and error so the next fetch can start.
                    // Success is forwarded only while ChatHelper still reports a login, so results
                    // that arrive after logout are dropped.
                    loading = false;
                    if (ChatHelper.getInstance().isLoggedIn() && callback != null) {
                        callback.onSuccess(value);
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    loading = false;
                    if (callback != null) {
                        callback.onError(error, errorMsg);
                    }
                }
            });
        }
    }


    /**
     * 通知监听器联系人状态发生改变
     */
    public void notifyStateChanged(boolean success) {
        for (ChatHelper.ContactStateListener l : listeners) {
            l.onStateChanged(success);
        }
    }
}
