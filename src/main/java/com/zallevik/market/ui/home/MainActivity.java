/*
 * Hosts the app's four bottom tabs as fragments in one container and switches between them by
 * hiding all four and showing one. onCreate sets up the window and asks for storage, camera and
 * phone-state permissions. If all three are already held, it runs the update check at once. It
 * then builds the fragments and relabels the middle two tabs according to the logged-in user's
 * role. Taps go through bottomBtnClick, which sends logged-out users to login for tabs 2 and 3
 * and, for role "2", routes tab 2 by the store status fetched from the server. EventBus messages
 * for login, logout and navigation act on the same buttons.
 */
package com.zallevik.market.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.githang.statusbar.StatusBarCompat;
import com.zallevik.market.ActivityCollector;
import com.zallevik.market.AppApplication;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.StoreSynopsisBean;
import com.zallevik.market.bean.VersionBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.home.fragment.FindFragment;
import com.zallevik.market.ui.home.fragment.HomeFragment;
import com.zallevik.market.ui.home.fragment.MineFragment;
import com.zallevik.market.ui.home.fragment.ServiceFragment;
import com.zallevik.market.ui.store.OpenStoreActivity;
import com.zallevik.market.ui.store.OpenStoreStatusActivity;
import com.zallevik.market.utils.DownLoadVersionDialogUtil;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Only init uses this, to add the fragments; later tab switches each begin their own
     * transaction.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Created eagerly, but init may replace these with the fragments the FragmentManager restored
     * under tags "0" to "3", so the switching code goes through fragments[] rather than these
     * fields.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private FindFragment findFragment = new FindFragment();
    private ServiceFragment serviceFragment = new ServiceFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * bottomBtnClick parses each tapped button's tag as an int and uses it to index this array and
     * fragments[], in the same tab order; the entries stay null until init looks them up.
     */
    private RadioButton[] listBottomButtons = new RadioButton[4];
    /**
     * Written only by replaceFragment; resetBottomButtons checks the button at this index.
     */
    private int currentFrameIndex = 0;
    private int itemIndex = 0;  //下面按钮的选择
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    private long firstPressedTime;
    private FragmentManager fragmentManager;
    private Fragment[] fragments;
    /**
     * Last value read by getStoreStatus; it stays 0 until a successful response, and
     * bottomBtnClick uses it to route tab 2 for role "2".
     */
    private int storeStatus ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //解决键盘弹起布局问题
        StatusBarCompat.setStatusBarColor(MainActivity.this, Color.parseColor("#F9BF3A"));
        //请求权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED) {
            // All three are requested together with request code 1 whenever any one is missing;
            // the update check then waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            loadUpdateVersionData();
        }
        // init has to run before refrashTab, because refrashTab dereferences the buttons that init
        // looks up.
        init();
        refrashTab();
        if (MemberUtil.userInfoBean != null&&MemberUtil.getRole().equals("1")) {
            //获取城市列表
            getArea();
        }
        if (MemberUtil.userInfoBean != null) {
            getArea();
            // Registers the account as a push alias; the callback only logs the result.
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.addAlias(MemberUtil.getAccout(), "Android", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.e("shmshmshm", "addAlias = " + s);
                }
            });
            
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes storeStatus each time the screen returns. The request is asynchronous, so a
        // tap on tab 2 before the reply still sees the previous value.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            getStoreStatus();
        }
    }

    /**
     * Reads the response's "status" integer into storeStatus; a failed request leaves the previous
     * value in place.
     */
    private void getStoreStatus() {
        RequestData.apiStoreStatus(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                Log.e("shmshmshm", "apiStoreStatus response:" + response);
                if (isSuccess) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    storeStatus = jsonObject.getInteger("status");
                }
            }
        });
    }

    /**
     * Sets the icon and label of tabs 1 and 2 for the current user. Role "2" gets 资讯 and 店铺 and
     * starts a store-status fetch; anyone else, including no user, gets 店铺 and 购物车. Tabs 0 and 3
     * keep their layout settings.
     */
    private void refrashTab() {
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.tab_selector_find);
            // setCompoundDrawables draws each icon at the drawable's own bounds, so these 80 by 80
            // pixel bounds are what give the icon a size.
            drawable1.setBounds(0, 0, 80, 80);
            listBottomButtons[1].setCompoundDrawables(null, drawable1, null, null);
            listBottomButtons[1].setText("资讯");

            Drawable drawable2 = getResources().getDrawable(R.drawable.tab_selector_mystore);
            drawable2.setBounds(0, 0, 80, 80);
            listBottomButtons[2].setCompoundDrawables(null, drawable2, null, null);
            listBottomButtons[2].setText("店铺");
            getStoreStatus();
        } else {
            Drawable drawable2 = getResources().getDrawable(R.drawable.tab_selector_mystore);
            drawable2.setBounds(0, 0, 80, 80);
            listBottomButtons[1].setCompoundDrawables(null, drawable2, null, null);

            Drawable drawable3 = getResources().getDrawable(R.drawable.tab_selector_shoppingcar);
            drawable3.setBounds(0, 0, 80, 80);
            listBottomButtons[2].setCompoundDrawables(null, drawable3, null, null);
            listBottomButtons[1].setText("店铺");
            listBottomButtons[2].setText("购物车");
        }
    }

    /**
     * Delivered on the main thread, so it can touch the buttons and fragments directly. Each
     * message string is checked separately, and a message matching none of them does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("MESSAGE_USER_LOGIN")) {
            refrashTab();
            // Clicking tab 0 puts both the checked button and the visible fragment back on home
            // after the account changes.
            listBottomButtons[0].performClick();
            if (MemberUtil.getRole().equals("1")) {
                //获取城市列表
                getArea();
            }
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.addAlias(MemberUtil.getAccout(), "USER_MOBILE", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.e("shmshmshm", "addAlias = "+s);
                }
            });
        }
        if (event.getMessage().equals("MESSAGE_USER_LOGOUT")) {
            refrashTab();
            listBottomButtons[0].performClick();
            // Opens login on top without finishing this activity.
            AppApplication.getInstance().startActivityNotFinish(context, LoginActivity.class);
        }
        if (event.getMessage().equals("MESSAGE_SHOPPING_CAR")) {
            // Selects tab 2 by clicking its button, as a tap would.
            listBottomButtons[2].performClick();
        }
        if (event.getMessage().equals("STORE_LIST")) {
            listBottomButtons[1].performClick();
        }

    }

    /**
     * Builds fragments[] in tab order, reusing any fragment the FragmentManager already holds
     * under tags "0" to "3" and adding the rest to R.id.main_container in a single transaction. It
     * then shows tab itemIndex (0 on first run) and checks its button.
     */
    private void init() {
        fragments = new Fragment[]{homeFragment, findFragment, serviceFragment, mineFragment};
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i=0;i<fragments.length;++i) {
            // A restored activity (rotation, process death) gets its four back from the manager
            // under their tags instead of adding four more over them.
            if (fragmentManager.findFragmentByTag(String.valueOf(i)) != null) {
                fragments[i] = fragmentManager.findFragmentByTag(String.valueOf(i));
            } else {
                fragmentTransaction.add(R.id.main_container, fragments[i], String.valueOf(i));
            }
        }
        // The add transaction is committed before replaceFragment begins a second one that hides
        // every tab but the current one.
        fragmentTransaction.commit();
        replaceFragment();
        // The buttons are looked up after replaceFragment, which does not use them;
        // resetBottomButtons needs all four filled.
        listBottomButtons[0] = (RadioButton) findViewById(R.id.rb_home);
        listBottomButtons[1] = (RadioButton) findViewById(R.id.rb_zixun);
        listBottomButtons[2] = (RadioButton) findViewById(R.id.rb_fuwu);
        listBottomButtons[3] = (RadioButton) findViewById(R.id.rb_mine);
        resetBottomButtons();
    }

    /**
     * Leaves only the button at currentFrameIndex checked and unchecks the other three.
     */
    private void resetBottomButtons() {
        for (int i = 0; i < listBottomButtons.length; i++) {
            listBottomButtons[i].setChecked(i == currentFrameIndex);
        }
    }

    /**
     * Hides all four fragments and shows fragments[itemIndex], then records that index;
     * currentFrameIndex is updated only here.
     */
    private void replaceFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[0]);
        transaction.hide(fragments[1]);
        transaction.hide(fragments[2]);
        transaction.hide(fragments[3]);
        transaction.show(fragments[itemIndex]);
        transaction.commit();
        currentFrameIndex = itemIndex;
    }

    //下面的按钮的监听
    public void bottomBtnClick(View view) {
        // Keeps the previous tab so that a blocked switch can restore its selection.
        int tmplastItemIndex = itemIndex;
        // The tag must parse as an int from 0 to 3, since it indexes both fragments[] and
        // listBottomButtons.
        itemIndex = Integer.parseInt(view.getTag().toString());
    //如果未登录
        if (MemberUtil.userInfoBean == null) {
            // Tabs 2 and 3 need a logged-in user; tabs 0 and 1 switch without one.
            if (itemIndex == 2||itemIndex==3) {
                listBottomButtons[tmplastItemIndex].performClick();    //进入登录模块
                AppApplication.getInstance().startActivityNotFinish(context, LoginActivity.class);
                return;
            }
        }
        //我是商家
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            if (itemIndex == 2) {
                // These open another screen instead of the tab, so the previous tab stays selected.
                if (storeStatus == 0 || storeStatus == 2 || storeStatus == 3) {
                    itemIndex = tmplastItemIndex;
                    listBottomButtons[itemIndex].setChecked(true);
                }
                // Any status other than 0, 2 or 3 falls through to the store-id check and then to
                // showing the tab.
                if (storeStatus == 0) { //商家审核中
                    OpenStoreStatusActivity.actionStart(context, storeStatus);
                    return;
                } else if (storeStatus == 2) {  //商家审核不通过
                    OpenStoreStatusActivity.actionStart(context, storeStatus);
                    return;
                } else if (storeStatus == 3) {  //未开店
                    OpenStoreActivity.actionStart(context);
                    return;
                }
            }
            // With no store id yet, the switch waits for apiStoreDetail. On success the returned
            // store id is saved into the user info, and in either case the tab is shown when the
            // reply arrives.
            if (MemberUtil.userInfoBean.getUserInfo().getStoreId() == 0) { //未开店
                RequestData.apiStoreDetail(new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, String response) {
                        Log.e("shmshmshm", "response = " + response);
                        if (isSuccess) {
                            StoreSynopsisBean storeSynopsisBean = JSON.parseObject(response, StoreSynopsisBean.class);
                            MemberUtil.userInfoBean.getUserInfo().setStoreId(storeSynopsisBean.getStoreDetail().getId());
                        }
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.hide(fragments[0]);
                        transaction.hide(fragments[1]);
                        transaction.hide(fragments[2]);
                        transaction.hide(fragments[3]);
                        // itemIndex is read when the reply arrives, so a tap on another tab in the
                        // meantime changes which fragment is shown.
                        transaction.show(fragments[itemIndex]);
                        transaction.commit();
                    }
                });
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[0]);
        transaction.hide(fragments[1]);
        transaction.hide(fragments[2]);
        transaction.hide(fragments[3]);
        transaction.show(fragments[itemIndex]);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    //选择哪个页面  进行界面切换
    public void gotoTab(int index) {
        // Checks the button and then calls its click listener directly; unlike performClick,
        // callOnClick plays no click sound and sends no accessibility event.
        listBottomButtons[index].setChecked(true);
        listBottomButtons[index].callOnClick();
    }

    /**
     * Same as gotoTab(2).
     */
    public void gotoService() {
        listBottomButtons[2].setChecked(true);
        listBottomButtons[2].callOnClick();
    }

    /**
     * Same as gotoTab(1).
     */
    public void gotoArticles() {
        listBottomButtons[1].setChecked(true);
        listBottomButtons[1].callOnClick();
    }

    @Override
    public void onBackPressed() {
        long secondPressedTime = System.currentTimeMillis();
        if (secondPressedTime - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "再点一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Compares the server's version number with the installed version name after its dots are
     * removed. For example, "1.2.3" becomes 123, and a server value of 124 opens the download
     * dialog.
     */
    private void loadUpdateVersionData() {
        RequestData.appVersion(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                Log.e("shmshmshm", "!1 response = " + response);
                if (isSuccess) {
                     VersionBean versionBean = JSON.parseObject(response, VersionBean.class);
                     String currentVersion = getVersion().replace(".", "");
                    // Integer.parseInt needs a version name made only of digits and dots.
                    if (versionBean.getApk().getVersionDigit() > Integer.parseInt(currentVersion)) {
                        new DownLoadVersionDialogUtil(MainActivity.this, versionBean, versionBean.getApk().getUrl());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the storage permission, decides the outcome. A grant runs the
        // update check for request 1; a denial or an empty result shows a toast instead.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    loadUpdateVersionData();
                    break;
            }
        } else {
            ToastUtil.showShortTip("权限未开启，暂时无法使用此功能");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the address list and replaces the contents of MemberUtil.areaList with it; a failed
     * request, a null response or a null parse result leaves the existing list as it is.
     */
    private void getArea() {
        RequestData.apiAddressList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                if (isSuccess&&response!=null) {
                    AddressBean bean=JSON.parseObject(response,AddressBean.class);
                    if (bean!=null) {
                        MemberUtil.areaList.clear();
                        MemberUtil.areaList.addAll(bean.getContent());
                    }
                }
            }
        });
    }

}
