/*
 * Lets the user edit an existing goods item, meaning its two-level category, its name and its list
 * of specs, each with a price and an image, and then sends the update. onCreate binds the views,
 * builds the spec adapter and the first spinner's listener, then loads the goods detail. Only
 * after that succeeds are the root categories fetched and the saved top category selected; that
 * selection fires the listener, which fetches the second level and reselects the saved second
 * category by name. specList is shared by the adapter, the add-spec button, the image path and the
 * update request, and addImage carries the row index from the adapter's image tap to the picker
 * result.
 */
package com.zallevik.market.ui.goods;

import android.Manifest;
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
import android.widget.AdapterView;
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
import com.dieshiqiao.library.weight.NoScrollListView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.EditSpecAdapter;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.bean.ClassifyInfoBean;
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

public class EditGoodsActivity extends BaseActivity {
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
    NoScrollListView addGoodsLvSpec;
    @Bind(R.id.add_goods_tv_add_spec)
    TextView addGoodsTvAddSpec;
    @Bind(R.id.add_goods_tv_complete)
    TextView addGoodsTvComplete;

    /**
     * Read from the "goodsId" extra that actionStart puts and sent with both the detail request
     * and the update request.
     */
    private String goodsId;
    /**
     * Set before the root category request is sent, so the name-matching loops that read it only
     * run after it exists.
     */
    private ApiGoodsDetailBean apiGoodsDetailBean;

    /**
     * Root categories; the first spinner's positions index directly into its categories list,
     * since that spinner's items were built from it in order.
     */
    private ClassifyInfoBean classifyInfoOne;
    /**
     * Children of the chosen root, or null from a root change until that root's reply arrives; the
     * complete button refuses to submit while it is null.
     */
    private ClassifyInfoBean classifyInfoTwo;

    private EditSpecAdapter editSpecAdapter;

    /**
     * The adapter is built on this exact list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<ApiGoodsDetailBean.GoodsSpecListBean> specList = new ArrayList<>();
    /**
     * Used for the detail load and replaced by a new dialog for each update.
     */
    private LoadingDialog dialog;

    public static void actionStart(Context context, String goodsId) {
        Intent intent = new Intent(context, EditGoodsActivity.class);
        // The key must match the one onCreate reads back.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails on a missing one.
        setContentView(R.layout.activity_edit_goods);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("编辑商品");
        goodsId = getIntent().getStringExtra("goodsId");
        // initView must run before initData: the detail reply notifies editSpecAdapter, and the
        // first spinner needs its listener before the root categories are set on it.
        initView();
        initData();
    }

    /**
     * While true, every second-level load also reselects the goods' saved second category by name.
     * Nothing sets it to false, so a later first-spinner change also runs that match.
     */
    private boolean initView = true;

    private void initView() {
        editSpecAdapter = new EditSpecAdapter(context, specList);
        addGoodsLvSpec.setAdapter(editSpecAdapter);
        // The adapter reports the index of the row whose image was tapped; addImage keeps it until
        // the picked or taken photo comes back in onActivityResult.
        editSpecAdapter.setAddImageListener(new EditSpecAdapter.AddImageListener() {
            @Override
            public void AddImageListener(int i) {
                addImage = i;
                selectImage();
            }
        });
        addGoodsSpClassifyOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                Log.e("shmshmshm", "i = " + i);
                // Cleared at once, so completing the edit is refused until the new root's children
                // have loaded.
                classifyInfoTwo = null;
                // Captures the tapped position for the check in the reply: picking root 1 and then
                // root 3 before root 1's reply arrives leaves position 3 selected, so the reply
                // for 1 is dropped.
                final int chosen = i;
                // The selected position indexes classifyInfoOne's categories, and that root's id
                // is sent as the parent.
                RequestData.apiCategoryList(classifyInfoOne.getCategories().get(i).getId() + "", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String s) {
                        Log.e("shmshmshm", "2 response = " + s);
                        // A reply for a root that is no longer chosen is ignored.
                        if (success && chosen == addGoodsSpClassifyOne.getSelectedItemPosition()) {
                            classifyInfoTwo = JSON.parseObject(s, ClassifyInfoBean.class);
                            List<String> items = new ArrayList<>();
                            // Names keep reply order, so the second spinner's positions index
                            // classifyInfoTwo's categories when the update reads them.
                            for (int j = 0; j < classifyInfoTwo.getCategories().size(); j++) {
                                items.add(classifyInfoTwo.getCategories().get(j).getName());
                            }
                            ArrayAdapter<String> adapterTwo = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
                            adapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            addGoodsSpClassifyTwo.setAdapter(adapterTwo);
                            if (initView) {
                                // 选中商品原来的分类
                                for (int j = 0; j < items.size(); j++) {
                                    // There is no break, so if several children share the saved
                                    // name the last one is selected; if none match, the spinner
                                    // keeps its default position.
                                    if (items.get(j).equals(apiGoodsDetailBean.getGoodsDetail().getSecCat())) {
                                        addGoodsSpClassifyTwo.setSelection(j);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
        // The dialog cannot be cancelled, so it blocks the screen until the detail reply dismisses
        // it, whether or not that reply succeeded.
        dialog.show();
        RequestData.apiGoodsDetail(goodsId, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String s) {
                Log.e("shmshmshm", "response = " + s);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (success) {
                    apiGoodsDetailBean = JSON.parseObject(s, ApiGoodsDetailBean.class);
                    // Root categories are requested with parent "0" only after the detail
                    // succeeds, because selecting the saved top category needs apiGoodsDetailBean.
                    RequestData.apiCategoryList("0", new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String s) {
                            if (success) {
                                classifyInfoOne = JSON.parseObject(s, ClassifyInfoBean.class);
                                List<String> items = new ArrayList<>();
                                for (int j = 0; j < classifyInfoOne.getCategories().size(); j++) {
                                    items.add(classifyInfoOne.getCategories().get(j).getName());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                addGoodsSpClassifyOne.setAdapter(adapter);
                                // 选中商品原来的分类
                                for (int j = 0; j < items.size(); j++) {
                                    // The last matching name wins. The selection fires the first
                                    // spinner's listener, which loads that root's children.
                                    if (items.get(j).equals(apiGoodsDetailBean.getGoodsDetail().getTopCat())) {
                                        addGoodsSpClassifyOne.setSelection(j);
                                    }
                                }
                            }
                        }
                    });
                    // The name and specs are filled right after the root request is sent, without
                    // waiting for its reply.
                    addGoodsEtGname.setText(apiGoodsDetailBean.getGoodsDetail().getGname());
                    // Cleared and refilled in place, since the adapter holds this same list.
                    specList.clear();
                    specList.addAll(apiGoodsDetailBean.getGoodsSpecList());
                    editSpecAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.add_goods_tv_add_spec, R.id.add_goods_tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_goods_tv_add_spec:
                // Appends an empty row; completion is refused until it has a spec, a non-zero
                // price and an image.
                ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean = new ApiGoodsDetailBean.GoodsSpecListBean();
                specList.add(goodsSpecListBean);
                editSpecAdapter.notifyDataSetChanged();
                break;
            case R.id.add_goods_tv_complete:
                // Checks run in this order: name, then each spec row, then category. Only the
                // first gap found is reported, as one tip.
                String gname = addGoodsEtGname.getText().toString();
                if (gname == null || gname.isEmpty()) {
                    ToastUtil.showShortTip("请输入商品名称");
                    return;
                }
                // Rows are checked in list order and checking stops at the first incomplete one. A
                // price of 0 counts as missing, and an empty specList passes this loop.
                for (ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean1 : specList) {
                    if (goodsSpecListBean1.getSpec() == null || goodsSpecListBean1.getSpec().isEmpty()) {
                        ToastUtil.showShortTip("请输入规格");
                        return;
                    }
                    if (goodsSpecListBean1.getPrice() == 0) {
                        ToastUtil.showShortTip("请输入价格");
                        return;
                    }
                    if (goodsSpecListBean1.getImgUrl() == null || goodsSpecListBean1.getImgUrl().isEmpty()) {
                        ToastUtil.showShortTip("请添加图片");
                        return;
                    }
                }
                // A negative position means the second spinner has no selection, for example when
                // its adapter is empty.
                if (classifyInfoTwo == null || addGoodsSpClassifyTwo.getSelectedItemPosition() < 0) {
                    ToastUtil.showShortTip("请选择分类");
                    return;
                }
                // Replaces the dialog field. The update callbacks dismiss whichever dialog the
                // field holds when they run.
                dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
                dialog.show();
                Log.e("shmshmshm", "specList = " + JSON.toJSONString(specList));
                // Category ids come from the current spinner positions, which index the same bean
                // lists that filled the spinners.
                RequestData.apiGoodsUpdate(goodsId,
                        classifyInfoOne.getCategories().get(addGoodsSpClassifyOne.getSelectedItemPosition()).getId() + "",
                        classifyInfoTwo.getCategories().get(addGoodsSpClassifyTwo.getSelectedItemPosition()).getId() + "",
                        gname, specList, new OnFileResponseListener() {
                            @Override
                            public void onFailure(String msg) {
                                // A failure only dismisses the dialog; no tip is shown and the
                                // screen stays open with the edits.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFileResponse(BaseResponse baseResponse) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Log.e("shmshmshm", "baseResponse = " + JSON.toJSONString(baseResponse));
                                // Code 0 shows the message and closes the screen; any other code
                                // shows the message and keeps the edits so the user can try again.
                                if (baseResponse.code == 0) {
                                    ToastUtil.showShortTip(baseResponse.message);
                                    finish();
                                } else {
                                    ToastUtil.showShortTip(baseResponse.message);
                                }
                            }
                        });
                break;
        }
    }

    private void selectImage() {
        // Both items ignore which and start their own path. A granted path ends in
        // onActivityResult with the image for row addImage.
        ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue,
                new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectImageFromGallery();
                    }
                });
        actionSheet.addSheetItem("选择拍照", ActionSheet.SheetItemColor.Blue,
                new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto();
                    }
                });
        actionSheet.show();
    }

    protected void selectImageFromGallery() {
        // Without storage permission this call only requests it under request code 1 and opens
        // nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            PictureUtils.openPhoto(this);
        }
    }

    private void takePhoto() {
        // Without camera permission this call only requests it under request code 2 and starts no
        // capture.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            PictureUtils.takePhoto(this);
        }
    }

    /**
     * Index into specList of the row whose image is being set. The adapter callback sets it before
     * the picker opens, and upDataPic reads it once the compressed file is ready.
     */
    private int addImage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shmshmshm", "resultCode = " + resultCode);
        // Cancelled or failed picks fall through and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                // The gallery returns a media Uri, which is resolved to a local file; null means
                // no path could be found.
                Uri imgUri = data.getData();
                File imageFile = getFileFromMediaUri(context, imgUri);
                if (imageFile == null) {
                    ToastUtil.showShortTip("图片获取失败");
                    return;
                }
                upDataPic(imageFile);
            } else if (requestCode == AppContent.TAKE_PICTURE) {
                // The camera path ignores the intent and uses the file held in
                // PictureUtils.phoneFile.
                upDataPic(PictureUtils.phoneFile);
            }
        }
    }

    private void upDataPic(File file) {
        try {
            File actualImage = null;
            // The image is compressed to JPEG under the disk cache's phone folder. The copy's
            // local absolute path then becomes the row's imgUrl, and that path is what passes the
            // image check on complete.
            actualImage = new Compressor(context)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileUtils.getDiskCachePath() + File.separator + "phone")
                    .compressToFile(file);
            specList.get(addImage).setImgUrl(actualImage.getAbsolutePath());
            editSpecAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for schemes other than content and file, for a null or empty cursor, and for a
     * missing or null "_data" value.
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        // Only the content and file schemes are handled, each matched exactly against the scheme
        // string.
        if (uri.getScheme().compareTo("content") == 0) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);// 根据Uri从数据库中找
            if (cursor != null) {
                try {
                    // The path is read from the first row only, and only if the provider exposes a
                    // "_data" column.
                    if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                        String filePath = cursor.getString(cursor.getColumnIndex("_data"));// 获取图片路径
                        if (filePath != null) {
                            return new File(filePath);
                        }
                    }
                } finally {
                    // Closes the cursor on every exit from the try, including the early return
                    // with the file.
                    cursor.close();
                }
            }
        } else if (uri.getScheme().compareTo("file") == 0) {
            return new File(uri.toString().replace("file://", ""));
        }
        return null;
    }
}
