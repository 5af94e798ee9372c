/*
 * Groups, in a final holder class, the view and presenter interfaces for a comment screen. The
 * presenter likes, replies to and submits comments. The view shows hot comments, regular comments,
 * a full list response or a retry state.
 */
package com.quavoria.victory.comment;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.CommentInfo;
import com.quavoria.data.CommentInfoListResponse;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CommentContract {

    public interface CommentView extends LoadingView {
        /**
         * The wildcard lets callers pass a list of any CommentInfo subtype; the same holds for
         * showComments.
         */
        void showHotComments(@NonNull List<? extends CommentInfo> commentInfoList);

        void showComments(@NonNull List<? extends CommentInfo> commentInfoList);

        void showErrorRetry(@Nullable String rank, @Nullable String lastDate);

        void showCommentList(@NonNull CommentInfoListResponse response, @Nullable String rank);
    }

    public interface CommentPresenter extends Destroyable {

        void likeComment(@Nullable String targetId, @Nullable String type);

        void replyComment(@Nullable String targetId, @Nullable String type, @Nullable String interactiveId, @Nullable Integer page);

        /**
         * Every argument may be null, including the page number.
         */
        void submitComment(@Nullable String targetId, @Nullable String rank, @Nullable String score, @Nullable String text, @Nullable Integer page);
    }
}
