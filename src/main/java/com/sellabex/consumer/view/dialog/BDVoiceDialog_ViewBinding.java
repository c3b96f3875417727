/*
 * ButterKnife binding for BDVoiceDialog. It looks up the seven view fields and attaches debounced
 * listeners that call onViewClicked to sure_btn, start_voice_btn and delete_tv. It keeps those
 * three views so unbind can detach them. unbind clears the fields and listeners once and throws on
 * a repeat call.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class BDVoiceDialog_ViewBinding implements Unbinder {
  private BDVoiceDialog target;

  /**
   * Kept only so unbind can remove its listener. The same view is also stored in target.sureBtn.
   */
  private View sureView;

  private View startVoiceView;

  private View deleteView;

  @UiThread
  public BDVoiceDialog_ViewBinding(BDVoiceDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.voiceContentTv = Utils.findRequiredViewAsType(source, R.id.voice_content_tv, "field 'voiceContentTv'", EditText.class);
    target.errorMsgEd = Utils.findRequiredViewAsType(source, R.id.error_msg_ed, "field 'errorMsgEd'", TextView.class);
    target.voiceAnimImg = Utils.findRequiredViewAsType(source, R.id.voice_anim_img, "field 'voiceAnimImg'", ImageView.class);
    target.voiceAnimRl = Utils.findRequiredViewAsType(source, R.id.voice_anim_rl, "field 'voiceAnimRl'", RelativeLayout.class);
    // This button is both a field and a click target, so the view is fetched once and then cast
    // with castView, which throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_voice_btn, "field 'startVoiceBtn' and method 'onViewClicked'");
    target.startVoiceBtn = Utils.castView(view, R.id.start_voice_btn, "field 'startVoiceBtn'", Button.class);
    startVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // delete_tv has only a click handler and no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteView = view;
    // Debouncing keeps a double tap from calling dismiss and the result callback twice. It also
    // stops two fast taps on start_voice_btn from pausing and then immediately cancelling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BDVoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.voiceContentTv = null;
    target.errorMsgEd = null;
    target.voiceAnimImg = null;
    target.voiceAnimRl = null;
    target.sureBtn = null;
    target.startVoiceBtn = null;

    // Each stored view's listener is removed before the reference is dropped, so no listener keeps
    // calling a cleared target.
    sureView.setOnClickListener(null);
    sureView = null;
    startVoiceView.setOnClickListener(null);
    startVoiceView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
