// Stand-in for xUtils' RequestParams (com.lidroid.xutils.http), which is not served: headers, text
// parts and file parts of a multipart request, in the order they were added.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    public static class Part {
        public final String name;
        public final String value;
        public final File file;
        public final String mimeType;

        Part(String name, String value, File file, String mimeType) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<String[]> headers = new ArrayList<>();
    private final List<Part> bodyParts = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParts.add(new Part(name, value, null, null));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        bodyParts.add(new Part(name, null, file, mimeType));
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    public List<Part> getBodyParts() {
        return bodyParts;
    }
}
