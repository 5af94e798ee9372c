/*
 * Opens the group-purchase list against the stub backend and waits for its single running group.
 * It then binds that row by hand to read its title and price. A click on the row must open the
 * video course screen with course id c100.
 */
package college.grouppurchase;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;
import college.video.CourseVideoDetailActivity;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The group purchases on offer, at their group price, each opening its course's screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRunningGroupIsListedAndOpensItsCourse() throws Exception {
        CollegeBackend.start();
        GroupPurchaseActivity screen = Robolectric.buildActivity(GroupPurchaseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.groupBuyingList);
        // Exactly one row: the stub offers one running group.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The adapter's holder type is unknown here, so this unchecked cast, covered by the
        // annotation, allows createViewHolder and bindViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Building and binding row 0 directly reads its text without waiting for a layout pass to
        // attach children.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertEquals("合同审查实务（视频）", ((TextView) row.itemView.findViewById(R.id.itemTitle)).getText().toString());
        String price = ((TextView) row.itemView.findViewById(R.id.realPirce)).getText().toString();
        // Only the start is checked, so any text after the amount passes. The message shows the
        // actual text on failure.
        assertTrue(price, price.startsWith("59.00"));

        row.itemView.performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseVideoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c100", course.getStringExtra("videoCourseId"));
    }
}
