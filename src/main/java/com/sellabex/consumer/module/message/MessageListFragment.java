/*
 * Hosts the chat list: the fragment supplies its own layout and, in initData, places a
 * ChatListFragment into that layout's container.
 */
package com.sellabex.consumer.module.message;

import android.os.Bundle;

import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.fragment.ChatListFragment;

public class MessageListFragment extends DCBaseFragment {


    /**
     * The arguments bundle is empty; no options are passed in.
     */
    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list_layout;
    }

    @Override
    protected void initData() {
       // Using the child fragment manager ties the chat list to this fragment's lifecycle rather
       // than the activity's.
       FragmentUtils.replaceFragment(getChildFragmentManager(), ChatListFragment.newInstance(),R.id.container_fl);
    }
}
