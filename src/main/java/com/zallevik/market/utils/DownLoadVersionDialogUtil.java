/*
 * Runs the in-app update flow. The constructor shows a prompt built from the VersionBean. Pressing
 * update swaps that prompt for a progress dialog and starts a background thread. The thread
 * streams the APK into the external "download" folder, stores the percentage in the shared
 * progress field and posts messages to mHandler. mHandler updates the views, reports failures, or
 * calls installApk, which opens the system installer and then ends the app's own process.
 */
package com.zallevik.market.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.VersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class DownLoadVersionDialogUtil {

    private Context mContext;
    private VersionBean mVersionBean;
    HashMap<String, String> mHashMap;
    private String mSavePath;
    private String mUrl;

    private Dialog mDownloadDialog;


    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAILED = 3;

    private ProgressBar mProgress;

    private int progress;

    private TextView txtUpdateProgress;

    private boolean cancelUpdate = false;


    /**
     * The dialog is shown straight from the constructor, so construct this on a thread with a
     * Looper. The mHandler field initializer runs before this body, so the handler binds to that
     * same thread.
     */
    public DownLoadVersionDialogUtil(Context mContext, VersionBean mVersionBean, String mUrl) {
        this.mContext = mContext;
        this.mVersionBean = mVersionBean;
        this.mUrl = mUrl;
        showDialog(mVersionBean);

    }

    private void showDialog(VersionBean mVersionBean) {
        View view = View.inflate(mContext, R.layout.app_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        title.setText(String.format("检测到新版本%s", mVersionBean.getApk().getVersion()));
        content.setText(mVersionBean.getApk().getContent());
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_update = (Button) view.findViewById(R.id.btn_update);

        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        // For a forced update the cancel button is hidden. The dialog is also non-cancelable, so
        // the only way out is the update button.
        if (mVersionBean.getApk().isForcedUpdate()) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });

    }

    public void showDownloadDialog() {
        View view = View.inflate(mContext, R.layout.soft_update_progress, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在更新");
        builder.setCancelable(false);
        txtUpdateProgress = (TextView) view.findViewById(R.id.txt_update_progress);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setView(view);
        mDownloadDialog = builder.create();
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        downloadApk();
    }

    public void downloadApk() {

        new downloadApkThread().start();

    }

    /**
     * Background worker. Each chunk it writes raises progress and posts DOWNLOAD, and the handler
     * shows the value when it runs. Example: length 4096 with full 1024-byte reads gives 25, 50,
     * 75 and 100.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {

                // When storage is not mounted, nothing is downloaded and no message is posted.
                // Only the dismiss at the end still runs.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    mSavePath = sdpath + "download";
                    Log.e("shmshmshm", "mSavePath = "+mSavePath);

                    URL url = new URL(mVersionBean.getApk().getUrl());

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asking for identity encoding keeps the body uncompressed. That way the
                    // reported content length matches the bytes actually read for the percentage.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    int length = conn.getContentLength();

                    InputStream is = conn.getInputStream();
                    File file = new File(mSavePath);

                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // The file name is fixed, so each download overwrites the previous one.
                    // installApk rebuilds exactly this path.
                    File apkFile = new File(mSavePath, "dowedo.apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];

                    while (true) {
                        int numread = is.read(buf);
                        count += numread;
                        progress = (int) (((float) count / length) * 100);

                        // progress is a shared field, not message data. The handler shows whatever
                        // value is current when it processes the message.
                        mHandler.sendEmptyMessage(DOWNLOAD);

                        // read returns -1 at end of stream. This is the only place DOWNLOAD_FINISH
                        // is sent, so installation starts only after a complete read.
                        if (numread <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }

                        fos.write(buf, 0, numread);

                        // Leaving through cancelUpdate skips DOWNLOAD_FINISH, so installApk is
                        // never triggered for a partial file.
                        if (cancelUpdate) {
                            break;
                        }

                    }

                    fos.close();
                    is.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            }
            // Reached on every path: success, unmounted storage, and both caught failures. The
            // progress dialog therefore always closes.
            mDownloadDialog.dismiss();
        }
    }

    /**
     * Because no Looper argument is given, handleMessage runs on the thread that built this
     * object. That is what lets it touch mProgress and txtUpdateProgress safely.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setProgress(progress);
                    txtUpdateProgress.setText("当前下载进度：" + progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                case DOWNLOAD_FAILED:
                    ToastUtil.showShortTip("下载失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns silently if the file is absent. On N and later the APK is exposed through a
     * FileProvider URI with a read grant, and the authority must match the declared provider.
     * Older versions pass a plain file URI with NEW_TASK. killProcess runs right after
     * startActivity, so nothing after this call in the handler ever executes.
     */
    public void installApk() {
        File apkFile = new File(mSavePath, "dowedo.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.zallevik.market.fileProvider", apkFile);
            Log.e("shmshmshm","contentUri = "+contentUri);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else
        {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
