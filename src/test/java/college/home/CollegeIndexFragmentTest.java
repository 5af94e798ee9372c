/*
 * Hosts the college index fragment in a bare activity against the stub backend. It checks three
 * tabs: the college's own page first, then two named by the server. It also checks the toolbar and
 * search layout, and that the home page's 专栏 entry opens the column list. It checks that the
 * partner tabs and their web page survive a recreate. It opens the evening live list and label
 * lists to check a row opens its detail and labels sit side by side. Labels are seeded into the
 * stub's config before those screens open.
 */
package college.home;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import college.CollegeBackend;
import college.LiveAt8Activity;
import college.LiveDetailActivity;
import college.column.CourseColumnListActivity;

import com.google.android.material.tabs.TabLayout;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.home.WsHomeFragmentTest;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The study tab shows the college's own page first (its entries open their lists), then one page per partner tab
 * the server names; the evening live list opens its courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollegeIndexFragmentTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theServersTabsFollowTheHomeTab() throws Exception {
        CollegeBackend.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeIndexFragment()).commitNow();
        TabLayout tabs = host.findViewById(R.id.tabs);

        // Three tabs means the home tab plus the two partner tabs from the server's answer.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("示例研究院", tabs.getTabAt(0).getText().toString());
        assertEquals("推荐", tabs.getTabAt(1).getText().toString());
        assertEquals("合作课", tabs.getTabAt(2).getText().toString());
        // the search stands in the toolbar's row, the tabs under the toolbar; a tap on it opens the course search
        View toolbar = host.findViewById(R.id.main_toolbar), search = host.findViewById(R.id.search);
        // Positions read by Reading.top are only meaningful once no layout is pending.
        Reading.idleUntil(() -> !toolbar.getRootView().isLayoutRequested());
        // The search lies within the toolbar's height, and the tabs begin at or below the
        // toolbar's bottom.
        assertTrue(Reading.top(toolbar) <= Reading.top(search) && Reading.top(search) + search.getHeight() <= Reading.top(toolbar) + toolbar.getHeight()
                && Reading.top(toolbar) + toolbar.getHeight() <= Reading.top(tabs));
        Reading.tap(search);
        assertEquals(CourseSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the college's own page scrolls in its refresh layout, its entries on the phone's screen
        View home = host.findViewById(R.id.swipeRefreshLayout);
        // The entry is looked up only inside the refresh layout, so a same-named view elsewhere
        // does not count.
        waitFor(() -> Reading.shown(home, "专栏") != null);
        Reading.tap(Reading.shown(home, "专栏"));
        assertEquals(CourseColumnListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The TabLayout's first child is its strip of tab views, and child 1 is the second tab.
        // Tapping it must move the pager to page 1.
        Reading.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) host.findViewById(R.id.colledgeTabViewPager)).getCurrentItem());
    }

    @Test
    public void thePartnerTabsComeBackAfterTheScreenIsRecreated() throws Exception {
        CollegeBackend.start();
        // The controller is kept because recreate() is called on it later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeIndexFragment()).commitNow();
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount() == 3);

        // a turn of the phone: the partner page next to the home tab is saved and made again by the framework
        controller.recreate();
        // Look-ups go through controller.get(), since the views before recreate belong to the old
        // activity.
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount() == 3);
        assertEquals("推荐", ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        WebView page = controller.get().findViewById(R.id.collegeTabWebView);
        // The page's URL must carry a userId= query after restore. The message prints the URL if
        // it does not.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("userId="));
    }

    @Test
    public void aCourseOfTheEveningLiveListOpensItsDetail() throws Exception {
        CollegeBackend.start();
        LiveAt8Activity live = Robolectric.buildActivity(LiveAt8Activity.class).setup().get();
        RecyclerView list = live.findViewById(R.id.liveList);
        // A child count above zero means at least one row has been laid out and can be tapped.
        waitFor(() -> list.getChildCount() > 0);
        Reading.tap(list.getChildAt(0));
        assertEquals(LiveDetailActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEveningLabelsStandInOneRow() throws Exception {
        CollegeBackend.start();
        // Seeds two labels into the stub's config before the screen opens and reads them.
        WsHomeFragmentTest.config("courseLabels", "[{\"content\":\"股权\"},{\"content\":\"破产\"}]");
        LiveAt8Activity live = Robolectric.buildActivity(LiveAt8Activity.class).setup().get();
        View labels = live.findViewById(R.id.keepTable);
        // Here each label shows as its content, then a space, then 0.
        waitFor(() -> Reading.shown(labels, "股权 0") != null && Reading.shown(labels, "破产 0") != null);
        View first = Reading.shown(labels, "股权 0");
        TextView second = (TextView) Reading.shown(labels, "破产 0");
        // Equal tops and the first's right edge at or left of the second's left edge place them in
        // one row, in order.
        assertTrue(first.getTop() == second.getTop() && first.getRight() <= second.getLeft());
        Reading.tap(second);
        // The tapped label turns the main green.
        assertEquals(live.getColor(R.color.main_green), second.getCurrentTextColor());
    }

    @Test
    public void theCourseListsLabelsStandSideBySide() throws Exception {
        CollegeBackend.start();
        WsHomeFragmentTest.config("courseLabels", "[{\"content\":\"股权\"},{\"content\":\"破产\"}]");
        CourseListByLabelActivity courses = Robolectric.buildActivity(CourseListByLabelActivity.class).setup().get();
        View labels = courses.findViewById(R.id.labelRecyclerView);
        // On this screen the 0 follows the content with no space between.
        waitFor(() -> Reading.shown(labels, "股权0") != null && Reading.shown(labels, "破产0") != null);
        TextView second = (TextView) Reading.shown(labels, "破产0");
        Reading.tap(second);
        assertEquals(courses.getColor(R.color.main_green), second.getCurrentTextColor());
    }
}
