/*
 * Supplies a ViewPager with fragments from a caller-owned list, so page count and page order
 * follow that list exactly; the list is kept by reference, not copied.
 */
package com.sellabex.consumer.module.adapter.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        fragments = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes straight into the list, and an index past its end throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
