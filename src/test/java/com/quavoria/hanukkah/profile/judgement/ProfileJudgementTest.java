package com.quavoria.hanukkah.profile.judgement;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void theProfilesJudgementsAreListed() throws Exception {
        ProfileJudgementActivity screen = Robolectric.buildActivity(ProfileJudgementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileJudgementActivity.class).putExtra("profileId", "p1"))
                .setup().get();
        settle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
    }
}
