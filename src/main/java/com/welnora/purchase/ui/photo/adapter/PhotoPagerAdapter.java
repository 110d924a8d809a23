/*
 * Feeds a ViewPager one PhotoFragment per url. Being a FragmentStatePagerAdapter, it creates a
 * fresh fragment when a page is needed and keeps only the saved state of pages it drops.
 */
package com.welnora.purchase.ui.photo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welnora.purchase.ui.photo.PhotoFragment;

import java.util.List;

/**
 * One PhotoFragment page per image url.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied, so the page count follows this list's size.
     */
    private List<String> mUrls;

    public PhotoPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        mUrls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(mUrls.get(position));
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }
}
