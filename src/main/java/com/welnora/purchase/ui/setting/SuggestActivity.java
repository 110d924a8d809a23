/*
 * Lets the user send a complaint or suggestion with a title, a body, an optional contact number
 * and up to six images, and also call a service number. initData tags the request with the saved
 * store id and fills the image grid with one empty placeholder slot. Tapping a slot records its
 * position and opens a dialog leading to the gallery or the camera; onActivityResult then passes
 * the chosen file and that position to the presenter. uploadImageResult and onImageDelete keep the
 * shown local paths and the returned upload urls in step by index, and commitSuggest checks the
 * fields before handing the filled SuggestReq to the presenter.
 */
package com.welnora.purchase.ui.setting;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.setting.SuggestImageBean;
import com.welnora.purchase.model.setting.SuggestReq;
import com.welnora.purchase.mvp.contract.more.SuggestContract;
import com.welnora.purchase.mvp.datasource.more.SuggestDatasourceImpl;
import com.welnora.purchase.mvp.presenter.more.SuggestPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.setting.adapter.SuggestImageAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.welnora.purchase.widiget.dialog.SelectImageDialog;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view of SuggestContract and as the listener the image adapter calls when a slot is
 * tapped or deleted.
 */
public class SuggestActivity extends BaseActivity implements SuggestContract.ViewRenderer, SuggestImageAdapter.SuggestItemImageListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    @BindView(R.id.et_msg_title)
    EditText mEtMsgTitle;

    @BindView(R.id.et_message)
    EditText mEtMessage;

    @BindView(R.id.gv_detect_image)
    NoScrollGridView mGvDetectImage;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    private SuggestContract.Presenter mPresenter;
    private SuggestReq mSuggestReq;
    private SelectImageDialog mSelectImageDialog;
    /**
     * Set just before each gallery or camera launch. The camera writes its photo into the temp
     * directory under this name, and both result paths pass it on to the presenter.
     */
    private String mCurrentFileName;
    /**
     * The two request codes must differ so that onActivityResult can tell a gallery pick from a
     * camera shot.
     */
    private final int SELECT_UPLOAD_IMAGE_RESULT = 0x01;//选择图片上传结果
    private final int TAKE_UPLOAD_IMAGE_RESULT = 0x02;//拍照上传结果
    /**
     * Grid items in display order: filled images first, then at most one trailing "+" slot, which
     * is marked by an empty url. Each item's index is the position used in the callbacks.
     */
    private List<SuggestImageBean> mImageList;
    /**
     * Upload urls, one per filled image in mImageList and at the same index. Their order is the
     * order sent in the request.
     */
    private List<String> mUploadImageList;
    /**
     * The grid slot last tapped. It tells the upload where its result belongs.
     */
    private int mImagePosition;
    private SuggestImageAdapter mImageAdapter;
    /**
     * Fallback number, replaced in initData when a service number has been saved.
     */
    private String mServicePhone = "4000000000";
    private Dialog mDlgSevicePhone;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the typed contract so that commitSuggest and saveUploadImage can be called
        // without a cast.
        mPresenter = new SuggestPresenterImpl(this, new SuggestDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("投诉建议");
        //设置下划线
        mTvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mTvPhone.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        mSuggestReq = new SuggestReq();
        // One SuggestReq is reused for every submit attempt, so only the fields set in
        // commitSuggest change between tries.
        mSuggestReq.setAgentId(SharedPreferencesUtils.getStoreId());
        // The service number read from the server by the personal tab replaces the default.
        if (!StringUtils.isEmpty(SharedPreferencesUtils.getServicePhone())) {
            mServicePhone = SharedPreferencesUtils.getServicePhone();
        }
        mTvPhone.setText(mServicePhone);
        mImageList = new ArrayList<>();
        mUploadImageList = new ArrayList<>();
        // The only starting item is the "+" slot at position 0, so the grid opens with a single
        // add button.
        mImageList.add(new SuggestImageBean(0, ""));
        mImageAdapter = new SuggestImageAdapter(this, mImageList);
        mImageAdapter.setSuggestItemImageListener(this);
        mGvDetectImage.setAdapter(mImageAdapter);
    }

    /**
     * 选择图片框点击事件监听
     */
    private DialogClickListener mDialogClick = new DialogClickListener() {
        @Override
        public void onClick(int clickedId) {
            // Only the two known options close the dialog. Any other id returns early and leaves
            // it open.
            switch (clickedId) {
                case R.id.tv_select_picture:
                    doChoosePicture();
                    break;
                case R.id.tv_take_photo:
                    doCheckPermisson();
                    break;
                default:
                    return;
            }
            mSelectImageDialog.dismiss();
        }
    };

    @OnClick({R.id.tv_commit, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitSuggest();//投诉建议提交
                break;
            case R.id.tv_phone:
                callServicePhone();//电话联系
                break;
            default:
                break;
        }
    }

    /**
     * 拨打客服电话
     */
    private void callServicePhone() {
        mDlgSevicePhone = DialogView.getDeleteDialog(this, "确定拨打客服电话吗?", new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // From API 23 CALL_PHONE is a runtime permission and must be requested first.
                // Older versions grant it at install and call at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    XXPermissions.with(SuggestActivity.this)
                            .permission(Manifest.permission.CALL_PHONE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    callPhone();
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.shortToast(SuggestActivity.this, "请前往设置开启拨打电话权限");
                                }
                            });
                } else {
                    callPhone();
                }
                // Dismissed straight away. The permission answer arrives later through the
                // callbacks, which then call callPhone.
                mDlgSevicePhone.dismiss();
            }
        });
        mDlgSevicePhone.show();
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mServicePhone));
        // ACTION_CALL without CALL_PHONE throws a SecurityException, so without the grant the
        // method returns quietly and nothing happens.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * 投诉建议提交
     */
    private void commitSuggest() {
        // Checks run in order: title, then content. The first empty one shows a toast and stops
        // before the presenter is called. Contact and images are optional.
        String msgTitle = mEtMsgTitle.getText().toString();//消息标题
        if (StringUtils.isEmpty(msgTitle)) {
            ToastUtils.shortToast(this, "请输入标题");
            return;
        }
        mSuggestReq.setTitle(msgTitle);
        String message = mEtMessage.getText().toString();//消息内容
        if (StringUtils.isEmpty(message)) {
            ToastUtils.shortToast(this, "请输入内容");
            return;
        }
        mSuggestReq.setContent(message);
        String phone = mEtPhone.getText().toString();
        if (!StringUtils.isEmpty(phone)) {
            mSuggestReq.setContact(phone);
        } else {
            // Setting null on purpose clears a contact left on the reused request by an earlier
            // attempt.
            mSuggestReq.setContact(null);
        }
        if (!ListUtils.isEmpty(mUploadImageList)) {
            // Serialising the url list and parsing it back turns it into the JSONArray type the
            // request field takes. For ["a","b"] it yields the same two strings.
            JSONArray uploadImages = JSONArray.parseArray(JSON.toJSONString(mUploadImageList));
            mSuggestReq.setImages(uploadImages);
        } else {
            mSuggestReq.setImages(null);
        }
        mPresenter.commitSuggest(mSuggestReq);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void doCheckPermisson() {
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The camera opens only when every requested permission is granted. A
                            // partial grant does nothing.
                            if (isAll) {
                                doTakePicture();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(SuggestActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            doTakePicture();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void doChoosePicture() {
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The name is made before the pick even though the gallery chooses the
                            // file. It is still handed to saveUploadImage with the picked path.
                            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
                            //选择照片跳转
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(SuggestActivity.this, "请前往设置开启获取文件权限");
                        }
                    });
        } else {
            // Below API 23 the storage permissions come with the install, so the picker opens
            // directly.
            mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
            //选择照片跳转
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_UPLOAD_IMAGE_RESULT);
        }
    }

    private void doTakePicture() {
        //拍照跳转
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//MediaStore.ACTION_IMAGE_CAPTURE "android.media.action.IMAGE_CAPTURE"
        mCurrentFileName = ImageUtils.getCurrentTime() + ".png";
        // Creates the temp directory on first use so the camera has somewhere to write the file.
        File cameraFilepath = new File(BaseConstants.TEMP_FILE_PATH);//照片临时目录
        if (!cameraFilepath.exists()) {
            cameraFilepath.mkdirs();
        }
        File imgFile = new File(cameraFilepath, mCurrentFileName);
        //兼容写法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this, "com.welnora.purchase.fileprovider", imgFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri fileUri = Uri.fromFile(imgFile); //当前路径及文件名
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); //兼容写法
        }
        startActivityForResult(cameraIntent, TAKE_UPLOAD_IMAGE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. On success the presenter receives the tapped
        // slot position, the local file path and the current file name.
        if (resultCode == RESULT_OK) {
            String filePath;
            switch (requestCode) {
                case SELECT_UPLOAD_IMAGE_RESULT:
                    Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                    // A missing Uri, or one that cannot be resolved to a path, ends the handling
                    // without an upload.
                    if (!StringUtils.isEmpty(selectedImage)) {
                        filePath = ImageUtils.getFilePath(this, selectedImage);//获取照片路径
                        if (StringUtils.isEmpty(filePath)) return;
                    } else {
                        return;
                    }
                    break;
                case TAKE_UPLOAD_IMAGE_RESULT:
                    // The camera returns no data, so the path is rebuilt from the temp directory
                    // and the name chosen in doTakePicture.
                    filePath = BaseConstants.TEMP_FILE_PATH + mCurrentFileName;
                    break;
                default:
                    return;
            }
            //保存上传的图片
            mPresenter.saveUploadImage(mImagePosition, filePath, mCurrentFileName);
        }
    }

    private void showSelectImageDialog() {
        // A fresh dialog is built on every tap and wired to the same click listener.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setCallBack(mDialogClick);
        mSelectImageDialog.show();
    }


    @Override
    public void onImageClick(int mImagePosition) {
        // Must be stored before the dialog opens, because onActivityResult reads it after the
        // picker or camera returns.
        this.mImagePosition = mImagePosition;
        showSelectImageDialog();
    }

    @Override
    public void onImageDelete(int position) {
        // Removes the item at the same index from both lists so that they stay aligned.
        mImageList.remove(position);
        mUploadImageList.remove(position);
        //删除后剩5张图片且无+号时自动加一张+号
        if (mImageList.size() == 5 && !StringUtils.isEmpty(mImageList.get(mImageList.size() - 1).getUrl())) {
            mImageList.add(new SuggestImageBean(5, ""));
        }
        mImageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSuggestSuccess() {
        ToastUtils.shortToast(this, "提交成功！");
        //清理上传的缓存图片
        if (!ListUtils.isEmpty(mImageList)) {
            for (SuggestImageBean bean : mImageList) {
                String url = bean.getUrl();
                try {
                    new File(url).delete();//删除临时文件
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }

    @Override
    public void uploadImageResult(int position, String url, String filePath) {
        // If the item at this position is the "+" slot, the slot is replaced by the image and a
        // new "+" is appended. For example [img0, +] with position 1 becomes [img0, img1, +]. If
        // the item already has an image, both of its entries are overwritten in place.
        SuggestImageBean bean = mImageList.get(position);
        if (StringUtils.isEmpty(bean.getUrl())) {
            mUploadImageList.add(url);
            // Removing the slot and appending at the end only keeps order because the "+" slot is
            // always the last item.
            mImageList.remove(position);
            mImageList.add(new SuggestImageBean(position, filePath));//添加已上传
            // The sixth image (position 5) gets no new "+" slot, which caps the grid at six
            // images.
            if (position < 5) {
                mImageList.add(new SuggestImageBean(position + 1, ""));//添加一个+号
            }
        } else {
            bean.setUrl(filePath);
            mUploadImageList.set(position, url);
        }
        //刷新适配器
        mImageAdapter.notifyDataSetChanged();
    }
}
