package com.sellabex.consumer.activity.mine.fp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sellabex.consumer.AppState;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.module.login.LoginActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** Jobs K: invoices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        backend.Server.start();
        backend.Server.reset();
        context.getSharedPreferences("first_enter", Context.MODE_PRIVATE).edit().putBoolean("first_enter", false).commit();
    }

    private void logIn() {
        assertEquals(LoginActivity.class, Start.launch().getClass());
        Start.act("type:phone_ed=13800000001");
        Start.act("type:pwd_ed=test1234");
        Start.act("click:登录");
    }

    private void openFromPush(String invoiceId) {
        XGPushManager.sendClick("{\"linkUrl\":\"szbb://invoiceDetail?invoiceId=" + invoiceId + "\"}");
        Start.launchApp();
    }

    @Test
    public void explore() throws Exception {
        logIn();
        openFromPush("inv2");
        show("a");
        Start.act("click:@activity_invoice_detail_rl_info");
        show("b");
        Start.act("back");
        Start.act("click:撤回发票");
        show("c");
        Start.act("click:@activity_again_invoice_reason_rb4");
        Start.act("click:@activity_again_invoice_reason_btn_commit");
        show("d");
        Start.act("click:重开发票");
        show("e");
        Start.act("click:@activity_invoice_iv_name");
        show("f");
        Start.act("back");
        Start.act("click:@activity_invoice_iv_address");
        show("g");
        Start.act("back");
        Start.act("click:提交");
        show("h");
    }

    private void show(String tag) throws Exception {
        android.app.Dialog d = Start.dialog();
        System.out.println("TEXTS " + Start.current().getClass().getSimpleName() + " " + Start.texts(Start.current())
                + (d == null ? "" : " DIALOG " + Start.texts(d.getWindow().getDecorView())));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        View root = Start.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/k-" + tag + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
