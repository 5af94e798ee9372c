/*
 * Handles taps in the share dialog and QQ's answer to a share. A tapped item either goes to the
 * dialog's own share for its key, or becomes an explicit ACTION_SEND to the chosen app's activity.
 * That intent carries the article's title and share link, or the app's share text when there is no
 * article. The dialog is dismissed after either path. QQ's complete, error and cancel calls pass
 * straight to the dialog's matching methods.
 */
package com.pelrivel.readlaw.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.task.ArticleUrls;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * A tapped share target: the app's own targets (WeChat, QQ, Weibo) share through their SDKs;
 * any other app gets the text through its ACTION_SEND activity. The dialog closes either way.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    private final ShareFragmentDialog dialog;

    ShareItemClickListener(ShareFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareFragmentDialog.ShareItem item = dialog.shareItems.get(position);
        if (item.type == ShareFragmentDialog.ShareItem.TYPE_CUSTOM) {
            dialog.share(item.key);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The component pins the intent to the one activity the user picked, so no chooser
            // appears.
            intent.setComponent(new ComponentName(item.resolveInfo.activityInfo.packageName, item.resolveInfo.activityInfo.name));
            intent.putExtra(Intent.EXTRA_TEXT, shareText());
            dialog.startActivity(intent);
        }
        dialog.dismiss();
    }

    private String shareText() {
        if (dialog.article == null) {
            return dialog.getString(R.string.share_app);
        }
        if (TextUtils.isEmpty(dialog.article.shareUrl)) {
            // A missing link is built from the article id and written back onto the article, so
            // later shares of the same article reuse it.
            dialog.article.shareUrl = ArticleUrls.getShareUrl(dialog.article.articleId);
        }
        return dialog.article.title + " " + dialog.article.shareUrl;
    }
}

/** QQ's answer to a share, handed to the dialog's share listener methods. */
class QQShareListener implements IUiListener {
    private final ShareFragmentDialog dialog;

    QQShareListener(ShareFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Object response) {
        dialog.onShareSuccess();
    }

    @Override
    public void onError(UiError error) {
        // A null error passes a null message to the dialog rather than failing.
        dialog.onShareError(error == null ? null : error.errorMessage);
    }

    @Override
    public void onCancel() {
        dialog.onShareCancel();
    }
}
