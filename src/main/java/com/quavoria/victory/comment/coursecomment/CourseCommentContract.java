/*
 * Defines the view and presenter pair for course comments. The presenter loads comments for a
 * target id and an index, and the view shows the response or an error message that may be null.
 */
package com.quavoria.victory.comment.coursecomment;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.CourseCommentResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CourseCommentContract {

    public interface CourseCommentView extends LoadingView {

        void showCourseComments(@NonNull CourseCommentResponse response);

        void showCommentError(@Nullable String errorMsg);
    }


    public interface CourseCommentPresenter extends Destroyable {
        void loadCourseComments(@NonNull String targetId, int destIndex);
    }
}
