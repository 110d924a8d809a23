/*
 * Connects a CategoryFragment's title bar and two list views to views found by id inside a given
 * root view, and clears those references again on unbind. The constructor fills the fields; unbind
 * can run only once per binding.
 */
package com.welnora.purchase.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CategoryFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mLvMenu = Utils.findRequiredViewAsType(view, R.id.lv_menu, "field 'mLvMenu'", ListView.class);
        target.mLvCate = Utils.findRequiredViewAsType(view, R.id.lv_cate, "field 'mLvCate'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mLvMenu = null;
        target.mLvCate = null;

        this.target = null;
    }
}
