/*
 * Fetches the user's submitted advice with a GET that carries the stored access token, and shows
 * the entries in a ListView through AdviceListAdapter. initView reads the token, creates the
 * adapter and registers the fragment as the swipe listener. initData makes the first load, and
 * each swipe calls loadAdvices again. Each successful response replaces the list that the adapter
 * holds.
 */
package com.sellabex.consumer.advice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.minel.YourAdviceBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.fragment.BaseFragment;
import com.sellabex.consumer.module.adapter.mine.AdviceListAdapter;

import okhttp3.Call;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YourAdviceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    private String accessToken;
    private SwipeRefreshLayout refreshLayout;
    private AdviceListAdapter adapter;

    public static YourAdviceFragment newInstance() {
        Bundle bundle = new Bundle();
        YourAdviceFragment fragment = new YourAdviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youradvice;
    }

    @Override
    protected void initView() {
        // The token is read once, when the view is set up, so a token stored later is only picked
        // up when the view is created again.
        accessToken = SpUtils.getStringWithDefault(context, "access_token", null);
        adapter = new AdviceListAdapter(context);
        listView = (ListView) findView(R.id.fragment_yoradvicelv);

        refreshLayout = (SwipeRefreshLayout) findView(R.id.fragment_youradviceRresh);
        // The fragment itself is the refresh listener, so a swipe leads to onRefresh and then to
        // loadAdvices.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        loadAdvices();
    }

    private void loadAdvices() {

        // No paging parameters are sent, so every load fetches the whole list.
        com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.service.example/server/advice/adviceList")
                .addHeader("access_token", accessToken)
                .addHeader("Content-type", "application/json")
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The spinner is stopped first so a failed swipe does not keep spinning while the
                // toast shows.
                refreshLayout.setRefreshing(false);

                Toast.makeText(context, "失败哦了", Toast.LENGTH_SHORT).show();
                Log.d("YourAdviceFragment", e.getMessage());

                ConsumerApp.log(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("==YJLB", response);

                refreshLayout.setRefreshing(false);

                try {
                    JSONObject json = new JSONObject(response);

                    String result = json.optString(ParamKeys.result);
                    // Any result other than success returns without touching the list; a missing
                    // result key gives an empty string and also returns here.
                    if (result != null && !result.equals(ParamKeys.success)) {
                        return;
                    } else {
                        // The same response text is parsed again by Gson, and its body list holds
                        // the advice entries.
                        YourAdviceBean adviceBean = new Gson().fromJson(response, YourAdviceBean.class);
                        if (adviceBean != null && adviceBean.getBody() != null) {

                            // The adapter is attached on every successful load, then given the new
                            // list through setAdviceList.
                            listView.setAdapter(adapter);

                            List<YourAdviceBean.BodyBean> adviceList = adviceBean.getBody();
                            adapter.setAdviceList(adviceList);
                        }
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed prints the trace and shows the same failure
                    // toast as onError.
                    e.printStackTrace();
                    Toast.makeText(context, "失败哦了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadAdvices();
    }
}
