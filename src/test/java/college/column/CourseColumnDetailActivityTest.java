/*
 * Opens column c104 unbought, then checks that the buy entry starts payment for the whole column.
 * The extras must carry the column's id, its price and course type 0. It then stops the stub so a
 * collect tap fails, and starts it again. A second tap must then store the collect, which shows
 * the failed tap left the column uncollected.
 */
package college.column;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.account.Payment4CourseActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An unbought column offers itself for sale, at its own price, as a column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseColumnDetailActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void anUnboughtColumnIsBoughtWhole() throws Exception {
        // Started inside the test, not in a @Before method, because the test stops it halfway and
        // starts a new one.
        CollegeBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseColumnDetailActivity.class).putExtra("courseId", "c104");
        CourseColumnDetailActivity screen = Robolectric.buildActivity(CourseColumnDetailActivity.class, intent).setup().get();
        View buy = screen.findViewById(R.id.priceLy);
        // Both the buy bar and its price row must be visible before the tap, or the tap could hit
        // a view still hidden.
        waitFor(() -> screen.findViewById(R.id.lyBuy).getVisibility() == View.VISIBLE && buy.getVisibility() == View.VISIBLE);

        Thread.sleep(1600); // the buy button lets one tap through every 1.5 s
        Reading.tap(buy);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(Payment4CourseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("c104", payment.getStringExtra("courseId"));
        // 19900 is the price the stub holds for c104. A default of -1 catches a missing extra.
        assertEquals(19900, payment.getIntExtra("salePrice", -1));
        assertEquals(0, payment.getIntExtra("courseType", -1));

        // a collect that fails (the server out of reach) leaves the column uncollected, so the next tap collects it
        StubServer.stop();
        Reading.tap(screen.findViewById(R.id.courseCollect));
        // This wait gives the failing collect request time to end before the server comes back.
        long until = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > until);
        // A fresh server with a fresh store, so the check below sees only what the second tap
        // stored.
        StubServer server = CollegeBackend.start();
        Reading.tap(screen.findViewById(R.id.courseCollect));
        waitFor(() -> server.store().has("collect", CollegeBackend.READER, "c104"));
    }
}
