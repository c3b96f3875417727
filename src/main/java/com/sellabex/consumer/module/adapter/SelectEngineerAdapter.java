/*
 * Fills a list of engineers or companies for selection. onCreateViewHolder inflates one row
 * layout. bindItem loads the avatar and sets the type text, then fills the detail area in one of
 * two ways depending on arrowMode: bindArrowInfo shows an arrow and the plain name, and
 * bindContactInfo shows a call area and a company or personal name. bindLevelAndAuth runs last for
 * every row; it sets level icons, badges and the select button, and routes taps to the optional
 * EngineerListener. The three flags are set by the caller before binding and apply to all rows
 * alike, not per item.
 */
package com.sellabex.consumer.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.image.loader.ImageLoader;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.util.LevelIconHelper;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

/**
 * @desc: 选择师傅
 */
public class SelectEngineerAdapter extends BaseListAdapter {
    /**
     * Chooses the arrow detail or the contact detail for every row at once.
     */
    private boolean arrowMode;
    /**
     * Shared by all rows: when true, each select button shows the cancel-selection label instead
     * of the select label.
     */
    private boolean hasSelected;
    /**
     * When false, the select button is hidden on every row.
     */
    private boolean showSelectButton;
    /**
     * Null until setListener is called; every click handler checks it, so taps do nothing until a
     * listener is set.
     */
    private EngineerListener listener2;

    public SelectEngineerAdapter(List data) {
        super(data);
    }

    public void setArrowMode(boolean arrowMode) {
        this.arrowMode = arrowMode;
    }

    public void setListener(EngineerListener listener2) {
        this.listener2 = listener2;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public void setShowSelectButton(boolean showSelectButton) {
        this.showSelectButton = showSelectButton;
    }

    @Override
    public EnginnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflateView(parent, R.layout.item_select_enginner_layout);
        return new EnginnerHolder(contentView);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data, final int position) {
        EnginnerHolder engineerHolder = (EnginnerHolder) holder;
        final EngineerOrCompanyBean bean = (EngineerOrCompanyBean) data;
        // Companies load with the bean's own fallback image, while people go through the
        // head-image loader.
        if (bean.isCompany()) {
            ImageLoader.getInstance().loadImage(getHolderContext(engineerHolder), bean.getHeadPortraitUrl(),
                    bean.getDefaultHeadImg(), engineerHolder.headImg);
        } else {
            ImageLoader.getInstance().loadHeadImage(getHolderContext(engineerHolder),
                    bean.getHeadPortraitUrl(), engineerHolder.headImg);
        }

        engineerHolder.typeTv.setText(bean.getTypeName());
        if (arrowMode) {
            bindArrowInfo(engineerHolder, bean);
        } else {
            bindContactInfo(engineerHolder, bean);
        }
        bindLevelAndAuth(engineerHolder, bean);
    }

    private void bindLevelAndAuth(EnginnerHolder engineerHolder, final EngineerOrCompanyBean bean) {
        // Throws NumberFormatException if the level text is null or not a whole number, which
        // aborts the bind; "0" hides the level icon row, and "3", for example, shows it.
        int levelNum = Integer.parseInt(bean.getLevelNum());
        engineerHolder.levelLl.setVisibility(levelNum == 0 ? View.GONE : View.VISIBLE);
        engineerHolder.selectHeTv.setVisibility(showSelectButton ? View.VISIBLE : View.GONE);
        engineerHolder.selectHeTv.setText(hasSelected ? "取消选择" : "选择Ta");
        engineerHolder.abilityAuthTv.setVisibility(bean.isAbility() ? View.VISIBLE : View.GONE);
        engineerHolder.secondLineTv.setVisibility(bean.isSecondLine() ? View.VISIBLE : View.GONE);
        engineerHolder.expertAuthTv.setVisibility(bean.isExpert() ? View.VISIBLE : View.GONE);
        // This runs after bindContactInfo, so it overrides the GONE set there; the auth badges
        // therefore follow isAuth in both modes.
        engineerHolder.authLl.setVisibility(bean.isAuth() ? View.VISIBLE : View.GONE);

        LevelIconHelper.showLevelIcons(engineerHolder.levelLl, bean, false);

        // Listeners are set again on every bind, so a recycled row reports the bean it currently
        // shows.
        engineerHolder.selectHeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onSelectHe(bean);
                }
            }
        });

        engineerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onItemClick(bean);
                }
            }
        });
    }

    private void bindContactInfo(EnginnerHolder engineerHolder, final EngineerOrCompanyBean bean) {
        engineerHolder.arrowIv.setVisibility(View.GONE);
        engineerHolder.authLl.setVisibility(View.GONE);
        // In contact mode a company shows its short name, plus the full-name line only when
        // isOnlyCompany; a person shows their appellation and no full-name line.
        if (bean.isCompany()) {
            if (bean.isOnlyCompany()) {
                engineerHolder.companyFullNameTv.setText("全称：" + bean.getEnterpriseName());
                engineerHolder.companyFullNameTv.setVisibility(View.VISIBLE);
            } else {
                engineerHolder.companyFullNameTv.setVisibility(View.GONE);
            }
            engineerHolder.nameTv.setText(bean.getSimpleName());
        } else {
            engineerHolder.companyFullNameTv.setVisibility(View.GONE);
            engineerHolder.nameTv.setText(bean.getAppellation());
        }
        engineerHolder.phoneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onCallClick(bean);
                }
            }
        });
        // The call area is hidden when the bean reports that chat is not possible; its listener
        // stays attached, but a hidden view can't be tapped.
        engineerHolder.phoneLl.setVisibility(bean.isNotCanChat() ? View.GONE : View.VISIBLE);

    }

    /**
     * Uses getName for companies and people alike, and shows the full-name line, with the same
     * prefix as contact mode, only for isOnlyCompany beans.
     */
    private void bindArrowInfo(EnginnerHolder engineerHolder, EngineerOrCompanyBean bean) {
        engineerHolder.arrowIv.setVisibility(View.VISIBLE);
        engineerHolder.phoneLl.setVisibility(View.GONE);
        engineerHolder.nameTv.setText(bean.getName());
        if (bean.isOnlyCompany()) {
            engineerHolder.companyFullNameTv.setText("全称：" + bean.getEnterpriseName());
            engineerHolder.companyFullNameTv.setVisibility(View.VISIBLE);
        } else {
            engineerHolder.companyFullNameTv.setVisibility(View.GONE);
        }
    }

    class EnginnerHolder extends ButterKnifeHolder {

        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.phone_ll)
        LinearLayout phoneLl;
        @BindView(R.id.select_he_tv)
        TextView selectHeTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.level_ll)
        LinearLayout levelLl;
        @BindView(R.id.level_root_ll)
        LinearLayout levelRootLl;
        //公司全称
        @BindView(R.id.company_full_name_tv)
        TextView companyFullNameTv;
        @BindView(R.id.ability_auth_tv)
        TextView abilityAuthTv;
        @BindView(R.id.second_line_tv)
        TextView secondLineTv;
        @BindView(R.id.expert_auth_tv)
        TextView expertAuthTv;
        @BindView(R.id.auth_ll)
        LinearLayout authLl;

        public EnginnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 工程师的监听
     */
    public abstract static class EngineerListener {

        /**
         * Select and call taps do nothing by default, so a listener overrides only what its screen
         * uses; onItemClick is the only method that must be implemented.
         */
        public void onSelectHe(EngineerOrCompanyBean bean) {

        }

        public void onCallClick(EngineerOrCompanyBean item) {

        }

        protected abstract void onItemClick(EngineerOrCompanyBean bean);
    }
}
