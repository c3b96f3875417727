// Replacement for Android-PickerView's BasePickerView: a Dialog holding a title bar (or the caller's custom layout) and the wheels built in code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final Context context;
    protected Dialog dialog;
    protected LinearLayout wheels;
    protected int submitColor = Color.BLUE;
    protected int cancelColor = Color.GRAY;
    protected int titleColor = Color.BLACK;
    protected String titleText = "";
    protected int layoutRes;
    protected CustomListener customListener;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (layoutRes != 0) {
                View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
                root.addView(custom);
                if (customListener != null) {
                    customListener.customLayout(custom);
                }
            } else {
                LinearLayout bar = new LinearLayout(context);
                bar.addView(barText("取消", cancelColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }));
                bar.addView(barText(titleText, titleColor, null), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                bar.addView(barText("确定", submitColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnData();
                        dismiss();
                    }
                }));
                root.addView(bar);
            }
            wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            root.addView(wheels);
            // This stub always uses a Dialog, while the library by default adds the picker to the
            // activity's decor view and uses a dialog only when asked.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            initWheels();
        }
        dialog.show();
    }

    private TextView barText(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 24, 30, 24);
        view.setOnClickListener(listener);
        return view;
    }

    protected void initWheels() {
    }

    public void returnData() {
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
