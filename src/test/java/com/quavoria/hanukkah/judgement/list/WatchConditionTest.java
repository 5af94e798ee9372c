/*
 * Saves a one-keyword judgement search as a watched condition and then removes it, checking both
 * the stub store and the follow button each time. Calling `followedConditions` on a search not yet
 * watched opens a naming dialog prefilled with the keyword, and confirming it stores the condition
 * and selects the button. Calling it again while watched asks for confirmation, and the positive
 * button removes the stored condition and clears the selection.
 */
package com.quavoria.hanukkah.judgement.list;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.login;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A judgement search is saved as a watched condition under its name, and unwatched after confirming. */
@RunWith(RobolectricTestRunner.class)
public class WatchConditionTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        // Clears the cached login so the next test does not start logged in.
        UserSessionCache.INSTANCE.loginUserInfo(null);
        StubServer.stop();
    }

    @Test
    public void aSearchIsWatchedUnderItsNameAndUnwatched() throws Exception {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword("合同"))));
        SearchJudgementListActivity screen = Robolectric.buildActivity(SearchJudgementListActivity.class, intent).setup().get();
        settle();
        // This view is both what `followedConditions` receives and where the watched state is
        // shown.
        TextView follow = screen.findViewById(R.id.btn_followed);

        // Invoked directly with the button, as the button's click would; while not yet watched, it
        // opens the naming dialog.
        screen.followedConditions(follow);
        settle();
        // The dialog is shown under the tag "dialog", which is how it is found here.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // The name field is prefilled from the search's keyword.
        assertEquals("合同", ((EditText) dialog.getDialog().findViewById(R.id.edt_conditions_name)).getText().toString());
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        // The condition is stored under the name the dialog held.
        assertEquals("合同", StubServer.get().store().table("watchedConditions").get(0).get("name").getAsString());
        assertTrue(follow.isSelected());
        // Once watched, the button is selected and its text colour differs from its default.
        assertNotEquals(follow.getTextColors().getDefaultColor(), follow.getCurrentTextColor());

        // On a watched search the same call asks for confirmation before removing it.
        screen.followedConditions(follow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming removes the stored condition and clears the button's selection.
        assertEquals(0, StubServer.get().store().table("watchedConditions").size());
        assertFalse(follow.isSelected());
    }
}
