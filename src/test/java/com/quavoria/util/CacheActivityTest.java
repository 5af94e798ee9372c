/*
 * Checks the static screen registry in CacheActivity: each FlowActivity joins it in onCreate and
 * leaves it in onDestroy, and finishActivity finishes every screen still registered. The registry
 * outlives a test, so it is emptied after each one.
 */
package com.quavoria.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens of one order flow close together when the flow ends. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these widgets need none of what the app starts.
@Config(application = android.app.Application.class)
public class CacheActivityTest {

    /** A flow screen that leaves the registry when destroyed, as the order screens do. */
    public static class FlowActivity extends Activity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registers once the activity is created, so a later finishActivity reaches it.
            CacheActivity.addActivity(this);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Leaving on destroy keeps a screen that is already gone out of a later
            // finishActivity.
            CacheActivity.finishSingleActivity(this);
        }
    }

    @After
    public void emptyRegistry() {
        // Without this a screen from one test would still be registered when the next test ends
        // its flow.
        CacheActivity.finishActivity();
    }

    @Test
    public void endingTheFlowFinishesEveryOpenScreen() {
        Activity publish = Robolectric.buildActivity(FlowActivity.class).setup().get();
        Activity quote = Robolectric.buildActivity(FlowActivity.class).setup().get();
        Activity pay = Robolectric.buildActivity(FlowActivity.class).setup().get();

        CacheActivity.finishActivity();

        assertTrue(publish.isFinishing());
        assertTrue(quote.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aScreenDestroyedEarlierIsNotFinishedAgainAndOthersStayOpen() {
        org.robolectric.android.controller.ActivityController<FlowActivity> left =
                Robolectric.buildActivity(FlowActivity.class).setup();
        Activity stays = Robolectric.buildActivity(FlowActivity.class).setup().get();

        // The full pause, stop, destroy order runs onDestroy, which takes this screen out of the
        // registry before the flow ends.
        left.pause().stop().destroy();

        // Destroying one screen must not finish the others.
        assertFalse(stays.isFinishing());
        CacheActivity.finishActivity();
        assertTrue(stays.isFinishing());
    }
}
