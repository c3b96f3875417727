/*
 * Dialog that only shows the dialog_skill_tips_layout layout with the default theme; it loads no
 * data and sets no listeners.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sellabex.consumer.R;

public class SkillTipsDialog extends BindingDialog {

  public SkillTipsDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_skill_tips_layout;
  }

  @Override
  public void initData() {
  }
}
