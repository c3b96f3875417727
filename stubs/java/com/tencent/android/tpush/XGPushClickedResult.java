// Stand-in for Tencent XG push's XGPushClickedResult: a notification click with its custom content.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;
    private final String customContent;
    private final int actionType;

    public XGPushClickedResult(String customContent, int actionType) {
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
