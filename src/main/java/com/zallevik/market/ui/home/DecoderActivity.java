/*
 * Shows a camera QR scanner in a header-barred screen and acts on the first text it decodes after
 * each resume. The camera runs only between onResume and onPause, and onResume also re-arms the
 * isOpen gate that onQRCodeRead checks. A decoded text without "&type=" is rejected and closes the
 * screen. A text containing "type=0" opens the order detail for a logged-in user with role "1".
 */
package com.zallevik.market.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.ui.order.OrderDetailActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;

public class DecoderActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.qrdecoderview)
    QRCodeReaderView qrdecoderview;
    @Bind(R.id.red_line_image)
    ImageView redLineImage;
    @Bind(R.id.rlly_decoder)
    RelativeLayout rllyDecoder;
    /**
     * Gate for onQRCodeRead: set by the first decoded text so later frames are ignored, cleared
     * again by onResume or by a parsing exception.
     */
    boolean isOpen = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DecoderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoder);
        ButterKnife.bind(this);

        tvHeaderTitle.setText("扫一扫");
        try {
            // Registers this activity for decode callbacks; the calls below enable decoding, a
            // 2000 ms autofocus interval and the torch, then select the front and then the back
            // camera, so the back camera is the one left in effect.
            qrdecoderview.setOnQRCodeReadListener(this);
        } catch (Exception e) {
        }
        // Use this function to enable/disable decoding
        qrdecoderview.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrdecoderview.setAutofocusInterval(2000L);

        // Use this function to enable/disable Torch
        qrdecoderview.setTorchEnabled(true);

        // Use this function to set front camera preview
        qrdecoderview.setFrontCamera();

        // Use this function to set back camera preview
        qrdecoderview.setBackCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        Log.e("shmshmshm", "text = " + text);
        // The decoder calls back for every frame it reads, so only the first call after the gate
        // is opened does any work.
        if (!isOpen){

            isOpen = !isOpen;
            // Text without the "&type=" marker is rejected at once, and the activity finishes; the
            // gate stays set, so no further frames are handled.
            if (!text.contains("&type=")){
                ToastUtil.showShortTip("无效二维码");
                finish();

                return;
            }


            try {
                if (text.contains("type=0")){
                    // If no user is loaded or the role is not "1", only a toast is shown and the
                    // gate stays set, so scanning resumes only after the next onResume.
                    if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("1")) {
                        // expected form: orderId=<id>&type=0
                        String orderId = text.substring(text.indexOf("=") + 1, text.indexOf("&"));
                        // orderId above is the text between the first '=' and the first '&':
                        // "orderId=42&type=0" gives "42"; if '&' came before '=', substring would
                        // throw into the catch below.
                        OrderDetailActivity.actionStart(context,orderId);
                        // The camera is stopped before finish so it is released right away instead
                        // of waiting for onPause.
                        qrdecoderview.stopCamera();
                        finish();
                    } else {
                        ToastUtil.showShortTip("当前用户必须是买家");
                    }
                }else{
                    ToastUtil.showShortTip("无效二维码");
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Reopens the gate after a failure so the next decoded frame is tried.
                isOpen = !isOpen;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arming here lets a user who comes back from another screen scan again.
        isOpen = false;
        qrdecoderview.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrdecoderview.stopCamera();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
