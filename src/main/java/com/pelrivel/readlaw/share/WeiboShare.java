/*
 * Sends share requests to the installed Weibo client through the Weibo SDK. The constructor
 * creates the SDK API object and registers the app when the client is installed. shareApp then
 * sends a text-only message, and shareArticle a webpage message built from the article and bitmap
 * it stores first. sendMessage sends nothing if the client lacks the share API and otherwise picks
 * a multi-part or single-object request by the client's API level. The client's reply comes back
 * only when the activity passes the returned Intent to handleWeiboResponse, which hands it to
 * onResponse.
 */
package com.pelrivel.readlaw.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.yangpeiyong.common.util.LogUtil;

public class WeiboShare implements IWeiboHandler.Response {
    public static final String LOG_TAG = WeiboShare.class.getSimpleName();

    /**
     * Set to 1 by shareApp and 2 by shareArticle just before sending.
     */
    private int shareType;

    /**
     * 微博客户端支持的 API 版本
     */
    private int supportApiLevel;

    /**
     * 微博开放接口类
     */
    private IWeiboShareAPI mWeiboShareAPI;

    private Bitmap mShareBitmap;

    private ArticleInfo mArticleInfo;

    private Activity mActivity;

    /**
     * Read once in init, so a client installed after construction is not registered by this
     * object.
     */
    private boolean isInstalledWeibo;

    /**
     * init runs here, so the SDK API object exists before either share method can be called.
     */
    public WeiboShare(Activity activity, IShareListener listener) {
        mActivity = activity;
        init();
	}

    public void shareApp() {
        shareType = 1;
        sendMessage(true, false, false);
    }

    /**
     * The article and bitmap must be stored before sending because getWebpageObj reads them from
     * fields; bmp may be null.
     */
    public void shareArticle(ArticleInfo article, Bitmap bmp) {
        shareType = 2;
        mArticleInfo = article;
        mShareBitmap = bmp;
        sendMessage(false, false, true);
    }

    private void init() {
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, "YOUR_WEIBO_APP_KEY");
        isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
        supportApiLevel = mWeiboShareAPI.getWeiboAppSupportAPI();
        if (isInstalledWeibo) {
            mWeiboShareAPI.registerApp();
        }
    }

	/**
	 * 创建多媒体（网页）消息对象。
	 */
	private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = mArticleInfo.title;
		// Appends a query parameter, so shareUrl is expected to hold a query string already:
		// "a?id=5" becomes "a?id=5&source=weibo".
		mediaObject.actionUrl = mArticleInfo.shareUrl + "&source=weibo";
        mediaObject.description = mActivity.getString(R.string.app_name);

        if (mShareBitmap != null) {
            mediaObject.setThumbImage(mShareBitmap);
        } else {
            // Without a bitmap the launcher icon becomes the thumbnail; the cast requires that
            // resource to be a bitmap drawable.
            Bitmap bm = ((BitmapDrawable)mActivity.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
            mediaObject.setThumbImage(bm);
        }

		mediaObject.defaultText = mArticleInfo.title;
		return mediaObject;
	}

	/**
	 * 发送消息。
	 *
	 * @param hasText  分享的内容是否有文本
	 * @param hasImage 分享的内容是否有图片
	 * @param hasWebpage 分享的内容是否有网页
	 */
	private void sendMessage(boolean hasText, boolean hasImage, boolean hasWebpage) {
		LogUtil.logWithTag(LOG_TAG, "sendMessage");
        // 检查微博客户端是否支持分享接口
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
			int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
			if (supportApi >= 10351) {
				sendMultiMessage(hasText, hasImage, hasWebpage);
			} else {
				sendSingleMessage(hasText, hasImage, hasWebpage);
			}
		} 
	}

	/**
	 * 第三方应用发送请求消息到微博。
	 * 当{@link IWeiboShareAPI#getWeiboAppSupportAPI()} >= 10351 时使用，
	 * 可同时分享文本、图片以及网页。
	 *
	 * @param hasText  分享的内容是否有文本
	 * @param hasImage 分享的内容是否有图片
	 * @param hasWebpage 分享的内容是否有网页
	 */
	private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage) {
		LogUtil.logWithTag(LOG_TAG, "sendMultiMessage");
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Each flag fills its own slot, so text, image and webpage can travel together in one
        // message.
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        // Neither public share method sets hasImage, so only the text and webpage slots are filled
        // by the calls shown.
        if (hasImage) {
        	weiboMessage.imageObject = getImageObj();
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = getWebpageObj();
        }
        
        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博
        mWeiboShareAPI.sendRequest(request);
	}

	/**
	 * 第三方应用发送请求消息到微博。
	 * 当{@link IWeiboShareAPI#getWeiboAppSupportAPI()}小于10351时使用，只分享单条消息，即
	 * 文本、图片、网页中的一种。
	 *
	 * @param hasText  分享的内容是否有文本
	 * @param hasImage 分享的内容是否有图片
	 * @param hasWebpage 分享的内容是否有网页
	 */
	private void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebpage) {
		LogUtil.logWithTag(LOG_TAG, "sendSingleMessage");

		// 1. 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();
		// Each flag overwrites the single mediaObject, so when several are set the last one wins:
		// webpage over image over text.
		if (hasText) {
		    weiboMessage.mediaObject = getTextObj();
		}
		if (hasImage) {
		    weiboMessage.mediaObject = getImageObj();
		}
		if (hasWebpage) {
		    weiboMessage.mediaObject = getWebpageObj();
		}

		// 2. 初始化从第三方到微博的消息请求
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;

		// 3. 发送请求消息到微博
		mWeiboShareAPI.sendRequest(request);
	}

	/**
	 * 创建文本消息对象。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
        // The text is the fixed share_app string and does not depend on any article.
        textObject.text = mActivity.getString(R.string.share_app);
		
		return textObject;
	}

	/**
	 * 创建图片消息对象。
	 *
	 * @return 图片消息对象。
	 */
	private ImageObject getImageObj() {
		return new ImageObject();
	}
	
	/**
	 * Must receive the Intent the Weibo client sends back; the SDK parses it and calls onResponse
	 * on this object.
	 */
	public void handleWeiboResponse(Intent intent) {
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

    @Override
    public void onResponse(BaseResponse baseResponse) {
    }
}
