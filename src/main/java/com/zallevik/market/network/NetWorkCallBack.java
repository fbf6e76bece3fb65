/*
 * Base response handler that decodes the server's JSON envelope with fastjson and reduces the
 * outcome to a success flag plus a text. An envelope carrying state treats 1 as success and passes
 * content. One without state treats code 0 as success and passes responseData. A 401, in either
 * the body's state or the HTTP status, logs the user out through MemberUtil instead of calling
 * onResponse.
 */
package com.zallevik.market.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zallevik.market.AppApplication;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.utils.MemberUtil;

import org.apache.http.Header;

public abstract class NetWorkCallBack extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] resBody) {
        try {
            String response = new String(resBody);
            Log.e("shmshmshm", "response = " + response);
            BaseResponse res = JSON.parseObject(response, BaseResponse.class);
            if (res.state != null) {
                if (res.state == 401) {
                    MemberUtil.onLogout(AppApplication.getInstance());
                } else if (res.state == 1) {
                    onResponse(true, res.content != null ? res.content.toString() : null);
                } else {
                    onResponse(false, res.message);
                }
            } else {
                if (res.code == 0) {
                    onResponse(true, res.responseData != null ? res.responseData.toString() : null);
                } else {
                    onResponse(false, res.message);
                }
            }
        } catch (Exception e) {
            // Any failure while handling the body, including one fastjson cannot parse, ends here
            // and is reported as a failure with the exception message.
            Log.e("shmshmshm", "e = " + e);
            onResponse(false, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] resBody, Throwable error) {
        String response = null;
        Log.e("shmshmshm", "statusCode = " + statusCode);
        // This is checked first, so a 401 or 500 that arrives with no body is reported as a
        // connection failure rather than triggering logout.
        if (resBody == null) {
            onResponse(false, "无法连接服务器");
        } else if(statusCode == 401){
            MemberUtil.onLogout(AppApplication.getInstance());
        }else if(statusCode == 500){
            onResponse(false, "无法连接服务器");
        } else {
            try {
                response = new String(resBody);
                // For any other status, the raw body text becomes the failure message.
                onResponse(false, response);
            } catch (Exception e) {
                onResponse(false, e.getMessage());
                e.printStackTrace();
            }

        }
    }

    public abstract void onResponse(boolean success, String resp);

}
