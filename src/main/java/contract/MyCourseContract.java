package contract;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.LearnInAWeekList;
import com.quavoria.network.data.MyCourseStatisticResponse;
import com.quavoria.network.data.MyLearningCourseInfo;
import com.quavoria.network.data.MyPaidCourseInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/** The learning summary: this week's minutes, courses being studied, bought courses, totals. */
public interface MyCourseContract {

    interface MyCourseView extends LoadingView {
        void learnInAWeekData(@NotNull LearnInAWeekList data);

        /** A page of courses being studied; [page] is the page asked for. */
        void learningCourse(@Nullable List<MyLearningCourseInfo> courses, @Nullable Integer page);

        void myCourseStatistics(@NotNull MyCourseStatisticResponse courseStatistic);

        void myPaidCourse(@Nullable List<MyPaidCourseInfo> courses);
    }

    interface Presenter extends Destroyable {
        void loadLearnInAWeek();

        void loadLearningCourse(@Nullable Integer page);

        void loadCourseStatistics();

        void loadPaidCourses();
    }
}
