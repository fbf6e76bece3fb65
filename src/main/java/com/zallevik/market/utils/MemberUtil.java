/*
 * Keeps the logged-in user's account, password, role and profile in static fields mirrored to
 * PreferenceUtil. onLoginSuccess writes both copies and onLogout clears them. The getters reload
 * from preferences whenever the static copy is empty, for example after a process restart.
 * autoLogin replays the stored credentials through RequestData to restore a session before
 * MainActivity opens.
 */
package com.zallevik.market.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.ActivityCollector;
import com.zallevik.market.AppApplication;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.UserBean;
import com.zallevik.market.bean.UserInfoReBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberUtil {

    public static final String REMEMBER_ME_KEY = "rememberMe";

    public static final String REMEBER_ACCOUNT_KEY = "remeber_accout";
    public static final String REMEBER_PASSWD_KEY = "remeber_passwd";

    private static final String ACCOUNT_KEY = "accout";
    private static final String PASSWD_KEY = "passwd";
    private static final String ROLE_KEY = "role";
    private static final String GUID_KEY = "GUID";
    /**
     * This is null until onLoginSuccess and again after onLogout. onGetUserInfoSuccess
     * dereferences it, so call that only while logged in.
     */
    public static UserBean userInfoBean;
    private static String accout;
    private static String passwd;
    private static String role;
    public static List<AddressBean.ContentBean> areaList = new ArrayList<>();

    /**
     * info.getUserInfo() must be non-null because its GUID is persisted. PASSWD_KEY keeps the
     * password only when rememberMe is true, otherwise it is set to null. The remember keys are
     * cleared to empty strings rather than null.
     */
    public static void onLoginSuccess(UserBean info, String mAccount, String mPassword, String mRole, boolean rememberMe) {
        accout = mAccount;
        passwd = mPassword;
        role = mRole;
        userInfoBean = info;
        PreferenceUtil.putString(ACCOUNT_KEY, mAccount);
        PreferenceUtil.putString(ROLE_KEY, mRole);

        PreferenceUtil.putString(GUID_KEY, userInfoBean.getUserInfo().getGUID());

        PreferenceUtil.putString(PASSWD_KEY, rememberMe ? mPassword : null);
        PreferenceUtil.putBoolean(REMEMBER_ME_KEY, rememberMe);
        if (rememberMe) {
            PreferenceUtil.putString(REMEBER_ACCOUNT_KEY, mAccount);
            PreferenceUtil.putString(REMEBER_PASSWD_KEY, mPassword);
        } else {
            PreferenceUtil.putString(REMEBER_ACCOUNT_KEY, "");
            PreferenceUtil.putString(REMEBER_PASSWD_KEY, "");
        }
    }

    /**
     * The push alias is deleted before accout is nulled, because getAccout() must still return the
     * account. The callback result is ignored. role and ROLE_KEY are left in place.
     */
    public static void onLogout(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias(getAccout(), "USER_MOBILE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
        accout = null;
        passwd = null;
        userInfoBean = null;
        PreferenceUtil.putString(ACCOUNT_KEY, null);
        PreferenceUtil.putString(PASSWD_KEY, null);
        PreferenceUtil.putString(GUID_KEY, null);
        EventBus.getDefault().post(new MessageEvent("MESSAGE_USER_LOGOUT"));
        ActivityCollector.gotoActivity(MainActivity.class);
    }

    public static void onGetUserInfoSuccess(UserInfoReBean userInfoReBean) {
        userInfoBean.getUserInfo().setBalance(userInfoReBean.getBalance());
    }

    /**
     * Lazily refills from preferences when the static copy is null or empty. The same pattern
     * applies to getPasswd and getRole.
     */
    public static String getAccout() {
        if (TextUtils.isEmpty(accout)) {
            accout = PreferenceUtil.getString(ACCOUNT_KEY);
        }
        return accout;
    }

    public static String getPasswd() {
        if (TextUtils.isEmpty(passwd)) {
            passwd = PreferenceUtil.getString(PASSWD_KEY);
        }
        return passwd;
    }

    public static String getRole(){
        if (TextUtils.isEmpty(role)){
            role = PreferenceUtil.getString(ROLE_KEY);
        }
        return role;
    }

    /**
     * Runs a network login only when the remember flag is set and a stored account exists,
     * otherwise it opens MainActivity directly. Passing MemberUtil.role in the callback works
     * because the getRole() call in the request arguments already loaded it. On success the
     * calling activity is finished after MainActivity starts.
     */
    public static void autoLogin(final Activity activity) {
        if (PreferenceUtil.getBoolean(REMEMBER_ME_KEY, false)
                && !TextUtils.isEmpty(PreferenceUtil.getString(ACCOUNT_KEY, ""))) {
            RequestData.apiMemberLogin(MemberUtil.getAccout(), MemberUtil.getPasswd(),
                    getRole(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean isSuccess, String response) {
                    Log.e("shmshmshm", "response = " + response);
                    if (isSuccess) {
                        MemberUtil.onLoginSuccess(JSON.parseObject(response, UserBean.class),
                                MemberUtil.getAccout(), MemberUtil.getPasswd(), MemberUtil.role, true);
                        Intent intent = new Intent(AppApplication.getInstance(), MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        AppApplication.getInstance().startActivity(activity, MainActivity.class);
                    }
                }
            });
        } else {
            AppApplication.getInstance().startActivity(activity, MainActivity.class);
        }
    }

}
