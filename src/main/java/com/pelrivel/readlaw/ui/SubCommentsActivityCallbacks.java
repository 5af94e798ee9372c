/*
 * Callbacks and click handlers for the replies screen of one comment. Loading a page sets the
 * activity's loading flag when the task is prepared and clears it when the result comes. The
 * result also closes the loading dialog and, after a failure, restores the footer's load-more
 * label; the footer click asks the activity for the next page. Vote results rewrite the header's
 * up or down count, and reports only show failures. A sent reply closes the submit dialog, empties
 * the input and shows a toast.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.task.CommentRequestCallback;

/**
 * A page of replies arrives as a CommentListEvent; this closes the loading dialog, and on a failure
 * puts the footer's load-more label back.
 */
class CommentsResponseListener extends CommentRequestCallback {
    private final SubCommentsActivity activity;

    CommentsResponseListener(SubCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onTaskPrepared(int action) {
        // Marks a load as under way until onTaskResult clears it.
        activity.loading = true;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        activity.loading = false;
        ApiResults.dismiss(activity.loadingDialog);
        // The activity keeps no reference to the dialog once it is closed.
        activity.loadingDialog = null;
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
            View footView = activity.findViewById(R.id.footview);
            // The footer may be absent from the layout; then only the failure message shows.
            if (footView != null) {
                // Swaps the footer's loading state back to the load-more label.
                footView.findViewById(R.id.load_layout).setVisibility(View.GONE);
                footView.findViewById(R.id.tv_load_more).setVisibility(View.VISIBLE);
            }
        }
    }
}

/** The footer loads the next page of replies. */
class FootClickListener implements View.OnClickListener {
    private final SubCommentsActivity activity;

    FootClickListener(SubCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMoreComments();
    }
}

/** Shows the header comment's new count of one kind of vote. */
abstract class VoteListener extends CommentRequestCallback {
    final SubCommentsActivity activity;
    private final int countId;
    private final int formatId;

    VoteListener(SubCommentsActivity activity, int countId, int formatId) {
        this.activity = activity;
        this.countId = countId;
        this.formatId = formatId;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        // A Number result such as 12 is passed as an int into the format string from formatId and
        // shown in the countId view. Any other successful result leaves the count as it is.
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        } else if (param instanceof Number) {
            ((android.widget.TextView) activity.findViewById(countId))
                    .setText(String.format(activity.getString(formatId), ((Number) param).intValue()));
        }
    }
}

class UpVoteListener extends VoteListener {
    UpVoteListener(SubCommentsActivity activity) {
        // Binds the up-vote count view to its format string; DownVoteListener does the same for
        // the down count.
        super(activity, R.id.comment_up, R.string.up_format);
    }
}

class DownVoteListener extends VoteListener {
    DownVoteListener(SubCommentsActivity activity) {
        super(activity, R.id.comment_down, R.string.down_format);
    }
}

/** A report only needs telling when it failed. */
class ReportListener extends CommentRequestCallback {
    private final SubCommentsActivity activity;

    ReportListener(SubCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
    }
}

/** The reply itself arrives as a CommentPostedEvent; a sent reply clears the input. */
class SubmitResponseListener extends CommentRequestCallback {
    private final SubCommentsActivity activity;
    private final EditText editText;

    SubmitResponseListener(SubCommentsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        // The submit dialog closes whatever the outcome.
        ApiResults.dismiss(activity.submitDialog);
        activity.submitDialog = null;
        if (ApiResults.failed(param)) {
            Toast.makeText(activity, R.string.comment_fail, Toast.LENGTH_SHORT).show();
        } else {
            editText.setText("");
            Toast.makeText(activity, R.string.comment_success, Toast.LENGTH_SHORT).show();
        }
    }
}
