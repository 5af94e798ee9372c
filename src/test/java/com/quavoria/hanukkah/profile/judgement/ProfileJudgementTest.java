/*
 * Checks the judgement list screen of a profile against the stub server, which is started before
 * and stopped after each test. open() builds the activity for profile p1 with the profileId extra
 * and settles it. Each test then reads the RecyclerView adapter's count and its visible rows
 * through the Reading helpers. The first test expects two rows, no unlink text and a fixed
 * vertical order. The second logs in as p1's lawyer, adds a third judgement linked to p1, unlinks
 * it through its row button and confirm dialog, and reopens the screen to see that the server kept
 * the change.
 */
package com.quavoria.hanukkah.profile.judgement;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.LegalTesting;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A profile's judgements are listed from the server; one its lawyer unlinks stays off the list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJudgementTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static ProfileJudgementActivity open() throws InterruptedException {
        ProfileJudgementActivity screen = Robolectric.buildActivity(ProfileJudgementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileJudgementActivity.class).putExtra("profileId", "p1"))
                .setup().get();
        settle();
        return screen;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theProfilesJudgementsAreListed() throws Exception {
        ProfileJudgementActivity screen = open();
        // Two rows is what the store holds for p1 at the start; the second test expects the same
        // count after its own unlink.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
        // only the profile's own lawyer may unlink a judgement
        assertNull(Reading.shown(screen.findViewById(R.id.listView), "不是我的案件"));
        // the four filters share a row above the list, and a row's title heads it, above the court
        android.view.View row = ((RecyclerView) screen.findViewById(R.id.listView)).getChildAt(0);
        // The year filter and the region button share a top, the first row sits below them, and
        // inside the row the title sits above the court.
        org.junit.Assert.assertTrue(Reading.top(screen.findViewById(R.id.year)) == Reading.top(screen.findViewById(R.id.region_btn))
                && Reading.top(screen.findViewById(R.id.region_btn)) < Reading.top(row) && Reading.top(row.findViewById(R.id.tv_title)) < Reading.top(row.findViewById(R.id.tv_court)));
    }
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aJudgementItsLawyerUnlinksStaysOffTheProfile() throws Exception {
        LegalTesting.login("13800000002"); // the lawyer of profile p1
        JsonObject j = new JsonObject();
        j.addProperty("id", "j-unlinked");
        j.addProperty("title", "刘某与某物业公司服务合同纠纷二审民事判决书");
        j.addProperty("court", "北京市第三中级人民法院");
        j.addProperty("judgementDate", "2024-03-05");
        JsonArray profiles = new JsonArray();
        profiles.add("p1");
        j.add("profileIds", profiles);
        // The judgement is added to the store before open(), so it is part of the first load; its
        // profileIds array links it to p1 only.
        StubServer.get().store().add("judgements", j);
        RecyclerView list = open().findViewById(R.id.listView);
        // Scrolling binds the last row so Reading.shown can find it by its title; the settle after
        // it lets the list lay out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the new judgement comes last
        settle();
        View row = Reading.shown(list, "刘某与某物业公司服务合同纠纷二审民事判决书");
        // The row count goes into the failure message, to help when the title is not found.
        assertNotNull("rows: " + list.getAdapter().getItemCount(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        Reading.tap(row.findViewById(R.id.btn_not_my_judgement));
        // The unlink happens only after the dialog's positive button; the settle then lets the
        // request and the list update finish.
        Reading.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertNull(Reading.shown(list, "刘某与某物业公司服务合同纠纷二审民事判决书"));

        // opened again, the profile lists its two judgements without the unlinked one
        RecyclerView again = open().findViewById(R.id.listView);
        assertEquals(2, again.getAdapter().getItemCount());
        assertNull(Reading.shown(again, "刘某与某物业公司服务合同纠纷二审民事判决书"));
    }
}
