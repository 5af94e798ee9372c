package com.pelrivel.readlaw.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelrivel.readlaw.R;

/*
 * The listeners of the two web-page fragments, FragmentAnli and FragmentNavigation.
 */

/** Shows the page's loading progress in the bar above it, hiding the bar when done. */
class PageProgressClient extends WebChromeClient {
    private final ProgressBar progressBar;

    PageProgressClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}

class AnliWebChromeClient extends PageProgressClient {
    AnliWebChromeClient(FragmentAnli fragment) {
        super(fragment.mProgressBar);
    }
}

class NavigationWebChromeClient extends PageProgressClient {
    NavigationWebChromeClient(FragmentNavigation fragment) {
        super(fragment.mProgressBar);
    }
}

/** Links open in the same web view; the bar shows while a page loads. */
class AnliWebViewClient extends WebViewClient {
    private final FragmentAnli fragment;

    AnliWebViewClient(FragmentAnli fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.mProgressBar.setVisibility(View.VISIBLE);
    }
}

/**
 * Checks off the main thread whether the page's launcher shortcut exists, then offers the shortcut
 * button only when it does not; a refresh also reloads the page.
 */
class AnliLoadTask extends AsyncTask<Void, Void, Boolean> {
    private final FragmentAnli fragment;
    private final boolean refresh;

    AnliLoadTask(FragmentAnli fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fragment.getActivity() != null
                && FragmentAnli.hasShortcut(fragment.getActivity(), fragment.getString(R.string.quavoria_anli));
    }

    @Override
    protected void onPostExecute(Boolean exists) {
        if (!fragment.isAdded() || fragment.mWebView == null) {
            return;
        }
        if (refresh) {
            fragment.mWebView.reload();
        }
        fragment.addShortcut.setVisibility(exists ? View.GONE : View.VISIBLE);
    }
}

/** Confirming the dialog adds the launcher shortcut. */
class ShortcutConfirmListener implements DialogInterface.OnClickListener {
    private final FragmentAnli fragment;

    ShortcutConfirmListener(FragmentAnli fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.createShortcut();
    }
}

class ShortcutCancelListener implements DialogInterface.OnClickListener {
    ShortcutCancelListener(FragmentAnli fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/** After the launcher had time to add it: the shortcut button goes once the shortcut exists. */
class ShortcutCheckRunnable implements Runnable {
    private final FragmentAnli fragment;

    ShortcutCheckRunnable(FragmentAnli fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.shortcutExists()) {
            fragment.addShortcut.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), R.string.create_shortcut, Toast.LENGTH_SHORT).show();
        }
    }
}
