package contract;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.AudioItemResponse;
import com.quavoria.network.data.LiveRoomInfoResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/** The audio course player: the course playing, the next one, and the column's list. */
public interface CourseAudioContract {

    interface AudioView extends LoadingView {
        void audioData(@NotNull LiveRoomInfoResponse audioInfo);

        void nextAudioData(@NotNull LiveRoomInfoResponse audioInfo);

        void audioList(@NotNull List<AudioItemResponse> audioList);
    }

    interface Presenter extends Destroyable {
        void loadAudioDetail(@NotNull String courseId, @Nullable String from);

        void loadNextAudio(@NotNull String courseId, @Nullable String from);

        void loadAudioList(@NotNull String columnId);
    }

    /** The presenter under the name its class implements. */
    interface AudioPresenter extends Presenter {
    }
}
