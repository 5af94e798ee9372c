package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.home.search.AppSearchEntryActivity;
import com.quavoria.user.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tools tab shows the server's tools, and a web tool opens its page; its tabs choose what its search box searches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ToolsTabTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aWebToolOpensItsPage() throws Exception {
        Walk.startServer(null);
        App.Companion.getInstance().initAll(); // as the launcher does once consent is given
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        // leaving the tab before its tools arrive and coming back still shows them
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(0);
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        Walk.settle(1500);

        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder tool = grid.findViewHolderForAdapterPosition(1);
        assertEquals("法规检索", ((TextView) tool.itemView.findViewById(R.id.txt_title)).getText().toString());
        tool.itemView.performClick();

        assertEquals("http://127.0.0.1:18080/h5/regulations", started(WebViewActivity.class).getStringExtra("url"));

        // the tabs above the grid choose what the search box searches
        View tools = (View) grid.getParent();
        TabLayout.Tab news = ((TabLayout) tools.findViewById(R.id.tabLayout)).getTabAt(1);
        assertEquals("资讯", news.getText().toString());
        assertTrue(news.view.isShown() && news.view.getWidth() > 0 && news.view.getHeight() > 0);
        news.view.performClick();
        View search = tools.findViewById(R.id.ly_search);
        assertTrue(search.isShown() && search.getWidth() > 0 && search.getHeight() > 0);
        search.performClick();
        assertEquals(2, started(AppSearchEntryActivity.class).getIntExtra("type", 0)); // its articles page
    }

    /** The next screen of that class the app started. */
    private static Intent started(Class<?> screen) {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !screen.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return opened;
    }
}
