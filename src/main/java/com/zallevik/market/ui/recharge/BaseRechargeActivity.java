/*
 * Base for the recharge screens that keeps the current order in orderBean, where subclasses read
 * it and pass it on. It fetches the order again on every onResume and whenever an "Order has been
 * updated" message arrives. Success overwrites orderBean and failure shows the server text. A
 * "FINISH" message closes the screen.
 */
package com.zallevik.market.ui.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's unregistered-activity warning is suppressed; here the class is the superclass of the two
 * recharge screens.
 */
@SuppressLint("Registered")
public class BaseRechargeActivity extends BaseActivity {
    protected OrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) {
                    orderBean = JSON.parseObject(result, OrderBean.class);
                } else {
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseRechargeMessageEvent(MessageEvent event) {
        // Messages are matched by exact string and any other text is ignored. A null message makes
        // the String switch throw NullPointerException.
        switch (event.getMessage()) {
            case "Order has been updated":
                RequestData.getOrder(new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String result) {
                        if (success) {
                            orderBean = JSON.parseObject(result, OrderBean.class);
                        } else {
                            ToastUtil.showShortTip(result);
                        }
                    }
                });
                break;
            case "FINISH":
                finish();
                break;
        }
    }

}
