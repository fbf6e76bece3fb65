// Stand-in for xUtils' HttpUtils (com.lidroid.xutils), which is not served. send() posts the
// params as multipart/form-data (headers, text parts, file parts) on a worker thread and calls the
// callback on the main thread: onStart, onLoading while the body is written, then onSuccess with
// the body of a 2xx answer or onFailure.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HttpUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int soTimeout = 15 * 1000;

    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // This returns nothing, so a request cannot be cancelled, while xUtils returns an
        // HttpHandler for that.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int[] status = new int[1];
                    final String body = execute(method, url, params, callBack, status);
                    mainHandler.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            if (status[0] >= 200 && status[0] < 300) {
                                callBack.onSuccess(new ResponseInfo<T>((T) body));
                            } else {
                                String msg = "HTTP " + status[0];
                                callBack.onFailure(new HttpException(msg, null), msg);
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils").start();
    }

    private String execute(HttpRequest.HttpMethod method, String url, RequestParams params,
                           final RequestCallBack<?> callBack, int[] status) throws IOException {
        String boundary = "----HttpUtils" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(soTimeout);
            connection.setRequestMethod(method.name());
            if (params != null) {
                for (String[] header : params.getHeaders()) {
                    connection.setRequestProperty(header[0], header[1]);
                }
            }
            // Every POST is sent as multipart/form-data here, even with text parts only, while
            // xUtils sends a form-urlencoded body when no file is added.
            if (method == HttpRequest.HttpMethod.POST) {
                byte[] body = multipartBody(params, boundary);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                final long total = body.length;
                for (int offset = 0; offset < body.length; offset += 8192) {
                    out.write(body, offset, Math.min(8192, body.length - offset));
                    final long current = Math.min(offset + 8192, body.length);
                    // Only upload progress is reported here, while xUtils also calls onLoading
                    // with isUploading false as the response downloads.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, current, true);
                        }
                    });
                }
                out.close();
            }
            status[0] = connection.getResponseCode();
            InputStream in = status[0] >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return in == null ? "" : new String(readAll(in), UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private byte[] multipartBody(RequestParams params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (RequestParams.Part part : params.getBodyParts()) {
                out.write(("--" + boundary + "\r\n").getBytes(UTF_8));
                if (part.file != null) {
                    String type = part.mimeType != null ? part.mimeType : "application/octet-stream";
                    out.write(("Content-Disposition: form-data; name=\"" + part.name + "\"; filename=\""
                            + part.file.getName() + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(UTF_8));
                    FileInputStream in = new FileInputStream(part.file);
                    try {
                        out.write(readAll(in));
                    } finally {
                        in.close();
                    }
                } else {
                    out.write(("Content-Disposition: form-data; name=\"" + part.name
                            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(UTF_8));
                    if (part.value != null) {
                        out.write(part.value.getBytes(UTF_8));
                    }
                }
                out.write("\r\n".getBytes(UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
