/*
 * Switches the visible fragment in a tab container, or replaces the fragment in a container,
 * through FragmentManager transactions.
 */
package com.telvavio.baselib.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment工具类
 */

public class FragmentUtils {

    /**
     * 切换Fragment，存在多个Fragment的Tab控件使用
     * 开启一个事务，通过循环判断让需要显示的fragment，show()，隐藏不需要显示的fragment，hide()
     */
    public static void switchFragment(FragmentManager fm, int which, List<Fragment> fragments, int resViewId) {
        FragmentTransaction ft = fm.beginTransaction();
        int length = fragments.size();

        // If which is past the end of the list, or the list is empty, nothing is committed.
        if (which < length && length > 0) {
            Fragment fragment;

            // Every added fragment is hidden first, so only the chosen one ends up visible.
            for (int index = 0; index < length; ++index) {
                fragment = fragments.get(index);
                if (null != fragment && fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }

            fragment = fragments.get(which);
            if (null != fragment) {
                // A fragment not yet added is added into resViewId and is shown by default.
                // Example: with three tabs and which 1, tabs 0 and 2 are hidden and tab 1 is shown
                // or added.
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(resViewId, fragment);
                }
                // The commit happens only when the chosen entry is non-null; a null entry leaves
                // the transaction uncommitted.
                ft.commit();
            }
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int id) {
        fragmentManager.beginTransaction().replace(id, fragment).commit();
    }


}
