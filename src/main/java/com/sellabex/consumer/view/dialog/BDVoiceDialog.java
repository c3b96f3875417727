/*
 * Runs speech recognition through SdkPresenter in a dialog that cannot be cancelled, showing an
 * animation and a status title while it listens. The user can then send the recognised text to a
 * ResultCallback. initData creates the recognizer with a DialogHandler, starts listening at once,
 * and releases the recognizer on dismiss. DialogHandler receives the recognizer's messages, sets
 * the title, shows results and stores the message code in recognitionState. toggleRecognition and
 * updateButtonState both switch on that field to decide what the start button does and says.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.f.share.SdkPresenter;

import java.lang.ref.WeakReference;

public class BDVoiceDialog extends BindingDialog {
    @BindView(R.id.title_tv)
    TextView titleTv;//标题
    @BindView(R.id.voice_content_tv)
    EditText voiceContentTv;//语音识别文字输入框
    @BindView(R.id.error_msg_ed)
    TextView errorMsgEd;//错误提示
    @BindView(R.id.voice_anim_img)
    ImageView voiceAnimImg;//动画View

    @BindView(R.id.voice_anim_rl)
    RelativeLayout voiceAnimRl;//动画
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.start_voice_btn)
    Button startVoiceBtn;
    // 识别状态, 由识别回调的消息码更新
    protected int recognitionState;

    private ResultCallback resultCallback;
    private SdkPresenter recognizer;
    private AnimationDrawable voiceAnim;

    @OnClick({R.id.sure_btn, R.id.start_voice_btn, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_tv:
                dismiss();
                break;
            case R.id.sure_btn:
                // The user may have edited the recognised text before confirming. Only non-empty
                // trimmed text is delivered, and the dialog closes either way.
                String result = voiceContentTv.getText().toString().trim();
                if (!TextUtils.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onResult(result);
                    }
                }
                dismiss();
                break;
            case R.id.start_voice_btn:
                toggleRecognition();
                break;
        }
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public BDVoiceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bd_voice;
    }

    @Override
    public void initData() {
        // Back presses and outside taps do not close it, so closing depends on delete_tv, sure_btn
        // or the state-10 branch of toggleRecognition.
        setCancelable(false);
        recognizer = new SdkPresenter(getActivity(), new DialogHandler(this));
        // Assumes voiceAnimImg's background is an AnimationDrawable, otherwise the cast throws.
        voiceAnim = (AnimationDrawable) voiceAnimImg.getBackground();
        // Releasing here ties the recognizer to the dialog's lifetime on every close path,
        // including cancel().
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                recognizer.release();
            }
        });
        startListening();
    }

    /**
     * 开启语音识别
     */
    private void startListening() {
        errorMsgEd.setVisibility(View.GONE);
        recognizer.submitPreferences(getActivity());
        toggleAnimation();
        // The state is set directly instead of waiting for a message, so the button reads 停止录音 at
        // once and the next tap pauses.
        recognitionState = 8001;
        updateButtonState();
    }

    /**
     * 控制语音识别状态
     */
    private void toggleRecognition() {
        // The button drives a cycle: state 2 restarts listening, states 3–6 and 8001 pause and
        // move to 10, and state 10 cancels the dialog. Any other state ignores the tap.
        switch (recognitionState) {
            case 2:
                startListening();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8001:
                recognizer.pause();
                recognitionState = 10;
                updateButtonState();
                break;
            case 10:
                // cancel() closes the dialog, which fires the dismiss listener and
                // recognizer.release(). State and button are then still updated on the closing
                // dialog.
                cancel();
                recognitionState = 2;
                updateButtonState();
                toggleAnimation();
                break;
        }
    }

    /**
     * 更新按钮文字样式
     */
    protected void updateButtonState() {
        // State 6 has no case here, so after 识别完成 the button keeps its previous text. Any other
        // unlisted state also leaves it unchanged.
        switch (recognitionState) {
            case 2:
                startVoiceBtn.setText("开始录音");
                startVoiceBtn.setEnabled(true);
                break;
            case 3:
            case 4:
            case 5:
            case 8001:
                startVoiceBtn.setText("停止录音");
                startVoiceBtn.setEnabled(true);
                break;
            case 10:
                startVoiceBtn.setText("取消整个识别过程");
                startVoiceBtn.setEnabled(true);
                break;
        }
    }

    private class DialogHandler extends Handler {
        private WeakReference<BDVoiceDialog> dialogRef;

        public DialogHandler(BDVoiceDialog dialog) {
            dialogRef = new WeakReference<BDVoiceDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDVoiceDialog dialog = dialogRef.get();
            // 各状态依次穿透, 最后统一记录状态并更新按钮
            switch (msg.what) {
                case 6:
                    if (msg.what == 6) {
                        dialog.setTitleText("识别完成");
                    }
                    // Only when arg2 is 1 is obj read and the animation toggled.
                    if (msg.arg2 == 1) {
                        String message = msg.obj.toString();
                        if (!TextUtils.isEmpty(message)) {
                            dialog.showResult(message);
                        }
                        dialog.toggleAnimation();
                    }
                case 2:
                case 3:
                    if (msg.what == 3) {
                        dialog.setTitleText("请说话");
                    }
                case 4:
                    if (msg.what == 4) {
                        dialog.setTitleText("倾听中");
                    }
                case 5:
                    if (msg.what == 5) {
                        dialog.setTitleText("识别中");
                    }
                    // DialogHandler is an inner class, so this writes the enclosing dialog's field
                    // directly, not through dialog.
                    recognitionState = msg.what;
                    updateButtonState();
                    break;
                default:
                    break;
            }
        }
    }

    private void setTitleText(String content) {
        titleTv.setText(content);
    }

    /**
     * 显示识别结果或错误信息
     */
    private void showResult(String message) {
        // A message with the 识别错误 prefix goes to the error line and shows the start button again
        // for a retry. Any other message replaces the text box content.
        if (message.startsWith("识别错误, 错误码：")) {
            errorMsgEd.setText(message);
            errorMsgEd.setVisibility(View.VISIBLE);
            startVoiceBtn.setVisibility(View.VISIBLE);
            sureBtn.setVisibility(View.GONE);
        } else {
            voiceContentTv.setText(message);
            errorMsgEd.setVisibility(View.GONE);
            startVoiceBtn.setVisibility(View.GONE);
        }
        // The final visibility depends on the text box, not on the message. After an error with
        // earlier recognised text still in the box, sure_btn stays visible and the start button is
        // hidden again.
        if (TextUtils.isEmpty(voiceContentTv.getText().toString().trim())) {
            sureBtn.setVisibility(View.GONE);
            startVoiceBtn.setVisibility(View.VISIBLE);
        } else {
            sureBtn.setVisibility(View.VISIBLE);
            startVoiceBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 开始 or 停止播放动画
     */
    private void toggleAnimation() {
        // This flips the current state instead of setting one, and the container's visibility
        // follows the animation.
        if (voiceAnim.isRunning()) {
            voiceAnim.stop();
            voiceAnimRl.setVisibility(View.GONE);
        } else {
            voiceAnim.start();
            voiceAnimRl.setVisibility(View.VISIBLE);
        }
    }
}
