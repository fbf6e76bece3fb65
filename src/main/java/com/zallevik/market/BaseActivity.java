/*
 * Base class for the app's screens that gives each one shared setup and teardown. onCreate sets
 * the base layout, registers the activity with ActivityCollector, colors the status bar and
 * subscribes to EventBus. onDestroy undoes the registration and the subscription. onStart wires an
 * optional back view. The event handler reloads user info when the balance changes and passes the
 * parsed result to MemberUtil. Helpers set an optional header title and read the app's version
 * from PackageManager.
 */
package com.zallevik.market;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.zallevik.market.bean.UserInfoReBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    protected Context context;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Subclasses that call setContentView after super.onCreate replace this base layout.
        setContentView(R.layout.activity_base);
        ActivityCollector.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#F9BF3A"));


        //注册
        EventBus.getDefault().register(this);
    }


    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from the collector and unsubscribed from EventBus here, matching
        // the registration in onCreate.
        ActivityCollector.removeActivity(this);
        //注销
        EventBus.getDefault().unregister(this);
    }

    protected void onStart() {
        super.onStart();
        // The lookup runs in onStart, after subclasses have set their own layout in onCreate, so
        // the back view is found in the final layout. Screens without a back view are skipped by
        // the null check.
        ivBack = (ImageView) findViewById(R.id.back);
        if (ivBack != null) {
            ivBack.setOnClickListener(frameTopNavPreBtnClick());
        }
    }

    public ImageView ivBack;

    /**
     * A click first pops the fragment back stack and then finishes the activity, so the screen
     * closes even when a fragment was popped.
     */
    private View.OnClickListener frameTopNavPreBtnClick() {
        return new View.OnClickListener() {
            public void onClick(View view) {
                getSupportFragmentManager().popBackStack();
                finish();
            }
        };
    }

    private TextView tvHeaderTitle;

    /**
     * The view is looked up on each call, and the call does nothing when the current layout has no
     * header title view.
     */
    protected void setHeadTitle(String title) {
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        if (tvHeaderTitle != null) {
            tvHeaderTitle.setText(title);
        }
    }

    /**
     * This overload passes the int to setText as a string resource ID, not as a number to display.
     */
    protected void setHeadTitle(int title) {
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        if (tvHeaderTitle != null) {
            tvHeaderTitle.setText(title);
        }
    }

    /**
     * EventBus监听事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(MessageEvent messageEvent) {
        // Messages are matched as exact strings. A null message would make the switch throw
        // NullPointerException.
        String message = messageEvent.getMessage();
        switch (message) {
            case "Change of balance":
                // Every live BaseActivity is subscribed, so each one receives this event and sends
                // its own user-info request. ThreadMode.MAIN means the request starts from the UI
                // thread.
                RequestData.apiUserInfo(new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String response) {
                        // Failed responses are ignored, so the cached member info stays as it was.
                        if (success) {
                            Log.e("shmshmshm", "userInfoBean = " + response);
                            UserInfoReBean userInfo=JSON.parseObject(response, UserInfoReBean.class);
                            MemberUtil.onGetUserInfoSuccess(userInfo);
                        }
                    }
                });
                break;
            default:
                break;
        }


    }


    /**
     * If the package lookup fails, this returns the versionName of an empty PackageInfo, which has
     * not been filled in.
     */
    public String getVersion() {
        return getPackageInfo().versionName;
    }

    /**
     * 获得PackageInfo
     */
    public PackageInfo getPackageInfo() {
        // If the lookup succeeds, the PackageInfo is returned straight from the try block. On
        // NameNotFoundException the method falls through and returns a new empty PackageInfo, so
        // callers never get null.
        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (pi == null) {
            return new PackageInfo();
        }
        return pi;
    }

}
