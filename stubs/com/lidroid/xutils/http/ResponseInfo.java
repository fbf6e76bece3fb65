// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http), which is not served: a response's
// status code and body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
