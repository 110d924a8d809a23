/*
 * Binds the views of AddressAddActivity's layout into its fields and wires the area row,
 * default-address row and save button to its onViewClicked handler. The constructor looks up each
 * id in the given source view, checks its type and stores it on the target. The three clickable
 * views are also kept in their own fields so that unbind can detach their listeners. unbind
 * reverses all of this once, clearing every field and listener; a second call throws.
 */
package com.welnora.purchase.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class AddressAddActivity_ViewBinding<T extends AddressAddActivity> implements Unbinder {
    /**
     * Held until unbind and set to null there, which is also how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These three fields exist so that unbind can reach the clickable views and remove the
     * listeners attached in the constructor.
     */
    private View view2131231200;
    private View view2131231221;
    private View view2131230816;

    @UiThread
    public AddressAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view of another type fails with an error naming the
        // field given in the third argument.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
        target.mEtAddPhoned = Utils.findRequiredViewAsType(source, R.id.et_add_phoned, "field 'mEtAddPhoned'", EditText.class);
        target.mTvAddAreaTip = Utils.findRequiredViewAsType(source, R.id.tv_add_area_tip, "field 'mTvAddAreaTip'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        // The plain view is fetched first so that the same object becomes the field after the cast
        // and also gets the click listener.
        view2131231200 = Utils.findRequiredView(source, R.id.rl_add_area, "field 'mRlAddArea' and method 'onViewClicked'");
        target.mRlAddArea = Utils.castView(view2131231200, R.id.rl_add_area, "field 'mRlAddArea'", RelativeLayout.class);
        ((View) view2131231200).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast
                // double tap on save reaches onViewClicked once.
                target.onViewClicked(p0);
            }
        });
        target.mEtAddDetail = Utils.findRequiredViewAsType(source, R.id.et_add_detail, "field 'mEtAddDetail'", EditText.class);
        target.mIvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'mIvDefaultAddress'", ImageView.class);
        target.mTvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'mTvDefaultAddress'", TextView.class);
        view2131231221 = Utils.findRequiredView(source, R.id.rl_default_address, "field 'mRlDefaultAddress' and method 'onViewClicked'");
        target.mRlDefaultAddress = Utils.castView(view2131231221, R.id.rl_default_address, "field 'mRlDefaultAddress'", RelativeLayout.class);
        ((View) view2131231221).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131230816 = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view2131230816, R.id.btn_save, "field 'mBtnSave'", Button.class);
        ((View) view2131230816).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Any call after the first finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the layout's views.
        target.mTitlebar = null;
        target.mEtUserName = null;
        target.mEtAddPhoned = null;
        target.mTvAddAreaTip = null;
        target.mTvArea = null;
        target.mRlAddArea = null;
        target.mEtAddDetail = null;
        target.mIvDefaultAddress = null;
        target.mTvDefaultAddress = null;
        target.mRlDefaultAddress = null;
        target.mBtnSave = null;
        target.mLlAddress = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners that capture target.
        view2131231200.setOnClickListener(null);
        view2131231200 = null;
        view2131231221.setOnClickListener(null);
        view2131231221 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;

        // Cleared last, so the null check above fails for every later call.
        this.target = null;
    }
}
