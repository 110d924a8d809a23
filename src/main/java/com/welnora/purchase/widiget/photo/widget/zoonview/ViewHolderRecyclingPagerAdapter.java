/*
 * Maps a list of items onto pager pages using a view-holder pattern. getView creates a holder only
 * when no recycled view is passed in, and stores it in that view's tag. Otherwise it pulls the
 * holder back out of the tag. Either way it then calls onBindViewHolder.
 */
package com.welnora.purchase.widiget.photo.widget.zoonview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclingPagerAdapter，用来规范ViewHolder的使用
 */
public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.RCViewHolder,T> extends RecyclingPagerAdapter {

    private List<T> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ViewHolderRecyclingPagerAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The page count is the list size, so the list given to the constructor must not be null.
        return mList.size();
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDatas() {
        return mList;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }


    public abstract VH onCreateViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public View getView(int position, View view, ViewGroup container) {
        VH holder = null;
        if (view == null) {
            //onCreateViewHolder
            holder = onCreateViewHolder(container, position);
            view = holder.rootView;
            view.setTag(holder);
        } else {
            // This unchecked cast relies on every recycled view having been tagged with its holder
            // in the branch above.
            holder = (VH) view.getTag();
        }
        //onBindViewHolder
        onBindViewHolder(holder, position);
        return holder.rootView;
    }

    public View inflate(int id, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view itself.
        return mInflater.inflate(id, parent, false);
    }

    public static class RCViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        public RCViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

    }

}
