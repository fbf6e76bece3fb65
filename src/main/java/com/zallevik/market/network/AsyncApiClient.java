/*
 * Sends HTTP requests through the loopj async client. Each call builds a fresh AsyncHttpClient,
 * adds a bearer token header from MemberUtil.userInfoBean when a user is logged in, and hands the
 * response to the given handler. The variants differ in how parameters travel: as a query string,
 * as form RequestParams, as JSON text, or as a JSON byte entity built by hashMapToJson. Exceptions
 * raised while setting up a request are printed and swallowed, so in that case the handler gets no
 * callback.
 */
package com.zallevik.market.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zallevik.market.utils.MemberUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncApiClient {

	/**
	 * Query parameters go through RequestParams, which the library adds to the URL; a null map
	 * sends the bare URL.
	 */
	public static void getWithString(Context context, String url, Map<String, String> parameters, AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			RequestParams params = new RequestParams();
			if (parameters != null) {
				for (String key : parameters.keySet()) {
					params.put(key, parameters.get(key));
				}
			}
			client.get(context, url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the Context overload, this one sets a 10-second timeout and builds the query string
	 * itself via addParametersToUrl.
	 */
	public static void getWithString(String url, Map<String, String> parameters, AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(10 * 1000);
		try {
			addAuthorization(client);
			client.get(addParametersToUrl(parameters, url), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void getWithByteArray(Context context, String url, Map<String, String> parameters, AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			// Passes no entity, only a JSON content type, because the parameters are already in
			// the URL.
			client.get(context, addParametersToUrl(parameters, url), null, "application/json;charset=utf-8", handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Form-encoded POST of string pairs; a null map posts an empty RequestParams.
	 */
	public static void postWithString(Context context, Map<String, String> parameters, String url, AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			RequestParams params = new RequestParams();
			if (parameters != null) {
				for (String key : parameters.keySet()) {
					params.put(key, parameters.get(key));
				}
			}
			client.post(context, url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void postWithObject(Context context, Map<String, Object> parameters, String url, AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			RequestParams params = new RequestParams();
			if (parameters != null) {
				for (String key : parameters.keySet()) {
					params.put(key, parameters.get(key));
				}
			}
			client.post(context, url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * body is the raw JSON text, encoded as UTF-8; both connect and response wait up to 30 s.
	 */
	public static void postWithJSONString(Context context, String body, String url,
										  AsyncHttpResponseHandler handler) {

		AsyncHttpClient client = new AsyncHttpClient();
		try {
			client.setTimeout(30 * 1000);
			client.setConnectTimeout(30 * 1000);
			addAuthorization(client);
			client.post(context, url, new StringEntity(body, "utf-8"),
					"application/json;charset=utf-8", handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the map as a JSON byte body with every value quoted as a string; a null map yields a
	 * null entity from byteArrayEntityWithMap.
	 */
	public static void postWithEntity(Context context, Map<String, String> parameters, String url,
									  AsyncHttpResponseHandler handler) {

		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			client.post(context, url, byteArrayEntityWithMap(parameters),
					"application/json;charset=utf-8", handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * parameters must not be null: keySet would throw, and the catch only prints it, so the handler is
	 * never called.
	 */
	public static void postWithForm(Context context, Map<String, Object> parameters, String url,
									AsyncHttpResponseHandler handler) {

		AsyncHttpClient client = new AsyncHttpClient();
		try {
			addAuthorization(client);
			RequestParams params = new RequestParams();

			for (String key : parameters.keySet()) {
				params.put(key, parameters.get(key));
			}
			client.post(context, url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each map value is a file path, uploaded as an octet-stream part under its key. A missing
	 * file is printed and no request is sent. Only FileNotFoundException is caught, so a null map
	 * propagates to the caller.
	 */
	public static void postFileWithForm(Context context, Map<String, String> parameters, String url,
										AsyncHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		try {
			addAuthorization(client);
			for (String key : parameters.keySet()) {
				params.put(key, new File(parameters.get(key)),
						"application/octet-stream");
			}
			client.post(context, url, params, handler);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the shared login state on every request; with no logged-in user, the request goes out
	 * without an authorization header.
	 */
	public static void addAuthorization(AsyncHttpClient client) {
		if (MemberUtil.userInfoBean != null) {
			client.addHeader("authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		}
	}

	/**
	 * Builds the JSON with JSONObject, so a null map gives "{}"; returns null if JSON building or
	 * encoding fails.
	 */
	public static StringEntity stringEntityWithMap(Map<String, String> map) {
		try {
			JSONObject json = new JSONObject();
			if (map != null) {
				for (String key : map.keySet()) {
					json.put(key, map.get(key));
				}
			}
			return new StringEntity(json.toString(), "utf-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ByteArrayEntity byteArrayEntityWithMap(Map<String, String> map) {
		if (map == null) {
			return null;
		}
		try {
			return new ByteArrayEntity(hashMapToJson(map).getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Hand-builds a flat JSON object in map iteration order, with every value as a quoted string:
	 * {page=1, name=null} gives {"page":"1","name":"null"}. It needs a non-null map, which
	 * byteArrayEntityWithMap checks first.
	 */
	public static String hashMapToJson(Map<String, String> map) {
		// The early return is needed because the trim below assumes at least one comma; on "{"
		// alone, lastIndexOf gives -1 and substring(0, -1) would throw.
		if (map.isEmpty()) {
			return "{}";
		}
		String string = "{";
		for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry pairs = (Map.Entry)it.next();
			// keys and values are escaped so that quotes in them cannot break the JSON
			string += JSONObject.quote(String.valueOf(pairs.getKey())) + ":";
			string += JSONObject.quote(String.valueOf(pairs.getValue())) + ",";
		}
		return string.substring(0, string.lastIndexOf(",")) + "}";
	}


	/**
	 * Appends each pair as key=value: "/list" with {page=1, size=10} becomes
	 * "/list?page=1&size=10", with pair order following the map. A URL that already holds '?' gets
	 * '&' before its first pair, and keys and values are inserted as given.
	 */
	public static String addParametersToUrl(Map<String, String> parameter, String url) {
		if (parameter == null || parameter.keySet().isEmpty()) {
			return url;
		}
		for (String key : parameter.keySet()) {
			String value = parameter.get(key);
			if (url.contains("?")) {
				url += "&" + key + "=" + value;
			} else {
				url += "?" + key + "=" + value;
			}
		}
		return url;
	}
}
