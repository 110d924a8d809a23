/*
 * Keeps a stack of the page views the pager removed. destroyItem detaches a page and pushes it,
 * and instantiateItem pops the latest one as convertView for getView and attaches whatever getView
 * returns. The returned view is also the page's key, matched by identity in isViewFromObject.
 */
package com.welnora.purchase.widiget.photo.widget.zoonview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that hands pages removed from the pager back to getView for reuse, like a
 * ListView adapter's convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> mScrapViews = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Null until some page has been destroyed, so getView must be able to build a view itself.
        View scrap = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
        View view = getView(position, scrap, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mScrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
