/*
 * Collects a professional service demand on one form and passes it on to a second screen. The
 * service type comes from the fragment arguments or the type picker, and updateFormByType uses it
 * to show either a training supplement input or a device list. The skill and the device list come
 * back as activity results from two picker screens. They are held in fields and in three parallel
 * lists that the adapter also receives. The next button checks the fields and builds a
 * PublishDemandRequest with a JSON supplement and photo keys. It sends the request to
 * NextPublishActivity, and an OK result from that screen finishes the host activity.
 */
package com.sellabex.consumer.module.home.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.FragmentUtils;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.request.PublishDemandRequest;
import com.sellabex.consumer.constant.ServiceTypes;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.OrderDeviceAdapter;
import com.sellabex.consumer.module.photo.UploadPhotoFragment;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;
import com.sellabex.consumer.view.picker.TextPicker;
import com.sellabex.consumer.view.dialog.BDVoiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProPublishFragment extends DCBaseFragment {

    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.skill_tv)
    TextView skillTv;
    @BindView(R.id.devices_rv)
    NestRecyclerView devicesRv;
    @BindView(R.id.service_peixun_ed)
    EditText peixunEd;
    @BindView(R.id.peixun_ll)
    LinearLayout peixunLl;
    @BindView(R.id.require_tv)
    TextView requireTv;
    @BindView(R.id.service_require_ed)
    EditText requireEd;
    @BindView(R.id.devices_info_ll)
    LinearLayout devicesLl;
    @BindView(R.id.devices_empty_tv)
    TextView devicesEmptyTv;
    @BindView(R.id.devices_head_ll)
    LinearLayout devicesHeadLl;

    private OrderDeviceAdapter adapter;
    private UploadPhotoFragment photoFragment;
    /**
     * Stays empty until onAttach reads the argument; an empty value stops the next step with a
     * toast.
     */
    private String serviceType = "";
    /**
     * Created on the first tap of the type text and reused after that, so one listener keeps
     * updating this fragment's type.
     */
    private TextPicker<String> typePicker;
    /**
     * Replaced by a new request on every tap of next, so nothing from an earlier attempt carries
     * over.
     */
    private PublishDemandRequest request;

    /**
     * Set only from the skill picker result and sent as techDirectionId; it stays null until a
     * skill is picked.
     */
    private String skillId;
    /**
     * The three codes are final with literal values, which makes them constant expressions that
     * can serve as case labels in onActivityResult.
     */
    private final int skillRequestCode = 9;
    private final int devicesRequestCode = 10;
    private final int nextRequestCode = 11;
    /**
     * Parallel lists: index i of brands, types and amounts together describe one device. They are
     * cleared and refilled in place, and the adapter is notified afterwards.
     */
    protected ArrayList<String> brands = new ArrayList<>();
    protected ArrayList<String> types = new ArrayList<>();
    protected ArrayList<String> amounts = new ArrayList<>();

    public static ProPublishFragment newInstance(String serviceType) {

        Bundle args = new Bundle();
        // Stored under the "type" key, which onAttach reads back.
        args.putString("type", serviceType);
        ProPublishFragment fragment = new ProPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to an empty string when the key is missing, so later code sees an empty
        // string rather than null.
        serviceType = getArguments().getString("type", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_pro_publish_layout;
    }


    @Override
    protected void initData() {
        typeTv.setText(serviceType);
        adapter = new OrderDeviceAdapter(brands, types, amounts);
        // Draws a divider in the line colour, and setDrawLast adds one after the final row too.
        LineItemDecoration decoration = new LineItemDecoration(LinearLayoutManager.VERTICAL, ColorUtils.getColorValue(getActivity(), R.color.line));
        decoration.setDrawLast(true);
        devicesRv.addItemDecoration(decoration);
        devicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        devicesRv.setAdapter(adapter);
        // Sets the visibility of sections for the preset type; the picker listener calls it again
        // whenever the type changes.
        updateFormByType();
        photoFragment = UploadPhotoFragment.newInstance(null);
        // Places the photo upload fragment in container_fl; the next button later asks it for
        // image keys.
        FragmentUtils.replaceFragment(getChildFragmentManager(), photoFragment, R.id.container_fl);
    }

    /**
     * Training types show the supplement input and label the requirement field as training needs.
     * All other types hide the supplement input. The device block is shown only for other types.
     */
    private void updateFormByType() {
        devicesLl.setVisibility(ServiceTypes.isTrainingService(serviceType) ? View.GONE : View.VISIBLE);
        if (ServiceTypes.isTrainingService(serviceType)) {
            peixunLl.setVisibility(View.VISIBLE);
            requireTv.setText("培训需求");
        } else {
            peixunLl.setVisibility(View.GONE);
            requireTv.setText("服务内容和需求");
        }
    }

    @OnClick({R.id.type_tv, R.id.select_skill_ll, R.id.devices_ll, R.id.next_tv, R.id.px_voice_input_tv, R.id.voice_input_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_tv:
                // The picker is built lazily on the first tap and reused on later taps.
                if (typePicker == null) {
                    typePicker = new TextPicker<>(context, "选择服务类型", ServiceTypes.getServiceTypeNames(),
                            new OnPickerSelectedListener() {
                                @Override
                                public void onPickerSelected(String selected, String selectedId) {
                                    serviceType = selected;
                                    typeTv.setText(selected);
                                    updateFormByType();
                                }
                            });
                }
                typePicker.show();
                break;
            case R.id.select_skill_ll:
                goToForResult(AllSkillActivity.class, skillRequestCode);
                break;
            case R.id.devices_ll:
                Intent devicesList = new Intent(getActivity(), AddDevicesListActivity.class);
                devicesList.putStringArrayListExtra("brand", brands);
                devicesList.putStringArrayListExtra("type", types);
                devicesList.putStringArrayListExtra("amount", amounts);
                startActivityForResult(devicesList, devicesRequestCode);
                break;
            case R.id.next_tv:
                Bundle bundle = new Bundle();
                request = new PublishDemandRequest();
                // Validation stops at the first empty value and toasts for it, in this order:
                // type, skill, requirement text. The training supplement input is not checked.
                if (TextUtils.isEmpty(serviceType)) {
                    MessageUtils.showToast(getActivity(), "请选择需求类型");
                    return;
                }
                request.serviceType = serviceType;
                // skillTv is filled only by the skill result in onActivityResult, so it is empty
                // until a skill has been picked.
                String skill = skillTv.getText().toString();
                if (TextUtils.isEmpty(skill)) {
                    MessageUtils.showToast(getActivity(), "请选择技术方向");
                    return;
                }
                String requireStr = requireEd.getText().toString();
                if (TextUtils.isEmpty(requireStr)) {
                    MessageUtils.showToast(getActivity(), getString(R.string.serviceRequireNot));
                    return;
                }
                request.serviceCategory = skill;
                request.techDirectionId = skillId;
                request.serviceContent = requireStr;
                // Built from the type at this moment, so switching to a training type after adding
                // devices leaves the device list out of the request.
                request.supplementJson = buildSupplement();
                request.orderPhoto = photoFragment.getImageKeys(false);
                bundle.putSerializable("request", request);
                // The type travels both inside the request and as a separate string extra.
                bundle.putString("type", serviceType);
                // The request code links the result back to onActivityResult, which finishes the
                // host activity on RESULT_OK.
                goToWithBundleForResult(NextPublishActivity.class, bundle, nextRequestCode);
                break;
            case R.id.px_voice_input_tv:
                BDVoiceDialog peixunVoiceDialog = new BDVoiceDialog(getActivity());
                peixunVoiceDialog.setResultCallback(new BDVoiceDialog.ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // Recognized text is appended, so repeated voice input adds to what is
                        // already typed.
                        peixunEd.append(result);
                    }
                });
                peixunVoiceDialog.show();
                break;
            case R.id.voice_input_tv:
                BDVoiceDialog bdVoiceDialog = new BDVoiceDialog(getActivity());
                bdVoiceDialog.setResultCallback(new BDVoiceDialog.ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        requireEd.append(result);
                    }
                });
                bdVoiceDialog.show();
                break;
        }
    }

    // Training demands carry the free-text supplement, other demands the device list, both as JSON
    private String buildSupplement() {
        if (ServiceTypes.isTrainingService(serviceType)) {
            Map<String, String> supplement = new HashMap<>();
            supplement.put("supplement", peixunEd.getText().toString().trim());
            return new JSONObject(supplement).toString();
        } else {
            // Example: brands [A], types [X], amounts [2] give one block of three labelled lines,
            // ending in a newline, under the "devices" key of a one-entry JSON object. An empty
            // device list returns an empty string instead of JSON. types and amounts are read at
            // the indices of brands.
            StringBuilder builder = new StringBuilder();
            if (brands != null && brands.size() == 0) {
                builder.append("");
            } else if (brands != null) {
                StringBuilder devicesStr = new StringBuilder();
                for (int i = 0; i < brands.size(); i++) {
                    devicesStr.append("设备品牌:" + brands.get(i) + "\n")
                            .append("设备型号:" + types.get(i) + "\n")
                            .append("数量:" + amounts.get(i) + "\n");
                }
                Map<String, String> supplement = new HashMap<>();
                supplement.put("devices", devicesStr.toString());
                builder.append(new JSONObject(supplement).toString());
            }
            return builder.toString();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored for every request code, so the form keeps its
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case skillRequestCode:
                    if (data != null) {
                        String skill = data.getStringExtra("skill");
                        // Overwritten on every OK skill result; if the extra is absent,
                        // getStringExtra gives null.
                        skillId = data.getStringExtra("skillId");
                        skillTv.setText(skill);
                    }
                    break;
                case devicesRequestCode:
                    if (data != null) {
                        // The returned lists replace the current ones completely; they are not
                        // merged.
                        brands.clear();
                        types.clear();
                        amounts.clear();
                        brands.addAll(data.getStringArrayListExtra("brand"));
                        types.addAll(data.getStringArrayListExtra("type"));
                        amounts.addAll(data.getStringArrayListExtra("amount"));
                        adapter.notifyDataSetChanged();
                        // With zero devices the empty hint shows again in place of the list.
                        setDevicesVisible(brands.size() > 0);
                    }
                    break;
                case nextRequestCode:
                    // A completed publish closes the host activity together with this form.
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Shows either the list with its header or the empty hint, never both at once.
     */
    private void setDevicesVisible(boolean isVisible) {
        if (isVisible) {
            devicesRv.setVisibility(View.VISIBLE);
            devicesHeadLl.setVisibility(View.VISIBLE);
            devicesEmptyTv.setVisibility(View.GONE);
        } else {
            devicesRv.setVisibility(View.GONE);
            devicesHeadLl.setVisibility(View.GONE);
            devicesEmptyTv.setVisibility(View.VISIBLE);
        }
    }
}
