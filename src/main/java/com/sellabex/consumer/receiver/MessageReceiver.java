/*
 * Handles the callbacks that the Tencent XG push SDK delivers to its base receiver: registration,
 * unregistration, tag set and delete results, notification display, click or dismissal, and
 * pass-through text messages. Every callback except the notification-shown one turns its outcome
 * into a status string, logs it under the tag TPushReceiver and passes it to notifyResult. The
 * shown callback logs only through LogUtils. The click and text-message callbacks also parse the
 * message's custom content as JSON to read a field named key.
 */
package com.sellabex.consumer.receiver;

import android.content.Context;
import android.util.Log;

import com.telvavio.baselib.util.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送回调类
 */
public class MessageReceiver extends XGPushBaseReceiver {

  /**
   * 通知消息
   */
  @Override
  public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
    LogUtils.error("TPush通知来了====>" + result);
  }


  /**
   * 反注册的回调
   *
   * @param context 上下文
   * @param errorCode 错误码。
   */
  @Override
  public void onUnregisterResult(Context context, int errorCode) {
    // A callback with a null context returns before logging, so its result leaves no trace at all.
    if (context == null) {
      return;
    }
    String text = "";
    // In these callbacks an errorCode of 0 counts as success, and any other value is appended to
    // the failure text.
    if (errorCode == 0) {
      text = "反注册成功";
    } else {
      text = "反注册失败" + errorCode;
    }
    Log.d("TPushReceiver", text);
    notifyResult(context, text);
  }

  /**
   * 设置标签的回调
   *
   * @param context 上下文
   * @param errorCode 错误码
   * @param tagName 标签
   */
  @Override
  public void onSetTagResult(Context context, int errorCode, String tagName) {
    if (context == null) {
      return;
    }
    String text = "";
    if (errorCode == 0) {
      text = "\"" + tagName + "\"设置成功";
    } else {
      text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
    }
    Log.d("TPushReceiver", text);

    notifyResult(context, text);
  }

  /**
   * 删除标签的回调
   *
   * @param context 上下文
   * @param errorCode 错误码
   * @param tagName 标签
   */
  @Override
  public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    if (context == null) {
      return;
    }

    String text = "";
    if (errorCode == 0) {
      text = "\"" + tagName + "\"删除成功";
    } else {
      text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
    }
    Log.d("TPushReceiver", text);
    notifyResult(context, text);
  }

  /**
   * 通知点击回调。
   * <p/>
   * actionType= XGPushClickedResult.NOTIFACTION_CLICKED_TYPE 表示(收到通知后)点击通知打开APP。
   * actionType= XGPushClickedResult.NOTIFACTION_DELETED_TYPE 表示(收到通知后)通知被清除。 actionType的值为：
   * NOTIFACTION_CLICKED_TYPE // 在设备的通知栏点击打开通知 NOTIFACTION_DELETED_TYPE // 在设备的通知栏删除通知
   *
   * @param context 上下文
   * @param message 消息
   */
  @Override
  public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    if (context == null || message == null) {
      return;
    }
    String text = "";
    // Only the clicked and deleted action types set a text; any other action type leaves text
    // empty, and that empty string is still logged and passed on.
    if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
      {
        text = "通知被打开 :" + message;
        String customContent = message.getCustomContent();
        // Null or empty custom content is skipped. Content that is not valid JSON raises
        // JSONException, which is printed and swallowed, so the callback still logs and notifies.
        if (customContent != null && customContent.length() != 0) {
          try {
            JSONObject obj = new JSONObject(customContent);
            // key为前台配置的key
            if (!obj.isNull("key")) {
              String value = obj.getString("key");

            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
      text = "通知被清除 :" + message;
    }
    Log.d("TPushReceiver", text);
    notifyResult(context, text);
  }

  /**
   * 注册结果回调
   *
   * @param context 上下文
   * @param errorCode 错误码
   * @param registerResult 注册结果
   */
  @Override
  public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
    if (context == null || registerResult == null) {
      return;
    }
    String text = "";
    // The success text embeds registerResult's own string form, and the device token is read from
    // it here.
    if (errorCode == 0) {
      text = registerResult + "注册成功";
      // 在这里拿token
      String token = registerResult.getToken();
    } else {
      text = registerResult + "注册失败，错误码：" + errorCode;
    }
    Log.d("TPushReceiver", text);
    notifyResult(context, text);
  }

  /**
   * 收到消息的回调
   *
   * @param context 上下文
   * @param message 消息
   */
  @Override
  public void onTextMessage(Context context, XGPushTextMessage message) {
    String text = "收到消息:" + message.toString();
    String customContent = message.getCustomContent();
    // Uses the same custom-content handling as the click callback, except that a value found under
    // key is also logged.
    if (customContent != null && customContent.length() != 0) {
      try {
        JSONObject obj = new JSONObject(customContent);
        // key为前台配置的key
        if (!obj.isNull("key")) {
          String value = obj.getString("key");
          Log.d("TPushReceiver", "get custom value:" + value);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    Log.d("TPushReceiver", text);
    notifyResult(context, text);
  }

  /**
   * Receives the status text from every callback except onNotifactionShowedResult; its body is
   * empty, so those texts reach only the log calls made before it.
   */
  private void notifyResult(Context context, String text) {
  }
}
