/*
 * Shows an order QR code image. A caller starts the screen with actionStart and passes an image
 * url as an Intent extra. onCreate then inflates the layout, binds the views, sets the header
 * title, reads that url back and has Glide load it into ivQrCode.
 */
package com.zallevik.market.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

public class OrderQrCodeActivity extends BaseActivity{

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
    @Bind(R.id.iv_qrCode)
    ImageView ivQrCode;
    @Bind(R.id.activity_order_qr_code)
    RelativeLayout activityOrderQrCode;
    private String orderSn;
    private String url;

    public static void actionStart(Context context, String url) {
        Intent intent=new Intent(context,OrderQrCodeActivity.class);
        // The key "url" must match the key read back in onCreate.
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qr_code);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates. It must also come before tvHeaderTitle is used, since that field is null until
        // then.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("订单二维码");
        // Must be read before loadQrCode, which hands this field to Glide as given.
        url = getIntent().getStringExtra("url");
        loadQrCode();
    }

    private void loadQrCode() {
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(url).into(ivQrCode);
    }
}
