// Stand-in for easeui's EaseConversationListFragment: title bar, error container and the in-memory conversation list, built in code.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected List<Map<String, String>> allContantName = new ArrayList<>();
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                onConnectionDisconnected();
            } else if (msg.what == 2 || msg.what == 3) {
                showConversations();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(getActivity());
        titleBar.setTitle("消息");
        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        conversationListView = new EaseConversationList(getActivity());
        root.addView(titleBar);
        root.addView(errorItemContainer);
        root.addView(conversationListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    /**
     * Unlike easeui's setUpView, this one adds no connection listener to EMClient. The error bar
     * shows only when no user has logged in before.
     */
    protected void setUpView() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            errorItemContainer.setVisibility(View.GONE);
        } else {
            onConnectionDisconnected();
        }
        showConversations();
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    public List<EMConversation> getEMConversationList() {
        return conversationList;
    }

    private void showConversations() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        conversationList.clear();
        conversationList.addAll(list);
        Map<String, String> names = new HashMap<>();
        for (Map<String, String> contact : allContantName) {
            for (Map.Entry<String, String> entry : contact.entrySet()) {
                if (!"headPortrait".equals(entry.getKey()) && !"userType".equals(entry.getKey())) {
                    names.put(entry.getKey(), entry.getValue());
                }
            }
        }
        conversationListView.init(conversationList, names);
    }
}
