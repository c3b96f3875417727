/*
 * One-to-one chat screen. initDatas reads the peer id and name from the intent, builds the list
 * from the local conversation, and registers a listener that rebuilds the list on every incoming
 * message until onDestroy removes it. Sending a message also triggers a rebuild, so the list is
 * always cleared and redrawn in full rather than appended to.
 */
package com.sellabex.consumer.achuanxin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;

import java.util.List;

/**
 * 单聊界面
 */
public class ChatActivity extends BaseActivity {

    private ListView chatLv;
    private EditText chatEt;
    private ArrayAdapter<String> adapter;
    private String toUserId;
    private String name;

    /**
     * The chat SDK calls this off the UI thread, so the rebuild is posted with runOnUiThread; it
     * fires for messages from any sender, not only from toUserId.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        super.initView();
        chatLv = byView(R.id.chat_lv);
        chatEt = byView(R.id.chat_et);
        byView(R.id.chat_send_tv).setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        toUserId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        setTabTitleText(name);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        chatLv.setAdapter(adapter);
        refreshMessages();
        // Registered after the first refresh and paired with removal in onDestroy; without that
        // removal the singleton chat manager would keep holding this activity's listener.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Clears and rebuilds every row. An optional "kf_message" extra comes first and is shown as
     * said by the peer. Each stored message follows, labelled with the peer's name when sent by
     * toUserId and "我" otherwise; non-text messages show empty text.
     */
    private void refreshMessages() {
        adapter.clear();
        String kfMessage = getIntent().getStringExtra("kf_message");
        if (!TextUtils.isEmpty(kfMessage)) {
            adapter.add(name + "：" + kfMessage);
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
                adapter.add((toUserId.equals(message.getFrom()) ? name : "我") + "：" + text);
            }
        }
        // Scrolls to the newest row after each rebuild.
        chatLv.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.chat_send_tv) {
            String text = chatEt.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toUserId));
                chatEt.setText("");
                refreshMessages();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
