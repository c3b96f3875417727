// Stand-in for Qiniu's Zone: an upload region.
package com.qiniu.android.common;

public abstract class Zone {
}
