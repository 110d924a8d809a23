/*
 * Lets the user type a 17-character vehicle identification code on an in-app keyboard and asks the
 * presenter to look up matching car models. A text watcher keeps spaces after the 3rd, 9th and
 * 12th characters, so a complete entry is 20 characters long. Only a complete entry enables the
 * search button and the keyboard's search key, and the spaces are stripped before searching.
 * showCarModelList then either opens a model picker or goes straight to the goods list for the
 * first match; both paths post a ScanVinEvent and finish this screen.
 */
package com.welnora.purchase.ui.scan;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.mvp.contract.scan.VinSearchContract;
import com.welnora.purchase.mvp.datasource.scan.VinSearchDatasourceImpl;
import com.welnora.purchase.mvp.presenter.scan.VinSearchPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.keyboard.KeyboardUtil;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.keyboard.CustomKeyboardView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入vin进行车型查询
 */
public class InputVinActivity extends BaseActivity implements VinSearchContract.ViewRenderer,
        KeyboardUtil.OnFinishKeyCodeListener{
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.btn_vin_search)
    Button mBtnVinSearch;
    @BindView(R.id.tv_finger_select)
    TextView mTvFingerSelect;
    @BindView(R.id.keyboard_view)
    CustomKeyboardView mKeyboardView;

    private VinSearchContract.Presenter mPresenter;

    private KeyboardUtil mKeyboardUtil;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new VinSearchPresenterImpl(this,new VinSearchDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_vin;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("VIN\u67e5\u8be2");
        // Underlines the label by setting the paint's underline flag; setFlags replaces the
        // paint's other flags, which is why anti-aliasing is turned back on next.
        mTvFingerSelect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvFingerSelect.getPaint().setAntiAlias(true);//抗锯齿

        // The declared input type is saved so it can be restored after the custom keyboard is
        // attached with TYPE_NULL in place, which keeps the system keyboard from opening.
        final int inputType = mEtVin.getInputType();

        mEtVin.setInputType(InputType.TYPE_NULL);             //设置不调用系统键盘
        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(inputType);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inputType = mEtVin.getInputType();
                mEtVin.setInputType(InputType.TYPE_NULL);
                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(inputType);
                String vin = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
                mEtVin.setSelection(vin.length());
            }
        });

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When one character is deleted at index 3, 10 or 14, that is a separator, nothing
                // is changed, so the user can backspace over it. Otherwise the watcher edits the
                // field's own Editable, and each insert or delete below changes the text again and
                // brings the watcher back, so separators are fixed one per pass.
                Editable editable = mEtVin.getEditableText();
                // 在3位、10位、14位自动插入空格
                if (before == 1 && (start == 3 || start == 10 || start == 14)) {
                    // 删除分隔空格时不做处理
                } else {
                    // The parser's result picks one correction: 1 removes a space found in the
                    // wrong place, while 2, 3 and 4 insert the separator at index 3, 10 or 14. Any
                    // other result leaves the text unchanged.
                    switch (KeyboardUtil.parseVINNumber(editable.toString())) {
                        case 1:
                            // 含有多余空格时把它删除
                            int position = KeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                            editable.delete(position, position + 1);
                            break;
                        case 2:
                            editable.insert(3, String.valueOf(' '));
                            break;
                        case 3:
                            editable.insert(10, String.valueOf(' '));
                            break;
                        case 4:
                            editable.insert(14, String.valueOf(' '));
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Twenty characters is 17 code characters plus the three separators; only then is
                // the button enabled and given the active background.
                if(s.toString().length() == 20){
                    mBtnVinSearch.setEnabled(true);
                    mBtnVinSearch.setBackgroundResource(R.drawable.btn_login_bg);
                }else{
                    mBtnVinSearch.setEnabled(false);
                    mBtnVinSearch.setBackgroundResource(R.drawable.btn_code_count_bg_shape);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({ R.id.btn_vin_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vin_search:
                searchVin();
                break;
        }
    }

    /**
     * 去查询vin码
     */
    private void searchVin() {
        // Stripping the separators turns the 20-character field text back into the 17-character
        // code, e.g. 'ABC DEFGHI JKL MNOPQ' becomes 'ABCDEFGHIJKLMNOPQ'.
        String vinCode = mEtVin.getText().toString().trim().replace(" ","");
        mPresenter.getVinSearchResult(vinCode);

    }

    @Override
    public void onFinishKeyClick() {
        if(mKeyboardUtil != null){
            mKeyboardUtil.hideKeyboard();
        }
    }

    @Override
    public void onSearchKeyClick() {
        // This uses the same 20-character check as the button, so the keyboard's search key does
        // nothing on a partial code.
        if(mEtVin.getText().toString().length() == 20 ){
            searchVin();
        }
    }

    @Override
    public void showCarModelList(List<VinSearchRsp.DataBean.CarlistBean> list,int isRedirect,String vin) {
        // When isRedirect is 0 the user picks a model from the list. Any other value uses the
        // first entry directly.
        if(isRedirect == 0){
            Intent intent = new Intent(this,SelectCarModelActivity.class);
            Bundle bundle = new Bundle();
            // The list is cast to Serializable to fit in the bundle, so the runtime list type must
            // be serializable or this cast throws.
            bundle.putSerializable("carModelList", (Serializable) list);
            intent.putExtras(bundle);

            //发扫描vin码事件
            EventBus.getDefault().post(new AllEvent.ScanVinEvent());
            startActivity(intent);
            finish();
        }else{
            VinSearchRsp.DataBean.CarlistBean bean = list.get(0);
            if(bean != null){
                String carIds = StringUtils.isEmptyInit(bean.getCarIds());
                String carInfo = StringUtils.isEmptyInit(bean.getCarinfo());
                showGoodList(carIds,carInfo);
            }

        }
    }

    /**
     * 显示商品列表
     */
    private void showGoodList(String carIds,String carInfo) {
        // Builds a goods filter of the VIN car-ids type, with the model's ids as the filter value
        // and its description as the display name.
        GoodListFilterBean bean = new GoodListFilterBean();
        bean.setFilterName(carInfo);
        bean.setFilterId(carIds);
        bean.setFilterType(BaseConstants.GOOD_VIN_CARIDS);
        IntentUtils.showGoodsList(this,bean);
        //发扫描vin码事件
        EventBus.getDefault().post(new AllEvent.ScanVinEvent());
        finish();
    }
}
