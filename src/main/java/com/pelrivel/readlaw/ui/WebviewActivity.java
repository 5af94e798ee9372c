/*
 * Opens a page in a WebView. onCreate takes an optional "title" and the "url" from the intent
 * built by createIntent, configures the view through initWebView and then loads the URL.
 * initWebView runs before loadUrl so that storage, caching, JavaScript and the progress callback
 * apply to that first load. ButterKnife.inject fills mProgressBar and mWebView and must come after
 * setContentView.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.R;

/**
 * 显示网页
 */
public class WebviewActivity extends BaseActivity {

	@InjectView(R.id.webview_progressbar)
	ProgressBar mProgressBar;
	@InjectView(R.id.contentWebView)
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ButterKnife.inject(this);

		String title = getIntent().getStringExtra("title");
		// An empty or missing title leaves the activity's existing title in place.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
		String url = getIntent().getStringExtra("url");
		initWebView();
		mWebView.loadUrl(url);
	}

	public static Intent createIntent(Context context, String title, String url) {
		Intent intent = new Intent(context, WebviewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		return intent;
	}

	private void initWebView() {
		// 设置可以支持localStorage
		mWebView.getSettings().setDomStorageEnabled(true);
		// 设置缓存
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		// The application cache lives in the app-private "cache" directory, capped at 1024 * 1024
		// * 8 = 8388608 bytes.
		String appCacheDir = this.getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setAppCachePath(appCacheDir);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgressBar.setProgress(newProgress);
				// The bar tracks page progress from 0 to 100 and is hidden once loading reaches
				// 100.
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				}
			}
		});
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptEnabled(true);
	}

}
