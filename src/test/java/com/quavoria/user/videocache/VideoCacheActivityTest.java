package com.quavoria.user.videocache;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.jeffmony.downloader.VideoDownloadManager;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import java.lang.reflect.Field;

import model.VideoCacheItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import videodb.ActivityStateReporter;

/** A video downloaded for offline use is listed in the cache, plays from there and is found by the cache search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCacheActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aDownloadedVideoIsListedAndOpensThePlayer() throws Exception {
        // the downloader is one per process: drop the one an earlier test's application made
        Field only = VideoDownloadManager.class.getDeclaredField("instance");
        only.setAccessible(true);
        only.set(null, null);
        CollegeBackend.start();
        // queued the way the course's download list queues it: title and course id, cover and type
        String url = "http://127.0.0.1:18080/h5/video/c100.mp4";
        VideoDownloadManager.getInstance().startDownload(new VideoCacheItem(url, "&=&3", "合同审查实务（视频）&=&c100", ""));
        ActivityStateReporter store = new ActivityStateReporter(RuntimeEnvironment.getApplication());
        waitFor(() -> store.getCacheItems().stream().anyMatch(it -> url.equals(it.getUrl()) && it.isCompleted()));

        VideoCacheActivity activity = Robolectric.buildActivity(VideoCacheActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(Reading.shown(activity.findViewById(R.id.contentView))); // the list lies in the content the screen shows when it has videos
        View row = list.getChildAt(0);
        assertEquals("合同审查实务（视频）", ((TextView) row.findViewById(R.id.loadingTitle)).getText().toString());

        Reading.tap(row);
        assertEquals(VideoCachePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 全选/删除 stand in the bottom bar, hidden until 编辑 is tapped; 全选 then ticks the rows on the screen
        View select = activity.findViewById(R.id.bottomSelectLy);
        assertFalse(Reading.shown(select));
        Reading.tap(activity.findViewById(R.id.videoCacheEdit));
        Reading.tap(activity.findViewById(R.id.selectAll));
        Reading.idleUntil(() -> ((CompoundButton) list.getChildAt(0).findViewById(R.id.selectedBox)).isChecked());
        assertTrue(Reading.shown(list.getChildAt(0).findViewById(R.id.selectedBox)) && Reading.top(list) < Reading.top(select));
        // every row deleted, 取消 still leaves edit mode; then the video is downloaded again for the search below
        Reading.tap(activity.findViewById(R.id.deleteLy));
        Reading.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Reading.tap(activity.findViewById(R.id.videoCacheEdit));
        assertFalse(Reading.shown(select));
        VideoDownloadManager.getInstance().startDownload(new VideoCacheItem(url, "&=&3", "合同审查实务（视频）&=&c100", ""));

        // a second video whose title holds the same word
        String other = "http://127.0.0.1:18080/h5/video/equity.mp4";
        VideoDownloadManager.getInstance().startDownload(new VideoCacheItem(other, "&=&3", "股权审查要点&=&equity", ""));
        waitFor(() -> store.getCacheItems().stream().filter(it -> it.isCompleted()).count() == 2);

        // the search finds both by a word of their titles; no empty notice before it, and the box stays on the screen
        activity.findViewById(R.id.imgMore).performClick();
        VideoCacheSearchActivity search = Robolectric.buildActivity(VideoCacheSearchActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNull(Reading.shown(search.findViewById(android.R.id.content), "没有搜索到相关内容"));
        EditText key = search.findViewById(R.id.searchKey);
        key.setText("审查");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        TextView count = search.findViewById(R.id.searchCount);
        assertTrue(count.isShown());
        assertEquals("共找到关于“审查”的2个内容", count.getText().toString());
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals("合同审查实务（视频）", ((TextView) found.getChildAt(0).findViewById(R.id.loadingTitle)).getText().toString());
        Reading.tap(key);
        assertTrue(key.isFocused());
        // the clear button stands in the search box's row and empties it
        View reset = search.findViewById(R.id.resetKey);
        Reading.idleUntil(() -> Reading.shown(reset));
        assertTrue(Reading.top(reset) < Reading.top(key) + key.getHeight() && Reading.top(key) < Reading.top(reset) + reset.getHeight());
        Reading.tap(reset);
        assertEquals("", key.getText().toString());
    }
}
