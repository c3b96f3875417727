/*
 * Reports whether the active network is available; no active network gives false.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sellabex.consumer.ConsumerApp;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context){
        boolean netStatus = false;
        // The context argument is not read; the connectivity service comes from the application
        // context.
        ConnectivityManager connectivityManager = (ConnectivityManager) ConsumerApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null)
            netStatus = connectivityManager.getActiveNetworkInfo().isAvailable();

        return netStatus;

    }
}
