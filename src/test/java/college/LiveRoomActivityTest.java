package college;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import college.aliyun.AliyunVodPlayerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** In a live room the stream plays, and a sign-in opened during the live is answered from its dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveRoomActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theLivePlaysAndTheViewerSignsIn() throws Exception {
        StubServer server = CollegeBackend.start();
        // c102 is free and live; its sign-in (sg1) open for ten more minutes
        server.store().find("signs", "sg1").addProperty("endTimeStamp", System.currentTimeMillis() + 600_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("LIVE_COURSE_ID", "c102");
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        AliyunVodPlayerView player = room.findViewById(R.id.mAliyunVodPlayerView);
        ViewGroup dialog = room.findViewById(R.id.dialogContent);
        waitFor(() -> player.isSourceLoaded() && dialog.getChildCount() == 1);
        // the action bar heads the room, the player under it more than a strip
        View bar = room.findViewById(R.id.layout_actionbar4course);
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        assertTrue("bar " + Reading.top(bar) + ", player " + Reading.top(player) + " +" + player.getHeight(), Reading.top(bar) < bar.getHeight()
                && Reading.top(bar) + bar.getHeight() <= Reading.top(player) && player.getHeight() >= player.getWidth() / 2);

        Thread.sleep(1600); // the sign button lets one tap through every 1.5 s
        Reading.tap(dialog.findViewById(R.id.signTxtLy));
        waitFor(() -> !dialog.findViewById(R.id.signTxtLy).isEnabled()); // the server's answer disables the button
        assertTrue(server.store().has("signed", CollegeBackend.READER, "c102"));
        assertFalse(Reading.shown(room.findViewById(R.id.signImg))); // the room's own sign-in panel, hidden, holds its picture

        Reading.tap(room.findViewById(R.id.shareLive));
        // a share with neither poster nor downloads hides the row that holds them
        assertNull(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上次看到"));
    }
}
