/*
 * Shows, without editing, the pictures the presenter returns for one ticket id and step flag, both
 * read from the launch extras. initData titles the screen, wires a four-column grid to an adapter
 * that shares imageList, and only then asks the presenter for the pictures. That order means
 * handleView always finds the list and adapter ready. A response replaces the list contents in
 * place and tells the adapter to redraw.
 */
package com.sellabex.consumer.module.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.ImageBean;
import com.sellabex.consumer.bean.orders.OrderImplementBean;
import com.sellabex.consumer.module.photo.adapter.PhotoAdapter;
import com.sellabex.consumer.util.ListUtils;

import java.util.ArrayList;

public class LookSignOrderResultActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;

    private String ticketId;
    private ArrayList<ImageBean> imageList;
    private PhotoAdapter imageAdapter;
    private int flag;//0开始实施，3签到

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_sign_order_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getBundleExtras();
        ticketId = bundle.getString("ticketId");
        flag = bundle.getInt("flag",0);
        // flag defaults to 0 when the extra is absent. Only 0 (start of implementation) and 3
        // (sign-in) set a title; any other value keeps the layout's own title text.
        switch (flag) {
            case 0:
                allTitleName.setText("查看开始实施");
                break;
            case 3:
                allTitleName.setText("查看签到");
                break;
        }

        imageList = new ArrayList<>();
        // The adapter is given this same list object, so the clear and addAll calls in handleView
        // are what the grid shows after notifyDataSetChanged.
        imageAdapter = new PhotoAdapter(imageList);
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, R.dimen.margin_13, 0);
        imageRv.addItemDecoration(itemDecoration);
        imageAdapter.setEditable(false);
        imageRv.setAdapter(imageAdapter);
        loadSignResult();
    }

    @OnClick({R.id.backTo})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 获取签到信息
     */
    private void loadSignResult() {
        // flag is both the request code handed back to handleView and, as text such as "3", the
        // third request argument.
        getPresenter().requestImplementPictures(flag, ticketId, flag+"");
    }

    @Override
    public void handleView(int flag, Object object) {
        super.handleView(flag, object);
        // The parameter flag shadows the field, and any response is cast to OrderImplementBean. A
        // null bean or an empty picture list leaves the current images in place rather than
        // clearing them.
        OrderImplementBean bean = (OrderImplementBean) object;
        if (bean != null) {
            if (!ListUtils.isEmpty(bean.pictureList)) {
                imageList.clear();
                imageList.addAll(bean.pictureList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
}
