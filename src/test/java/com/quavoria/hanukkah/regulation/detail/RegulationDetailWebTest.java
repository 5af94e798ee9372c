/*
 * Opens regulation r1's web detail page and follows its links. The activity receives the id
 * through the lawRegulationId extra; after it settles, the WebView's shadow reports the loaded URL
 * and the activity its title. The page's custom-scheme links are fed straight into the
 * WebViewClient's shouldOverrideUrlLoading. Each intent that this starts is used to build the next
 * activity, whose list is checked once it settles: history versions first, then related
 * regulations.
 */
package com.quavoria.hanukkah.regulation.detail;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.regulation.detail.related.RegulationRelatedLawRegulationsActivity;
import com.quavoria.user.LoginActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A regulation's page loads from the server; its links open the history versions and related regulations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RegulationDetailWebTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theDetailShowsItsPageAndItsLinksOpenVersionsAndRelatedRegulations() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), RegulationDetailWebActivity.class)
                .putExtra("lawRegulationId", "r1");
        RegulationDetailWebActivity detail = Robolectric.buildActivity(RegulationDetailWebActivity.class, link).setup().get();
        settle();
        WebView web = detail.findViewById(R.id.contentWebView);
        ShadowWebView page = shadowOf(web);
        // Only the prefix is compared, so the query string after the question mark may vary; the
        // URL is also the failure message, so a mismatch shows what was loaded.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("http://127.0.0.1:18080/hanukkah/lawRegulations/lawRegulation/r1/page?"));
        assertEquals("中华人民共和国民法典", detail.getTitle());
        // the bar below the page is laid out: the favourite sends a logged-out reader to log in
        Reading.tap(detail.findViewById(R.id.imgBtnFavorite));
        // No one is logged in within this test, so the favourite button leads to the login
        // activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Calling the client directly imitates a tap on a link inside the page; the link's host
        // picks the screen, and the lawAndRegulationId parameter picks the regulation.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "quavoria://showHistoryVersion?lawAndRegulationId=r1");
        Intent versions = shadowOf(detail).getNextStartedActivity();
        // Building from the captured intent gives the history screen exactly the extras the detail
        // screen put in.
        RegulationHistoryVersionActivity history = Robolectric.buildActivity(RegulationHistoryVersionActivity.class, versions).setup().get();
        settle();
        // The history list holds the single version the stub server has for r1.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        page.getWebViewClient().shouldOverrideUrlLoading(web, "quavoria://reletedRegulationFromRegulation?lawAndRegulationId=r1");
        Intent relatedIntent = shadowOf(detail).getNextStartedActivity();
        RegulationRelatedLawRegulationsActivity related = Robolectric.buildActivity(RegulationRelatedLawRegulationsActivity.class, relatedIntent).setup().get();
        settle();
        // The title is read from the adapter's model list, which holds even before the row is
        // drawn.
        assertEquals("中华人民共和国劳动合同法", related.getAdapter().getList().get(0).getTitle());
        View row = ((RecyclerView) related.findViewById(R.id.recycler_view)).getChildAt(0);
        // The row is checked separately: it is shown and has a positive height, so it was laid out
        // and not only created.
        assertTrue(row.isShown() && row.getHeight() > 0);
    }
}
