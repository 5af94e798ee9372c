/*
 * Tests the certification upload screen against the order stub, started with the creator logged in
 * before each test and stopped after it. Picture files come from a temporary folder, and pick taps
 * the add button, takes the intent the screen started for a result, and returns the chosen paths
 * under "result" while the screen is paused. The first test picks two pictures, deletes one in the
 * gallery, picks again, submits with the form extras, and checks the success toast and two stored
 * certification files. The second opens the screen in update mode, uploads one picture, logs out,
 * and checks that submitting shows the expired-login toast and keeps the screen open. Uploaded
 * results sit in a static list on the activity's companion, whose size is what the tests wait on.
 */
package com.quavoria.user.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.network.RestClient;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.util.PhotoGalleryUtil;
import com.quavoria.victory.Reading;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The certification pictures: each picked one is uploaded, and 下一步 sends the uploaded files with the form, or says why they were not taken. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UploadDocumentTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so both tests can use the same
     * file name.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The stub must be running before the login, which is made against it.
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Writes a fixed eight-byte header into a new file in the rule's folder and returns its path;
     * newFile throws if the name already exists, so a name can be used only once per test.
     */
    private String picture(String name) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return file.getPath();
    }

    /** Taps + and comes back from the picker with these pictures. */
    private static void pick(ActivityController<UploadDocumentActivity> screen, String... paths) {
        // The add button starts the picker for a result; its intent is taken from the shadow so
        // the result can be routed back to it.
        Reading.tap(screen.get().findViewById(R.id.img_add));
        Intent picker = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The screen is paused before the result and resumed after, as when a real picker returns,
        // so its resume work runs after the paths arrive.
        screen.pause();
        // The paths travel as a string ArrayList in the order they were passed.
        shadowOf(screen.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(paths))));
        screen.resume();
    }

    @Test
    public void aPictureDeletedAndPickedAgainIsUploadedAgain() throws Exception {
        String first = picture("card-front.png"), second = picture("card-back.png");
        // what the certification form hands over
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UploadDocumentActivity.class)
                .putExtra("realName", "张三").putExtra("email", "zhang@example.com").putExtra("company", "示例公司")
                .putExtra("provinceId", "1").putExtra("cityId", "1").putExtra("customizedCertificationJobName", "其他身份");
        ActivityController<UploadDocumentActivity> screen = Robolectric.buildActivity(UploadDocumentActivity.class, form).setup();
        pick(screen, first, second);
        // Waits until both uploads have landed in the companion's result list before opening the
        // gallery.
        Reading.idleUntil(() -> UploadDocumentActivity.Companion.getFileResultList().size() == 2);

        // the first picture is opened and deleted in the gallery
        Reading.tap(((ViewGroup) screen.get().findViewById(R.id.add_photo)).getChildAt(0));
        // A thumbnail opens the gallery with a plain start, not for a result.
        Intent opened = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause();
        PhotoGalleryUtil gallery = Robolectric.buildActivity(PhotoGalleryUtil.class, opened).setup().get();
        Reading.tap(gallery.findViewById(R.id.txt_delete));
        // Deleting needs the confirmation dialog's positive button.
        Reading.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        gallery.finish();
        // Resuming after the gallery finishes is what brings the screen's thumbnails back in line
        // with the deletion.
        screen.resume();
        // The photo row holds one child, the picture left after the deletion.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.add_photo)).getChildCount());

        // then picked again: it is uploaded again, and the form goes out with both
        pick(screen, second, first);
        Reading.idleUntil(() -> UploadDocumentActivity.Companion.getFileResultList().size() == 2);
        Reading.tap(screen.get().findViewById(R.id.btn_next));
        // Submitting sends the form and the uploaded files; the screen finishes once the request
        // has gone through.
        Reading.idleUntil(screen.get()::isFinishing);

        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR);
        // Two files on the stored user: the deleted picture is not sent a third time.
        assertEquals(2, user.getAsJsonArray("generalCertificationFileInfos").size());
    }

    @Test
    public void aFailedUpdateTellsTheUserWhy() throws Exception {
        // Update mode carries only the uploadType extra and none of the form fields.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UploadDocumentActivity.class).putExtra("uploadType", "updateCertification");
        ActivityController<UploadDocumentActivity> screen = Robolectric.buildActivity(UploadDocumentActivity.class, edit).setup();
        pick(screen, picture("card-front.png"));
        Reading.idleUntil(() -> UploadDocumentActivity.Companion.getFileResultList().size() == 1);
        Reading.await(RestClient.Companion.get().logOut()); // the session ends meanwhile

        Reading.tap(screen.get().findViewById(R.id.btn_next));
        // Waits for any toast to appear and then checks its text, since the failure arrives after
        // the request returns.
        Reading.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // A failed update leaves the screen open with its picture.
        assertFalse(screen.get().isFinishing());
    }
}
