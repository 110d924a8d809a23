/*
 * Stand-in for the SmartRefreshLayout library's SmartRefreshLayout: only the members this app
 * calls. A FrameLayout around the content view with no pull gesture: autoRefresh() and
 * autoLoadMore() show the header or footer and call the listener; the finish methods hide them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private View mHeader;
    private View mFooter;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View header) {
        mHeader = replaceEdgeView(mHeader, header, Gravity.TOP);
    }

    public void setRefreshFooter(View footer) {
        mFooter = replaceEdgeView(mFooter, footer, Gravity.BOTTOM);
    }

    /**
     * Header and footer sit over the content at the given edge and stay hidden until a refresh or
     * load-more starts.
     */
    private View replaceEdgeView(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Starts a refresh: shows the header and calls the refresh listener. Returns false, doing
     * nothing, when refresh is disabled or no listener is set.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        setEdgeVisible(mHeader, true);
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more: shows the footer and calls the load-more listener. Returns false, doing
     * nothing, when load-more is disabled or no listener is set.
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        setEdgeVisible(mFooter, true);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        setEdgeVisible(mHeader, false);
    }

    public void finishLoadMore() {
        setEdgeVisible(mFooter, false);
    }

    private void setEdgeVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
