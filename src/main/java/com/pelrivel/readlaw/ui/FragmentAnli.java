/*
 * Shows a web page in a WebView inside a fragment, with a progress bar and a home-screen shortcut
 * button. onCreateView binds the views and sets up the WebView with DOM storage, an app cache and
 * JavaScript. It then loads the page constant and starts a background load task; onResume starts
 * that task again each time the fragment returns. addShortcut opens a confirm dialog, and
 * createShortcut broadcasts an install request and schedules a check one second later on a
 * main-thread handler. The static hasShortcut looks up a title in the launcher's favorites
 * provider.
 */
package com.pelrivel.readlaw.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.WSConstant;
import com.yangpeiyong.common.util.DialogUtils;
import com.yangpeiyong.common.util.LauncherUtils;

public class FragmentAnli extends Fragment {
    public static final String TAG = FragmentAnli.class.getSimpleName();

    @InjectView(R.id.btn_add_shortcut)
    ImageButton addShortcut;

    @InjectView(R.id.webview_progressbar)
    ProgressBar mProgressBar;

    @InjectView(R.id.contentWebView)
    WebView mWebView;

    @InjectView(R.id.box_title)
    View titleView;

    /**
     * Application context taken at the end of onCreateView; it is null before then.
     */
    Context context;

    /**
     * Bound to the main looper so the delayed shortcut check runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_website, container, false);
        ButterKnife.inject(this, rootView);
        titleView.setVisibility(View.VISIBLE);
        setupWebView();
        mWebView.loadUrl(WSConstant.QUAVORIA_AN_LI_URL);
        // The shortcut button starts hidden.
        addShortcut.setVisibility(View.GONE);

        reload();

        context = getActivity().getApplicationContext();
        return  rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }


    private void setupWebView() {
        mWebView.getSettings().setDomStorageEnabled(true);
        // App cache limit of 1024 × 1024 × 8 = 8,388,608 bytes (8 MB).
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache uses the app's private "cache" directory, which getDir creates if absent.
        String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached pages while they are valid and the network otherwise.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new AnliWebChromeClient(this));
        mWebView.setWebViewClient(new AnliWebViewClient(this));
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    private void reload() {
        loadContent(false);
    }

    /**
     * The refresh flag is passed through to the task, and reload always passes false.
     */
    private void loadContent(final boolean refresh) {
        new AnliLoadTask(this, refresh).execute(new Void[0]);
    }

    @OnClick(R.id.btn_add_shortcut)
    public void addShortcut() {
        // The dialog shows the small logo, and both its confirm and cancel listeners hold this
        // fragment.
        DialogUtils.showConfirmDialog(getActivity(),
                R.drawable.anli_logo_small,
                getString(R.string.quavoria_anli),
                getString(R.string.create_shortcut),
                getString(R.string.ok),
                getString(R.string.cancel),
                new ShortcutConfirmListener(this),
                new ShortcutCancelListener(this));
    }
    final void createShortcut() {
        // The install broadcast carries the name, the icon resource and the intent to open on tap,
        // which views a fixed web address.
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource
                .fromContext(getActivity(), R.drawable.anli_logo);
        Intent startIntent = new Intent(Intent.ACTION_VIEW);
        startIntent.setData(Uri.parse("http://www.casereader.example"));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.quavoria_anli));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                shortcutIconResource);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, startIntent);

        getActivity().sendBroadcast(shortcutIntent);

        // After 1000 ms a check runs on the main thread, giving the launcher time to handle the
        // broadcast.
        handler.postDelayed(new ShortcutCheckRunnable(this), 1000);
    }
    final boolean shortcutExists() {
        boolean exists = false;
        // Asks the launcher favorites table for rows whose title equals the trimmed app string;
        // any matching row counts as present.
        final ContentResolver resolver = getActivity().getContentResolver();
        Uri uri = Uri.parse("content://com.android.launcher.settings/favorites?notify=true");
        Cursor cursor = resolver.query(uri, new String[] { "title", "iconResource" }, "title=?",
                new String[] { getString(R.string.quavoria_anli).trim() }, null);

        if(cursor != null && cursor.getCount() > 0) {
            exists = true;
        }
        // The cursor is closed whether or not rows were found.
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }
    //判断是否已存在某个快捷方式
    public static boolean hasShortcut(Context context, String title) {
        // Any exception from the lookup or the query is printed and makes the result false.
        boolean result = false;
        try {
            final ContentResolver cr = context.getContentResolver();
            StringBuilder sb = new StringBuilder();
            // The authority comes first from the launcher utility, then from the provider that
            // holds the launcher package's READ_SETTINGS permission.
            String authority = LauncherUtils.getLauncherAuthority(context);
            if (null == authority || authority.trim().equals("")) {
                authority = LauncherUtils.getAuthorityFromPermission(context,
                        LauncherUtils.getLauncherPackageName(context) + ".permission.READ_SETTINGS");
            }
            sb.append("content://");
            // With no authority found, one is chosen by SDK level: below 8, below 19, and 19 or
            // higher each get a different launcher settings provider, so SDK 21 gets launcher3.
            if (TextUtils.isEmpty(authority)) {
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion < 8) {
                    sb.append("com.android.launcher.settings");
                } else if (sdkVersion < 19) {
                    sb.append("com.android.launcher2.settings");
                } else {
                    sb.append("com.android.launcher3.settings");
                }
            } else {
                sb.append(authority);
            }
            sb.append("/favorites?notify=true");
            Uri CONTENT_URI = Uri.parse(sb.toString());
            Cursor c = cr.query(CONTENT_URI, new String[] {
                    "title" }, "title=? ", new String[] {
                    title }, null);

            // At least one row with the title counts as present.
            if (c!=null && c.getCount() >  0) {
                result = true;
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
