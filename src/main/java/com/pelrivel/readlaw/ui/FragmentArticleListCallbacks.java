package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/**
 * The channels arrive as a ChannelsEvent; a failed request still closes the first-load dialog.
 */
class ChannelsCallback extends CommentRequestCallback {
    private final FragmentArticleList fragment;

    ChannelsCallback(FragmentArticleList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.dismiss(fragment.progressDialog);
            fragment.progressDialog = null;
            if (fragment.getActivity() != null) {
                ApiResults.showFailure(fragment.getActivity(), param);
            }
        }
    }
}
