// Stand-in for easeui's EaseConversationList: a ListView of conversations showing the contact's name and the last message.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final Map<String, String> names = new HashMap<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Unlike easeui's list, a row shows only the name or conversation id and a text message's
        // words; no avatar, time or unread count is drawn, and other kinds of message show empty.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            EMConversation conversation = getItem(position);
            String name = names.get(conversation.conversationId());
            EMMessage last = conversation.getLastMessage();
            ((TextView) view.findViewById(android.R.id.text1)).setText(name != null ? name : conversation.conversationId());
            ((TextView) view.findViewById(android.R.id.text2)).setText(last != null && last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            return view;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> conversationList, Map<String, String> contactNames) {
        conversations.clear();
        conversations.addAll(conversationList);
        names.putAll(contactNames);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
