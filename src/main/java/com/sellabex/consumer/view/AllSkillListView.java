/*
 * Shows a two-level skill picker as a side-by-side pair of lists, with parent nodes on the left
 * and the children of the expanded parent on the right. loadRootSkills asks ApiRequest for the
 * root level, and results come back through handleView, which uses the request type to decide
 * which list to refill. Clicking a non-leaf on the left requests its children and remembers its
 * value. Clicking a leaf on the left, or any item on the right, reports that remembered parent
 * value plus the clicked item to OnSkillSelectListener. loadRootSkills must run before any child
 * load, because it sets the rootNodeId that every request sends.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ScreenUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.adapter.AllSkillsLeftAdapter;
import com.sellabex.consumer.module.adapter.SkillsTreeAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AllSkillListView extends LinearLayout implements MvpView {

    /**
     * These request-type tags are passed to ApiRequest and come back into handleView and
     * handleError; handleView's switch uses them as case labels to route root and child results.
     */
    private final int rootRequestType = 1;
    private final int childRequestType = 2;

    private RecyclerView leftRecyclerView;
    private AllSkillsLeftAdapter leftAdapter;
    private List<SkillsTreeBean.SkillsBean> leftSkills;

    private RecyclerView rightRecyclerView;
    private SkillsTreeAdapter rightAdapter;
    private List<SkillsTreeBean.SkillsBean> rightSkills;

    private ApiRequest skillTreePresenter;

    /**
     * When true, the root list gains a synthetic leaf at the top and no parent is expanded
     * automatically.
     */
    private boolean showAllItem;

    private String rootNodeId; //用户userId

    private LoadingDialog loadingDialog;

    /**
     * Holds the value of the last non-leaf expanded on the left. It is sent as parentValue with
     * every selection and stays null until a parent is expanded.
     */
    private String selectedValue;

    private OnSkillSelectListener selectListener;

    public AllSkillListView(Context context) {
        super(context);
        initViews();
    }

    public AllSkillListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AllSkillListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The lists must exist before setupListeners attaches to their adapters and before they are
     * added as children, left first, then right.
     */
    private void initViews() {
        skillTreePresenter = new ApiRequest(this);
        setupRecyclerViews();
        setupListeners();
        this.addView(leftRecyclerView);
        this.addView(rightRecyclerView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulls the presenter, so a view reattached after a detach gets a
        // fresh one; between a detach and the next attach no load can be issued.
        if (skillTreePresenter == null) {
            skillTreePresenter = new ApiRequest(this);
        }
    }

    private void setupRecyclerViews() {
        // This width is shared by the two lists: screen width minus the margin_26 dimension, split
        // one third left and two thirds right. For example, a 1080 px screen with a 78 px margin
        // gives 1002, so 334 px left and 668 px right.
        int distance = (int) (ScreenUtils.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.margin_26));
        LineItemDecoration itemDecoration = new LineItemDecoration(1,
                ColorUtils.getColorValue(getContext(), R.color.line));
        itemDecoration.setDrawLast(true);

        // left config
        LinearLayout.LayoutParams LayoutLeftParams = new LinearLayout.LayoutParams(distance / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        leftRecyclerView = new RecyclerView(getContext());
        leftRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        leftRecyclerView.addItemDecoration(itemDecoration);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setBackgroundColor(ColorUtils.getColorValue(getContext(), R.color.bg_color));
        leftRecyclerView.setLayoutParams(LayoutLeftParams);
        leftSkills = new ArrayList<>();
        leftAdapter = new AllSkillsLeftAdapter(leftSkills);
        leftRecyclerView.setAdapter(leftAdapter);

        //right config
        LinearLayout.LayoutParams LayoutRightParams = new LinearLayout.LayoutParams(2 * distance / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        rightRecyclerView = new RecyclerView(getContext());
        rightRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rightRecyclerView.addItemDecoration(itemDecoration);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LayoutRightParams.leftMargin = (int) getResources().getDimension(R.dimen.font_13);
        LayoutRightParams.rightMargin = (int) getResources().getDimension(R.dimen.font_13);
        rightRecyclerView.setLayoutParams(LayoutRightParams);
        rightSkills = new ArrayList<>();
        rightAdapter = new SkillsTreeAdapter(rightSkills);
        rightRecyclerView.setAdapter(rightAdapter);
    }

    private void setupListeners() {
        leftAdapter.setItemListener(new ItemListener() {

            @Override
            public void onItemClick(Object model) {
                onLeftSkillClick((SkillsTreeBean.SkillsBean) model);
            }

            void onLeftSkillClick(SkillsTreeBean.SkillsBean model) {
                // A leaf ends the drill-down. The right list is emptied and the listener receives
                // the value of the previously expanded parent, which is null if no parent has been
                // expanded yet, as with the synthetic top item.
                if (model.isLeaf()) {
                    rightSkills.clear();
                    rightAdapter.notifyDataSetChanged();
                    if (selectListener != null)
                        selectListener.onSkillSelected(selectedValue, model);
                } else {
                    String skillTreeNodeId = model.skillTreeNodeId;
                    loadChildSkills(skillTreeNodeId);
                    // Records this node's value so that later selections among its children report
                    // it as their parent.
                    selectedValue = model.value;
                }
            }
        });

        rightAdapter.setItemListener(new ItemListener() {

            @Override
            public void onItemClick(Object model) {
                onRightSkillClick((SkillsTreeBean.SkillsBean) model);
            }

            void onRightSkillClick(SkillsTreeBean.SkillsBean model) {
                if (selectListener != null)
                    selectListener.onSkillSelected(selectedValue, model);
            }
        });
    }

    public void loadRootSkills(boolean showAll) {
        this.showAllItem = showAll;
        // The current user's id becomes rootNodeId, which every later child request reuses; the
        // root level is requested with the node id root.
        rootNodeId = UserSession.getInstance().getUserId(getContext());
        skillTreePresenter.requestEngineerSkillTree(rootRequestType, rootNodeId, "root");
    }

    private void loadChildSkills(String skillTreeNodeId) {
        skillTreePresenter.requestEngineerSkillTree(childRequestType, rootNodeId, skillTreeNodeId);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleView(int requestType, Object response) {
        // Every response is cast to SkillsTreeBean whatever its type. A null or empty node list
        // returns early and leaves both lists as they were.
        closeLoading();
        SkillsTreeBean bean = (SkillsTreeBean) response;
        List<SkillsTreeBean.SkillsBean> list = bean.skillTreeNodeList;
        if (list == null || list.size() == 0) return;
        switch (requestType) {
            case rootRequestType: {
                leftSkills.clear();
                leftSkills.addAll(list);
                if (showAllItem) {
                    SkillsTreeBean.SkillsBean item = new SkillsTreeBean.SkillsBean();
                    item.value = "所有技术方向";
                    item.isLeaf = "1";
                    leftSkills.add(0, item);
                } else {
                    // Without showAll, the first root is expanded automatically. For example, root
                    // nodes A and B select A's value and request A's children, so the right list
                    // fills without a click.
                    if (leftSkills.size() != 0) {
                        selectedValue = leftSkills.get(0).value;
                        loadChildSkills(leftSkills.get(0).skillTreeNodeId);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                break;
            }
            case childRequestType:
                rightSkills.clear();
                rightSkills.addAll(list);
                // The selected position is reset to -1 because any old position referred to the
                // list that was just replaced.
                rightAdapter.setSelectedPosition(-1);
                rightAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handleError(int requestType, int errorCode, String msg) {
        // An error only shows msg as a toast.
        MessageUtils.showToast(getContext(), msg);
    }

    public void setOnSelectSkillListener(OnSkillSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSkillSelectListener {

        void onSkillSelected(String parentValue, SkillsTreeBean.SkillsBean model);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the presenter and drops the reference; onAttachedToWindow builds a
        // new one.
        skillTreePresenter.detach();
        skillTreePresenter = null;
    }
}
