/*
 * Launches the gallery picker, the camera and the crop screen using the AppContent request codes.
 * Picking or taking a photo first sets the static phoneFile and uritempFile to one timestamped
 * cache path. The later crop steps read those fields, so openPhoto or takePhoto must run before
 * tailoringPicture or startPhotoZoom. The crop result is written to uritempFile.
 */
package com.zallevik.market.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

public class PictureUtils {

    public static Uri uritempFile;
    public static File phoneFile;

    public static void openPhoto(Activity activity) {
        // One timestamp feeds both fields, so the File and the Uri always name the same cache
        // file.
        long currentTimeMillis = System.currentTimeMillis();
        phoneFile = new File(FileUtils.getDiskCachePath()
                + File.separator + "phone"+currentTimeMillis+".png");
        uritempFile = Uri.parse("file:///" + FileUtils.getDiskCachePath()
                + File.separator + "phone"+currentTimeMillis+".png");
        // Any leftover file at that path is removed before reuse.
        if(phoneFile.exists()){
            phoneFile.delete();
        }
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, AppContent.IMAGE_OPEN);
    }

    public static void takePhoto(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        phoneFile = new File(FileUtils.getDiskCachePath()
                + File.separator + "phone" + currentTimeMillis + ".png");
        uritempFile = Uri.parse("file:///" + FileUtils.getDiskCachePath()
                + File.separator + "phone" + currentTimeMillis + ".png");
        if (phoneFile.exists()) {
            phoneFile.delete();
        }
        // 指定调用相机拍照后照片的储存路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From N onward the camera gets a FileProvider URI with a read grant instead of a raw file
        // URI. The authority must match the declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.zallevik.market.fileProvider", phoneFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(phoneFile));
        }
        activity.startActivityForResult(intent, AppContent.TAKE_PICTURE);
    }

    public static void tailoringPicture(Activity activity, Uri uri) {
        Uri data = uri;
        // A null uri means the camera result, which returns no data because EXTRA_OUTPUT was set.
        // The method then falls back to phoneFile.
        if (data == null) {
            data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity, "com.zallevik.market.fileProvider", phoneFile) : Uri.fromFile(phoneFile);
        }
        startPhotoZoom(activity, data);
    }


    public static void startPhotoZoom(Activity activity, Uri uri) {
        Log.e("shmshmshm", "" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "false");
        intent.putExtra("scale", true);
        Uri output = uritempFile;
        // From N onward the output is converted to a FileProvider URI. Read and write grants are
        // added, and the URI is also placed in ClipData so the grant flags cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = FileProvider.getUriForFile(activity, "com.zallevik.market.fileProvider", new File(uritempFile.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri( MediaStore.EXTRA_OUTPUT, output));

        }
        Log.e("shmshmshm","uritempFile"+uritempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // With return-data false, the cropped image arrives through the output URI rather than as
        // a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, AppContent.TAILORING_PICTURE);
    }
}
