package com.yangpeiyong.common.http;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for HttpUtil of the private com.yangpeiyong http library, written from the app's callers: GET, and
 * POST/PUT of a JSON text, and a multipart upload of one image file with extra request headers. Each returns
 * the status code and body; a failed connection throws.
 */
public final class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpUtil() {
    }

    public static HttpResult get(String url) throws IOException {
        return execute(new Request.Builder().url(url).get().build());
    }

    public static HttpResult post(String url, String json) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(json == null ? "" : json, JSON)).build());
    }

    public static HttpResult put(String url, String json) throws IOException {
        return execute(new Request.Builder().url(url).put(RequestBody.create(json == null ? "" : json, JSON)).build());
    }

    /** Sends the image as the multipart part "file"; each header entry becomes a request header. */
    public static HttpResult upload(String url, String imagePath, Map<String, Object> headers) throws IOException {
        File file = new File(imagePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                .build();
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                if (e.getValue() != null) request.header(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return execute(request.build());
    }

    private static HttpResult execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            HttpResult result = new HttpResult();
            result.statusCode = response.code();
            result.content = response.body() == null ? null : response.body().string();
            return result;
        }
    }
}
