/*
 * Shows a store's profile (logo, name, phone, address, introduction text and type) and lets the
 * user edit and save it. initData sends two independent requests: the store detail, which fills a
 * read-only form, and the store type list, which fills the spinner and is kept so a spinner
 * position can be mapped back to a type id. The tv_right_title button toggles through isEdit. In
 * edit mode the logo opens a gallery-or-camera picker whose result is compressed and its path kept
 * in compressedImageStr, and a second press validates the fields and sends the update. A
 * successful save leaves edit mode and reloads the data.
 */
package com.zallevik.market.ui.store;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.zallevik.market.bean.StoreSynopsisBean;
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

public class StoreSynopsisActivity extends BaseActivity {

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
    @Bind(R.id.store_synopsis_iv_logo)
    ImageView storeSynopsisIvLogo;
    @Bind(R.id.store_synopsis_tv_name)
    EditText storeSynopsisTvName;
    @Bind(R.id.store_synopsis_tv_phone)
    EditText storeSynopsisTvPhone;
    @Bind(R.id.store_synopsis_tv_address)
    EditText storeSynopsisTvAddress;
    @Bind(R.id.store_synopsis_tv_jianjie)
    EditText storeSynopsisTvJianjie;
    @Bind(R.id.store_synopsis_sp_type)
    Spinner storeSynopsisSpType;
    @Bind(R.id.store_synopsis_tv_type)
    TextView storeSynopsisTvType;
    /**
     * True while the form is editable; it gates the logo picker and decides whether a press on
     * tv_right_title saves or enters edit mode.
     */
    private boolean isEdit = false;
    /**
     * Path of the last compressed logo picked here; it stays null when no new logo was chosen and
     * is passed as is to the update request.
     */
    private String compressedImageStr = null;
    /**
     * Set only by a successful type-list response and null until then, which is why entering edit
     * mode waits for it.
     */
    private StoreTypeListBean storeTypeListBean;
    private String typeId;
    /**
     * Held in a field so the update callbacks dismiss the same dialog that was shown before the
     * request.
     */
    private LoadingDialog dialog;

    /**
     * Starts the screen with no extras; everything shown is loaded from the network.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, StoreSynopsisActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_synopsis);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("店铺简介");
        tvRightTitle.setText("编辑");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(Color.parseColor("#FFFFFF"));
        initData();
    }

    /**
     * The two requests are independent and may complete in either order; the detail callback does
     * not read storeTypeListBean, so the order does not affect what is displayed.
     */
    private void initData() {
        RequestData.apiStoreDetail(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuc, String data) {
                Log.e("shmshmshm", "response = " + data);
                // On a failed response nothing is shown or reset, so the form keeps its current
                // contents.
                if(isSuc){
                    StoreSynopsisBean storeSynopsisBean = JSON.parseObject(data, StoreSynopsisBean.class);
                    Glide.with(context)
                            .load(storeSynopsisBean.getStoreDetail().getLogo())
                            .into(storeSynopsisIvLogo);
                    // Puts the form into view mode: text fields locked, spinner hidden and the
                    // type shown as plain text, so a reload after saving looks read-only again.
                    storeSynopsisTvName.setEnabled(false);
                    storeSynopsisTvPhone.setEnabled(false);
                    storeSynopsisTvAddress.setEnabled(false);
                    storeSynopsisTvJianjie.setEnabled(false);
                    storeSynopsisSpType.setVisibility(View.GONE);
                    storeSynopsisTvType.setVisibility(View.VISIBLE);
                    storeSynopsisTvName.setText(storeSynopsisBean.getStoreDetail().getSname());
                    storeSynopsisTvPhone.setText(storeSynopsisBean.getStoreDetail().getMobile());
                    storeSynopsisTvAddress.setText(storeSynopsisBean.getStoreDetail().getAddress());
                    storeSynopsisTvJianjie.setText(storeSynopsisBean.getStoreDetail().getIntroduce());
                    // This shown type name is later compared with the list names to preselect the
                    // spinner row on entering edit mode.
                    storeSynopsisTvType.setText(storeSynopsisBean.getStoreDetail().getTypeName());
                }
            }
        });
        RequestData.apiStoreTypeList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuc, String data) {
                Log.e("shmshmshm", "response = " + data);
                if (isSuc) {
                    // Spinner positions follow the order of getContent(), so position i maps back
                    // to getContent().get(i).getId() when saving.
                    storeTypeListBean = JSON.parseObject(data, StoreTypeListBean.class);
                    // Only names go to the adapter; the ids stay in storeTypeListBean.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < storeTypeListBean.getContent().size(); i++) {
                        list.add(storeTypeListBean.getContent().get(i).getName());
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(
                            context, R.layout.simple_spinner_item_1, list);
                    arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_1);
                    storeSynopsisSpType.setAdapter(arrayAdapter);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.store_synopsis_iv_logo, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.store_synopsis_iv_logo:
                // Outside edit mode a tap on the logo has no effect.
                if (isEdit) {
                    selectImage();
                }
                break;
            case R.id.tv_right_title:
                if (isEdit) {
                    // The fields are checked in the order name, phone, address, introduction. The
                    // first empty one shows its tip and stops the save, so one press shows at most
                    // one tip. Only empty text is rejected, and text made only of spaces passes.
                    String name = storeSynopsisTvName.getText().toString();
                    String phone = storeSynopsisTvPhone.getText().toString();
                    String address = storeSynopsisTvAddress.getText().toString();
                    String jianjie = storeSynopsisTvJianjie.getText().toString();
                    if(name.isEmpty()){
                        ToastUtil.showShortTip("请输入店铺名称");
                        return;
                    }else if(phone.isEmpty()){
                        ToastUtil.showShortTip("请输入店铺联系方式");
                        return;
                    }else if(address.isEmpty()){
                        ToastUtil.showShortTip("请输入店铺地址");
                        return;
                    }else if(jianjie.isEmpty()){
                        ToastUtil.showShortTip("请输入店铺简介");
                        return;
                    }
                    // A new non-cancelable dialog is created for each save, so it cannot be
                    // dismissed by the user while the request is running.
                    this.dialog = new LoadingDialog.Builder(context)
                            .setCancelable(false)
                            .create();
                    dialog.show();
                    // The type id is found by indexing the stored type list with the spinner's
                    // selected position and turned into a string by concatenating with "". For
                    // example, position 2 whose item id is 7 sends "7". The image argument is null
                    // unless a new logo was picked.
                    RequestData.apiStoreUpdate(compressedImageStr, name, address, phone, jianjie,
                            ""+storeTypeListBean.getContent().get(storeSynopsisSpType.getSelectedItemPosition()).getId(), new OnFileResponseListener() {
                                @Override
                                public void onFileResponse(BaseResponse baseResponse) {
                                    // The isShowing check avoids dismissing a dialog that is
                                    // already gone.
                                    if(dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                    Log.e("shmshmshm", "baseResponse = " +JSON.toJSONString(baseResponse));
                                    // Only a saved profile leaves edit mode; otherwise the form
                                    // stays for another try.
                                    if (baseResponse.code == 0) {
                                        isEdit = false;
                                        tvRightTitle.setText("编辑");
                                        ToastUtil.showShortTip("修改成功");
                                        // Reloading relocks the fields and swaps the spinner back
                                        // to text; the type list is also fetched again.
                                        initData();
                                    }else {
                                        // Edit mode and the typed values stay as they are, and the
                                        // server's message is shown.
                                        ToastUtil.showShortTip(baseResponse.message);
                                    }
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    if(dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                }
                            });
                } else {
                    // Preselects the row whose name equals the shown type label, so saving without
                    // touching the spinner keeps the current type. If no name matches, the spinner
                    // keeps its previous selection. Until the type list has come, edit mode waits.
                    if (storeTypeListBean == null) {
                        return;
                    }
                    // The loop does not stop at a match, so if two rows share the name the last
                    // one is selected.
                    for (int i = 0; i < storeTypeListBean.getContent().size(); i++) {
                        if(storeSynopsisTvType.getText().toString().equals(storeTypeListBean.getContent().get(i).getName())){
                            storeSynopsisSpType.setSelection(i);
                        }
                    }
                    // Only the text fields are unlocked; the type becomes editable by swapping the
                    // text view for the spinner below.
                    storeSynopsisTvName.setEnabled(true);
                    storeSynopsisTvPhone.setEnabled(true);
                    storeSynopsisTvAddress.setEnabled(true);
                    storeSynopsisTvJianjie.setEnabled(true);
                    tvRightTitle.setText("完成");
                    isEdit = true;
                    storeSynopsisSpType.setVisibility(View.VISIBLE);
                    storeSynopsisTvType.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Each choice only starts a flow; the picked image comes back through onActivityResult.
     */
    private void selectImage() {
        ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue, new ActionSheet.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                selectImageFromGallery();
            }
        });
        actionSheet.addSheetItem("选择拍照", ActionSheet.SheetItemColor.Blue,
                new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int whichButton) {
                        takePhoto();
                    }
                });
        actionSheet.show();
    }

    protected void selectImageFromGallery() {
        // Without the permission this call only requests it with request code 1, and the gallery
        // does not open, so the user has to choose again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            PictureUtils.openPhoto(this);

        }
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera follows the same pattern with request code 2.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            PictureUtils.takePhoto(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageURI;
        Log.e("shmshmshm", "resultCode = " + resultCode);
        // Cancelled or failed picks are ignored, so the logo and compressedImageStr keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                //选取相册图片
                imageURI = data.getData();
                // A content Uri is turned into a file path through the _data column; null means no
                // path was found and the pick is dropped with a tip.
                File file = getFileFromMediaUri(context, imageURI);
                if (file == null) {
                    ToastUtil.showShortTip("图片获取失败");
                    return;
                }
                upDataPic(file);
            } else if (requestCode == AppContent.TAKE_PICTURE) {
                // The photo is read from PictureUtils.phoneFile instead of from the result Intent.
                File file = PictureUtils.phoneFile;
                upDataPic(file);

            }
        }
    }

    /**
     * Compresses to JPEG in a phone folder under the disk cache path, shows the result in the logo
     * view and records its path for the next save. If compression throws an IOException, the stack
     * trace is printed and neither the preview nor compressedImageStr changes.
     */
    private void upDataPic(File file) {
        try {
            File compressedImageFile = new Compressor(context)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileUtils.getDiskCachePath() + File.separator + "phone")
                    .compressToFile(file);
            Glide.with(context).load(compressedImageFile).into(storeSynopsisIvLogo);
            // Only the path is stored here; the file is sent later, when the user saves.
            compressedImageStr = compressedImageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns a File for content and file Uris, and null for any other scheme. For content it
     * queries the resolver and reads the first row's _data column, and the cursor is closed in
     * finally whether or not a row was found.
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        if (uri.getScheme().toString().compareTo("content") == 0) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);// 根据Uri从数据库中找
            if (cursor != null) {
                String filePath = null;
                try {
                    // Both the first row and the column are checked, so an empty result or a
                    // provider without that column gives null instead of an exception.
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
        return null;
    }
}
