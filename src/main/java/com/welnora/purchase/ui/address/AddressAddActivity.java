/*
 * Lets the user create a new delivery address or edit an existing one, then sends it through the
 * presenter. The launching intent's operType picks the mode. A value of 2 means edit: the passed
 * AddressListBean prefills the form and an AddressUpdateReq. Any other case builds an empty
 * AddressAddReq. Area ids arrive later from the region picker in onActivityResult, and the default
 * flag comes from setDefaultAddress; both are written straight into whichever request is live.
 * saveAddress copies the text fields in only at save time. On success an AddressListEvent is
 * posted so the address list reloads, and the screen closes.
 */
package com.welnora.purchase.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.address.AddressAddReq;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.model.address.AddressUpdateReq;
import com.welnora.purchase.mvp.contract.address.AddressAddContract;
import com.welnora.purchase.mvp.datasource.address.AddressAddDatasourceImpl;
import com.welnora.purchase.mvp.presenter.address.AddressAddPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>类描述：编辑|新建 地址页面</p>
 */

public class AddressAddActivity extends BaseActivity implements AddressAddContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_add_phoned)
    EditText mEtAddPhoned;
    @BindView(R.id.tv_add_area_tip)
    TextView mTvAddAreaTip;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rl_add_area)
    RelativeLayout mRlAddArea;
    @BindView(R.id.et_add_detail)
    EditText mEtAddDetail;
    @BindView(R.id.iv_default_address)
    ImageView mIvDefaultAddress;
    @BindView(R.id.tv_default_address)
    TextView mTvDefaultAddress;
    @BindView(R.id.rl_default_address)
    RelativeLayout mRlDefaultAddress;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;

    /**
     * Created in createPresenter with this activity as its view. It receives the add or update
     * request, and the two success methods at the end of the class are the view side of that
     * contract.
     */
    private AddressAddContract.Presenter mPresenter;

    /**
     * Passed to startActivityForResult in selectArea and checked in onActivityResult, so results
     * for any other request code are ignored.
     */
    private final int REQUEST_SELECT_AREA = 1;      //  省市区选择请求码

    /**
     * 操作类型：新增/修改
     */
    private int mOperType;

    /**
     * 默认地址
     */
    private boolean mIsDefaultAddress;

    /**
     * Built only when not editing. saveAddress fills its text fields and agent id, while area ids
     * and the default flag are set as the user picks an area or toggles the default row.
     */
    private AddressAddReq mAddReq;                  //  新增地址请求
    /**
     * Built only in edit mode and preloaded from the passed bean, so fields the user does not
     * touch are resent unchanged.
     */
    private AddressUpdateReq mUpdateReq;            //  编辑地址请求

    /**
     * These start empty, so a new address with no area chosen fails the area check in saveAddress.
     * The edit prefill or onActivityResult replaces them.
     */
    private String mProvinceId = "";                //  省ID
    private String mCityId = "";                    //  市ID
    private String mDistrictId = "";                //  县ID

    /**
     * Non-null only when editing and the caller passed an "addressBean" extra.
     */
    private AddressListBean mAddressBean;           //  当前编辑地址项

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new AddressAddPresenterImpl(this, new AddressAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing operType defaults to 1 (new). Only 2 switches the title, and the rest of the
        // screen, into edit mode.
        mOperType = bundle.getInt("operType", 1);
        mTitlebar.setTitle(mOperType == 2 ? "编辑地址" : "新建地址");

        if (mOperType == 2) {
            // The bean travels as a Serializable extra under the same key that
            // AddressManagerActivity.addOrUpdateAddress writes.
            mAddressBean = (AddressListBean) bundle.getSerializable("addressBean");
        }
    }

    @Override
    protected void initData() {
        // Both conditions are needed: an edit launch without a bean falls through to building an
        // add request.
        if (mOperType == 2 && mAddressBean != null) {
            mTvArea.setText(mAddressBean.getPcdName());     // 地址名称

            mEtUserName.setText(mAddressBean.getRecipient());   //  收货人
            // Puts the cursor after the prefilled name instead of at its start.
            mEtUserName.setSelection(mEtUserName.getText().toString().length());

            mEtAddPhoned.setText(mAddressBean.getRecipientMobile());    //  电话

            mEtAddDetail.setText(mAddressBean.getAddress());    //  详细地址

            //  默认地址
            if (mAddressBean.getIsDefault() == 1) {
                // Reached when the bean's isDefault is 1. The flag mirrors the icon so that the
                // first toggle in setDefaultAddress flips in the right direction.
                mIvDefaultAddress.setBackgroundResource(R.drawable.ic_circle_select_pressed);
                mIsDefaultAddress = true;
            } else {
                mIvDefaultAddress.setBackgroundResource(R.drawable.ic_circle_select_normal);
                mIsDefaultAddress = false;
            }

            // The update request starts as a full copy of the stored address, so saving with
            // nothing changed resends the same values.
            mUpdateReq = new AddressUpdateReq();
            mUpdateReq.setAddressId(mAddressBean.getAddressId());   //  地址ID
            // The agent id comes from the saved store id, the same source the add path uses in
            // saveAddress.
            mUpdateReq.setAgentId(SharedPreferencesUtils.getStoreId());

            // String concatenation turns each id into text. For example, a stored city id of 110
            // becomes "110" and so passes the non-empty area check in saveAddress.
            mProvinceId = mAddressBean.getProvinceId() + "";
            mCityId = mAddressBean.getCityId() + "";
            mDistrictId = mAddressBean.getDistrictId() + "";
            mUpdateReq.setProvinceId(mProvinceId);
            mUpdateReq.setCityId(mCityId);
            mUpdateReq.setDistrictId(mDistrictId);
            mUpdateReq.setAddress(mAddressBean.getAddress());
            mUpdateReq.setRecipient(mAddressBean.getRecipient());
            mUpdateReq.setRecipientMobile(mAddressBean.getRecipientMobile());
            mUpdateReq.setIsDefault(mAddressBean.getIsDefault());
        } else {
            mAddReq = new AddressAddReq();
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Checks run in the order name, phone, area, detail, and only the first failure is shown.
        // For example, with both name and phone blank, the toast mentions only the recipient. Text
        // is trimmed first, so input of only spaces counts as empty.
        String tipMsg = "";
        if (StringUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            tipMsg = "收货人不能为空";
        } else if (StringUtils.isEmpty(mEtAddPhoned.getText().toString().trim())) {
            tipMsg = "联系方式不能为空";
        } else if (StringUtils.isEmpty(mCityId)) {
            // Only the city id stands for the area here. Province and district ids are sent as
            // they are.
            tipMsg = "所在地区不能为空";
        } else if (StringUtils.isEmpty(mEtAddDetail.getText().toString().trim())) {
            tipMsg = "详细地址不能为空";
        }

        if (!tipMsg.isEmpty()) {
            ToastUtils.shortToast(this, tipMsg);
            return;
        }

        // The keyboard is hidden only after validation passes, so after a failed check the user
        // can keep typing.
        UIUtils.hideKeyboard(mLlAddress);

        // In add mode the text fields are read now. Area ids and the default flag were already put
        // on mAddReq as the user chose them.
        if (mOperType == 1) {       // 添加地址
            mAddReq.setAgentId(SharedPreferencesUtils.getStoreId());
            mAddReq.setRecipient(mEtUserName.getText().toString().trim());
            mAddReq.setRecipientMobile(mEtAddPhoned.getText().toString().trim());
            mAddReq.setAddress(mEtAddDetail.getText().toString().trim());
            mPresenter.addAddress(mAddReq);
        } else {                                                    //  更新地址
            // Only the three text fields are refreshed here. Ids, agent id and the default flag
            // are already on mUpdateReq from initData, the region picker or the toggle.
            mUpdateReq.setRecipient(mEtUserName.getText().toString().trim());
            mUpdateReq.setRecipientMobile(mEtAddPhoned.getText().toString().trim());
            mUpdateReq.setAddress(mEtAddDetail.getText().toString().trim());
            mPresenter.updateAddress(mUpdateReq);
        }
    }

    /**
     * 选择地址
     */
    private void selectArea() {
        // The picker's result carries the area name and three ids under the keys read in
        // onActivityResult.
        Intent intent = new Intent(this, AddressRegionActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_AREA);
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress() {
        //  设置默认地址
        if (mIsDefaultAddress) {
            // The icon is chosen from the old flag before it is flipped, so it shows the new
            // state: a default address goes to the normal circle, and vice versa.
            mIvDefaultAddress.setBackgroundResource(R.drawable.ic_circle_select_normal);
        } else {
            mIvDefaultAddress.setBackgroundResource(R.drawable.ic_circle_select_pressed);
        }

        // The flag becomes 1 or 0 on the live request. For example, toggling an address stored as
        // default once sends isDefault 0 on save.
        mIsDefaultAddress = !mIsDefaultAddress;
        if (mOperType == 1) {
            mAddReq.setIsDefault(mIsDefaultAddress ? 1 : 0);
        } else {
            mUpdateReq.setIsDefault(mIsDefaultAddress ? 1 : 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or a result for another request code, leaves the previous area label
        // and ids untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_AREA) {
            //  区域名称
            String areaName = StringUtils.isEmptyInit(data.getStringExtra("area"));
            //  省ID
            mProvinceId = StringUtils.isEmptyInit(data.getStringExtra("provinceId"));
            //  市ID
            mCityId = StringUtils.isEmptyInit(data.getStringExtra("cityId"));
            //  县ID
            mDistrictId = StringUtils.isEmptyInit(data.getStringExtra("districtId"));

            // The label and the three ids are replaced together, so what the user sees matches
            // what gets saved.
            mTvArea.setText(areaName);

            // The ids go to whichever request is live for this mode; saveAddress does not copy
            // them again.
            if (mOperType == 1) {
                mAddReq.setProvinceId(mProvinceId);
                mAddReq.setCityId(mCityId);
                mAddReq.setDistrictId(mDistrictId);
            } else {
                mUpdateReq.setProvinceId(mProvinceId);
                mUpdateReq.setCityId(mCityId);
                mUpdateReq.setDistrictId(mDistrictId);
            }
        }
    }

    @OnClick({R.id.rl_add_area, R.id.rl_default_address, R.id.btn_save})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views wired in AddressAddActivity_ViewBinding,
        // told apart by view id.
        switch (view.getId()) {
            case R.id.rl_add_area:  //  选择所在地区
                selectArea();
                break;
            case R.id.rl_default_address:
                setDefaultAddress();
                break;
            case R.id.btn_save:     //  保存数据
                saveAddress();
                break;
        }
    }

    @Override
    public void addAddressSuccess(AddressListBean addressBean) {
        //  刷新地址列表页面
        EventBus.getDefault().post(new AllEvent.AddressListEvent());
        // The posted event reaches AddressManagerActivity.onAddressListRefreshEvent, which reloads
        // the list this screen returns to.
        finish();
    }

    @Override
    public void updateAddressSuccess(AddressListBean addressBean) {
        //  刷新地址列表页面
        EventBus.getDefault().post(new AllEvent.AddressListEvent());
        // Same path as an add: the returned bean is not used here, and the list screen reloads
        // through its own presenter instead.
        finish();
    }
}
