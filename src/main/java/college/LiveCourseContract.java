/*
 * Declares the view-side callbacks for live courses. A list view receives the course list, room
 * info and sign state, and any of these may be null. A room view is told about entering or leaving
 * a room, course status changes and card actions, each keyed by course id. Loading and teardown
 * behaviour come from the core interfaces the two views extend.
 */
package college;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.LiveCourseResponse;
import com.quavoria.network.data.LiveRoomInfoResponse;
import com.quavoria.network.data.LiveRoomSignStateResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveCourseContract {

    interface LiveCourseListView extends LoadingView {
        void showLiveCourseList(@Nullable LiveCourseResponse response);

        void showLiveRoomInfo(@Nullable LiveRoomInfoResponse response);

        void showSignState(@Nullable LiveRoomSignStateResponse response);
    }

    interface LiveRoomView extends Destroyable {

        /**
         * 进入直播间
         */
        void onRoomEntered(@NotNull String liveCourseId);

        /**
         * 出直播间
         */
        void outOfLiveRoom(@NotNull String liveCourseId);

        /**
         * 直播课程状态
         */
        void onCourseStatusChanged(int type, int status, @NotNull String courseId, @NotNull String liveId);

        /**
         * 直播卡片事件
         */
        void onCardAction(@NotNull String liveCourseId, @NotNull String actionType, @Nullable String cardInfo);
    }

}
