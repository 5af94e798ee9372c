package com.quavoria.victory.comment.coursecomment;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.CourseCommentResponse;

import y4.d_2;
import y4.e_2;

/**
 * Course comments arrive as one whole response. Failures arrive as a message only.
 */
public final class CourseCommentContract {

    public interface CourseCommentView extends LoadingView {

        void showCourseComments(@d_2 CourseCommentResponse response);

        void showCommentError(@e_2 String errorMsg);
    }


    public interface CourseCommentPresenter extends Destroyable {
        void loadCourseComments(@d_2 String targetId, int destIndex);
    }
}
