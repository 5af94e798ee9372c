/*
 * Uploads one image file as a multipart POST to the certification-file endpoint and reports byte
 * progress to a ProcessImageView while the body streams. uploadPhoto wraps the file in a
 * RequestBody that copies it in 2048-byte reads and calls a ProgressListener after each one. It
 * sends the request through a new OkHttpClient whose interceptor adds device and login headers.
 * The asynchronous callback parses the reply with Gson. On result code 0 it records the file's
 * name and extension in UploadDocumentActivity's shared list and path-keyed map and posts an
 * EventBus event; otherwise it shows the server's message and drops the path from CacheStore.
 */
package com.quavoria.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.R;
import com.quavoria.core.WSConstant;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.CertificationFileResultInfo;
import com.quavoria.data.RxBusUpdateResult;
import com.quavoria.data.UploadResult;
import com.quavoria.network.RestClient;
import com.quavoria.user.certification.UploadDocumentActivity;
import com.quavoria.widget.ProcessImageView;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

import cache.CacheStore;

public class ProgressUploadFile {
  /**
   * Static, so every upload shares it; each uploadPhoto call resets it to false.
   */
  static Boolean success = false;

  /**
   * remainingBytes counts down to 0, and done is true exactly when it reaches 0.
   */
  interface ProgressListener {
    void onProgress(long totalBytes, long remainingBytes, boolean done);
  }

  /**
   * Shared by every client uploadPhoto builds. The three device headers go on each request. Each
   * user-id header is added only when non-empty, and token, read from the user.token preference
   * with an empty default, is added only when login info exists.
   */
  static Interceptor interceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request originalRequest = chain.request();
      Request.Builder requestHeaders = originalRequest.newBuilder()
          .addHeader("App-Version", WSConstant.INSTANCE.getAppVersion())
          .addHeader("UA", WSConstant.INSTANCE.getDeviceSize())
          .addHeader("DeviceId", WSConstant.INSTANCE.getDeviceId());
      if (UserSessionCache.INSTANCE.getLoginUserInfo() != null) {
        if (!TextUtils.isEmpty(UserSessionCache.INSTANCE.getLoginUserInfo().getUserId())) {
          requestHeaders.addHeader("Victory-UserId", UserSessionCache.INSTANCE.getLoginUserInfo().getUserId());
        }
        if (!TextUtils.isEmpty(UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId())) {
          requestHeaders.addHeader("Hanukkah-UserId", UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId());
        }
        requestHeaders.addHeader("token", PreferencesUtils.INSTANCE.getStringPreference(App.Companion.getContext(),
            "user.token", ""));
      }
      return chain.proceed(requestHeaders.build());
    }
  };

  /**
   * Streams the file from disk instead of holding it in memory, and reports file.length() as its
   * length so the multipart body can be sized before writing.
   */
  private static RequestBody createCustomRequestBody(final MediaType contentType,
                                                     final File file,
                                                     final ProgressListener listener) {
    return new RequestBody() {
      @Override public MediaType contentType() {
        return null;
      }

      @Override public long contentLength() {
        return file.length();
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
          source = Okio.source(file);
          Buffer buf = new Buffer();
          // Starts at the full file length and is reduced by each read below.
          long remaining = contentLength();
          // Each read moves up to 2048 bytes into buf, and the write drains exactly those bytes
          // into sink, so buf does not grow. An empty file ends the loop at once and the listener
          // is never called.
          for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
            sink.write(buf, readCount);
            // Example: a 5000-byte file leaves remaining at 2952 after the first read, then 904,
            // then 0 with done true.
            listener.onProgress(contentLength(), remaining = remaining - readCount, remaining == 0);
          }
        } catch (Exception e) {
          e.printStackTrace();
          // Exceptions that are not IOException are wrapped so writeTo keeps its declared
          // contract, and OkHttp then treats the write as failed.
          throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
          // The file source is closed whether the copy finished or threw.
          if (source != null) {
            source.close();
          }
        }
      }

    };
  }

  public static void uploadPhoto(final Activity activity, final String path, final ProcessImageView imageView) {
    success = false;
    final File file = new File(path);
    final MultipartBody requestBody = new MultipartBody.Builder()
        .addFormDataPart("generalCertificationFile", file.getName(),
            createCustomRequestBody(MultipartBody.FORM, file, new ProgressListener() {
              @Override
              public void onProgress(long totalBytes, long remainingBytes, boolean done) {
                // Percent sent, computed in long before the cast: 2048 of 5000 bytes gives 204800
                // / 5000 = 40.
                imageView.setProgress((int) (100 * (totalBytes - remainingBytes) / totalBytes));
              }
            }))
        .build();
    String hkHost = RestClient.Companion.get().getHANUKKAH_URL();
    Request request = new Request.Builder()
        .url(hkHost + "generalCertificationFiles/generalCertificationFile")
        .post(requestBody)
        .build();
    // Each upload gets a fresh client that carries the shared header interceptor.
    OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();
    Call call = okHttpClient.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // OkHttp calls back off the main thread, so the toast is posted to the activity's UI
        // thread.
        activity.runOnUiThread(() -> Toast.makeText(App.Companion.getContext(),
            "图片加载失败，请重新上传", Toast.LENGTH_SHORT).show());
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        final CertificationFileResultInfo certificationFileResultInfo = new CertificationFileResultInfo();
        // Reads the whole body as a string. A body that is not valid JSON leaves parsed null
        // through the catch below.
        String result = response.body().string();
        UploadResult parsed = null;
        try {
          parsed = new Gson().fromJson(result, UploadResult.class);
        } catch (JsonParseException e) {
          e.printStackTrace();
        }
        if (parsed == null || parsed.getResult() == null) {
          // A reply that cannot be parsed, or one without a result block, goes through the failure
          // path and its toast.
          onFailure(call, new IOException("Unexpected response " + response.code()));
          return;
        }
        final UploadResult uploadResult = parsed;
        // Result code 0 is the only success case; any other code is handled as a rejection and its
        // message is shown.
        if (uploadResult.getResult().getCode() == 0) {
          CertificationFileResultInfo data = uploadResult.getData();
          certificationFileResultInfo.setFileName(data.getFileName());
          certificationFileResultInfo.setExtensionName(data.getExtensionName());
          // Registers the upload in UploadDocumentActivity's shared list and in its map under the
          // local path, then announces it with the UPLOAD_PIC_SUCCESS event.
          UploadDocumentActivity.Companion.getFileResultList().add(certificationFileResultInfo);
          UploadDocumentActivity.Companion.getFileResultMap().put(path, certificationFileResultInfo);
          EventBus.getDefault().post(new RxBusUpdateResult("UPLOAD_PIC_SUCCESS", certificationFileResultInfo));
        } else {
          activity.runOnUiThread(() -> {
            Toast.makeText(App.Companion.getContext(), uploadResult.getResult().getMessage(),
                Toast.LENGTH_SHORT).show();
            Glide.with(activity)
                .load("")
                .placeholder(R.drawable.default_1)
                .error(R.drawable.default_1).into(imageView);
          });
          // After a rejected upload, removes the local path's entry from CacheStore.cache.
          CacheStore.cache.remove(path);
        }
      }
    });
  }
}
