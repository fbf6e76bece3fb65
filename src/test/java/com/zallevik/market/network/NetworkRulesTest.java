/*
 * Pins the network layer's rules without a server. It covers how AsyncApiClient turns a map into a
 * JSON body or a query string, when it adds a bearer header, and how the two callback kinds turn
 * raw bodies and failures into answers. The tests call onSuccess and onFailure directly, and each
 * answer handed on is appended to got, so one list comparison checks the order and the content. A
 * 401, whether in the body or as the HTTP status, must clear the session and hand on nothing.
 */
package com.zallevik.market.network;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.zallevik.market.MarketTestCase;
import com.zallevik.market.bean.UserBean;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetworkRulesTest extends MarketTestCase {

    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty in every test.
     */
    private final List<String> got = new ArrayList<>();

    private final NetWorkCallBack callBack = new NetWorkCallBack() {
        @Override
        public void onResponse(boolean success, String resp) {
            // An answer is recorded as the flag and the text joined by a space, for example true
            // {"a":1}.
            got.add(success + " " + resp);
        }
    };

    private final NetWorkCodeCallBack codeCallBack = new NetWorkCodeCallBack() {
        @Override
        public void onResponse(int code, String resp) {
            got.add(code + " " + resp);
        }
    };

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void logIn() {
        // Sets a session with token tk1 directly on MemberUtil, so the bearer header and the 401
        // logout have a session to act on.
        MemberUtil.userInfoBean = JSON.parseObject("{\"userInfo\":{\"GUID\":\"g1\",\"token\":\"tk1\"}}", UserBean.class);
    }

    @Test
    public void jsonBodiesAndQueryStrings() {
        assertEquals("{}", AsyncApiClient.hashMapToJson(Collections.<String, String>emptyMap()));
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("q", "x\"y");
        // LinkedHashMap keeps a before q in the output, and the quote inside the value is escaped
        // in the JSON body.
        assertEquals("{\"a\":\"1\",\"q\":\"x\\\"y\"}", AsyncApiClient.hashMapToJson(map));

        assertEquals("http://h/p", AsyncApiClient.addParametersToUrl(null, "http://h/p"));
        // Query values go in unencoded, with the quote as is; a URL that already has a query is
        // extended with & rather than a second ?.
        assertEquals("http://h/p?a=1&q=x\"y", AsyncApiClient.addParametersToUrl(map, "http://h/p"));
        assertEquals("http://h/p?t=0&a=1&q=x\"y", AsyncApiClient.addParametersToUrl(map, "http://h/p?t=0"));
    }

    @Test
    public void bearerHeaderOnlyWhileLoggedIn() throws Exception {
        // The client keeps its headers in a private field, which is read by reflection to see what
        // addAuthorization set.
        Field headers = AsyncHttpClient.class.getDeclaredField("clientHeaderMap");
        headers.setAccessible(true);
        AsyncHttpClient client = new AsyncHttpClient();
        AsyncApiClient.addAuthorization(client);
        // Without a session, no authorization header is added at all.
        assertTrue(((Map<?, ?>) headers.get(client)).isEmpty());

        logIn();
        AsyncApiClient.addAuthorization(client);
        assertEquals(Collections.singletonMap("authorization", "Bearer tk1"), headers.get(client));
    }

    @Test
    public void bothEnvelopesAndUnreadableBodies() {
        // Two body shapes are accepted. In the first, state 1 is success and the answer is
        // content. In the second, code 0 is success and the answer is responseData. On failure,
        // message carries the text.
        for (String body : new String[]{"{\"state\":1,\"content\":{\"a\":1}}", "{\"state\":0,\"message\":\"no\"}",
                "{\"code\":0,\"responseData\":[1]}", "{\"code\":3,\"message\":\"bad\"}"}) {
            callBack.onSuccess(200, null, bytes(body));
            codeCallBack.onSuccess(200, null, bytes(body));
        }
        // The plain callback gives a success flag, while the code callback passes the raw state or
        // code through, so state 1 arrives as 1 and code 0 as 0.
        assertEquals(Arrays.asList("true {\"a\":1}", "1 {\"a\":1}", "false no", "0 no",
                "true [1]", "0 [1]", "false bad", "3 bad"), got);

        got.clear();
        callBack.onSuccess(200, null, bytes("<html>"));
        codeCallBack.onSuccess(200, null, bytes("<html>"));
        // A body that is not JSON counts as a failure: false for the plain callback and -1 for the
        // code callback, whatever text follows.
        assertTrue(got.toString(), got.get(0).startsWith("false ") && got.get(1).startsWith("-1 "));
    }

    @Test
    public void failuresAndUnauthorized() {
        callBack.onFailure(0, null, null, null);
        callBack.onFailure(500, null, bytes("trace"), null);
        callBack.onFailure(404, null, bytes("gone"), null);
        codeCallBack.onFailure(0, null, null, null);
        codeCallBack.onFailure(500, null, bytes("trace"), null);
        codeCallBack.onFailure(404, null, bytes("gone"), null);
        // Status 0 and status 500 both yield the fixed connection message; a 404 passes its body
        // text on, and the code callback keeps the HTTP status as its code.
        assertEquals(Arrays.asList("false 无法连接服务器", "false 无法连接服务器", "false gone",
                "0 无法连接服务器", "500 无法连接服务器", "404 gone"), got);

        // 401, as envelope state or HTTP status, logs out without an answer.
        got.clear();
        // Each 401 case logs in again first, because the case before it cleared the session.
        logIn();
        callBack.onSuccess(200, null, bytes("{\"state\":401}"));
        assertNull(MemberUtil.userInfoBean);
        logIn();
        codeCallBack.onSuccess(200, null, bytes("{\"state\":401}"));
        assertNull(MemberUtil.userInfoBean);
        logIn();
        callBack.onFailure(401, null, bytes("{}"), null);
        assertNull(MemberUtil.userInfoBean);
        logIn();
        codeCallBack.onFailure(401, null, bytes("{}"), null);
        assertNull(MemberUtil.userInfoBean);
        assertTrue(got.isEmpty());
    }
}
