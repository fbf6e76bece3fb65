/*
 * Shows a service screen with a banner slideshow above a four-column grid of services. Both parts
 * are filled by two independent network requests started in onCreate. Each successful reply is
 * parsed with fastjson into a bean. On failure the response string is shown as a short toast
 * instead. The replies may arrive in either order, because each one updates a different view.
 */
package com.zallevik.market.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.ServiceListAdapter;
import com.zallevik.market.bean.ServiceBannerBean;
import com.zallevik.market.bean.ServicesBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.SlideShowView;

public class ServiceActivity extends BaseActivity {

    @Bind(R.id.slideshowview)
    SlideShowView slideshowview;
    @Bind(R.id.service_rl_util)
    RecyclerView serviceRlUtil;

    private ServiceListAdapter serviceListAdapter;
    private ServicesBean servicesBean;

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

    /**
     * Starts this screen from any Context with a plain intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Binding must follow setContentView, since the views are found in the layout it inflates.
        // tvHeaderTitle is still null before this line.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("服务");
        // initView must run before initData, because the otherServices callback writes into the
        // adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {

        // Four spans per row, so nine services lay out as rows of 4, 4 and 1.
        GridLayoutManager manager = new GridLayoutManager(context, 4);

        serviceRlUtil.setLayoutManager(manager);
        // The adapter starts empty and is filled only when the otherServices reply arrives.
        serviceListAdapter = new ServiceListAdapter(context);
        serviceRlUtil.setAdapter(serviceListAdapter);
    }

    private void initData() {

        RequestData.serviceBanner(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    // The banner list from the parsed bean goes straight to the slideshow. The
                    // bean itself is not kept.
                    ServiceBannerBean serviceBannerBean = JSON.parseObject(response, ServiceBannerBean.class);

                    slideshowview.setImageData(serviceBannerBean.getServiceBanners());

                } else {
                    ToastUtil.showShortTip(response);
                }
            }
        });

        RequestData.otherServices(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    // This bean is kept in a field, unlike the banner bean. Its list then replaces
                    // the adapter's data, followed by a full redraw.
                    servicesBean = JSON.parseObject(response, ServicesBean.class);
                    Log.e("shmshmshm", "servicesBean = " + JSON.toJSONString(servicesBean));
                    if (servicesBean != null && servicesBean.getOtherList().size() >= 0) {
                        serviceListAdapter.setData(servicesBean.getOtherList());
                        serviceListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }
}
