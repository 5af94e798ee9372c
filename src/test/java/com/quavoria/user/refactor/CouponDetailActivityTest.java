/*
 * Checks that a coupon with a claim limit of one can be claimed once and then refuses the next
 * claim. The test starts the college stub, adds such a coupon and opens its detail screen by id.
 * Once the claim button shows its ready text it checks the order of bar, title, claim button and
 * home link on screen. It then claims twice: the first gives the success toast, the second the
 * limit toast and hides the button, and the store must hold exactly one claimed copy. The stub is
 * stopped after the test.
 */
package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import college.CollegeBackend;

import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowToast;

/** A coupon is claimed from its detail, and refused once the claimer's limit is used up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CouponDetailActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aClaimSucceedsAndTheNextIsRefusedAtTheLimit() throws Exception {
        // The server is started inside the test, since the test adds its own coupon to the store.
        StubServer server = CollegeBackend.start();
        // The limit of 1 is what makes the second claim fail; the other fields fill what the
        // detail screen shows.
        server.store().add("coupons", JsonParser.parseString("{\"couponId\": \"cpOnce\", \"couponName\": \"新人券\", \"applyPremise\": 0, "
                + "\"offsetAmount\": 500, \"bindCourseTag\": 0, \"validDays\": 7, \"limit\": 1}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("couponId", "cpOnce");
        CouponDetailActivity screen = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        TextView claim = screen.findViewById(R.id.getCoupon);
        // The claim text is set only once the detail has loaded, so this also waits for the load;
        // contentEquals compares the CharSequence the view holds.
        waitFor(() -> "立即领取".contentEquals(claim.getText()));
        // the action bar heads the screen, the card's title under it, 立即领取 in the card under its title, 返回首页 below the card
        View bar = screen.findViewById(R.id.layout_actionbar_no_shadow), title = screen.findViewById(R.id.couponTitle), home = screen.findViewById(R.id.gotoHome);
        // Waits for layout before reading tops, which would otherwise be stale.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // The home link must also be shown and end inside the root view, so it is on screen and
        // not pushed off it.
        assertTrue("bar " + Reading.top(bar) + ", title " + Reading.top(title) + ", claim " + Reading.top(claim) + ", home " + Reading.top(home),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(title)
                && Reading.top(title) < Reading.top(claim) && Reading.top(claim) + claim.getHeight() <= Reading.top(home)
                && Reading.shown(home) && Reading.top(home) + home.getHeight() <= home.getRootView().getHeight());

        Reading.tap(claim);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Reading.tap(claim);
        // The refused claim hides the button as INVISIBLE, keeping its space; the wait is on that
        // before the toast is read.
        waitFor(() -> claim.getVisibility() == View.INVISIBLE);
        assertEquals("达到领取上限", ShadowToast.getTextOfLatestToast());
        // Counts the claimed coupons with this id; one means the refused claim stored nothing.
        assertEquals(1, server.store().where("myCoupons", c -> "cpOnce".equals(c.get("couponId").getAsString())).size());
    }
}
