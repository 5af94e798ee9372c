/*
 * Shows a web page inside a fragment. onCreateView inflates the layout and lets ButterKnife fill
 * mProgressBar and mWebView. It then configures the WebView and loads the websites path under
 * BaseTask.baseUrl. Injection must come before initWebView, since that method reads mWebView
 * directly.
 */
package com.pelrivel.readlaw.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.task.BaseTask;

public class FragmentNavigation extends Fragment {
    public static final String TAG = FragmentNavigation.class.getSimpleName();
    @InjectView(R.id.webview_progressbar)
    ProgressBar mProgressBar;
    @InjectView(R.id.contentWebView)
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fragment_navigation, container, false);
        ButterKnife.inject(this, rootView);
        initWebView();

        mWebView.loadUrl(BaseTask.baseUrl + "/websites");
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        mWebView.getSettings().setDomStorageEnabled(true);
        // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes and kept in the app-private
        // "cache" directory obtained on the next line.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new NavigationWebChromeClient(this));
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // initWebView runs before loadUrl in onCreateView, so the first page load already has
        // JavaScript, DOM storage, cache settings and the chrome client in place.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
}
