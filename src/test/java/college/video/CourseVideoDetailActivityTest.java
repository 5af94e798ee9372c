package college.video;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import college.CollegeBackend;
import college.aliyun.AliyunVodPlayerView;
import college.home.CourseEvaluateActivity;

import com.aliyun.player.AliPlayerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.RequestLog;
import com.pelrivel.readlaw.Walk;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.network.RestClient;
import com.quavoria.service.ws.WebSocketService;
import com.quavoria.user.videocache.VideoCacheActivity;
import com.quavoria.util.PopWindowUtils;
import com.quavoria.victory.Reading;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * An unbought video course with a trial plays up to its trial time (c100: 5 minutes), its study
 * time counted, and then stops behind the buy panel; without a trial it does not play at all. A course the
 * reader has evaluated shows that evaluation from its evaluate button. A bought course's download list leads to
 * the video cache. The player heads the screen and, turned sideways, fills it and plays on; its seek bar seeks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseVideoDetailActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = CollegeBackend.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
        AliPlayerFactory.duration = 0;
    }

    private static CourseVideoDetailActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", courseId);
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup().get();
        // the unbought course's detail has come when its buy bar shows
        waitFor(() -> screen.findViewById(R.id.lyBuy).getVisibility() == View.VISIBLE);
        // the detail is asked for on create and again on resume: let the second answer land too
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTrialStopsAtItsLimit() {
        CourseVideoDetailActivity screen = open("c100");
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        assertTrue(screen.getCanPlay());
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(player::isSourceLoaded);
        // the study-time socket the screen starts counts from its opening report at normal speed
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        long until = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > until);
        socket.destroy();
        waitFor(() -> server.store().where("studyLogs", l -> "c100".equals(l.get("courseId").getAsString())
                && l.get("seconds").getAsLong() >= 2).size() == 1);

        player.seekTo(6 * 60 * 1000);
        waitFor(() -> player.getCurrentPosition4Pip() >= 6 * 60 * 1000);
        // past the trial, the player does not start again (3: started)
        player.start();
        ShadowLooper.idleMainLooper();
        assertNotEquals(3, player.getPlayerState());
    }

    @Test
    public void aCourseOnSaleIsNotSoldOutAndItsPlayerTakesTaps() {
        JsonObject course = server.store().find("courses", "c100").deepCopy();
        course.addProperty("courseId", "c161");
        course.addProperty("courseName", "劳动合同纠纷实务（视频）");
        course.getAsJsonArray("prices").get(0).getAsJsonObject().addProperty("normalPrice", 4900);
        server.store().add("courses", course);
        CourseVideoDetailActivity screen = open("c161");
        assertNull(Reading.shown(screen.getWindow().getDecorView(), "已售罄"));

        // the control bar over the player's bottom pauses it; the more button at its side sets the speed
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(() -> player.getPlayerState() == 3);
        ImageView playState = player.findViewById(R.id.alivc_player_state);
        Drawable playing = playState.getDrawable().getCurrent();
        Reading.tap(playState);
        assertNotSame(playing, playState.getDrawable().getCurrent()); // paused, it looks otherwise
        Reading.tap(player.findViewById(R.id.alivc_menu));
        Reading.tap(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5X"));
        assertTrue(player.getPlayerState() == 4 && player.getCurrentSpeed() == 1.5f);
    }

    @Test
    public void aBoughtCoursesDownloadListLeadsToTheCache() {
        JsonObject course = server.store().find("courses", "c100").deepCopy();
        course.addProperty("courseId", "c160");
        course.addProperty("courseName", "股权转让实务（视频）");
        server.store().add("courses", course);
        server.store().mark("paid", CollegeBackend.READER, "c160", true);
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", "c160")).setup().get();
        // the detail is asked for on create and again on resume: let both answers land
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);

        Reading.tap(screen.findViewById(R.id.shareLive));
        Reading.tap(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载"));
        Reading.tap(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看缓存"));
        assertEquals(VideoCacheActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnboughtCourseWithoutTrialDoesNotPlay() {
        server.store().find("courses", "c100").addProperty("trialDuration", 0);
        CourseVideoDetailActivity screen = open("c100");
        Reading.tap(screen.findViewById(R.id.startPlay));

        assertEquals("购买课程后才可学习", ShadowToast.getTextOfLatestToast());
        assertFalse(((AliyunVodPlayerView) screen.findViewById(R.id.videoPlayer)).isSourceLoaded());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theEvaluateButtonShowsTheReadersEvaluation() {
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("_owner", CollegeBackend.READER);
        evaluation.addProperty("courseId", "c105");
        evaluation.addProperty("star", 4);
        evaluation.addProperty("content", "案例贴近实务，讲得透彻");
        JsonArray labels = new JsonArray();
        labels.add("el2");
        evaluation.add("labelIds", labels);
        server.store().add("evaluations", evaluation);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", "c105");
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup().get();
        View evaluate = screen.findViewById(R.id.courseEvaluate);
        waitFor(evaluate::isShown);
        // the bar is one row: back, evaluate and share, without the favourite nothing here uses
        View bar = screen.findViewById(R.id.layout_actionbar4live);
        Reading.oneRow(bar, bar.findViewById(R.id.back), evaluate, bar.findViewById(R.id.shareLive));
        assertFalse(Reading.shown(bar.findViewById(R.id.favLive)));
        Reading.tap(evaluate);
        waitFor(() -> PopWindowUtils.INSTANCE.getPopWindow() != null && PopWindowUtils.INSTANCE.getPopWindow().isShowing());
        List<String> shown = Walk.texts(PopWindowUtils.INSTANCE.getPopWindow().getContentView());
        assertTrue(shown.toString(), shown.contains("案例贴近实务，讲得透彻") && shown.contains("讲解清晰"));
    }

    @Test
    public void aBoughtCourseIsEvaluatedOnTheScreenItsEvaluateButtonOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", "c105");
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup().get();
        View evaluate = screen.findViewById(R.id.courseEvaluate);
        waitFor(evaluate::isShown);
        evaluate.performClick();
        CourseEvaluateActivity form = Robolectric.buildActivity(CourseEvaluateActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((TextView) form.findViewById(R.id.evaluateContent)).setText("讲到了执行异议的新规");
        Reading.tap(form.findViewById(R.id.submit));
        waitFor(() -> server.store().where("evaluations", e -> "c105".equals(e.get("courseId").getAsString())
                && "讲到了执行异议的新规".equals(e.get("content").getAsString())).size() == 1);
    }

    /** A new course, copied from c100, that the reader has bought. */
    private Intent bought(String courseId) {
        JsonObject course = server.store().find("courses", "c100").deepCopy();
        course.addProperty("courseId", courseId);
        server.store().add("courses", course);
        server.store().mark("paid", CollegeBackend.READER, courseId, true);
        return new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", courseId);
    }

    /** The screen handles a rotation itself (no restart), and in landscape the player takes the whole screen; its back arrow is the screen's back. */
    @Test
    public void turnedSidewaysTheHeadingPlayerKeepsPlayingOnTheWholeScreen() {
        ActivityController<CourseVideoDetailActivity> controller = Robolectric.buildActivity(CourseVideoDetailActivity.class, bought("c162")).setup();
        CourseVideoDetailActivity screen = controller.get();
        waitFor(screen::getCanPlay);
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        View bar = screen.findViewById(R.id.layout_actionbar4live);
        assertTrue("player at y=" + Reading.top(player), Reading.shown(player) && Reading.top(player) == Reading.top(bar) + bar.getHeight());
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(() -> player.getPlayerState() == 3);

        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
        assertTrue("the screen was started again", controller.get() == screen && player.getPlayerState() == 3);
        View window = screen.getWindow().getDecorView();
        assertTrue("player " + player.getWidth() + "x" + player.getHeight() + " at y=" + Reading.top(player),
                Reading.top(player) == 0 && player.getWidth() == window.getWidth() && player.getHeight() == window.getHeight());
        Reading.tap(player.findViewById(R.id.alivc_title_back));
        assertTrue(screen.isFinishing());
    }

    /** A lesson of a column played to its end counts down to the next lesson, opens it, and its progress is reported. */
    @Test
    public void aLessonPlayedToItsEndCountsDownToTheNext() {
        CollegeBackend.paidColumn(server, "c170", "c100", "c171", "c172");
        AliPlayerFactory.duration = 2 * 60 * 1000;
        ActivityController<CourseVideoDetailActivity> controller = Robolectric.buildActivity(CourseVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", "c171").putExtra("videoColumnId", "c170")).setup();
        CourseVideoDetailActivity screen = controller.get();
        waitFor(screen::getCanPlay);
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(() -> player.getPlayerState() == 3);

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        // 重新播放, then the play control, plays the ended lesson again to its end
        Reading.tap(screen.findViewById(R.id.popReplay));
        Reading.tap(player.findViewById(R.id.alivc_player_state));
        waitFor(() -> player.getPlayerState() == 3);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        TextView next = screen.findViewById(R.id.popPlayNext);
        assertTrue(Reading.shown(next) && "立即播放(2s)".contentEquals(next.getText()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("c172", opened.getStringExtra("videoCourseId"));
        // the next lesson covers this one, which stops and reports the two minutes played
        controller.pause().stop();
        waitFor(() -> server.store().where("progress", p -> "c171".equals(p.get("courseId").getAsString())
                && p.get("learnedTime").getAsLong() == 120).size() == 1);
        CourseVideoDetailActivity nextScreen = Robolectric.buildActivity(CourseVideoDetailActivity.class, opened).setup().get();
        waitFor(() -> ((AliyunVodPlayerView) nextScreen.findViewById(R.id.videoPlayer)).getPlayerState() == 3);
        // in a column not bought, the countdown after its tryWatch lesson (c181) passes over the lesson not bought (c182)
        CollegeBackend.paidColumn(server, "c180", "c100", "c181", "c182", "c183");
        server.store().mark("paid", CollegeBackend.READER, "c180", false);
        for (String id : new String[]{"c181", "c183"}) server.store().find("courses", id).addProperty("tryWatch", true);
        CourseVideoDetailActivity unbought = Robolectric.buildActivity(CourseVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", "c181").putExtra("videoColumnId", "c180")).setup().get();
        waitFor(unbought::getCanPlay);
        Reading.tap(unbought.findViewById(R.id.startPlay));
        waitFor(() -> ((AliyunVodPlayerView) unbought.findViewById(R.id.videoPlayer)).getPlayerState() == 3);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("c183", shadowOf(unbought).getNextStartedActivity().getStringExtra("videoCourseId"));
    }

    /** The player's controls: the seek bar and 倍速 (the speed choice of the more panel). */
    @Test
    public void theSeekBarSeeksAndTheSpeedButtonSetsTheSpeed() {
        AliPlayerFactory.duration = 60 * 60 * 1000;
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class, bought("c163")).setup().get();
        waitFor(screen::getCanPlay);
        // no next lesson counts down yet
        assertNull(Reading.shown(screen.getWindow().getDecorView(), "播放下一节"));
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(() -> player.getPlayerState() == 3);

        // a finger drags the bar's thumb from its start to three quarters of it
        SeekBar bar = player.findViewById(R.id.alivc_info_small_seekbar);
        assertTrue(Reading.shown(bar));
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = bar.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + bar.getPaddingLeft(), y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth() * 0.75f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, at[0] + bar.getWidth() * 0.75f, y, 0));
        waitFor(() -> player.getCurrentPosition4Pip() > 30 * 60 * 1000);
        // and the bar follows the player
        player.seekTo(10 * 60 * 1000);
        waitFor(() -> bar.getProgress() == 10 * 60 * 1000);

        Reading.tap(Reading.shown(player, "倍速"));
        Reading.tap(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.0X"));
        assertEquals(2f, player.getCurrentSpeed(), 0f);
    }

    /** The sample course's group buy ends on a day the screen can count to, so the screen asks for its detail once. */
    @Test
    public void theSampleCourseAsksForItsDetailOnce() {
        RequestLog.start();
        try {
            CourseVideoDetailActivity screen = open("c100");
            assertTrue(Reading.shown(screen.findViewById(R.id.lyGroupBuy)));
            // an answer asked for after the screen's own (a countdown that ended at once would have asked again)
            Reading.await(RestClient.Companion.get().courseVideoDetail("c105", ""));
            assertEquals(1, RequestLog.requests("video/detail?courseId=c100"));
        } finally {
            RequestLog.stop();
        }
    }
}
