/*
 * Creates a goods item: the user picks a root and a child category from two spinners, enters a
 * name and fills one or more spec rows (spec, price, image) shown by AddSpecAdapter. onCreate
 * requests the root categories, and choosing a root fetches its children into the second spinner.
 * Tapping a row's image button stores that row's index in addImage and offers gallery or camera.
 * onActivityResult turns the picture into a File, and upDataPic compresses it and writes its path
 * into that row. Complete checks every field, then sends everything in one request behind a
 * blocking dialog and closes the screen when the reply code is 0.
 */
package com.zallevik.market.ui.goods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.AddSpecAdapter;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.bean.ClassifyInfoBean;
import com.zallevik.market.bean.GoodsSpecDTO;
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

public class AddGoodsActivity extends BaseActivity {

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
    @Bind(R.id.add_goods_sp_classify_one)
    Spinner addGoodsSpClassifyOne;
    @Bind(R.id.add_goods_sp_classify_two)
    Spinner addGoodsSpClassifyTwo;
    @Bind(R.id.add_goods_et_gname)
    EditText addGoodsEtGname;
    @Bind(R.id.add_goods_lv_spec)
    ListView addGoodsLvSpec;
    @Bind(R.id.add_goods_tv_complete)
    TextView addGoodsTvComplete;
    /**
     * Spec rows in display order; positions reported by the adapter and kept in addImage index
     * into this list.
     */
    private List<GoodsSpecDTO> specList = new ArrayList<>();
    private AddSpecAdapter addSpecAdapter;
    /**
     * classifyInfoOne holds the root categories and classifyInfoTwo the children of the current
     * root. Spinner positions index their getCategories() lists directly.
     */
    private ClassifyInfoBean classifyInfoOne,classifyInfoTwo;
    private LoadingDialog dialog;

    public static void actionStart(Context context){
        Intent intent = new Intent(context,AddGoodsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        ButterKnife.bind(this);

        tvHeaderTitle.setText("添加商品");

        // Root categories load asynchronously, so the first spinner stays empty until the reply
        // fills it.
        getClassify();

        initView();
    }

    private void initView(){
        // The list starts with one empty row, so the user always has at least one spec to fill in.
        GoodsSpecDTO goodsSpecDTO = new GoodsSpecDTO();
        specList.add(goodsSpecDTO);
        addSpecAdapter = new AddSpecAdapter(context,specList);
        addGoodsLvSpec.setAdapter(addSpecAdapter);
        addSpecAdapter.notifyDataSetInvalidated();
        addSpecAdapter.setAddImageListener(new AddSpecAdapter.AddImageListener() {
            @Override
            public void AddImageListener(int position) {
                // Remembers which row should receive the picture; upDataPic reads it once the
                // picker or camera returns.
                addImage=position;
                selectImage();
            }
        });

        addGoodsSpClassifyOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                Log.e("shmshmshm","i = " +i);
                // Clearing the child data makes Complete refuse to submit until the children of
                // the newly chosen root have arrived.
                classifyInfoTwo = null;
                // The chosen position is captured so the reply can be compared with whatever is
                // selected when it arrives.
                final int chosen = i;
                // The id of the chosen root is the parent id. Picking position 2, for example,
                // requests the children of classifyInfoOne.getCategories().get(2).
                RequestData.apiCategoryList(""+classifyInfoOne.getCategories().get(i).getId(),new NetWorkCallBack(){
                    @Override
                    public void onResponse(boolean success, String result) {
                        Log.e("shmshmshm","2 response = " + result);
                        // A reply for a root that is no longer chosen is ignored.
                        if(success && chosen == addGoodsSpClassifyOne.getSelectedItemPosition()){
                            classifyInfoTwo = JSON.parseObject(result, ClassifyInfoBean.class);
                            List<String> list = new ArrayList<>();
                            // Names are added in list order, so position i in the second spinner
                            // maps to classifyInfoTwo.getCategories().get(i).
                            for (int i = 0; i < classifyInfoTwo.getCategories().size(); i++) {
                                list.add(classifyInfoTwo.getCategories().get(i).getName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            addGoodsSpClassifyTwo.setAdapter(adapter);
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void selectImage(){
        ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);

        actionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue, new ActionSheet
                .OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                selectImageFromGallery();
            }
        });
        actionSheet.addSheetItem("选择拍照", ActionSheet.SheetItemColor.Blue, new ActionSheet.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takePhoto();
            }
        });
        actionSheet.show();
    }


    protected void selectImageFromGallery(){
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When storage permission is not granted, this call only requests it with request code 1
        // and does not open the gallery.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }else {
            PictureUtils.openPhoto(this);
        }
    }

    private void takePhoto(){
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Likewise, without camera permission only a request with code 2 is made and no photo
            // is taken.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }else {
            PictureUtils.takePhoto(this);
        }
    }

    @OnClick({R.id.add_goods_tv_complete,R.id.add_goods_tv_add_spec, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_goods_tv_complete:
                String gName = addGoodsEtGname.getText().toString();
                if(gName == null || gName.isEmpty()){
                    ToastUtil.showShortTip("请输入商品名称");
                    return;
                }
                // Every row must have a spec, a price and an image path. The first missing value,
                // checked row by row in that order, shows its toast and stops the submit.
                for (GoodsSpecDTO specDTO : specList) {
                    if(specDTO.getSpec() == null || specDTO.getSpec().isEmpty()){
                        ToastUtil.showShortTip("请输入规格");
                        return;
                    }
                    if(specDTO.getPrice() == null || specDTO.getPrice().isEmpty()){
                        ToastUtil.showShortTip("请输入价格");
                        return;
                    }
                    if(specDTO.getImgUrl() == null || specDTO.getImgUrl().isEmpty()){
                        ToastUtil.showShortTip("请添加图片");
                        return;
                    }
                }
                // classifyInfoTwo is null while the children are still loading or after a root
                // change. The position is negative when the second spinner has nothing selected,
                // for example when it is empty.
                if(classifyInfoTwo == null || addGoodsSpClassifyTwo.getSelectedItemPosition() < 0){
                    ToastUtil.showShortTip("请选择分类");
                    return;
                }
                // A non-cancelable dialog blocks further taps while the request runs. It is
                // dismissed in onFileResponse or onFailure.
                dialog = new LoadingDialog.Builder(context)
                        .setCancelable(false)
                        .create();
                dialog.show();
                // The category ids are turned into strings by concatenation, so id 15 is sent as
                // "15". The selected positions index the same lists that filled the spinners.
                RequestData.apiGoodsCreateandupdate(null
                        , ""+classifyInfoOne.getCategories().get(addGoodsSpClassifyOne.getSelectedItemPosition()).getId()
                        , ""+classifyInfoTwo.getCategories().get(addGoodsSpClassifyTwo.getSelectedItemPosition()).getId()
                        , gName,specList,new OnFileResponseListener(){
                    @Override
                    public void onFileResponse(BaseResponse baseResponse) {
                        if(dialog.isShowing()) dialog.dismiss();

                        Log.e("shmshmshm","baseResponse = " +com.alibaba.fastjson.JSON.toJSONString(baseResponse));
                        // A reply code of 0 means success and closes the screen. Any other code
                        // shows the server's message and keeps the form, with the dialog already
                        // dismissed, so the user can submit again.
                        if(baseResponse.code == 0){
                            ToastUtil.showShortTip("添加成功");
                            finish();
                        }else {
                            ToastUtil.showShortTip(baseResponse.message);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        // On failure the dialog is only dismissed and no message is shown.
                        if(dialog.isShowing()) dialog.dismiss();
                    }
                });
                break;
            case R.id.add_goods_tv_add_spec:
                // Appends an empty row; notifyDataSetChanged redraws the list with the new row at
                // the end.
                GoodsSpecDTO goodsSpecDTO = new GoodsSpecDTO();
                specList.add(goodsSpecDTO);
                addSpecAdapter.notifyDataSetChanged();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 获取根节点的分类
     */
    private void getClassify(){
        // After this adapter is set, the spinner selects its first item, which normally fires the
        // listener from initView and loads that root's children.
        RequestData.apiCategoryList("0", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                Log.e("shmshmshm","1 response = " + result);
                if(success){
                    classifyInfoOne = JSON.parseObject(result, ClassifyInfoBean.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < classifyInfoOne.getCategories().size(); i++) {
                        list.add(classifyInfoOne.getCategories().get(i).getName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addGoodsSpClassifyOne.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Defaults to 0, the first row, until an image button is tapped.
     */
    private int addImage;
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("shmshmshm","resultCode = " + resultCode);
        // A cancelled picker or camera returns a code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                // The gallery returns a Uri, which getFileFromMediaUri resolves to a File; a null
                // result shows the failure toast and no upload takes place.
                Uri uri = data.getData();
                File imageFile = getFileFromMediaUri(context, uri);
                if (imageFile == null) {
                    ToastUtil.showShortTip("图片获取失败");
                    return;
                }
                upDataPic(imageFile);

            } else if (requestCode == AppContent.TAKE_PICTURE) {
                // For the camera, the picture is read from PictureUtils.phoneFile rather than from
                // the returned Intent.
                upDataPic(PictureUtils.phoneFile);
            }
        }
    }

    /**
     * 压缩图片并设置为当前规格的图片
     * @param file 原图片文件
     */
    private void upDataPic(File file){
        // The picture is compressed as JPEG into the "phone" folder under the disk cache path, and
        // the row stores the absolute path of that copy, not of the original. On IOException the
        // row keeps its old value and only the stack trace is printed.
        try {
            File newFile = new Compressor(context)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileUtils.getDiskCachePath() + File.separator + "phone")
                    .compressToFile(file);
            specList.get(addImage).setImgUrl(newFile.getAbsolutePath());
            addSpecAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }





    public static File getFileFromMediaUri(Context context, Uri uri) {
        if(uri.getScheme().compareTo("content")==0){
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);// 根据Uri从数据库中找
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                        String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));// 获取图片路径
                        if (imgPath != null) {
                            return new File(imgPath);
                        }
                    }
                } finally {
                    // The finally block closes the cursor even when a File is returned from inside
                    // the try.
                    cursor.close();
                }
            }
        }else if(uri.getScheme().compareTo("file")==0){
            return new File(uri.toString().replace("file://",""));
        }

        return null;
    }

}
