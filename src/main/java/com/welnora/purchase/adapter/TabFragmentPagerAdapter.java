/*
 * Backs a view pager with a fixed, caller-owned list of fragments, using page positions as list
 * indexes.
 */
package com.welnora.purchase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mlist;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist) {
        super(fm);
        // The list is kept by reference, so later changes the caller makes to it affect getItem
        // and getCount.
        this.mlist = mlist;
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never calls getItem on it.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
