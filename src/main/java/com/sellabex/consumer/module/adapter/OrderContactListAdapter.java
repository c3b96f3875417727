/*
 * Lists the contacts of an order, one row per OrderContactBean, with a type label, a short name, a
 * phone line and optional call and chat icons. onCreateViewHolder inflates
 * item_order_contact_list_layout into an OCHolder. bindItem casts the holder and the item and
 * hands them to bindHolder, which sets every view state from the bean's flags. The call icon dials
 * bean.phone through AppUtil. The chat icon opens either the customer service screen or a chat
 * with the contact's userId and nickName.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OrderContactBean;
import com.sellabex.consumer.util.AppUtil;
import com.sellabex.consumer.util.ChatLauncher;
import com.sellabex.consumer.util.CustomerServiceHelper;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class OrderContactListAdapter extends BaseListAdapter {

    public OrderContactListAdapter(List data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OCHolder createHolder(ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateView(parent, R.layout.item_order_contact_list_layout);
        return new OCHolder(inflate);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t, int position) {
        bindHolder((OCHolder) holder, (OrderContactBean) t, position);
    }

    public void bindHolder(OCHolder holder, final OrderContactBean bean, int position) {
        holder.contactNameTv.setText(bean.shortName);

        //处理聊天
        if (bean.isCustomerService()) {
            holder.contactChatIv.setImageResource(R.drawable.icon_kefu);
        } else {
            holder.contactChatIv.setImageResource(R.drawable.icon_chat_contact);
        }

        //处理领导
        if (bean.isAssignEngineer()) {
            if (bean.isLeader()) {
                holder.contactTypeTv.setText(bean.type + "：");
                holder.contactPhoneTv.setText(StringUtils.buildColorSpan(getHolderContext(holder), bean.phone, "  领队", 11, R.color.main_color));
            } else {
                holder.contactTypeTv.setText("");
                holder.contactPhoneTv.setText(bean.phone);
            }
        } else {
            holder.contactTypeTv.setText(bean.type + "：");
            holder.contactPhoneTv.setText(bean.phone);
        }

        //处理电话
        if (bean.isCanChatByPhone()) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a phone
            // icon keep the same layout.
            holder.contactPhoneIv.setVisibility(View.VISIBLE);
        } else {
            holder.contactPhoneIv.setVisibility(View.INVISIBLE);
        }

        //处理聊天
        if (bean.isCanChatByOnline()) {
            holder.contactChatIv.setVisibility(View.VISIBLE);
        } else {
            holder.contactChatIv.setVisibility(View.INVISIBLE);
        }

        holder.contactPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.callPhone(v.getContext(), bean.phone);
            }
        });
        holder.contactChatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer service check runs at click time against the bean that was captured
                // when the row was bound.
                if (bean.isCustomerService()) {
                    CustomerServiceHelper.startCustomerService(v.getContext());
                } else {
                    ChatLauncher.startChat(v.getContext(), bean.userId, bean.nickName);
                }
            }
        });
    }

    class OCHolder extends ButterKnifeHolder {

        @BindView(R.id.contact_type_tv)
        TextView contactTypeTv;
        @BindView(R.id.contact_name_tv)
        TextView contactNameTv;
        @BindView(R.id.contact_phone_tv)
        TextView contactPhoneTv;
        @BindView(R.id.contact_chat_iv)
        ImageView contactChatIv;
        @BindView(R.id.contact_phone_iv)
        ImageView contactPhoneIv;

        public OCHolder(View itemView) {
            super(itemView);
        }
    }

}
