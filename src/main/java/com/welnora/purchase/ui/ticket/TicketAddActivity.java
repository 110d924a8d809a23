/*
 * Lets the user create or edit an invoice record. It gathers company, tax and registration text,
 * bank details for type 2 invoices and up to three document images into one AddOrUpdateTicketReq,
 * then hands it to the presenter on save. An operType extra of 2 means edit; a serialized
 * TicketListBean then prefills both the views and the request. Each image slot runs through the
 * choice dialog, a permission check, the camera or gallery, onActivityResult and
 * presenter.saveUploadImage; the resulting URL returns through uploadImageResult, keyed by the
 * slot number kept in mPicType. mTicketReq is shared state written by prefill, the type toggle and
 * the image callbacks before save copies the text fields into it.
 */
package com.welnora.purchase.ui.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.ticket.AddOrUpdateTicketReq;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.mvp.contract.ticket.TicketAddContract;
import com.welnora.purchase.mvp.datasource.ticket.TicketAddDatasourceImpl;
import com.welnora.purchase.mvp.presenter.ticket.TicketAddPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.dialog.SelectImageDialog;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketAddActivity extends BaseActivity implements TicketAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_common_ticket)
    ImageView mIvCommonTicket;
    @BindView(R.id.ll_common_ticket)
    LinearLayout mLlCommonTicket;
    @BindView(R.id.iv_add_value_ticket)
    ImageView mIvAddValueTicket;
    @BindView(R.id.ll_add_value_ticket)
    LinearLayout mLlAddValueTicket;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_invoice_num)
    EditText mEtInvoiceNum;
    @BindView(R.id.et_register_address)
    EditText mEtRegisterAddress;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.ll_licence_image)
    LinearLayout mLlLicenceImage;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ll_bank_name)
    LinearLayout mLlBankName;
    @BindView(R.id.iv_bussines_licence)
    ImageView mIvBussinesLicence;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.iv_open_licence)
    ImageView mIvOpenLicence;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.iv_taxpayer_testify)
    ImageView mIvTaxpayerTestify;
    private TicketAddContract.Presenter mPresenter;
    private TicketListBean mTicketBean;
    /**
     * A value of 2 means edit mode; any other value, including the default 1 when the extra is
     * absent, means a new invoice.
     */
    private int mOperType;
    /**
     * Built up over the screen's lifetime and sent whole on each save.
     */
    private AddOrUpdateTicketReq mTicketReq;
    /**
     * Time-based ".jpg" name chosen just before the camera or gallery is launched.
     * onActivityResult rebuilds the camera path from it, and both flows pass it on to
     * saveUploadImage.
     */
    private String mCurrentFileName;
    private String mFilePath;
    /**
     * Request codes that onActivityResult matches to tell a gallery pick from a camera capture.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 1;
    private final int TAKE_UPLOAD_IMAGE_RESULT = 2;
    /**
     * Image slot the pending pick belongs to: 1 business licence, 2 opening licence, 3 taxpayer
     * certificate. It is set when the dialog opens and read when the result arrives.
     */
    private int mPicType;
    private SelectImageDialog mSelectImageDialog;
    private int mTicketType = 1; // 1 普通发票，2 专用发票

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new TicketAddPresenterImpl(this, new TicketAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_add;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        mOperType = bundle.getInt("operType", 1);
        // The title depends on operType: 2 gets the edit title, anything else the new-invoice
        // title.
        mTitlebar.setTitle(mOperType == 2 ? "编辑发票" : "新建发票");
        if (mOperType == 2) {
            mTicketBean = (TicketListBean) bundle.getSerializable("ticketBean");
        }
        // The request must exist before changeLicenceType runs, because that method writes the
        // invoice type into it.
        mTicketReq = new AddOrUpdateTicketReq();
        changeLicenceType(1);
    }

    @Override
    protected void initData() {
        mTicketReq.setAgentId(SharedPreferencesUtils.getStoreId());
        mTicketReq.setInvoiceHeader(1);
        mTicketReq.setInvoiceDetail(0);
        // The user type is 3 when the supply-centre flag is 1, and 2 otherwise.
        if (SharedPreferencesUtils.getIsSupplyCentre() == 1) {
            mTicketReq.setUserType(3);
        } else {
            mTicketReq.setUserType(2);
        }

        // In edit mode the bean's invoice type replaces the default 1 set in initView. Each value
        // goes both to the views and to the request, so image URLs already on the record are sent
        // again on save without a new upload.
        if (mOperType == 2 && mTicketBean != null) {             // 编辑
            changeLicenceType(mTicketBean.getInvoiceType());
            // The numeric id is turned into a string by concatenation, for example 42 becomes
            // "42".
            mTicketReq.setInvoiceId(mTicketBean.getId() + "");
            mEtCompanyName.setText(StringUtils.isEmptyInit(mTicketBean.getCompanyName()));
            mEtInvoiceNum.setText(StringUtils.isEmptyInit(mTicketBean.getTaxCode()));
            mEtRegisterAddress.setText(StringUtils.isEmptyInit(mTicketBean.getRegisterAddress()));
            mEtRegisterPhone.setText(StringUtils.isEmptyInit(mTicketBean.getRegisterPhone()));
            ImageUtils.showImage(mIvBussinesLicence, mTicketBean.getBusinessLicense(), R.drawable.ic_add_image);
            mEtBankName.setText(StringUtils.isEmptyInit(mTicketBean.getBankName()));
            mEtBankAccount.setText(StringUtils.isEmptyInit(mTicketBean.getBankNo()));
            ImageUtils.showImage(mIvOpenLicence, mTicketBean.getLicence(), R.drawable.ic_add_image);
            ImageUtils.showImage(mIvTaxpayerTestify, mTicketBean.getTaxpayerTestify(), R.drawable.ic_add_image);
            mTicketReq.setCompanyName(mTicketBean.getCompanyName());
            mTicketReq.setTaxCode(mTicketBean.getTaxCode());
            mTicketReq.setRegisterAddress(mTicketBean.getRegisterAddress());
            mTicketReq.setRegisterPhone(mTicketBean.getRegisterPhone());
            mTicketReq.setBankName(mTicketBean.getBankName());
            mTicketReq.setBankNo(mTicketBean.getBankNo());
            mTicketReq.setBusinessLicense(mTicketBean.getBusinessLicense());
            mTicketReq.setLicence(mTicketBean.getLicence());
            mTicketReq.setTaxpayerTestify(mTicketBean.getTaxpayerTestify());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            String pathStr = "";
            switch (requestCode) {
                case SELECT_UPLOAD_IMAGE_RESULT:
                    // A gallery pick returns a content Uri that is resolved to a file path. A
                    // missing Uri or an empty path ends the handling without an upload.
                    Uri uri = data.getData();
                    if (!StringUtils.isEmpty(uri)) {
                        pathStr = ImageUtils.getFilePath(this, uri);
                        if (StringUtils.isEmpty(pathStr)) return;
                        mFilePath = pathStr;
                    } else {
                        return;
                    }
                    break;
                case TAKE_UPLOAD_IMAGE_RESULT:
                    // The camera wrote its image to the file named when it was launched, so the
                    // path is rebuilt from the temp directory and mCurrentFileName.
                    pathStr = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                    break;
                default:
                    return;
            }
            // mPicType still holds the slot chosen in showSelectImageDialog, which tells the
            // presenter which image this is.
            mPresenter.saveUploadImage(mPicType, pathStr, mCurrentFileName);
        }
    }

    /**
     * 切换发票类型
     *
     * @param type 1是普通发票，2是专用发票
     */
    private void changeLicenceType(int type) {
        // Type 2 shows the bank row and the licence-image section and selects the second toggle.
        // Any other value hides both and selects the first. For example, type 1 leaves the bank
        // row GONE and mIvCommonTicket selected.
        mTicketType = type;
        mTicketReq.setInvoiceType(mTicketType);
        mLlBankName.setVisibility(mTicketType == 2 ? View.VISIBLE : View.GONE);
        mLlLicenceImage.setVisibility(mTicketType == 2 ? View.VISIBLE : View.GONE);
        mIvCommonTicket.setSelected(mTicketType != 2);
        mIvAddValueTicket.setSelected(mTicketType == 2);
    }

    @OnClick({R.id.btn_save, R.id.iv_bussines_licence, R.id.iv_open_licence, R.id.ll_common_ticket, R.id.iv_taxpayer_testify, R.id.ll_add_value_ticket})
    public void onViewClicked(View view) {
        // The three image views open the same dialog, each tagged with its slot number 1, 2 or 3.
        switch (view.getId()) {
            case R.id.btn_save:
                addOrUpdateTicket();
                break;
            case R.id.iv_bussines_licence:
                showSelectImageDialog(1);
                break;
            case R.id.ll_common_ticket:
                changeLicenceType(1);
                break;
            case R.id.ll_add_value_ticket:
                changeLicenceType(2);
                break;
            case R.id.iv_open_licence:
                showSelectImageDialog(2);
                break;
            case R.id.iv_taxpayer_testify:
                showSelectImageDialog(3);
                break;
        }
    }

    @Override
    public void addTicketSuccess() {
        // A new invoice closes the screen, then posts a TicketListEvent to EventBus subscribers.
        finish();
        EventBus.getDefault().post(new AllEvent.TicketListEvent());
    }

    @Override
    public void updateTicketSuccess() {
        // An update only posts the event and leaves the screen open.
        EventBus.getDefault().post(new AllEvent.TicketListEvent());
    }

    @Override
    public void uploadImageResult(int picType, String picUrl) {
        // An unknown picType is ignored. Otherwise the URL is stored in the matching request field
        // and shown in that slot's image view.
        ImageView imageView = null;
        if (picType == 1) {
            mTicketReq.setBusinessLicense(picUrl);
            imageView = mIvBussinesLicence;
        } else if (picType == 2) {
            mTicketReq.setLicence(picUrl);
            imageView = mIvOpenLicence;
        } else if (picType == 3) {
            mTicketReq.setTaxpayerTestify(picUrl);
            imageView = mIvTaxpayerTestify;
        } else {
            return;
        }
        ImageUtils.showImage(imageView, picUrl, R.drawable.ic_add_image);
    }


    /**
     * 新增或编辑发票
     */
    private void addOrUpdateTicket() {
        // Text fields are read only at save time and trimmed. Image URLs are already in the
        // request from prefill or upload.
        mTicketReq.setCompanyName(mEtCompanyName.getText().toString().trim());
        mTicketReq.setTaxCode(mEtInvoiceNum.getText().toString().trim());
        mTicketReq.setRegisterAddress(mEtRegisterAddress.getText().toString().trim());
        mTicketReq.setRegisterPhone(mEtRegisterPhone.getText().toString().trim());
        // Bank fields are sent only for type 2; for any other type they are set to null even if
        // text was typed.
        if (mTicketType == 2) {
            mTicketReq.setBankName(mEtBankName.getText().toString().trim());
            mTicketReq.setBankNo(mEtBankAccount.getText().toString().trim());
        } else {                                            // 当选取普通发票时，以下字段置null
            mTicketReq.setBankName(null);
            mTicketReq.setBankNo(null);
        }
        mPresenter.addOrUpdateTiekct(mTicketReq);
    }

    private void doCheckPermisson() {
        // Runtime permission requests happen only on API 23 and later; older versions grant
        // permissions at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The camera opens only when all three permissions are granted. A
                            // partial grant does nothing, and only the denial callback shows a
                            // toast.
                            if (isAll) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(TicketAddActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    private void doChoosePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The picker opens on any grant callback, whether or not isAll is
                            // true.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(TicketAddActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
        }
    }

    private void doTakePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file name is generated for each capture, and the temp directory is created if it
        // is missing.
        mCurrentFileName = ImageUtils.getCurrentTime() + ".jpg";
        File oFile = new File(BaseConstants.TEMP_FILE_PATH);
        if (!oFile.exists()) {
            oFile.mkdirs();
        }
        oFile = new File(oFile, mCurrentFileName);
        mFilePath = oFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.welnora.purchase" + ".fileprovider", oFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri mUri = Uri.fromFile(oFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        startActivityForResult(intent, TAKE_UPLOAD_IMAGE_RESULT);
    }


    private void showSelectImageDialog(int requestCode) {
        // The slot is recorded before the dialog opens, and each tap builds a fresh dialog bound
        // to mDialogClick.
        mPicType = requestCode;
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }

    private DialogClickListener mDialogClick = new DialogClickListener() {

        @Override
        public void onClick(int id) {
            // The dialog is dismissed only after the take-photo or select-picture choice. Any
            // other id returns early and leaves it open.
            switch (id) {
                case R.id.tv_take_photo:
                    doCheckPermisson();
                    break;
                case R.id.tv_select_picture:
                    doChoosePicture();
                    break;
                default:
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };
}
