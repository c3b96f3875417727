/*
 * Callback the image pager uses to report a tap on any page.
 */
package com.sellabex.consumer.module.adapter.needadpterl;

public interface ImageTapListener {
    void onTap();
}
