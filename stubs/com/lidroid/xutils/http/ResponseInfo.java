// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http), which is not served: a response's
// body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    /**
     * xUtils also carries the status code and headers.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
