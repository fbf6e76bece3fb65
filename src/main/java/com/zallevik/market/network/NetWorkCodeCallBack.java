/*
 * Same envelope handling as NetWorkCallBack, but onResponse receives a number instead of a success
 * flag. That number is the envelope's state or code, -1 when handling the body throws, or the HTTP
 * status on transport failure. Callers must judge success by envelope shape: state 1 or code 0.
 * For example, a code-style reply with code 0 calls onResponse(0, the responseData text).
 */
package com.zallevik.market.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zallevik.market.AppApplication;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.utils.MemberUtil;

import org.apache.http.Header;

public abstract class NetWorkCodeCallBack extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] resBody) {
        try {
            String response = new String(resBody);
            Log.e("shmshmshm", "response = " + response);
            BaseResponse res = JSON.parseObject(response, BaseResponse.class);
            if (res.state != null) {
                // As in NetWorkCallBack, a 401 in the state or the HTTP status logs the user out,
                // and onResponse is not called.
                if (res.state == 401) {
                    MemberUtil.onLogout(AppApplication.getInstance());
                } else if (res.state == 1) {
                    onResponse(res.state, res.content != null ? res.content.toString() : null);
                } else {
                    onResponse(res.state, res.message);
                }
            } else {
                if (res.code == 0) {
                    onResponse(res.code, res.responseData != null ? res.responseData.toString() : null);
                } else {
                    onResponse(res.code, res.message);
                }
            }
        } catch (Exception e) {
            Log.e("shmshmshm", "e = " + e);
            // -1 is the value used for a body that could not be handled.
            onResponse(-1, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] resBody, Throwable error) {
        String response = null;
        Log.e("shmshmshm", "statusCode = " + statusCode);
        // A failure with no body reports the HTTP status together with the fixed can't-connect
        // message, even when that status is 401.
        if (resBody == null) {
            onResponse(statusCode, "无法连接服务器");
        } else if(statusCode == 401){
            MemberUtil.onLogout(AppApplication.getInstance());
        }else if(statusCode == 500){
            onResponse(statusCode, "无法连接服务器");
        } else {
            try {
                response = new String(resBody);
                onResponse(statusCode, response);
            } catch (Exception e) {
                onResponse(statusCode, e.getMessage());
                e.printStackTrace();
            }

        }
    }

    public abstract void onResponse(int code, String resp);

}
