/*
 * Feeds decoded text to the scanner screen and reads what it starts. A course link opens the video
 * or face-to-face course screen chosen by its path, with the courseId value under that screen's
 * own extra name. A link with no courseId opens nothing and shows a toast. The scanner finishes in
 * each case.
 */
package com.quavoria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import college.home.CourseFaceDetailActivity;
import college.video.CourseVideoDetailActivity;
import com.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scanned course code opens the screen of its kind, and the scanner closes. */
@RunWith(RobolectricTestRunner.class)
public class CollegeQrRoutingTest {

    /**
     * Builds a new scanner for each code and asserts it closes after decoding, whatever the
     * result.
     */
    private Activity scan(String text) {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scanner.handleDecode(text);
        assertTrue(scanner.isFinishing());
        return scanner;
    }

    @Test
    public void eachCourseKindOpensItsScreen() {
        Intent video = shadowOf(scan("http://127.0.0.1:18080/h5/college/videoDetail?courseId=c100")).getNextStartedActivity();
        assertEquals(CourseVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The video screen takes the id as videoCourseId; the face screen below takes it as
        // courseId.
        assertEquals("c100", video.getStringExtra("videoCourseId"));

        Intent face = shadowOf(scan("http://127.0.0.1:18080/h5/college/faceDetail?courseId=c103")).getNextStartedActivity();
        assertEquals(CourseFaceDetailActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("c103", face.getStringExtra("courseId"));
    }

    @Test
    public void aCodeWithoutItsCourseOpensNothing() {
        // The path names a course kind, yet with no courseId the code is not routed.
        Activity scanner = scan("http://127.0.0.1:18080/h5/college/faceDetail?from=app");
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals("未能识别到当前二维码信息", ShadowToast.getTextOfLatestToast());
    }
}
