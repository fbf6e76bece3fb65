// Stand-in for xUtils' HttpRequest (com.lidroid.xutils.http.client), which is not served: only the
// HttpMethod names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * xUtils also has GET, PUT, DELETE and more.
     */
    public enum HttpMethod {
        POST
    }
}
