// Stand-in for Qiniu's AutoZone: the region chosen from the token.
package com.qiniu.android.common;

public class AutoZone extends Zone {
    public static final AutoZone autoZone = new AutoZone();
}
