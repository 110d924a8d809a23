/*
 * View holder for adapter rows that keeps itself in the row view's tag, so a recycled row gets its
 * holder back without inflating again. Child views are looked up once by id and cached for later
 * calls.
 */
package com.welnora.purchase.base;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder {

    // SparseArray稀疏数组，相比HashMap更节省空间

    private SparseArray<View> mView;
    private View mConvertView;
    private int mPosition;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mView = new SparseArray<View>();
        // The array has just been created, so this always logs a size of 0.
        Log.i("ViewHolder", "--" + mView + "**" + mView.size());
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static BaseViewHolder get(Context context, View view, ViewGroup parent, int layoutId,
                                     int position) {
        if (view == null) {
            return new BaseViewHolder(context, parent, layoutId, position);
        } else {
            // The cast assumes every recycled view was inflated by this class and tagged with its
            // holder; only the position is updated on reuse.
            BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
            viewHolder.mPosition = position;
            return viewHolder;
        }
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mView.get(viewId);
        if (view == null) {
            // A miss falls back to findViewById and caches the result, so later lookups of the
            // same id skip the view tree search.
            view = mConvertView.findViewById(viewId);
            mView.put(viewId, view);

        }
        // The unchecked cast means a wrong target type fails with ClassCastException where the
        // result is used.
        return (T) view;
    }
}
