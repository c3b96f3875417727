/*
 * Records how an invoice was shipped: the user picks a courier from a server list and types or
 * scans a tracking number, which is then posted with the invoiceNo taken from the intent.
 * initDatas starts loadExpressCompanies, which fills companyList asynchronously, and checking the
 * courier checkbox opens showCompanyPopup over that list. The scan link asks for the CAMERA
 * permission when needed (request 102) and then starts CaptureActivity (request 100), whose result
 * fills the tracking field. After a successful submitExpress, result 103 is set and the screen
 * finishes.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.ViewInflater;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮寄发票页
 */
public class ExpressActivity extends BaseActivity {

    private EditText expressNoEdit;
    private CheckBox expressCompanyCheckBox;

    private String invoiceNo;
    private PopupWindow companyPopup;
    /**
     * Result sent back to the caller only after a successful submission.
     */
    private int resultCode = 103;

    /**
     * Both names stay null until a courier is chosen in the popup, and are sent as they are in the
     * request body.
     */
    private String simpleName;
    private String expressName;

    /**
     * Each entry maps "expressName" and "simpleName" for one courier; it is filled once, when the
     * screen opens.
     */
    private List<Map<String, String>> companyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        super.initView();

        expressNoEdit = (EditText) byView(R.id.activity_express_et_no);
        TextView scanTextView = (TextView) byView(R.id.activity_express_txt_scan);
        expressCompanyCheckBox = (CheckBox) byView(R.id.activity_express_cb_corp);
        Button commitBtn = (Button) byView(R.id.activity_express_btn_commit);

        scanTextView.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabTitleText("寄快递");
        setTabBackVisible(true);

        // Checking opens a freshly built popup and unchecking dismisses it; selecting an item
        // unchecks the box, which comes back through here.
        expressCompanyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (expressCompanyCheckBox.isChecked()) {
                    showCompanyPopup();
                } else {
                    companyPopup.dismiss();
                }
            }
        });

        // The list must exist before the request because the response callback appends to it; a
        // popup opened before the response arrives shows no entries.
        companyList = new ArrayList<>();
        loadExpressCompanies();

        // 获取传入的发票号
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                invoiceNo = extras.getString("invoiceNo");
            }
        }
    }

    /**
     * 加载快递公司信息
     */
    private void loadExpressCompanies() {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(accessToken)) {
            MessageUtils.showToastResId(ExpressActivity.this, R.string.net_error);
            return;
        }

        OkHttpUtils.get().url("https://api.consumer-service.example/api/express/expressInfoList")
                .addHeader("access_token", accessToken)
                .addHeader("Content-type", "application/json")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsumerApp.log(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Each array element becomes one map; missing fields come back as empty
                    // strings from optString. A non-success result is not checked here.
                    JSONArray jsonArray = object.optJSONArray("body");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonArrayJSONObject = jsonArray.optJSONObject(i);

                            Map<String, String> map = new HashMap<>();
                            map.put("expressName", jsonArrayJSONObject.optString("expressName"));
                            map.put("simpleName", jsonArrayJSONObject.optString("simpleName"));

                            companyList.add(map);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示快递公司popupwindow
     */
    private void showCompanyPopup() {
        // Rebuilt every time it is shown, so it always reflects companyList as it stands at that
        // moment.
        companyPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        View inflate = ViewInflater.inflate(R.layout.listview, null, false);
        ListView listView = (ListView) inflate.findViewById(R.id.listview);

        SimpleAdapter adapter = new SimpleAdapter(ExpressActivity.this,
                companyList, R.layout.textview_out, new String[]{"expressName"}, new int[]{R.id.textview_out});
        listView.setAdapter(adapter);

        companyPopup.setContentView(inflate);
        companyPopup.showAsDropDown(expressCompanyCheckBox);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes straight into companyList, which matches the adapter's data one
                // to one.
                expressCompanyCheckBox.setText(companyList.get(position).get("expressName"));
                simpleName = companyList.get(position).get("simpleName");
                expressName = companyList.get(position).get("expressName");

                companyPopup.dismiss();
                // Unchecking triggers the listener's dismiss branch; the text colour change marks
                // the placeholder as replaced by a real choice.
                expressCompanyCheckBox.setChecked(false);
                expressCompanyCheckBox.setTextColor(ContextCompat.getColor(ExpressActivity.this, R.color.font_3));
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.activity_express_btn_commit:
                submitExpress();
                break;
            case R.id.activity_express_txt_scan:
                // Request code 102 ties this permission prompt to onRequestPermissionsResult, and
                // code 100 ties the scan to onActivityResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExpressActivity.this, new String[]{Manifest.permission.CAMERA},
                            102);
                } else {
                    startActivityForResult(new Intent(ExpressActivity.this, CaptureActivity.class),
                            100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // result_type 1 carries the decoded text, which fills the field with the
                    // cursor placed at its end; type 2 means the scan failed.
                    if (extras.getInt("result_type") == 1) {
                        String result = extras.getString("result_string");
                        expressNoEdit.setText(result);
                        expressNoEdit.setSelection(expressNoEdit.getText().toString().trim().length());
                    } else if (extras.getInt("result_type") == 2) {
                        MessageUtils.showToast(ExpressActivity.this, "识别失败");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 102:
                // If the permission is denied, nothing happens and no message is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, CaptureActivity.class), 100);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 发票寄出
     */
    private void submitExpress() {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // A missing invoiceNo is also reported with the network error toast, and no request is
        // sent.
        if (!NetworkUtils.isNetworkAvailable(ExpressActivity.this) || TextUtils.isEmpty(accessToken)
                || TextUtils.isEmpty(invoiceNo)) {
            MessageUtils.showToastResId(ExpressActivity.this, R.string.net_error);
            return;
        }

        final String expressNo = expressNoEdit.getText().toString().trim();

        if (TextUtils.isEmpty(expressNo)) {
            MessageUtils.showToast(ExpressActivity.this, "请填写快递单号");
        } else if (!TextUtils.isEmpty(expressCompanyCheckBox.getText().toString())
                && expressCompanyCheckBox.getText().toString().trim().equals("请选择快递公司")) {
            MessageUtils.showToast(ExpressActivity.this, "请选择快递公司");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("expressNo", expressNo);
            map.put("simpleName", simpleName);
            map.put("expressName", expressName);
            map.put("invoiceNo", invoiceNo);
            // The JSON body is built from the map, so the four keys here are exactly the fields
            // the server receives.
            JSONObject jsonObject = new JSONObject(map);

            OkHttpUtils.postString().url("https://api.consumer-service.example/server/express/saveExpressInfo")
                    .content(jsonObject.toString())
                    .mediaType(MediaType.parse("application/json"))
                    .addHeader("access_token", accessToken)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ConsumerApp.log(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String result = object.optString(ParamKeys.result);
                        String msg = object.optString(ParamKeys.message);

                        // On success the screen shows a toast, returns 103 and closes; on failure
                        // the server message is shown and the screen stays open for another try.
                        if (result.equals(ParamKeys.success)) {
                            MessageUtils.showToast(ExpressActivity.this, "寄送成功");
                            setResult(resultCode);
                            finish();

                        } else {
                            MessageUtils.showToast(ExpressActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
