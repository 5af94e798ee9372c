/*
 * Checks that LightupActivity's scrolling-lines view is drawn again when the screen comes back. A
 * user is set in AppContext before the screen is built from createMyPageIntent. The view is
 * stepped twice with runPer, then paused and resumed, and its invalidation flag is read.
 */
package com.pelrivel.readlaw.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The older "light up my page" screen with its scrolling lines. */
@RunWith(RobolectricTestRunner.class)
public class LightupActivityTest {

    @Test
    public void aResumeRedrawsTheLinesFromTheTop() {
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.source = 1;
        AppContext.getInstance().setUserInfo(user, "t");
        ActivityController<LightupActivity> controller = Robolectric.buildActivity(LightupActivity.class,
                LightupActivity.createMyPageIntent(RuntimeEnvironment.getApplication())).setup();
        LightupActivity screen = controller.get();
        try {
            screen.mLyricView.runPer();
            screen.mLyricView.runPer();
            controller.pause();
            // The flag is cleared after the pause, so only the resume can set it again, not setup
            // or the runPer steps.
            shadowOf(screen.mLyricView).clearWasInvalidated();
            controller.resume();
            assertTrue(shadowOf(screen.mLyricView).wasInvalidated());
        } finally {
            // The screen is paused again even when the assertion fails, so it is not left resumed
            // after the test.
            controller.pause();
        }
    }
}
