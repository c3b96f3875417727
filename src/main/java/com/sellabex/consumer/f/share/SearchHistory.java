/*
 * Keeps search terms as one comma-joined preference string, newest first, and reads them back as a
 * list of at most 20.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;
import android.text.TextUtils;

import com.telvavio.baselib.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {
    public static void save(Context context, String key) {
        String rawHistories = SpUtils.getString(context, "searchHistory");
        // Duplicates and empty keys are skipped; otherwise the key is prepended, so stored "b"
        // plus key "a" becomes "a,b".
        if (Arrays.asList(rawHistories.split(",")).contains(key) || TextUtils.isEmpty(key)) {
            return;
        }
        StringBuilder sb = new StringBuilder(key);
        sb.append(",")
                .append(rawHistories);
        SpUtils.putString(context, "searchHistory", sb.toString());
    }

    public static List<String> load(Context context) {
        List<String> histories = TextUtils.isEmpty(SpUtils.getString(context, "searchHistory")) ? new ArrayList<String>()
                : Arrays.asList(SpUtils.getString(context, "searchHistory").split(","));
        // Only the first 20 terms are returned, while the stored string keeps every saved term; a
        // non-empty result is a fixed-size list from Arrays.asList or its subList.
        if (histories.size() > 20) {
            histories = histories.subList(0, 20);
        }
        return histories;
    }
}
