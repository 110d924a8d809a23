/*
 * Android screen for filing a new warranty request or editing an existing one. It collects a
 * two-level product brand, a goods model, a car model, a plate number, a reason and up to six
 * photos, and stores them in one WarrantyCommitReq, which commit checks and hands to the
 * presenter. Presenter replies arrive through the ViewRenderer callbacks. Goods-model and
 * car-model choices made in other activities come back as EventBus events. Each photo goes from
 * onImageClick through the picker dialog, the camera or gallery, onActivityResult and
 * presenter.saveUploadImage, then back through uploadImageResult. mImageList and mUploadImageList
 * must stay index-aligned throughout.
 */
package com.welnora.purchase.ui.warranty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.warranty.WarrantyCommitReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.model.warranty.WarrantyUploadImageBean;
import com.welnora.purchase.mvp.contract.warranty.WarrantyRequestContract;
import com.welnora.purchase.mvp.datasource.warranty.WarrantyRequestDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.WarrantyRequestPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.carmodel.CarModelActivity;
import com.welnora.purchase.ui.warranty.adapter.WarrantyImageUploadAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.welnora.purchase.widiget.dialog.SelectImageDialog;
import com.welnora.purchase.widiget.dialog.brand.WarrantyBrandListDialog;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请质保
 */
public class WarrantyRequestActivity extends BaseActivity
        implements WarrantyRequestContract.ViewRenderer, WarrantyImageUploadAdapter.WarrantyUploadImageListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_warranty_no)
    LinearLayout mLlWarrantyNo;
    @BindView(R.id.tv_warranty_num)
    TextView mTvWarrantyNum;
    @BindView(R.id.tv_goods_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.tv_goods_model)
    TextView mTvGoodsModel;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_select_car_model)
    TextView mTvSelectCarModel;
    @BindView(R.id.tv_select_goods_brand)
    TextView mTvSelectGoodsBrand;
    @BindView(R.id.et_car_no)
    EditText mEtCarNo;
    @BindView(R.id.et_warranty_reason)
    EditText mEtWarrantyReason;
    @BindView(R.id.gv_image)
    NoScrollGridView mGvImage;

    /**
     * mBrandDialog holds first-level brands and mSecondBrandDialog holds sub-brands; the
     * second-level callback closes both once a sub-brand is picked.
     */
    private WarrantyBrandListDialog mBrandDialog, mSecondBrandDialog;
    private SelectImageDialog mSelectImageDialog;
    private WarrantyImageUploadAdapter mImageAdapter;
    private WarrantyRequestContract.Presenter mPresenter;
    /**
     * Single request object filled step by step by the detail load, the dialogs, the events and
     * commit; its fields are the only state commit validates.
     */
    private WarrantyCommitReq mWarrantyCommitReq;
    /**
     * Grid slots: filled images followed by at most one trailing slot whose url is empty, which
     * the adapter shows as the add button.
     */
    private List<WarrantyUploadImageBean> mImageList = new ArrayList<>();
    /**
     * Server-side image names, one per filled slot in mImageList and at the same index, so a
     * delete or replace by position hits both lists together.
     */
    private List<String> mUploadImageList = new ArrayList<>();

    private String mWarrantyId, mWarrantyCode;
    /**
     * Generated just before the camera or gallery is launched; onActivityResult later uses it to
     * locate a camera shot and passes it on as the upload name.
     */
    private String mCurrentFileName;
    private int mOpType;//0:新增，1：修改
    private int mImagePosition;//上传的图片的位置


    /**
     * Request codes that onActivityResult uses to tell gallery picks from camera shots; any other
     * code is ignored there.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_warranty_request;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onBaseDestroy, so both @Subscribe handlers receive
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("申请质保");
        mImageAdapter = new WarrantyImageUploadAdapter(this, mImageList);
        mImageAdapter.setWarrantyUploadImageListener(this);
        mGvImage.setAdapter(mImageAdapter);
        // Seed slot at position 0 with an empty url, giving the grid its first add button.
        mImageList.add(new WarrantyUploadImageBean(0, ""));
        mWarrantyCommitReq = new WarrantyCommitReq();
        // Fixed fields sent with every request: app id 1, the agent id taken from the stored store
        // id, and the form tag "ANDROID".
        mWarrantyCommitReq.setAppId(1);
        mWarrantyCommitReq.setAgentId(SharedPreferencesUtils.getStoreId());
        mWarrantyCommitReq.setApplyForm("ANDROID");

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // opType 1 means edit: the warranty number row is shown and the id and code come from the
        // extras; any other value is treated as a new request.
        mOpType = intent.getIntExtra("opType", 0);
        if (mOpType == 1) {
            mLlWarrantyNo.setVisibility(View.VISIBLE);
            mWarrantyId = StringUtils.isEmptyInit(intent.getStringExtra("warrantyId"));
            mWarrantyCode = StringUtils.isEmptyInit(intent.getStringExtra("warrantyCode"));
            // The detail is fetched and the id copied into the request only when an id was
            // actually passed; the code is stored even when empty.
            if (!StringUtils.isEmpty(mWarrantyId)) {
                // Needs mPresenter to be set already, which createPresenter does.
                mPresenter.getWarrantyDetail(mWarrantyId);
                mWarrantyCommitReq.setWarrantyId(mWarrantyId);
            }
            mWarrantyCommitReq.setQrcode(mWarrantyCode);
            mTvWarrantyNum.setText(mWarrantyCode);
        } else {
            mLlWarrantyNo.setVisibility(View.GONE);
        }
        // Called in both modes, whether or not a detail load was started.
        mPresenter.initBrandValue();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped, and the slot stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            String imagePath = "";
            switch (requestCode) {
                case SELECT_UPLOAD_IMAGE_RESULT:
                    Uri uri = data.getData();
                    // A gallery result without a Uri, or one whose Uri can't be resolved to a file
                    // path, returns early so nothing is uploaded.
                    if (!StringUtils.isEmpty(uri)) {
                        imagePath = ImageUtils.getFilePath(this, uri);
                        if (StringUtils.isEmpty(imagePath)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case TAKE_UPLOAD_IMAGE_RESULT:
                    // The camera wrote to the file that doTakePicture named, so the path is
                    // rebuilt from the temp directory plus mCurrentFileName.
                    imagePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                    break;
                default:
                    return;
            }
            // mImagePosition was set by onImageClick before the dialog opened, so the result goes
            // back to the slot the user tapped.
            mPresenter.saveUploadImage(mImagePosition, imagePath, mCurrentFileName);
        }
    }

    //刷新质保单的详情
    @Override
    public void refreshWarrantyDetail(WarrantyDetailRsp.DataBean bean) {
        // Prefills the form from a loaded warranty. Fields missing from the reply are left as they
        // were in the request.
        mLlWarrantyNo.setVisibility(View.VISIBLE);
        mTvWarrantyNum.setText(bean.getQrcode());
        mWarrantyCommitReq.setQrcode(bean.getQrcode());
        StringBuffer stringBuffer = new StringBuffer();
        WarrantyDetailRsp.DataBean.BrandBean brandBean = bean.getBrand();
        if (brandBean != null) {
            mWarrantyCommitReq.setBrandId(String.valueOf(brandBean.getId()));
            stringBuffer.append(brandBean.getTitle());
        }
        // The sub-brand comes as a raw JSONObject and is used only when it has a "title" key; the
        // label becomes "Brand Sub", e.g. "A" and "B" give "A B".
        JSONObject secondBrand = bean.getSecond_brand();
        if (secondBrand != null && secondBrand.containsKey("title")) {
            mWarrantyCommitReq.setSecondBrandId(secondBrand.getString("id"));
            stringBuffer.append(" ");
            stringBuffer.append(secondBrand.getString("title"));
        }
        mTvGoodsBrand.setText(stringBuffer.toString());
        WarrantyDetailRsp.DataBean.GoodsBean goodsBean = bean.getGoods();
        if (goodsBean != null) {
            mWarrantyCommitReq.setGoodsId(String.valueOf(goodsBean.getId()));
            mWarrantyCommitReq.setGoodsModel(goodsBean.getTitle());
            mTvGoodsModel.setText(goodsBean.getTitle());
        }
        String carNo = StringUtils.isEmptyInit(bean.getCarLicense());
        mEtCarNo.setText(carNo);
        if (!StringUtils.isEmpty(carNo)) {
            // Moves the cursor to the end of the prefilled plate so typing continues after it.
            mEtCarNo.setSelection(carNo.length());
        }
        mWarrantyCommitReq.setCarlicense(carNo);
    }

    //显示商品品牌列表
    @Override
    public void showBrandList(final List<Object> brandList, List<String> tags, List<String> groupKeyList, HashMap<String, Integer> groupNamePosition, boolean isFirstLevel) {
        // First-level lists open the main dialog. For second-level lists, an empty list means the
        // picked brand has no sub-brands, so the main dialog is closed and the first-level choice
        // stands.
        if (isFirstLevel) {//一级品牌列表
            showBandDialog(brandList, tags, groupKeyList, groupNamePosition);
        } else {//二级品牌列表
            if (ListUtils.isEmpty(brandList)) {
                if (mBrandDialog != null && mBrandDialog.isShowing()) {
                    mBrandDialog.dismiss();
                }
            } else {
                showSecondBandDialog(brandList, tags, groupKeyList, groupNamePosition);
            }
        }
    }

    //图片上传结果的返回
    @Override
    public void uploadImageResult(int position, String imageName, String imagePath) {
        // An empty url marks the trailing add slot, so this is a new image rather than a
        // replacement.
        WarrantyUploadImageBean bean = mImageList.get(position);
        if (StringUtils.isEmpty(bean.getUrl())) {
            mUploadImageList.add(imageName);
            // The add slot is last, so removing it and appending keeps the order. A new add slot
            // is appended only while position is below 5, which caps the grid at six images
            // (positions 0 to 5).
            mImageList.remove(position);
            mImageList.add(new WarrantyUploadImageBean(position, imagePath));
            if (position < 5) {
                mImageList.add(new WarrantyUploadImageBean(position + 1, ""));
            }
        } else {
            // Replacing an existing image swaps the name at the same index, relying on the two
            // lists staying aligned.
            bean.setUrl(imagePath);
            mUploadImageList.set(position, imageName);
        }
        mImageAdapter.notifyDataSetChanged();
    }

    //质保单上传成功后返回
    @Override
    public void onCommitSuccess() {
        // Posts an event for listeners of RefreshWarrantyListEvent, then closes this screen.
        EventBus.getDefault().post(new AllEvent.RefreshWarrantyListEvent());
        finish();
    }

    @Override
    public void onImageClick(int position) {
        mImagePosition = position;
        showSelectImageDialog();
    }

    @Override
    public void onImageDelete(int position) {
        // Removes the same index from both lists; the index must point at a filled slot, since the
        // add slot has no entry in mUploadImageList.
        mImageList.remove(position);
        mUploadImageList.remove(position);
        // Size 5 with a filled last slot means all six slots were full and no add slot existed, so
        // one is restored. Example: six images, delete one, five filled remain and an empty slot
        // is added at index 5.
        if (mImageList.size() == 5 && !StringUtils.isEmpty(mImageList.get(mImageList.size() - 1).getUrl())) {
            mImageList.add(new WarrantyUploadImageBean(5, ""));
        }
        mImageAdapter.notifyDataSetChanged();
    }

    //选中的商品型号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(AllEvent.SelectGoodModelEvent event) {
        // Result of selectGoodsModel: the model title is shown and stored, with its id
        // stringified; an event without goods changes nothing.
        WarrantyGoodModelRsp.DataBean.GoodsBeanX.GoodsBean goodsBean = event.getBean().getGoods();
        if (goodsBean != null) {
            String title = StringUtils.isEmptyInit(goodsBean.getTitle());
            mTvGoodsModel.setText(title);
            mWarrantyCommitReq.setGoodsId(goodsBean.getId() + "");
            mWarrantyCommitReq.setGoodsModel(goodsBean.getTitle());
        }
    }

    //选中的车型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(AllEvent.WarrantySelectCarModelEvent event) {
        // Result of selectCarModel: a null id or model becomes whatever isEmptyInit returns, and
        // carId is what commit later requires.
        String carModelId = event.getCarId();
        mWarrantyCommitReq.setCarId(StringUtils.isEmptyInit(carModelId));
        String carType = StringUtils.isEmptyInit(event.getCarModel());
        mWarrantyCommitReq.setCarModel(carType);
        mTvCarModel.setText(carType);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps a typed reference to the presenter for this screen's own calls while returning it
        // to the base class.
        mPresenter = new WarrantyRequestPresenterImpl(this, new WarrantyRequestDatasourceImpl(this));
        return mPresenter;
    }

    @OnClick({R.id.tv_select_goods_brand, R.id.tv_goods_model, R.id.tv_select_car_model, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_goods_brand:
                // An empty id here requests the top-level brand list, whereas showBandDialog
                // passes the picked brand id to get its sub-brands.
                mPresenter.getBrandList("");
                break;
            case R.id.tv_goods_model:
                selectGoodsModel();
                break;
            case R.id.tv_select_car_model:
                selectCarModel();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void commit() {
        // Checks run in form order: brand, model, car, plate, reason, images. The first one that
        // fails shows a toast and stops, so nothing is sent.
        if (StringUtils.isEmpty(mWarrantyCommitReq.getBrandId())) {
            ToastUtils.shortToast(this, " 请选择商品品牌");
            return;
        }
        if (StringUtils.isEmpty(mWarrantyCommitReq.getGoodsModel())) {
            ToastUtils.shortToast(this, " 请选择商品型号");
            return;
        }
        if (StringUtils.isEmpty(mWarrantyCommitReq.getCarId())) {
            ToastUtils.shortToast(this, " 请选择车型");
            return;
        }
        // The typed plate overrides any plate prefilled by refreshWarrantyDetail.
        String carNo = mEtCarNo.getText().toString().trim();
        if (StringUtils.isEmpty(carNo)) {
            ToastUtils.shortToast(this, " 请输入车牌号");
            return;
        }
        mWarrantyCommitReq.setCarlicense(carNo);
        String reason = mEtWarrantyReason.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.shortToast(this, " 请输入原因");
            return;
        }
        mWarrantyCommitReq.setReason(reason);
        if (ListUtils.isEmpty(mUploadImageList)) {
            ToastUtils.shortToast(this, " 请先上传图片");
            return;
        }
        // Serializes the image names as a JSON array string, e.g. ["a.png","b.png"], for the
        // filenames field.
        String fileNames = JSONArray.parseArray(JSON.toJSONString(mUploadImageList)).toJSONString();
        mWarrantyCommitReq.setFilenames(fileNames);
        mPresenter.warrantyCommit(mWarrantyCommitReq);
    }

    private void doCheckPermisson() {
        // On Android 6 and above, the camera opens only when all three permissions are granted;
        // below that, runtime grants don't exist and the camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(WarrantyRequestActivity.this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Any denial only shows a hint to enable the permission in settings.
                            ToastUtils.shortToast(WarrantyRequestActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    private void doChoosePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(WarrantyRequestActivity.this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            // The picker opens whenever this granted callback fires; isAll is not
                            // consulted here.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(WarrantyRequestActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            // Pre-Android 6 path: the same name generation and picker launch, without a runtime
            // permission request.
            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
        }

    }

    private void doTakePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamp-based name for the output file, kept in mCurrentFileName so onActivityResult
        // can find the shot.
        mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
        String picPath = BaseConstants.TEMP_FILE_PATH;
        File fPath = new File(picPath);
        // Creates the temp directory if it is missing, so the camera has a place to write the
        // file.
        if (!fPath.exists()) {
            fPath.mkdirs();
        }
        File f = new File(fPath, mCurrentFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.welnora.purchase.fileprovider", f);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        }
        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }

    //选择车型
    private void selectCarModel() {
        Intent i = new Intent(this, CarModelActivity.class);
        // opType 1 is passed to CarModelActivity; the chosen car comes back via
        // WarrantySelectCarModelEvent, not an activity result.
        i.putExtra("opType", 1);
        startActivity(i);
    }

    //选择商品型号
    private void selectGoodsModel() {
        // A goods model is scoped by brand, so a brand id is required first; the sub-brand id is
        // sent only when one was picked. The choice returns through SelectGoodModelEvent.
        String secondBrand = mWarrantyCommitReq.getSecondBrandId();
        Intent intent = new Intent(this, WarrantyGoodModelActivity.class);
        String brandId = mWarrantyCommitReq.getBrandId();
        if (StringUtils.isEmpty(brandId)) {
            ToastUtils.shortToast(this, "请先选择商品品牌");
            return;
        }
        intent.putExtra("brandId", brandId);
        if (!StringUtils.isEmpty(secondBrand)) {
            intent.putExtra("secondBrandId", secondBrand);
        }
        startActivity(intent);
    }

    //显示商品品牌选择的list（一级！！）
    private void showBandDialog(List<Object> brandList, List<String> tags, List<String> groupKeyList, HashMap<String, Integer> groupNamePosition) {
        // A new dialog is built for each list, replacing the previous reference.
        mBrandDialog = new WarrantyBrandListDialog(this, true);
        mBrandDialog.initData(brandList, tags, groupKeyList, groupNamePosition, null);
        mBrandDialog.setOnBrandListener(new WarrantyBrandListDialog.OnBrandListener() {
            @Override
            public void onBrandSelected(boolean isSuccess, String id, String title) {
                if (isSuccess) {
                    // A new brand clears the sub-brand, goods id and model, including the model
                    // label, because they belong to the old brand.
                    mWarrantyCommitReq.setBrandId(id);
                    mWarrantyCommitReq.setSecondBrandId(null);
                    mWarrantyCommitReq.setGoodsId(null);
                    mWarrantyCommitReq.setGoodsModel(null);
                    mTvGoodsModel.setText("");
                    mTvGoodsBrand.setText(title);
                    // A non-empty id asks the presenter for that brand's sub-brands and leaves the
                    // dialog open; an empty id closes it.
                    if (!StringUtils.isEmpty(id)) {
                        mPresenter.getBrandList(id);
                    } else {
                        mBrandDialog.dismiss();
                    }
                }
            }
        });
        mBrandDialog.show();
    }

    //显示商品品牌选择的list（二级品牌！！）
    private void showSecondBandDialog(List<Object> brandList, List<String> tags, List<String> groupKeyList, HashMap<String, Integer> groupNamePosition) {
        mSecondBrandDialog = new WarrantyBrandListDialog(this, false);
        mSecondBrandDialog.initData(brandList, tags, groupKeyList, groupNamePosition, null);
        mSecondBrandDialog.setOnBrandListener(new WarrantyBrandListDialog.OnBrandListener() {
            @Override
            public void onBrandSelected(boolean isSuccess, String id, String title) {
                // Runs without checking isSuccess; the sub-brand title is appended to the label
                // already showing the first-level brand.
                mWarrantyCommitReq.setSecondBrandId(id);
                String name = mTvGoodsBrand.getText().toString().trim();
                mTvGoodsBrand.setText(name + " " + title);
                mSecondBrandDialog.dismiss();
                // Closes the first-level dialog too, since the two-step pick is complete.
                if (mBrandDialog != null && mBrandDialog.isShowing()) {
                    mBrandDialog.dismiss();
                }
            }
        });
        mSecondBrandDialog.show();
    }

    private void showSelectImageDialog() {
        // A fresh dialog each time, wired to the shared mDialogClick handler.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    //选择图片弹窗的点击事件
    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int select) {
            // Only the two known choices start an action and close the dialog; any other id
            // returns early and leaves it open.
            switch (select) {
                case R.id.tv_take_photo:
                    doCheckPermisson();
                    break;
                case R.id.tv_select_picture://选择
                    doChoosePicture();
                    break;
                default:
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };
}
