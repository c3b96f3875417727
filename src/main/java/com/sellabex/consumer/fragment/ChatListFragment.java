/*
 * Chat conversation list that adds account names, avatars and user types fetched from a user-info
 * service. A static message listener refreshes the list on the UI thread when messages arrive. It
 * is added in onCreate and onResume and removed in onDestroy. Each setUpView joins the
 * conversation ids, clears allContantName and starts loadUserInfo. The response fills
 * allContantName and local preferences. Tapping a conversation looks the id up in allContantName
 * to pass name, avatar and type to the chat screen, or opens customer service for one fixed name.
 * Lookups find nothing until the asynchronous response has arrived.
 */
package com.sellabex.consumer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.HxShareUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.sellabex.consumer.achuanxin.SharedPrefUtils;
import com.sellabex.consumer.bean.HuanxinBean;
import com.sellabex.consumer.bean.HuanxinUserBean;
import com.sellabex.consumer.util.CustomerServiceHelper;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.constant.ParamKeys;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatListFragment extends EaseConversationListFragment {
    private Context context;
    private TextView errorMsgView;
    /**
     * Static, so a new onCreate replaces it for all instances, and onDestroy removes whichever
     * listener was last created.
     */
    private static EMMessageListener messageListener;
    /**
     * Last parsed user-info response; the click handler writes avatars in its second pass only
     * while this holds a non-empty body.
     */
    private HuanxinBean huanxinBean;
    /**
     * Comma-joined ids of the current conversations, rebuilt in every setUpView and sent as the
     * userIdArray parameter.
     */
    private String conversationIds = "";

    public static ChatListFragment newInstance() {
        Bundle args = new Bundle();
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // Only new messages cause a refresh; the other callbacks only log.
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                refreshConversations();
                Log.e("tag", "onMessageReceived");

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Log.e("tag", "onCmdMessageReceived");
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Log.e("tag", "onMessageRead");

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                Log.e("tag", "onMessageDelivered");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                Log.e("tag", "onMessageChanged");
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void refreshConversations() {
        // Posts refresh() to the UI thread. getActivity() is dereferenced, so the fragment must
        // still be attached when a message arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the listener again and rebuilds the view, so the names are fetched again on every
        // resume.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        setUpView();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setBackgroundRes(R.drawable.main_gradient_bg);
        // ARGB value: fully opaque white.
        titleBar.setTitleTextColor(0xffffffff);
        // 显示网络异常的时候，通过这容器添加一个view, R.layout.em_chat_neterror_item
        View errorView = View.inflate(getActivity(),R.layout.em_chat_neterror_item, null);

        // The error row is added once here; onConnectionDisconnected later sets its text through
        // errorMsgView.
        errorItemContainer.addView(errorView);
        errorMsgView = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    /**
     * init view
     */
    @Override
    protected void setUpView() {
        // super.setUpView() is called both here, before the ids are read, and again at the end
        // after the click listener is set.
        super.setUpView();
        List<EMConversation> conversationList = getEMConversationList();
        conversationIds = "";
        // Ids "a", "b", "c" become "a,b,c". No conversations leave an empty string, and
        // loadUserInfo then returns without a request.
        for (int i = 0; i < conversationList.size(); i++) {
            if ("".equals(conversationIds)) {
                conversationIds = conversationList.get(i).conversationId();
            } else {
                conversationIds = conversationIds + "," + conversationList.get(i).conversationId();
            }
        }
        // Cleared before each fetch. Each entry maps one user id to its display name and also
        // holds "headPortrait" and "userType".
        allContantName = new ArrayList<Map<String, String>>();

        loadUserInfo();

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View parent, int position, long id) {
                // Clears any stored staff name before a conversation opens.
                SpUtils.putString(context, "staffname", null);
                // 进入聊天页面
                EMConversation conversation = conversationListView.getItem(position);
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userId", conversation.conversationId());
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                String hisId = conversation.conversationId();
                HxShareUtils.setString(getActivity(), "currentContactUserId", hisId);
                String staffname = "";
                // Finds each map keyed by this conversation id. For hisId "u42" the avatar is
                // stored under "u42picUrl", the name under "u42nickname", and name, type and
                // avatar go into the intent. If several maps match, the last one wins. With no
                // match, staffname stays empty and no extras are added.
                for (int o = 0; o < allContantName.size(); o++) {
                    for (Map.Entry<String, String> map : allContantName.get(o).entrySet()) {
                        if (map.getKey().equals(hisId)) {
                            staffname = allContantName.get(o).get(hisId);
                            String headPortrait = allContantName.get(o).get("headPortrait");
                            HxShareUtils.setString(getActivity(), hisId + "picUrl", headPortrait);
                            HxShareUtils.setString(getActivity(), hisId + "nickname", staffname);
                            String userType = allContantName.get(o).get("userType");
                            intent.putExtra("name", staffname);
                            intent.putExtra("userType", userType);
                            intent.putExtra("contact_headPortrait", headPortrait);
                        }
                    }
                }
                // Second pass that saves the avatar through SharedPrefUtils as well, but only when
                // a response with users has been parsed and the avatar is non-empty.
                for (int o = 0; o < allContantName.size(); o++) {
                    Set<String> keySet = allContantName.get(o).keySet();
                    if (keySet != null) {
                        for (String key :
                                keySet) {
                            if (key.equals(hisId)) {
                                String headPortrait = allContantName.get(o).get("headPortrait");
                                if (huanxinBean != null) {
                                    if (huanxinBean.getBody() != null && huanxinBean.getBody().size() > 0) {
                                        if (!TextUtils.isEmpty(headPortrait)) {
                                            SharedPrefUtils.putPreference(getActivity(), hisId + "picUrl", headPortrait);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                    // A conversation whose name is this fixed customer-service name opens the
                    // customer-service helper instead, and the prepared chat intent is not used.
                    if ("示例公司客服".equals(staffname)) {
                        CustomerServiceHelper.startCustomerService(getActivity());
                    } else {
                        context.startActivity(intent);
                    }
            }
        });
        super.setUpView();
    }

    /**
     * 根据conversationIds获取联系人的信息集合
     *
     */
    private void loadUserInfo() {
        // The saved access token is read with a null default. No network or no token shows the
        // network-error toast and skips the request. An empty id list then returns silently.
        String businsssToken = SpUtils.getStringWithDefault(context, "access_token", null);
        // 若网络未连接，提示打开网络
        if (!(NetworkUtils.isNetworkAvailable(getActivity())) || businsssToken == null) {
            MessageUtils.showToastResId(getActivity(), R.string.net_error);
            return;
        }
        if (conversationIds == null || conversationIds.length() <= 0) {
            return;
        }
        // GET request with the joined ids as userIdArray and the token in the access_token header.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url("https://api.consumer-app.example/server/user/userInfoList")
                .addParams(ParamKeys.userIdArray, conversationIds).addHeader("access_token", businsssToken)
                .addHeader("Content-type", "application/json")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // Failures only show the exception message, so the list keeps
                                 // plain conversation ids.
                                 ConsumerApp.showToast(e.getMessage());
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 String result = new String(response);
                                 Gson gson = new Gson();
                                 huanxinBean = gson.fromJson(result, HuanxinBean.class);
                                 // Maps are added only when the response's result equals
                                 // ParamKeys.success. A body entry that is null is skipped.
                                 if (ParamKeys.success.equals(huanxinBean.getResult())) {
                                     for (int i = 0; i < huanxinBean.getBody().size(); i++) {
                                         HuanxinUserBean huanxinUserBean = huanxinBean.getBody().get(i);
                                         if (huanxinUserBean != null) {
                                             Map<String, String> map = new HashMap<String, String>();
                                             map.put(huanxinUserBean.getUserId(), huanxinUserBean.getAppellation());
                                             map.put("headPortrait", huanxinUserBean.getHeadPortrait());
                                              map.put("userType", huanxinUserBean.getUserType());
                                             allContantName.add(map);
                                             // Also saves the display name under the bare user id
                                             // and, when present, the avatar under id + "picUrl"
                                             // for use elsewhere.
                                             SpUtils.putString(getActivity(), huanxinUserBean.getUserId(), huanxinUserBean.getAppellation());
                                             if (!TextUtils.isEmpty(huanxinUserBean.getHeadPortrait())) {
                                                 SharedPrefUtils.putPreference(getActivity(), huanxinUserBean.getUserId() + "picUrl", huanxinUserBean.getHeadPortrait());
                                             }
                                         }
                                     }
                                 }
                                // Sends allContantName to the inherited handler as message 3, but
                                // only when at least one user was collected.
                                Message messages = Message.obtain();
                                messages.obj = allContantName;
                                messages.what = 3;
                                if ((allContantName != null && allContantName.size() > 0)) {
                                    handler.sendMessage(messages);
                                }
                            }
                        }
                );
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // With the device online the fault is taken to be the chat server connection, and
        // otherwise the current network, and the message is chosen to match.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            errorMsgView.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorMsgView.setText(R.string.the_current_network);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the shared static listener so the destroyed fragment gets no more refreshes.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
