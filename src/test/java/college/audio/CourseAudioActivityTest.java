package college.audio;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import college.CollegeBackend;
import college.audio.view.FloatAudioController;
import college.audio.view.AudioPlayView;
import college.widget.AudioListBottomSheet;

import com.aliyun.player.AliPlayerFactory;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.AccountTesting;
import com.quavoria.victory.Reading;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * An audio course of a column plays for those who bought the column (its study time counted), and leaving it
 * while it plays leaves a floating controller that pauses it and reopens it; a lesson played to its end moves to the
 * column's next; others are offered the column.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseAudioActivityTest {
    private StubServer server;
    private final List<ActivityController<CourseAudioActivity>> screens = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void startServer() throws Exception {
        // the screen's bind creates the floating window service, as on a device (robolectric.bindRealServices)
        server = CollegeBackend.start();
    }

    @After
    public void stopServer() {
        // closing the screens unbinds the service, which Android then destroys
        for (ActivityController<CourseAudioActivity> screen : screens) screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        StubServer.stop();
        AliPlayerFactory.duration = 0;
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** The lesson's notification as the shade shows it (its views built with the app's context), or null before one. */
    private static View notice(CourseAudioActivity screen) {
        List<Notification> posted = shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0).contentView.apply(screen.getApplicationContext(), null);
    }

    private CourseAudioActivity open(String courseId) {
        return open(courseId, "c104");
    }

    private CourseAudioActivity open(String courseId, String columnId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseAudioActivity.class)
                .putExtra("courseId", courseId).putExtra("columnId", columnId);
        screens.add(Robolectric.buildActivity(CourseAudioActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Lesson c101, its column c104 bought by the reader, once its audio is prepared. */
    private CourseAudioActivity openAsTheColumnsBuyer() {
        server.store().mark("paid", CollegeBackend.READER, "c104", true);
        CourseAudioActivity screen = open("c101");
        AudioPlayView player = screen.findViewById(R.id.audioPlayer);
        waitFor(player::getAudioPrepared);
        return screen;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theColumnsBuyerListens() {
        // a failure on a worker thread that no caller catches (on a phone it ends the app)
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        CourseAudioActivity screen = openAsTheColumnsBuyer();

        assertEquals(View.GONE, screen.findViewById(R.id.lyBuy).getVisibility());
        assertTrue(screen.findViewById(R.id.imgStartPlay).isEnabled());
        // the action bar heads the screen, 人气 under it; previous, play and next share one row
        View bar = screen.findViewById(R.id.layout_actionbar4live), play = screen.findViewById(R.id.imgStartPlay), popularity = screen.findViewById(R.id.txtPopularity);
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(popularity) && Reading.shown(popularity)
                && Reading.top(screen.findViewById(R.id.imgPrevious)) == Reading.top(play) && Reading.top(screen.findViewById(R.id.imgNext)) == Reading.top(play));

        // listening at normal speed counts as study time from the start (the socket's first report)
        Reading.tap(play);
        long until = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > until);
        screen.findViewById(R.id.imgStartPlay).performClick();
        waitFor(() -> server.store().where("studyLogs", l -> "c101".equals(l.get("courseId").getAsString())
                && l.get("seconds").getAsLong() >= 2).size() == 1);
        // the cover shows at a readable size; the notification leaves its title most of the row
        View row = notice(screen);
        row.measure(View.MeasureSpec.makeMeasureSpec(bar.getWidth(), View.MeasureSpec.EXACTLY), 0);
        assertTrue(screen.findViewById(R.id.audioImg).getWidth() > 100 && row.findViewById(R.id.floatTitle).getMeasuredWidth() > bar.getWidth() / 2);
        // the notification's play button plays and pauses it, its picture following (pause while it plays)
        Supplier<ImageView> button = () -> notice(screen).findViewById(R.id.imgPlayBtn);
        button.get().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.icon_notify_pause, shadowOf(button.get().getDrawable()).getCreatedFromResId());
        button.get().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.icon_notify_play, shadowOf(button.get().getDrawable()).getCreatedFromResId());
        assertEquals(List.of(), uncaught);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void backWhileListeningLeavesAFloatingControllerThatReopensTheLesson() throws Exception {
        CourseAudioActivity screen = openAsTheColumnsBuyer();
        AudioPlayView player = screen.findViewById(R.id.audioPlayer);
        screen.findViewById(R.id.imgStartPlay).performClick();
        waitFor(player::isPlaying);
        ShadowSettings.setCanDrawOverlays(true);
        screen.onBackPressed();

        View floating = FloatAudioController.get().getView();
        waitFor(floating::isShown);
        // the lesson's title, and cover, title over subtitle, play ring and close side by side in one row
        TextView title = floating.findViewById(R.id.floatTitle);
        waitFor(() -> "民法典总则（音频）".contentEquals(title.getText()));
        int[] at = new int[2];
        int end = 0;
        for (int id : new int[]{R.id.audioImg, R.id.floatTitle, R.id.controlSeekBar, R.id.imgCloseWindow}) {
            View part = floating.findViewById(id);
            part.getLocationInWindow(at);
            assertTrue("not in one row: " + part, Reading.shown(part) && at[0] >= end);
            end = at[0] + part.getWidth();
        }
        assertTrue(title.getWidth() > 100 && Reading.top(floating.findViewById(R.id.subTitle)) > Reading.top(title));
        // the cover is a coloured shape, not white on the white window
        ImageView cover = floating.findViewById(R.id.audioImg);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        assertNotEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        ImageView play = floating.findViewById(R.id.imgPlayBtn);
        Reading.tap(play);
        assertEquals(R.drawable.icon_audio_control_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        Reading.tap(floating.findViewById(R.id.floatTitle));
        ComponentName again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent();
        assertEquals(CourseAudioActivity.class.getName(), again.getClassName());
        // the running screen takes it (onNewIntent) instead of a second, blank one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(again, 0).launchMode);
        Reading.tap(floating.findViewById(R.id.imgCloseWindow));
        assertTrue(screen.isFinishing());
    }

    /** A lesson played to its end is reported as learned and the column's next lesson follows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLessonPlayedToItsEndMovesToTheNext() {
        CollegeBackend.paidColumn(server, "c180", "c101", "c181", "c182");
        AliPlayerFactory.duration = 2 * 60 * 1000;
        Object lessonList = AudioListBottomSheet.Companion.getInstance().getDialog();
        CourseAudioActivity screen = open("c181", "c180");
        AudioPlayView player = screen.findViewById(R.id.audioPlayer);
        // the detail is prepared and the column's lessons have come (the list sheet is built from them)
        waitFor(() -> player.getAudioPrepared() && AudioListBottomSheet.Companion.getInstance().getDialog() != lessonList);
        Reading.tap(screen.findViewById(R.id.imgStartPlay));
        waitFor(player::isPlaying);

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        TextView title = screen.findViewById(R.id.txtAudioTitle);
        waitFor(() -> "物权编第c182讲".contentEquals(title.getText()));
        waitFor(player::isPlaying);
        waitFor(() -> server.store().where("progress", p -> "c181".equals(p.get("courseId").getAsString())
                && p.get("learnedTime").getAsLong() == 1800).size() == 1);
    }

    @Test
    public void othersAreOfferedTheColumnAndCannotPlay() {
        CourseAudioActivity screen = open("c101");
        TextView offer = screen.findViewById(R.id.btnTitle);
        waitFor(() -> "购买专栏：".contentEquals(offer.getText()));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyBuy).getVisibility());
        assertFalse(screen.findViewById(R.id.imgStartPlay).isEnabled());
        assertFalse(((AudioPlayView) screen.findViewById(R.id.audioPlayer)).getAudioPrepared());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLessonOfNoColumnOpenedAsTheListsOpenItPlaysWithNoError() throws Exception {
        // a new free lesson of no column; every list opens a lesson with column ""
        JsonObject lesson = server.store().find("courses", "c101").deepCopy();
        lesson.addProperty("courseId", "c901");
        lesson.addProperty("priceType", 1);
        lesson.remove("specialCourseId");
        server.store().add("courses", lesson);
        CourseAudioActivity screen = open("c901", "");
        waitFor(((AudioPlayView) screen.findViewById(R.id.audioPlayer))::getAudioPrepared);
        AccountTesting.settle();

        assertTrue(screen.findViewById(R.id.imgStartPlay).isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
        // playing, the notification shows the lesson's title once its cover has loaded
        Reading.tap(screen.findViewById(R.id.imgStartPlay));
        waitFor(() -> notice(screen) != null && "民法典总则（音频）".contentEquals(((TextView) notice(screen).findViewById(R.id.floatTitle)).getText()));
        // with an empty cover, or one the server cannot find, it opens and plays with nothing failing on a worker thread
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        for (String cover : new String[]{"", "http://127.0.0.1:18080/files/none.png"}) {
            lesson.addProperty("audioPhoto", cover);
            CourseAudioActivity other = open("c901", "");
            waitFor(((AudioPlayView) other.findViewById(R.id.audioPlayer))::getAudioPrepared);
            Reading.tap(other.findViewById(R.id.imgStartPlay));
            long until = System.currentTimeMillis() + 2500;
            waitFor(() -> System.currentTimeMillis() > until);
        }
        assertEquals(List.of(), uncaught);
    }
}
