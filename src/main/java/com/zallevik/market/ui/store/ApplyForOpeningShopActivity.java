/*
 * Shows a form for applying to open a store. The store types for the spinner are loaded from the
 * server, and the user can pick a logo from the gallery or from the camera. onCreate binds the
 * views and asks for the type list, which fills storeTypeListBean and the spinner. Tapping the
 * logo goes through selectImage and a permission check, then returns in onActivityResult, where
 * upDataPic compresses the picture into compressedImage and shows it. Committing checks each text
 * field in turn and then the store type. It sends the form, the logo file and the chosen type id,
 * showing a blocking dialog until the callback arrives.
 */
package com.zallevik.market.ui.store;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.bean.StoreTypeListBean;
import com.zallevik.market.interfaces.OnFileResponseListener;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.Compressor;
import com.zallevik.market.utils.FileUtils;
import com.zallevik.market.utils.PictureUtils;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.ActionSheet;
import com.zallevik.market.view.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请开通店铺
 */
public class ApplyForOpeningShopActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.store_et_name)
    EditText storeEtName;
    @Bind(R.id.store_et_mobile)
    EditText storeEtMobile;
    @Bind(R.id.store_et_idcard)
    EditText storeEtIdcard;
    @Bind(R.id.store_et_address)
    EditText storeEtAddress;
    @Bind(R.id.store_iv_store_logo)
    ImageView storeIvStoreLogo;
    @Bind(R.id.store_et_introduce)
    EditText storeEtIntroduce;
    @Bind(R.id.store_tv_commit)
    TextView storeTvCommit;
    @Bind(R.id.store_et_realname)
    EditText storeEtRealname;
    @Bind(R.id.store_et_bankcard)
    EditText storeEtBankcard;
    @Bind(R.id.store_sp_type)
    Spinner storeSpType;

    /**
     * Set only when upDataPic compresses a picture without error. It stays null if no logo was
     * picked, and is passed to apiStoreSetup unchanged.
     */
    private File compressedImage;
    /**
     * Null until the type-list request succeeds. The order of its content list is the order of the
     * spinner positions.
     */
    private StoreTypeListBean storeTypeListBean;
    /**
     * A new dialog is created for each commit. Both upload callbacks dismiss it.
     */
    private LoadingDialog dialog;

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ApplyForOpeningShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_opening_shop);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("申请开通店铺");

        //获取门店类型
        RequestData.apiStoreTypeList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                Log.e("shmshmshm", "response = " + response);
                // If the request fails, the spinner keeps no adapter and storeTypeListBean stays
                // null, so a later commit is stopped by the store-type check.
                if (isSuccess) {
                    storeTypeListBean = JSON.parseObject(response, StoreTypeListBean.class);
                    List<String> nameList = new ArrayList<>();
                    // Names are added in content order, so spinner position i stands for content
                    // entry i. The commit step relies on this when it looks up the id.
                    for (int i = 0; i < storeTypeListBean.getContent().size(); i++) {
                        nameList.add(storeTypeListBean.getContent().get(i).getName());
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, nameList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    storeSpType.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.store_iv_store_logo, R.id.store_tv_commit})
    public void onViewClicked(View view) {
        // Dispatches by view id for the three views wired in the view binder.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.store_iv_store_logo:
                selectImage();
                break;
            case R.id.store_tv_commit:
                //申请开通店铺
                String storeName = storeEtName.getText().toString();
                String address = storeEtAddress.getText().toString();
                String mobile = storeEtMobile.getText().toString();
                String identityNumber = storeEtIdcard.getText().toString();
                String intro = storeEtIntroduce.getText().toString();
                String name = storeEtRealname.getText().toString();
                String bankCardNo = storeEtBankcard.getText().toString();
                // The fields are checked in a fixed order, and the first empty one shows its own
                // tip and ends the click. isEmpty does not trim, so a field holding only spaces
                // passes.
                if (storeName.isEmpty()) {
                    ToastUtil.showShortTip("请输入店铺名称");
                    return;
                }
                if (address.isEmpty()) {
                    ToastUtil.showShortTip("请输入店铺地址");
                    return;
                }
                if (mobile.isEmpty()) {
                    ToastUtil.showShortTip("请输入店铺联系方式");
                    return;
                }
                if (identityNumber.isEmpty()) {
                    ToastUtil.showShortTip("请输入身份证号");
                    return;
                }
                if (intro.isEmpty()) {
                    ToastUtil.showShortTip("请输入店铺简介");
                    return;
                }
                if (name.isEmpty()) {
                    ToastUtil.showShortTip("请输入真实姓名");
                    return;
                }
                if (bankCardNo.isEmpty()) {
                    ToastUtil.showShortTip("请输入银行卡号");
                    return;
                }
                // No type can be taken while the type list has not come, failed or is empty.
                if (storeTypeListBean == null || storeSpType.getSelectedItemPosition() < 0) {
                    ToastUtil.showShortTip("请选择店铺类型");
                    return;
                }
                // The dialog cannot be cancelled, so the form cannot be sent again while the
                // upload is still pending.
                dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
                dialog.show();
                // The selected position is mapped back to a type id and turned into a string. For
                // example, if position 2 holds an entry whose id is 7, the value sent is "7".
                RequestData.apiStoreSetup(compressedImage, storeName, address, mobile, identityNumber, intro, name, bankCardNo, storeTypeListBean.getContent().get(storeSpType.getSelectedItemPosition()).getId() + "", new OnFileResponseListener() {
                    @Override
                    public void onFileResponse(final BaseResponse baseResponse) {
                        // The dialog is dismissed first, whatever the result, so the screen is
                        // never left blocked.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.e("shmshmshm", "baseResponse = " + JSON.toJSONString(baseResponse));
                        // Only code 0 closes the screen, after the server message is shown. Any
                        // other code shows the message and leaves the form filled in, so it can be
                        // sent again.
                        if (baseResponse.code.intValue() == 0) {
                            ToastUtil.showShortTip(baseResponse.message);
                            ApplyForOpeningShopActivity.this.finish();
                        } else ToastUtil.showShortTip(baseResponse.message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.e("shmshmshm", "errorMessage = " + errorMessage);
                    }
                });

                break;
        }
    }

    /**
     * Offers two choices, gallery or camera. The sheet can be dismissed by tapping outside it.
     */
    private void selectImage() {
        ActionSheet mActionSheet = new ActionSheet(this).builder();
        mActionSheet.setCancelable(true);
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue,
                new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectImageFromGallery();
                    }
                });
        mActionSheet.addSheetItem("选择拍照", ActionSheet.SheetItemColor.Blue,
                new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto();
                    }
                });
        mActionSheet.show();
    }

    /**
     * 打开图库
     */
    protected void selectImageFromGallery() {
        // Request code 1. When the permission is missing, this call only asks for it and returns
        // without opening the gallery.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            PictureUtils.openPhoto(this);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Request code 2. As with the gallery, a missing camera permission only triggers the
        // request in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            PictureUtils.takePhoto(this);
        }
    }

    // 获取到照片后的回调接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shmshmshm", "resultCode = " + resultCode);
        // Only RESULT_OK is handled. A cancelled pick leaves the previous logo and compressedImage
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                Uri uri = data.getData();

                // A gallery Uri that cannot be turned into a local file is reported to the user,
                // and nothing is uploaded.
                File pictureFile = getFileFromMediaUri(context, uri);
                if (pictureFile == null) {
                    ToastUtil.showShortTip("图片获取失败");
                    return;
                }
                upDataPic(pictureFile);
            } else if (requestCode == AppContent.TAKE_PICTURE) {
                // The camera result carries no Uri here. The picture is taken from the file held
                // in PictureUtils.phoneFile.
                upDataPic(PictureUtils.phoneFile);
            }
        }
    }


    //压缩照片并显示
    private void upDataPic(final File picFile) {
        // Compresses the picture to JPEG in the "phone" folder under the disk cache path, then
        // loads the compressed file into the logo view with Glide.
        try {
            compressedImage = new Compressor(context)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileUtils.getDiskCachePath() + File.separator + "phone")
                    .compressToFile(picFile);
            Glide.with(context).load(compressedImage).into(storeIvStoreLogo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据URI返回文件file
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        // A content Uri is resolved through the ContentResolver by reading the path in its "_data"
        // column.
        if (uri.getScheme().toString().compareTo("content") == 0) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);// 根据Uri从数据库中找
            if (cursor != null) {
                // Reads the "_data" path from the first row, if there is a row with that column. The
                // cursor is closed before the File is built.
                String filePath = null;
                try {
                    if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                        filePath = cursor.getString(cursor.getColumnIndex("_data"));// 获取图片路径
                    }
                } finally {
                    cursor.close();
                }
                if (filePath != null) {
                    return new File(filePath);
                }
            }
        } else if (uri.getScheme().toString().compareTo("file") == 0) {
            return new File(uri.toString().replace("file://", ""));
        }
        // Reached for any other scheme, for a null cursor, or when there is no row or no "_data"
        // column.
        return null;
    }

}
