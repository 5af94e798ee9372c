/*
 * Fires an on_open_case_management event through CommonClickEvent.handleJsEvent from a bare
 * Activity and checks which activity it starts. The target depends on whether a legal-system
 * account has been cached in UserSessionCache for the logged-in user. It also checks that the
 * workspace's WebView loads a URL under the configured base, and that its WebViewClient keeps a
 * filedownload link with no file name on the page and shows a toast. Finally, the file preview
 * must show a name containing a percent sign exactly as given.
 */
package com.quavoria.tgkw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.data.EventData;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.home.AdWebViewActivity;
import com.quavoria.user.FilePreviewActivity;
import com.quavoria.util.CommonRequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import college.utils.CommonClickEvent;

/** The page's case-management event opens the legal workspace for a legal-system account, else its intro page. */
@RunWith(RobolectricTestRunner.class)
public class CaseWorkspaceTest {
    /**
     * The event is built from its name, the data "{}" and nulls, and is shared by both routing
     * tests.
     */
    private static final EventData CASE_MANAGEMENT = new EventData(null, "on_open_case_management", null, "{}", null);

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aLegalSystemAccountGetsTheWorkspacePage() {
        // legalCompanyId is added to the stored user before login; the test relies on this to make
        // the account a legal-system one.
        StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR).addProperty("legalCompanyId", 7);
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
        CommonRequestUtils.INSTANCE.checkUserType(); // as the Mine page does
        // The check's result arrives later, so the test waits until the legal user info is cached
        // before firing the event.
        Reading.idleUntil(() -> UserSessionCache.INSTANCE.getLegalUserInfo() != null);

        // A plain Activity is enough as host, because the result is read from the intent it was
        // asked to start.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CommonClickEvent.INSTANCE.handleJsEvent(page, CASE_MANAGEMENT, "test");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LegalSystemActivity.class.getName(), next.getComponent().getClassName());

        LegalSystemActivity legal = Robolectric.buildActivity(LegalSystemActivity.class, next).setup().get();
        // getLastLoadedUrl reports the URL the activity asked the WebView to load.
        String loaded = shadowOf((WebView) legal.findViewById(R.id.web_legal)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(legal.getString(R.string.kw_h5_base_url)));
    }

    @Test
    public void aFileLinkWithoutANameIsKeptOnThePageWithAMessage() {
        LegalSystemActivity legal = Robolectric.buildActivity(LegalSystemActivity.class).setup().get();
        WebView web = legal.findViewById(R.id.web_legal);
        // A true return keeps the WebView from navigating; the link has a URL after filedownload:
        // but no name.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "filedownload:http://127.0.0.1:18080/files/a.pdf"));
        assertEquals("文件名为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadedFileWithAPercentSignInItsNameOpensItsPreview() {
        // the workspace hands the preview the name it has already decoded from the page's link
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class).putExtra("fileName", "合同100%完成.pdf");
        // The name is passed straight in as an extra, and the % must come through unchanged rather
        // than being read as an escape.
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, open).setup().get();
        assertEquals("合同100%完成.pdf", ((TextView) preview.findViewById(R.id.txt_fileType)).getText().toString());
    }

    @Test
    public void anUncertifiedUserWithoutALegalAccountGetsTheIntroPage() {
        OrdersTestSupport.login(OrdersTestSupport.CREATOR); // certificationType -1, no legal-system account
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CommonClickEvent.INSTANCE.handleJsEvent(page, CASE_MANAGEMENT, "test");

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The intro page is recognised by its ending /website?type=1; the start of the URL is not
        // checked.
        assertTrue(next.getStringExtra("url").endsWith("/website?type=1"));
        assertEquals("您暂未开通此服务", ShadowToast.getTextOfLatestToast());
    }
}
