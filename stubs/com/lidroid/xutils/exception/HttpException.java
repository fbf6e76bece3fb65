// Stand-in for xUtils' HttpException (com.lidroid.xutils.exception), which is not served: a failed
// request; its message names the HTTP status when the server answered.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    /**
     * This keeps no status code, unlike xUtils' getExceptionCode.
     */
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
