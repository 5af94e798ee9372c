/*
 * Runs one HTTP request to the API for a numbered task on a worker thread and routes the outcome
 * back through a listener. The constructor stamps each task with a rolling serial number and the
 * current user. When run executes it, the task id picks the HTTP verb, the request path and the
 * way the subclass parameters from getParams are encoded. The response is then parsed into a
 * result code and a data payload. A zero code goes to the subclass validateResponse, an empty body
 * or any exception goes to validateCode, and the onError and onData listener callbacks carry the
 * serial number so callers can match each reply to its task.
 */
package com.pelrivel.readlaw.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.TaskListener;
import com.pelrivel.readlaw.data.UserInfo;
import com.yangpeiyong.common.http.HttpResult;
import com.yangpeiyong.common.http.HttpUtil;
import com.yangpeiyong.common.util.AppInfoUtil;
import com.yangpeiyong.common.util.LogUtil;
import com.yangpeiyong.common.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTask implements Runnable {
	/**
	 * 正式版本
	 */
	public static final String productionUrl = "https://prod.service.example/api/v1";
	public static final String grayUrl = "https://gray.service.example/api/v1";// 灰度环境
	public static final String grayUrlFallback = grayUrl;

	public enum TASK_CATEGORY {
		ONCE, PERIOD
	};

	private static final boolean debugEnabled = true;
	private static final boolean verbose = debugEnabled && false;
	public static final String tag = BaseTask.class.getSimpleName();

	private final static int initialValue = 0;
	private static short sequence = initialValue;

	/**
	 * Shared by all tasks and read in buildUrl at execute time, so a change affects every task
	 * that has not yet run.
	 */
	public static String baseUrl = productionUrl;

	protected int taskId;
	protected TaskListener listener;
	protected Context context;
	/**
	 * Captured once in the constructor; userId stays null when AppContext holds no user.
	 */
	protected UserInfo userInfo;
	protected String userId;

	/**
	 * Defaults to ONCE; subclasses may assign PERIOD, and getCategory exposes it.
	 */
	protected TASK_CATEGORY category = TASK_CATEGORY.ONCE;

	private int attemptCount = 0;

	private short serialNumber;

	private final static int maxRetries = 2;

	// task id -> request path
	protected static SparseArray<String> pathMap = new SparseArray<String>();
	static {
		// SparseArray.append is fastest for ascending keys but still stores keys given out of
		// order, such as 10009 after 10014. Several ids share a path, for example 10006 and 10007
		// on /comments, and differ only in parameters or in the verb chosen in execute.
		pathMap.append(10004, "/articles");
		pathMap.append(10005, "/articles/article/{articleId}/relationship");
		pathMap.append(10014, "/articles/favorites");
		pathMap.append(10009, "/articles/article/{articleId}/favorite");
		pathMap.append(10026, "/activities/activity/{articleId}/signup");
		pathMap.append(10013, "/activities");

		pathMap.append(10006, "/comments");
		pathMap.append(10007, "/comments");
		pathMap.append(10002, "/user/register");
		pathMap.append(10003, "/user/captcha");
		pathMap.append(10001, "/user/login");
		pathMap.append(10012, "/user");

		pathMap.append(10017, "/user");
		pathMap.append(10028, "/user");
		pathMap.append(10027, "/user");
		pathMap.append(10040, "/user");
		pathMap.append(10011, "/user/bind");
		pathMap.append(10016, "/user/unbind");

		pathMap.append(10008, "/article/like");
		pathMap.append(10010, "/articles/share");
		pathMap.append(10018, "/comments/comment/publish");
		pathMap.append(10019, "/comments/comment/publish");
		pathMap.append(10020, "/comments/comment/{commentId}/like");
		pathMap.append(10021, "/comment/report");
		pathMap.append(10022, "/comments/userJoinedComments");
		pathMap.append(10015, "/articles/search");
		pathMap.append(10023, "/image");
		pathMap.append(10024, "/topics");
		pathMap.append(10025, "/topics/topic/{topicId}/articles");

		pathMap.append(10029, "/user/phone/bind");
		pathMap.append(10030, "/articles/article");
		pathMap.append(10031, "/polling/status");
		pathMap.append(10032, "/version/checkUpdate");
		pathMap.append(10033, "/comments/comment/{commentId}/delete");

		pathMap.append(10034, "/channels");
		pathMap.append(10035, "/articles/article/{articleId}/push");
		pathMap.append(10036, "/comments/comment/{commentId}/push");
		pathMap.append(10037, "/articles/article/{articleId}/users");
		pathMap.append(10038, "/user/light");

		pathMap.append(10041, "/user/status");
		pathMap.append(10039, "/user/applyInvite");
		pathMap.append(10042, "/user/friendRequest");
		pathMap.append(10043, "/user/friendDelete");
		pathMap.append(10044, "/user/friendResponse");
		pathMap.append(10045, "/user/friend");
		
		pathMap.append(10046, "/timeline");
		pathMap.append(10049, "/timeline/count");
		
		pathMap.append(10047, "/user/userInfo");
		pathMap.append(10048, "/user/privacy");
		pathMap.append(10050, "/user/addFriend");
		pathMap.append(10051, "/user/inviteCodeUserInfo");
	}

	protected BaseTask(Context ctx, int taskType) {
		context = ctx;
		serialNumber = nextSerial();
		this.taskId = taskType;
		userInfo = AppContext.getInstance().getUserInfo();
		if(userInfo != null){
			userId = userInfo.userId;
		}
	}
	
	/**
	 * 处理请求的响应
	 * 
	 * @throws JSONException
	 */
	private void handleResponse(String strR) throws JSONException {
		// Expects an object with a required "result" holding "code" and, for non-zero codes,
		// "message"; a missing field throws JSONException, which execute turns into
		// validateCode(-2). "data" is optional, so code 0 without it passes an empty string to
		// validateResponse.
		LogUtil.debug(tag, "response data:" + strR);
		JSONObject jsonObject = new JSONObject(strR);
		int resultCode = -1;
		String content = "";
		
		JSONObject objResult = jsonObject.getJSONObject("result");
		if (jsonObject.has("data")) {
			JSONObject dataObj = jsonObject.getJSONObject("data");
			content = dataObj.toString();
		}
		resultCode = objResult.getInt("code");
		LogUtil.debug(tag, "resultCode=" + resultCode);
		if (resultCode == 0) {
			validateResponse(content);
		} else {
			notifyError(resultCode, objResult.getString("message"));
		}
	}

	/**
	 * 执行请求
	 */
	private void execute() {
		// The switch decides the verb: listed ids use POST with a JSON body, GET with a query
		// string, or PUT with a JSON body, 10023 uploads a file, and any other id falls back to a
		// JSON POST. After the request, an empty body means the HTTP status alone decides the
		// outcome, so it goes to validateCode.
		try {
			String fullUrl = baseUrl;
			String requestData;
			HttpResult res ;
			switch(getTaskId()){
			
			case 10001:
			case 10002:
			case 10009:
			case 10010:
			case 10011:
			case 10016:
			case 10018:
			case 10019:
			case 10020:
			case 10021:
			case 10026:
			case 10029:
			case 10033:
			case 10038:
			case 10048:
			case 10050:{
				fullUrl = buildUrl(getTaskId());
				requestData = buildJsonBody();
				LogUtil.debug(tag, "post url=" + fullUrl);
				LogUtil.debug(tag, "post request Data:" + requestData);
				res = HttpUtil.post(fullUrl, requestData);
			}break;
			
			case 10003:
			case 10004:
			case 10005:
			case 10006:
			case 10007:
			case 10013:
			case 10014:
			case 10015:
			case 10022:
			case 10024:
			case 10025:
			case 10031:
			case 10032:
			case 10034:
			case 10035:
			case 10036:
			case 10037:
			case 10041:
			case 10045:
			case 10046:
			case 10047:
			case 10049:
			case 10051:{
				// The query string is built before the URL and appended after "?", giving e.g.
				// baseUrl + "/articles?platform=Android&version=...".
				requestData = buildQueryString();
				fullUrl = buildUrl(getTaskId());
				fullUrl += "?" + requestData;
				LogUtil.debug(tag, "TASK_ID:" + getTaskId());
				LogUtil.debug(tag, "get url=" + fullUrl);
				res = HttpUtil.get(fullUrl);
			}break;
			
			case 10008:
			case 10012:
			case 10017:
			case 10027:
			case 10028:
			case 10040:
			{
				fullUrl = buildUrl(getTaskId());
				requestData = buildJsonBody();
				LogUtil.debug(tag, "put url=" + fullUrl);
				LogUtil.debug(tag, "put request Data:" + requestData);
				res = HttpUtil.put(fullUrl, requestData);
			}break;
			
			case 10023:{
				fullUrl = buildUrl(getTaskId());
				// "path" is read as the local file to send and removed so it is not also sent as a
				// header field; the remaining params join the fixed header fields, overriding any
				// with the same key.
				HashMap<String, Object> params = getParams();
				String imgPath = (String) params.get("path");
				params.remove("path");
				LogUtil.debug(tag, "upload url=" + fullUrl);
				LogUtil.debug(tag, "upload file:" + imgPath);
				HashMap<String, Object> personHeader = new HashMap<String, Object>();
				personHeader.put("platform", "Android");
				personHeader.put("version", AppInfoUtil.getVersionName(context));
				personHeader.put("deviceId", AppInfoUtil.getDeviceId(context));
				personHeader.put("ua", AppInfoUtil.getUserAgent(context));
				personHeader.put("verifyInfo", "verify");
				personHeader.putAll(params);
				res = HttpUtil.upload(fullUrl, imgPath, personHeader);
			}break;
			
			default:{
				fullUrl = buildUrl(getTaskId());
				requestData = buildJsonBody();
				LogUtil.debug(tag, "post url=" + fullUrl);
				LogUtil.debug(tag, "post request Data:" + requestData);
				res = HttpUtil.post(fullUrl, requestData);
			}break;

			}
			
			if (TextUtils.isEmpty(res.content)) {
				validateCode(res.statusCode);
			} else {
				handleResponse(res.content);
			}
		} catch (Exception e) {
			// Covers network, parsing and cast failures alike by reporting code -2. If
			// validateCode itself throws here, the exception reaches run instead.
			e.printStackTrace();
			LogUtil.info(e.getMessage());
			validateCode(-2);
		}

	}
	
	/**
	 * Produces {"head":{platform,version,deviceId,ua,verifyInfo},"body":{params}}. Each value must
	 * be a String or a Number, because anything else fails the Number cast and ends in execute's
	 * catch. verifyInfo is a fresh 12-character random string on each call.
	 */
	private String buildJsonBody() {
		HashMap<String, Object> params = getParams();
		JsonObject json = new JsonObject();
		JsonObject headObj = new JsonObject();
		JsonObject bodyObj = new JsonObject();
		Set<String> keys = params.keySet();
		Iterator<String> iter = keys.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Object value = params.get(key);
			if (value instanceof String) {
				bodyObj.addProperty(key, (String) value);
			} else {
				bodyObj.addProperty(key, (Number) value);
			}
		}
		headObj.addProperty("platform", "Android");
		headObj.addProperty("version", AppInfoUtil.getVersionName(context));
		headObj.addProperty("deviceId", AppInfoUtil.getDeviceId(context));
		headObj.addProperty("ua", AppInfoUtil.getUserAgent(context));
		headObj.addProperty("verifyInfo", StringUtil.randomString(12));

		json.add("head", headObj);
		json.add("body", bodyObj);
		return json.toString();
	}

	/**
	 * The five client fields always come first, then every param converted with String.valueOf, so
	 * a null value is sent as the text "null". URLEncodedUtils encodes each name and value as
	 * UTF-8 and joins the pairs with "&".
	 */
	protected String buildQueryString() {
		HashMap<String, Object> params = getParams();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("platform", "Android"));// 手机平台
		nameValuePairs.add(new BasicNameValuePair("version", AppInfoUtil.getVersionName(context)));// 版本号
		nameValuePairs.add(new BasicNameValuePair("deviceId", AppInfoUtil.getDeviceId(context)));// 设备标识
		nameValuePairs.add(new BasicNameValuePair("ua", AppInfoUtil.getUserAgent(context)));// 设备型号
		nameValuePairs.add(new BasicNameValuePair("verifyInfo", StringUtil.randomString(12)));// 验证信息
		if (params != null) {
			Set<String> keys = params.keySet();
			Iterator<String> iter = keys.iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				Object value = params.get(key);
				LogUtil.info(key + "=" + value);
				nameValuePairs.add(new BasicNameValuePair(key, String.valueOf(value)));
			}
		}
		return URLEncodedUtils.format(nameValuePairs, "utf-8");// 对参数编码
	}

	/**
	 * Called again by each body builder, and the upload case removes "path" from the returned map.
	 */
	public abstract HashMap<String, Object> getParams();

	public abstract boolean validateResponse(String responseInfo);

	public abstract boolean validateCode(int errorCode);

	protected void notifyException(Exception e) {
		notifyError(-1, e.getMessage());
	}

	public short getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Catches anything thrown from execute, for example from validateCode inside its catch, and
	 * reports it through notifyException as error -1.
	 */
	@Override
	public void run() {
		try {
			execute();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.debug(tag, "onTask Exception:" + e.toString());
			notifyException(e);
		}
	}

	protected void notifyErrorCode(int code) {
		notifyError(code, getErrorMessage(code));
	}

	/**
	 * Both -1 and -2 map to the timeout text, 500 through 505 map to the server error text, and
	 * any other code, including other HTTP statuses, gets the unknown-error text.
	 */
	private String getErrorMessage(int errorCode) {
		String errorMessage;
		switch (errorCode) {
		case -2:
			errorMessage = context.getString(R.string.error_network_timeout);
			break;
		case -1:
			errorMessage = context.getString(R.string.error_network_timeout);
			break;
		case 500:
		case 501:
		case 502:
		case 503:
		case 504:
		case 505:
			errorMessage = context.getString(R.string.error_server);
			break;
		default:
			errorMessage = context.getString(R.string.error_unknow);
			break;
		}
		return errorMessage;
	}

	/**
	 * Delivered through onError with a null message.
	 */
	protected void notifyStatus(int arg1, int arg2) {
		notifyListener(arg1, arg2, null);
	}

	protected void notifyError(int errorCode, String errorMessage) {
		notifyListener(errorCode, 0, errorMessage);
	}

	/**
	 * Passes the task serial number, id and msg to onError. Exceptions thrown by the listener are
	 * logged and swallowed, so they never reach run or execute. Nothing is delivered while no
	 * listener is set.
	 */
	public void notifyListener(int id, int arg, String msg) {
		if (listener != null) {
			try {
				listener.onError(getSerialNumber(), id, msg);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.warn(tag, "notifyMessage exception:" + e.getMessage());
			}
		}
	}

	/**
	 * Reports success data under the same serial number and swallows listener exceptions in the
	 * same way as notifyListener.
	 */
	public void notifyData(String data) {
		if (listener != null) {
			try {
				listener.onData(getSerialNumber(), data);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.warn(tag, "notifyMessage exception:" + e.getMessage());
			}
		}
	}

	/**
	 * Synchronized because tasks are created from different threads and share the static counter.
	 * Values run from 0 to 9998 and then wrap: with sequence at 9998 the call returns 9998 and
	 * leaves 9999, and the next call resets to 0 and returns 0.
	 */
	private synchronized static short nextSerial() {
		if (sequence >= 9999) {
			sequence = initialValue;
		}
		return sequence++;
	}

	/**
	 * Sleeps about two seconds, then returns the content of a bundled asset file chosen by task
	 * id, with SuccessACK.json for unlisted ids. It sets status 200 on success and -2 when the
	 * asset cannot be read. The bytes are decoded with the platform default charset.
	 */
	protected HttpResult loadTestData() {
		HttpResult res = new HttpResult();
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		LogUtil.debug(tag, "doTestData");
		LogUtil.debug(tag, "task type=" + getTaskId());
		String fileName = "SuccessACK.json";
		switch (getTaskId()) {
		case 10004:
			fileName = "ArticleListACK.json";
			break;
		case 10005:
			fileName = "RelatedArticleListACK.json";
			break;
		case 10006:
			fileName = "FirstCommentACK.json";
			break;
		case 10007:
			fileName = "SubCommentACK.json";
			break;
		case 10002:
			fileName = "RegisterACK.json";
			break;
		case 10003:
			fileName = "VerifyACK.json";
			break;
		case 10001:
			fileName = "LoginACK.json";
			break;
		case 10011:
			fileName = "LoginACK.json";
			break;
		case 10013:
			fileName = "MeetingListACK.json";
			break;
		case 10010:
			fileName = "FailureACK.json";
			break;
		case 10014:
			fileName = "FavoriteArticleACK.json";
			break;
		case 10015:
			fileName = "FavoriteArticleACK.json";
			break;
		}

		try {
			InputStream is = this.context.getAssets().open(fileName);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			int len = is.read(buffer);
			// read returns -1 at end of stream, which ends the loop. A return of 0 would also end
			// it early, though that is not expected with a non-empty buffer.
			while (len > 0) {
				baos.write(buffer, 0, len);
				len = is.read(buffer);
			}
			is.close();

			res.statusCode = 200;
			res.content = baos.toString();
		} catch (Exception e) {
			LogUtil.info(e.getMessage());
			e.printStackTrace();
			res.statusCode = -2;
		}

		return res;
	}
	
	/**
	 * Placeholders such as {articleId} are appended exactly as written. An id with no entry yields
	 * baseUrl followed by the text "null", because of Java string concatenation.
	 */
	protected String buildUrl(int taskId){
		return baseUrl + pathMap.get(taskId);
	}
	
	
	public int getTaskId(){
		return taskId;
	}

	public void setListener(TaskListener listener) {
		this.listener = listener;
	}

	public TASK_CATEGORY getCategory() {
		return category;
	}
}
