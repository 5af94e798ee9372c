package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42: the tools tab shows the server's tools, and a web tool opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ToolsTabTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aWebToolOpensItsPage() throws Exception {
        Walk.startServer(null);
        App.Companion.getInstance().initAll(); // as the launcher does once consent is given
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        Walk.settle(1500);

        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder tool = grid.findViewHolderForAdapterPosition(1);
        assertEquals("法规检索", ((TextView) tool.itemView.findViewById(R.id.txt_title)).getText().toString());
        tool.itemView.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        while (opened != null && !WebViewActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("http://127.0.0.1:18080/h5/regulations", opened.getStringExtra("url"));
    }
}
