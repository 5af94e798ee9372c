package com.quavoria.hanukkah.profile.judgement;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12: a profile's judgements are listed from the server. */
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

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theProfilesJudgementsAreListed() throws Exception {
        ProfileJudgementActivity screen = Robolectric.buildActivity(ProfileJudgementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileJudgementActivity.class).putExtra("profileId", "p1"))
                .setup().get();
        settle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
        // only the profile's own lawyer may unlink a judgement
        assertNull(Reading.shown(screen.findViewById(R.id.listView), "不是我的案件"));
        // the four filters share a row above the list, and a row's title heads it, above the court
        android.view.View row = ((RecyclerView) screen.findViewById(R.id.listView)).getChildAt(0);
        org.junit.Assert.assertTrue(Reading.top(screen.findViewById(R.id.year)) == Reading.top(screen.findViewById(R.id.region_btn))
                && Reading.top(screen.findViewById(R.id.region_btn)) < Reading.top(row) && Reading.top(row.findViewById(R.id.tv_title)) < Reading.top(row.findViewById(R.id.tv_court)));
    }
}
