/*
 * Callback pair for a file request: it receives either a parsed BaseResponse or a failure message.
 */
package com.zallevik.market.interfaces;

import com.zallevik.market.bean.BaseResponse;

/**
 * 接口返回数据监听
 *
 */
public interface OnFileResponseListener {

	void onFileResponse(BaseResponse response);

	void onFailure(String message);
}
