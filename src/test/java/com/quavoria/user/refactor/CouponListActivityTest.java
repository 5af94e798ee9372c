/*
 * Tests the coupon list, with each test starting the college stub itself and the stub stopped
 * after each test. The first waits for the first card, checks its title and the on-screen order of
 * bar, card and history link, and expects a tap to open the detail of cp1. addCoupons adds ten
 * copies of the stored cp2 under new ids, so the list runs past one page. The second test drops
 * the server while page 2 would load, waits for the footer to stop its progress state, restarts
 * and reseeds the server, then scrolls back up and down again and expects page 2 to arrive.
 */
package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.BaseRecyclerAdapter;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon list, each card opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCouponIsListedAndOpensItsDetail() throws Exception {
        CollegeBackend.start();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // A holder exists only once the first row is bound, which also means the first page has
        // loaded.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("满50减20", ((TextView) card.findViewById(R.id.couponTitle)).getText().toString());
        // the action bar heads the list, the card under it, 历史优惠券 below the list on the screen
        View bar = activity.findViewById(R.id.layout_actionbar_no_shadow), history = activity.findViewById(R.id.historyCoupon);
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // Each block must end at or above the next one's top, and the history link must end inside
        // the root view.
        assertTrue("bar " + Reading.top(bar) + ", card " + Reading.top(card) + ", history " + Reading.top(history),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(card)
                && Reading.top(card) + card.getHeight() <= Reading.top(history) && Reading.top(history) + history.getHeight() <= history.getRootView().getHeight());

        Reading.tap(card);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The card passes its coupon's id to the detail screen.
        assertEquals("cp1", detail.getStringExtra("couponId"));
    }

    /**
     * Each copy is deep so the stored cp2 is left as it is; the ids run from more0 to more9.
     */
    private static void addCoupons(StubServer server) {
        for (int i = 0; i < 10; i++) {
            JsonObject coupon = server.store().find("coupons", "cp2").deepCopy();
            coupon.addProperty("couponId", "more" + i);
            server.store().add("coupons", coupon);
        }
    }

    private static void scrollToTheEnd(RecyclerView list) {
        // Scrolling to the last item reaches the end of the list, where the next page is asked
        // for.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Waits for the smooth scroll to come to rest before the next step.
        Reading.idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPageThatFailsToLoadIsAskedForAgain() throws Exception {
        addCoupons(CollegeBackend.start());
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CouponListAdapter adapter = (CouponListAdapter) list.getAdapter();
        // The first page holds 10 rows.
        waitFor(() -> adapter.getList().size() == 10);

        // the network drops while page 2 loads: the footer stops, and page 2 is asked for again
        StubServer.stop();
        scrollToTheEnd(list);
        // The footer leaving its progress state shows that the failed load has ended.
        waitFor(() -> adapter.getBottomType() != BaseRecyclerAdapter.BottomType.BOTTOM_PROGRESS);
        // The restarted stub is seeded again with ten extra coupons.
        addCoupons(CollegeBackend.start());
        list.scrollToPosition(0);
        // Scrolling back to the top and waiting for it lets the next scroll reach the end afresh
        // and ask again.
        Reading.idleUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        scrollToTheEnd(list);
        waitFor(() -> adapter.getList().size() > 10);
        // 12 rows: the 10 of page 1 and 2 more from page 2.
        assertEquals(12, adapter.getList().size());
        // The footer is no longer spinning once page 2 has arrived.
        assertNotEquals(BaseRecyclerAdapter.BottomType.BOTTOM_PROGRESS, adapter.getBottomType());
    }
}
