/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter: only the members
 * this app calls. One item layout, a shared data list, and child-view clicks reported through
 * OnItemChildClickListener.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private final int mLayoutResId;
    /** The caller's own list, so changing it and notifying changes what is shown. */
    private final List<T> mData;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one row's views from its item.
     */
    protected abstract void convert(K helper, T item);

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder = createViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.mAdapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Builds the holder class named by the subclass's K type argument (for example a
     * BaseViewHolder subclass) through its (View) constructor.
     */
    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        for (Type arg : ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()) {
            if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                holderClass = (Class<?>) arg;
            }
        }
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    /**
     * Called when a view registered with BaseViewHolder.addOnClickListener is clicked; position
     * is the row's adapter position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
