/*
 * Hosts ProPublishFragment as a page of the base class's fragment list, passes it the service type
 * from the launch extras, and sets a fixed title.
 */
package com.sellabex.consumer.module.home.demand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;

public class PublishDemandActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitle;
    private ProPublishFragment proPublishFragment;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_demand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("发起需求");
        // An absent type becomes an empty string; the fragment then shows no type and rejects the
        // next step until one is picked.
        type = getBundleExtras().getString("type", "");
        proPublishFragment = ProPublishFragment.newInstance(type);
        fragments.add(proPublishFragment);
        showFragment(0);
    }

    @OnClick(R.id.backTo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                // The back arrow uses the normal back handling.
                onBackPressed();
                break;
        }
    }
}
