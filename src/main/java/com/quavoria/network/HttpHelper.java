/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and returns the response body as a
 * string. Each send method gets its connection from initHttpConn, then handles 302 responses by
 * hand for up to REDIRECT_TIME passes, requesting each Location again with GET. Request bodies go
 * out through writeOutData and responses come back through readData, both in UTF-8. Caught
 * exceptions are swallowed. sendDataGet and sendPostRequest report failure as null, and
 * sendDataPost reports it as an empty string.
 */
package com.quavoria.network;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * 网络请求类
 */

public class HttpHelper {
    public static final String MY_ACCEPT_CHARSET = "UTF-8";
    public static final String PREFIX_HTTP = "http://";
    public static final String PREFIX_HTTPS = "https://";
    /**
     * content-type
     */
    public static final String CONTENT_TYPE_APP = "application/x-www-form-urlencoded";
    private static final String UTF_8 = "UTF-8";
    private static final String CONTENT_TYPE_HTMLORXML = "html/xml";
    /**
     * 重定向次数
     */
    public static final int REDIRECT_TIME = 10;
    private String host = null;


    private String buildURL(String url) {
        if (url != null) {
            StringBuilder tmp = new StringBuilder();
            if (url.startsWith(PREFIX_HTTPS)) {
                tmp.append(url);
            } else if (url.startsWith(PREFIX_HTTP)) {
                tmp.append(url);
            } else {
                tmp.append(PREFIX_HTTP);
                tmp.append(url);
            }
            return tmp.toString();

        } else {
            return null;
        }
    }

    /**
     * Returns a configured connection that is not yet connected, so each caller must call connect
     * itself. setRequestMethod throws ProtocolException for any method name other than a standard
     * one, and callers catch that as an IOException.
     */
    private HttpURLConnection initHttpConn(String url, String type, String cookie,
            String contentType)
            throws NoSuchAlgorithmException, KeyManagementException, MalformedURLException,
            IOException {
        HttpURLConnection httpCon = null;
        url = buildURL(url);

        if (checkIsHttps(url)) {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslcontext.init(null, null,
                    new SecureRandom());
            // The socket factory and hostname verifier are set on this connection only, so other
            // HTTPS connections in the process keep their own settings.
            HttpsURLConnection httpsCon = (HttpsURLConnection) (new URL(url).openConnection());
            httpsCon.setSSLSocketFactory(sslcontext
                    .getSocketFactory());
            // The verifier is tied to the host of this URL. After a redirect, the new connection
            // gets a verifier for the new Location's host.
            httpsCon.setHostnameVerifier(
                    new MyHostnameVerifier(new URL(url).getHost()));
            httpCon = httpsCon;
        } else {
            httpCon = (HttpURLConnection) (new URL(url).openConnection());
        }

        // This static call changes the default for connections created later in the JVM. For this
        // connection, setInstanceFollowRedirects(false) below still applies, so the send methods
        // see 302 codes themselves.
        HttpURLConnection.setFollowRedirects(true);
        httpCon.setDoInput(true);

        // Output is enabled only for POST. HttpURLConnection throws when getOutputStream is called
        // without it, so writeOutData works only on POST connections.
        if ("POST".equals(type)) {
            httpCon.setDoOutput(true);
        } else {
            httpCon.setDoOutput(false);
        }

        // 设置超时时间
        httpCon.setReadTimeout(30000);
        // Connecting may take up to 12 seconds and each read may block up to 30 seconds before a
        // SocketTimeoutException is thrown. Every send method catches that exception as an
        // IOException.
        httpCon.setConnectTimeout(12000);
        httpCon.setRequestProperty("Accept-Charset", MY_ACCEPT_CHARSET);
        if (contentType != null) {
            httpCon.setRequestProperty("Content-Type", contentType);
        }
        httpCon.setInstanceFollowRedirects(false);
        httpCon.setRequestMethod(type);
        // A null cookie, for example from a redirect with no Set-Cookie header, means no Cookie
        // header is sent.
        if (cookie != null) {
            httpCon.setRequestProperty("Cookie", cookie);
        }
        return httpCon;
    }

    /**
     * A host is accepted only if it equals, case-sensitively, the host taken from the request URL
     * and the platform's default verifier also accepts it for the session.
     */
    private static class MyHostnameVerifier implements HostnameVerifier {
        // 取得系统默认的校验器
        private static final HostnameVerifier DEFAULT_VERIFIER =
                HttpsURLConnection.getDefaultHostnameVerifier();

        private String hostname;

        public MyHostnameVerifier(String hostName) {
            this.hostname = hostName;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (this.hostname.equals(hostname)) {
                return DEFAULT_VERIFIER.verify(hostname, session);
            }
            return false;
        }

    }

    /**
     * check is https
     *
     * @param url
     * @return true or false
     */
    public boolean checkIsHttps(String url) {
        if (url != null && url.startsWith(PREFIX_HTTPS)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lines are joined with \n and the result is trimmed, so "a\r\nb\n\n" becomes "a\nb" and an
     * empty body gives "". A null stream or an unknown encoding name returns null.
     */
    private String readData(InputStream in, String enc) throws IOException {
        if (in == null)
            return null;
        StringBuffer out = new StringBuffer();
        BufferedReader bf;
        try {
            bf = new BufferedReader(new InputStreamReader(in, enc));
        } catch (UnsupportedEncodingException e1) {
            return null;
        }
        try {
            String line = "";
            while ((line = bf.readLine()) != null) {
                out.append(line + "\n");
            }
        } finally {
            bf.close();
            in.close();
        }
        return out.toString().trim();
    }

    private void writeOutData(OutputStream out, String data) throws IOException {
        // Closing the DataOutputStream also closes the connection's output stream, which ends the
        // request body before getResponseCode is called.
        DataOutputStream dos = new DataOutputStream(out);
        try {
            // A null data string throws NullPointerException here. sendDataPost swallows it, but
            // sendPostRequest catches only checked exceptions, so it propagates from there.
            dos.write(data.getBytes(UTF_8));
            dos.flush();
        } finally {
            dos.close();
        }
    }


    public String getHost() {
        return host;
    }

    /**
     * 发送GET请求，最多跟随 REDIRECT_TIME 次302重定向
     *
     * @param url 请求地址
     * @return 返回的字符串，失败时为null
     */
    public String sendDataGet(String url) {
        String responseString = null;
        HttpURLConnection httpConn = null;
        try {
            httpConn = initHttpConn(url, "GET", null, CONTENT_TYPE_APP);
            httpConn.connect();
            int responseCode = httpConn.getResponseCode();
            // Each pass reads a 200 body, stops on any code other than 302, or follows one
            // redirect. For example, 302, 302, 200 reads the body on the third pass. If eleven
            // 302s arrive in a row, the loop ends after the tenth redirect without checking the
            // last code, and null is returned.
            for (int n = 0; n < HttpHelper.REDIRECT_TIME; n++) {
                if (responseCode == 200) {
                    String cookie = httpConn.getHeaderField("Set-Cookie");
                    responseString = readData(httpConn.getInputStream(), UTF_8);
                    break;
                } else if (responseCode != 302) {
                    break;
                } else {
                    // The Set-Cookie from the 302 becomes the Cookie of the next request, and the
                    // old connection is released before the new one is opened.
                    String location = httpConn.getHeaderField("Location");
                    String cookie = httpConn.getHeaderField("Set-Cookie");
                    httpConn.disconnect();
                    httpConn = initHttpConn(location, "GET", cookie, CONTENT_TYPE_APP);

                    httpConn.connect();
                    responseCode = httpConn.getResponseCode();
                }
            }
        } catch (Exception e) {
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return responseString;
    }

    /**
     * The result starts as an empty string, so a failure or a final code other than 200 returns ""
     * rather than null.
     */
    public String sendDataPost(String url, String data, String cookie) {
        String responseString = "";
        HttpURLConnection httpConn = null;
        try {
            httpConn = initHttpConn(url, "POST", cookie, CONTENT_TYPE_APP);
            httpConn.connect();
            writeOutData(httpConn.getOutputStream(), data);
            int responseCode = httpConn.getResponseCode();
            for (int n = 0; n < HttpHelper.REDIRECT_TIME; n++) {
                if (responseCode == 200) {
                    responseString = readData(httpConn.getInputStream(), UTF_8);
                    break;
                } else if (responseCode != 302) {
                    break;
                } else {
                    String location = httpConn.getHeaderField("Location");
                    // A redirect switches to GET without the body and replaces the caller's cookie
                    // with this response's Set-Cookie, which is null when that header is absent.
                    cookie = httpConn.getHeaderField("Set-Cookie");
                    httpConn.disconnect();
                    httpConn = initHttpConn(location, "GET", cookie, CONTENT_TYPE_APP);
                    httpConn.connect();
                    responseCode = httpConn.getResponseCode();
                }
            }
        } catch (Exception e) {
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return responseString;
    }


    /**
     * 发送POST请求
     *
     * @param url    请求地址
     * @param data   参数
     * @param cookie cookie
     * @return 返回的字符串
     */
    public String sendPostRequest(String url, String data, String cookie) {
        String responseString = null;
        HttpURLConnection httpConn = null;
        try {
            httpConn = initHttpConn(url, "POST", cookie, CONTENT_TYPE_HTMLORXML);
            httpConn.connect();
            writeOutData(httpConn.getOutputStream(), data);
            int responseCode = httpConn.getResponseCode();
            // A 200 does not end this loop; the body is read after the loop, and only if the final
            // code is 200. Redirects here keep the caller's original cookie.
            for (int n = 0; n < REDIRECT_TIME; n++) {
                if (responseCode == 200) {
                    // nothing to do
                } else if (responseCode == 302) {
                    String location = httpConn.getHeaderField("Location");
                    httpConn.disconnect();
                    httpConn = initHttpConn(location, "GET", cookie, CONTENT_TYPE_HTMLORXML);

                    httpConn.connect();
                    responseCode = httpConn.getResponseCode();
                } else {
                    break;
                }
            }
            if (responseCode == 200) {
                responseString = readData(httpConn.getInputStream(), UTF_8);
            }
        } catch (KeyManagementException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (IOException e) {
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return responseString;
    }

}
