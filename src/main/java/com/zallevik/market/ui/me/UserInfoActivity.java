/*
 * Shows the member's name, phone and avatar from the shared MemberUtil.userInfoBean. Role "1" can
 * change the avatar, and any role other than "2" can change the nickname. A name edit goes through
 * EditNameDialog and apiMemberEdit with a null file path. An avatar change picks an image from the
 * gallery or the camera, first asking for storage or camera permission. onActivityResult then
 * turns the result into a File, and upDataPic compresses it and uploads it with the current name.
 * A response code of 0 updates both the screen and userInfoBean; any other code shows the server's
 * message as a toast.
 */
package com.zallevik.market.ui.me;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.interfaces.OnFileResponseListener;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.Compressor;
import com.zallevik.market.utils.FileUtils;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.PictureUtils;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.ActionSheet;
import com.zallevik.market.view.CircleImageView;
import com.zallevik.market.view.EditNameDialog;

import java.io.File;
import java.io.IOException;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_tel)
    TextView tvTel;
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
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.iv_avatar_arrow)
    ImageView ivAvatarArrow;
    @Bind(R.id.iv_name_arrow)
    ImageView ivNameArrow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setHeadTitle("个人信息");
        // initData dereferences MemberUtil.userInfoBean and its user info, so both must be set
        // before this screen opens.
        initData();
    }

    private void initData() {
        // Role "2" shows the customer name and hides both arrows, which matches the click handler
        // ignoring name and avatar taps for that role. Every other role shows the nickname.
        if (MemberUtil.getRole().equals("2")) {
            ivAvatarArrow.setVisibility(View.GONE);
            ivNameArrow.setVisibility(View.GONE);
            tvCustomerName.setText(MemberUtil.userInfoBean.getUserInfo().getCustomerName());
            tvTel.setText(MemberUtil.userInfoBean.getUserInfo().getTEL());
        } else {
            tvCustomerName.setText(MemberUtil.userInfoBean.getUserInfo().getNickName());
            tvTel.setText(MemberUtil.userInfoBean.getUserInfo().getTEL());
        }

        // If the portrait fails to load, the touxiang drawable is shown instead.
        Glide.with(context)
                .load(MemberUtil.userInfoBean.getUserInfo().getPortrait())
                .apply(new RequestOptions().error(R.drawable.touxiang))
                .into(civAvatar);
    }


    @OnClick({R.id.civ_avatar, R.id.iv_avatar_arrow, R.id.tv_customer_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                // Only role "1" gets the image picker; for any other role a tap on the avatar does
                // nothing.
                if (MemberUtil.getRole().equals("1")) {
                    selectImage();
                }
                break;
            case R.id.iv_avatar_arrow:
                // The arrow is bound to this handler, but a tap on it does nothing.
                break;
            case R.id.tv_customer_name:
                if (MemberUtil.getRole().equals("2")) {
                    // Role "2" cannot rename, so it returns before any dialog is made.
                    return;
                }
                // Final so that the inner listeners can read the typed name from it.
                final EditNameDialog editNameDialog = new EditNameDialog(context);

                editNameDialog.builder()
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Passing null as the file path sends only the new name.
                                RequestData.apiMemberEdit(editNameDialog.getName(), null, new OnFileResponseListener() {
                                    @Override
                                    public void onFileResponse(BaseResponse baseResponse) {

                                        Log.e("shmshmshm", "baseResponse = " + JSON.toJSONString(baseResponse));

                                        // Code 0 means success. The label and the shared nickname
                                        // are both updated, so upDataPic, which resends the
                                        // label's text, sends the new name.
                                        if (baseResponse.code == 0) {
                                            tvCustomerName.setText(editNameDialog.getName());
                                            MemberUtil.userInfoBean.getUserInfo().setNickName(editNameDialog.getName());
                                        } else {
                                            ToastUtil.showShortTip(baseResponse.message);
                                        }
                                    }

                                    // A network failure changes nothing and shows no message.
                                    @Override
                                    public void onFailure(String errorString) {

                                    }
                                });

                            }
                        })
                        .show();
                break;
        }
    }

    private void selectImage() {

        // Builds a two-item sheet that can be dismissed by cancelling or by a touch outside it.
        ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue, new ActionSheet.OnSheetItemClickListener() {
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

    protected void selectImageFromGallery() {

        // When storage permission is missing, only the request is made, with request code 1, and
        // this method returns without opening the gallery.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {

            PictureUtils.openPhoto(this);
        }

    }

    private void takePhoto() {
        // Same pattern for the camera, with request code 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            PictureUtils.takePhoto(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("shmshmshm", "resultCode = " + resultCode);

        // A cancelled or failed result is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                //从相册选择图片
                Uri uri = data.getData();
                File imgFile = getFileFromMediaUri(context, uri);
                // If the Uri cannot be resolved to a file, for example an unsupported scheme, a
                // toast is shown and nothing is uploaded.
                if (imgFile == null) {
                    ToastUtil.showShortTip("图片获取失败");
                    return;
                }
                upDataPic(imgFile);
            } else if (requestCode == AppContent.TAKE_PICTURE) {
                //拍照获取图片
                File imgFile = PictureUtils.phoneFile;
                upDataPic(imgFile);
            }
        }
    }

    /**
     * Compresses the picked image to JPEG in the disk cache's "phone" folder and uploads it
     * together with the currently displayed name, so the name is resent unchanged. It is shown
     * once the server has taken it.
     */
    private void upDataPic(File imgFile) {
        try {
            File file = new Compressor(context)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileUtils.getDiskCachePath() + File.separator + "phone")
                    .compressToFile(imgFile);

            // The current label text is sent as the name. For role "2" that label holds the
            // customer name, but only role "1" reaches this method.
            RequestData.apiMemberEdit(tvCustomerName.getText().toString(), file.getAbsolutePath(), new OnFileResponseListener() {
                @Override
                public void onFileResponse(BaseResponse baseResponse) {

                    Log.e("shmshmshm", "baseResponse = " + JSON.toJSONString(baseResponse));

                    if (baseResponse.code == 0) {
                        // Shows the local compressed file rather than fetching the server copy,
                        // and skips the load while the activity is finishing.
                        if (!isFinishing()) Glide.with(context).load(file).into(civAvatar);
                        ToastUtil.showShortTip("修改成功");
                        // Takes the "logo" value from the response data as the new portrait, so
                        // initData shows it the next time the screen opens.
                        JSONObject jsonObject = JSON.parseObject(baseResponse.responseData.toString());
                        MemberUtil.userInfoBean.getUserInfo().setPortrait(jsonObject.getString("logo"));
                    } else {
                        ToastUtil.showShortTip(baseResponse.message);
                    }
                }

                @Override
                public void onFailure(String errorString) {

                }
            });
        } catch (IOException e) {
            // A compression error is only printed; nothing is uploaded and no message is shown.
            e.printStackTrace();
        }
    }

    /**
     * Turns a picked image Uri into a File. A "content" Uri uses the "_data" column of the first
     * row, and a "file" Uri gives its decoded path. Returns null for other schemes, a null or empty
     * cursor, a cursor without "_data" or a null path.
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        // compareTo equal to 0 is an exact, case-sensitive match, so any scheme other than
        // "content" or "file" returns null.
        if (uri.getScheme().toString().compareTo("content") == 0) {
            ContentResolver cr = context.getContentResolver();
            // A null projection asks for every column, so "_data" is present only if the provider
            // offers it.
            Cursor cursor = cr.query(uri, null, null, null, null);

            if (cursor != null) {
                String filePath = null;
                try {
                    // moveToFirst is false for an empty cursor, and getColumnIndex gives -1 when
                    // "_data" is absent; either case leaves filePath null.
                    if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                        filePath = cursor.getString(cursor.getColumnIndex("_data"));
                    }
                } finally {
                    // The cursor is closed even if reading the column throws.
                    cursor.close();
                }

                if (filePath != null) {
                    return new File(filePath);
                }
            }
        } else if (uri.getScheme().toString().compareTo("file") == 0) {
            // getPath gives the decoded path of a file Uri.
            return new File(uri.getPath());
        }

        return null;
    }

}
