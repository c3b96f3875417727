// Stand-in for lib_zxing's CaptureActivity (the camera is a device): the code is typed into a field and returned as the scan result.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText codeEdit = new EditText(this);
        codeEdit.setHint("请输入条码内容");
        Button okButton = new Button(this);
        okButton.setText("确定");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEdit.getText().toString().trim();
                Intent data = new Intent();
                // Blank input returns type 2, the library's failed-scan value, with an empty
                // string; any text counts as a successful scan.
                data.putExtra("result_type", TextUtils.isEmpty(code) ? 2 : 1);
                data.putExtra("result_string", code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(codeEdit);
        root.addView(okButton);
        setContentView(root);
    }
}
