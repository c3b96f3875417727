/*
 * Inflates a layout with the parent's context.
 */
package com.telvavio.baselib.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static View inflateView(ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent's layout params apply but the view is not added;
        // the caller, such as an adapter, adds it.
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }

}
