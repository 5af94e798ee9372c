package com.quavoria.victory.comment;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.CommentInfo;
import com.quavoria.data.CommentInfoListResponse;

import java.util.List;

import y4.d_2;
import y4.e_2;

/**
 * Contract between the comment screen and its presenter.
 */
public final class CommentContract {

    public interface CommentView extends LoadingView {
        /**
         * Hot comments and the regular list arrive through separate callbacks.
         */
        void showHotComments(@d_2 List<? extends CommentInfo> commentInfoList);

        void showComments(@d_2 List<? extends CommentInfo> commentInfoList);

        /**
         * rank and lastDate are handed back so a retry can repeat the failed request.
         */
        void showErrorRetry(@e_2 String rank, @e_2 String lastDate);

        void showCommentList(@d_2 CommentInfoListResponse response, @e_2 String rank);
    }

    public interface CommentPresenter extends Destroyable {

        void likeComment(@e_2 String targetId, @e_2 String type);

        void replyComment(@e_2 String targetId, @e_2 String type, @e_2 String interactiveId, @e_2 Integer page);

        void submitComment(@e_2 String targetId, @e_2 String rank, @e_2 String score, @e_2 String text, @e_2 Integer page);
    }
}
