// Stand-in for Tencent XG push's XGPushShowedResult.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
