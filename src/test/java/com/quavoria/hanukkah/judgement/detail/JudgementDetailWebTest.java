/*
 * Opens a judgement's detail screen against the stub server and checks four things in turn. The
 * page loads from the server, and the favourite and guide buttons work for a logged-out reader.
 * The page's related-judgements link opens a list with two bound rows. Destroying the screen
 * destroys both detail web views. The controller is held so the screen can be destroyed at the
 * end, and a screen opened without a judgement id must survive setup and destroy.
 */
package com.quavoria.hanukkah.judgement.detail;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.list.RelatedJudgementActivity;
import com.quavoria.user.LoginActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A judgement's page loads from the server; its link opens the related judgements the server lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class JudgementDetailWebTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theJudgementShowsItsPageAndItsLinkOpensRelatedJudgements() throws Exception {
        ActivityController<JudgementDetailWebActivity> screen = Robolectric.buildActivity(JudgementDetailWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JudgementDetailWebActivity.class).putExtra("judgementId", "j1"));
        JudgementDetailWebActivity detail = screen.setup().get();
        settle();
        WebView web = detail.getJudgementDetailViewCurrent().getContentWebView();
        ShadowWebView page = shadowOf(web);
        // The web view must load the stub server's page for j1, followed by a query string; the
        // URL is added to the failure message.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("http://127.0.0.1:18080/hanukkah/judgements/judgement/j1/page?"));
        // the bar below the page is laid out: the favourite sends a logged-out reader to log in, the
        // guide opens the drawer of the judgement's sections
        Reading.tap(detail.findViewById(R.id.imgBtnFavorite));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        View guide = detail.findViewById(R.id.right_drawer_layout);
        // The guide panel's parent is the `DrawerLayout` that holds it, which is what is asked
        // whether it is open.
        DrawerLayout drawer = (DrawerLayout) guide.getParent();
        Reading.tap(detail.findViewById(R.id.img_btn_guide));
        // no frame is drawn here, so the drawer's slide is stepped as each frame would
        Reading.idleUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(guide);
        });

        // Calls the page's client directly with the app's own link scheme, as a link click in the
        // page would.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "quavoria://viewRelatedJudgements?judgementId=j1");
        Intent next = shadowOf(detail).getNextStartedActivity();
        RelatedJudgementActivity related = Robolectric.buildActivity(RelatedJudgementActivity.class, next).setup().get();
        settle();
        // The stub server lists two related judgements for j1.
        assertEquals(2, related.getAdapter().getList().size());
        View row = ((RecyclerView) related.findViewById(R.id.recycler_view)).getChildAt(0);
        // The first row must actually be laid out and visible, not just present in the adapter.
        assertTrue(row.isShown() && row.getHeight() > 0);

        // closing releases both detail views' pages; opened without a judgement it closes as well
        WebView second = detail.getJudgementDetailViewNext().getContentWebView();
        screen.destroy();
        assertTrue(shadowOf(web).wasDestroyCalled() && shadowOf(second).wasDestroyCalled());
        // Opened without a `judgementId`, the screen must go through setup and destroy without
        // throwing.
        Robolectric.buildActivity(JudgementDetailWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JudgementDetailWebActivity.class)).setup().destroy();
    }
}
