/*
 * Collects the user's full name and ID-card number and passes them to IdentityCommitActivity in a
 * Bundle. An InputFilter installed in initDatas limits the name field to characters that
 * isChineseChar accepts. LimitTextWatcher watches the ID field and also receives the tip view and
 * the next-step button. Typing into the name field makes the ID field focusable. The next-step
 * click checks that a name was entered before it reads both fields.
 */
package com.sellabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.LimitTextWatcher;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.LoginAutoCompleteEdit;

/**
 * 输入身份信息页面
 */
public class InputIdentityActivity extends BaseActivity {
    private LoginAutoCompleteEdit editName,pleaseInputIdentifyCardNum;
    private Button nextStep;
    /**
     * Copies of the field contents, taken at the moment the next-step button is pressed.
     */
    private String nameText;
    private String idCardText;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inputidentity;
    }

    @Override
    protected void initView() {
        super.initView();

        setTabTitleText("身份认证");
        setTabBackVisible(true);


        editName=(LoginAutoCompleteEdit)byView(R.id.editName);
        pleaseInputIdentifyCardNum=(LoginAutoCompleteEdit)byView(R.id.pleaseInputIdentifyCardNum);
        nextStep=(Button)byView(R.id.nextStep);
        nextStep.setOnClickListener(this);
        TextView tipView=(TextView)byView(R.id.textView47);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so only additions make the ID
                // field focusable; nothing here makes it unfocusable again.
                if(count>0){
                    pleaseInputIdentifyCardNum.setFocusable(true);
                    pleaseInputIdentifyCardNum.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // LimitTextWatcher is given the tip view, the ID field, this activity and the next-step
        // button, so any feedback on the ID number comes from it.
        pleaseInputIdentifyCardNum.addTextChangedListener(
                new LimitTextWatcher(tipView, pleaseInputIdentifyCardNum, this, nextStep));
    }

    @Override
    protected void initDatas() {
        InputFilter filter = new InputFilter() {
            // Returning null keeps the inserted text as typed, and returning an empty string drops
            // the whole insertion. For example, pasting two ideographs followed by 'A' inserts
            // nothing at all.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean keepOriginal = true;

                // Scans only the newly inserted range from start to end; a deletion has an empty
                // range, so keepOriginal stays true and the deletion goes through.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!isChineseChar(c)) {
                        keepOriginal = false;
                        break;
                    }
                }
                if (keepOriginal) {
                    return null;
                }
                else {
                    return "";
                }
            }
        };
        // setFilters replaces any filters the view already had, such as ones set in the layout.
        editName.setFilters(new InputFilter[] { filter });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()){
            case R.id.nextStep:
                // The name must be non-empty; the ID number is forwarded as entered.
                if (editName.getText()==null||pleaseInputIdentifyCardNum.getText()==null||editName.getText().toString().equals("")) {
                    //填写的信息不完整
                    MessageUtils.showToast(this, "请将信息填写完整");
                }else {
                     nameText = editName.getText().toString();
                     idCardText = pleaseInputIdentifyCardNum.getText().toString();
                        // The Bundle keys match the ones IdentityCommitActivity.initDatas reads.
                        Bundle bundle = new Bundle();

                        bundle.putString(ParamKeys.fullName, nameText);
                        bundle.putString(ParamKeys.idNumber, idCardText);

                        //跳转认证界面
                        goTo(this, IdentityCommitActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    //判断字符是否为中文字符或中文标点
    public static boolean isChineseChar(char c) {
        // Accepts any character in the listed Unicode blocks, so it allows general punctuation,
        // CJK punctuation and full-width forms as well as ideographs. For example, a full-width
        // letter passes, while an ASCII letter or digit does not.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
