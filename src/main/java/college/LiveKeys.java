/*
 * Upper-case string keys for passing the live course id, state, look type and play type between
 * components.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class LiveKeys {
    @NotNull
    public static final String LIVE_COURSE_ID_KEY = "LIVE_COURSE_ID";
    @NotNull
    public static final String LIVE_STATE_KEY = "LIVE_STATE";
    @NotNull
    public static final String LIVE_LOOK_TYPE_KEY = "LIVE_LOOK_TYPE";
    @NotNull
    public static final String PLAY_TYPE_KEY = "PLAY_TYPE";
}
