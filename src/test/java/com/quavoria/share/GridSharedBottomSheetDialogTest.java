/*
 * Builds the article reader and the advice-order screen for a logged-in user, opens the share
 * sheet from each screen's share button and clicks rows of the sheet's grid. The phone-state
 * permission is granted up front. For the article, an activity resolving plain-text ACTION_SEND is
 * registered so the sheet can offer it. rows collects the grid's attached children, openSheet
 * waits for a newly shown dialog, and copy results are read back from the clipboard.
 */
package com.quavoria.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The reader's share sheet offers the installed WeChat, hands the article to it, and copies the article's link; an advice order's sheet copies the order's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GridSharedBottomSheetDialogTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    private static List<View> rows(Dialog sheet) {
        RecyclerView grid = sheet.findViewById(R.id.bottom_sheet_recycler_view);
        // Waits until the grid has at least one child; the list then holds the children attached
        // at that moment.
        Reading.idleUntil(() -> grid.getChildCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) rows.add(grid.getChildAt(i));
        return rows;
    }

    /** The reader's share button asks for the phone-state permission first (granted here), then shows the sheet. */
    private static Dialog openSheet(View shareButton) {
        // The previous latest dialog is remembered so the wait ends only on a dialog shown after
        // this click, not on one left over from an earlier open.
        Dialog before = ShadowDialog.getLatestDialog();
        shareButton.performClick();
        Reading.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.share_label)).getText().toString();
    }

    @Test
    public void sharesAnArticleToWeChatAndCopiesItsLink() {
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The package manager now answers a plain-text ACTION_SEND query with this activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), weChat);
        ReadArticleDetailActivity host = Robolectric.buildActivity(ReadArticleDetailActivity.class,
                new Intent().putExtra("articleId", "a1")).setup().get();
        TextView title = host.findViewById(R.id.txtArticleTitle);
        // Waiting for the title means the article request has come back before the share button is
        // used.
        Reading.idleUntil(() -> title.getText().length() > 0);

        Dialog sheet = openSheet(host.findViewById(R.id.img_btn_share));
        List<View> rows = rows(sheet);
        assertFalse(Reading.shown(sheet.findViewById(R.id.seekbar))); // the font size is no article share's
        List<String> labels = new ArrayList<>();
        for (View row : rows) labels.add(label(row));
        // This fixed order is what the indexes below rely on: 1 is the WeChat share and 2 is 拷贝地址.
        assertEquals(List.of(host.getString(R.string.share_to_moments), host.getString(R.string.share_to_wechat), "拷贝地址", "更多"), labels);

        for (View row : rows) { // the tapped area holds the icon and the label shown
            View label = row.findViewById(R.id.share_label);
            assertTrue(label.isShown() && label.getHeight() > 0 && label.getParent() == row.findViewById(R.id.click_view));
            assertTrue(row.findViewById(R.id.share_icon).getParent() == label.getParent());
        }
        // The click goes to click_view, the area shown above to hold both the icon and the label;
        // the sheet must close afterward.
        rows.get(1).findViewById(R.id.click_view).performClick();
        assertFalse(sheet.isShowing());

        // A fresh sheet is opened because the previous one closed after the share.
        rows(openSheet(host.findViewById(R.id.img_btn_share))).get(2).findViewById(R.id.click_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is the configured base URL followed by html/detail/, the articleId a1
        // and a trailing slash.
        assertEquals(host.getString(R.string.article_detail_base_url) + "html/detail/a1/",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copiesAnAdviceOrdersLink() {
        // No ACTION_SEND resolver is registered in this test; this sheet's first row is the copy
        // row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AdviceOrderDetailActivity host = Robolectric.buildActivity(AdviceOrderDetailActivity.class,
                new Intent().putExtra("orderId", "q1")).setup().get();
        TextView question = host.findViewById(R.id.txt_content);
        Reading.idleUntil(() -> question.getText().length() > 0);

        rows(openSheet(host.findViewById(R.id.txt_all))).get(0).findViewById(R.id.click_view).performClick(); // 拷贝地址
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is on the stub server's local address and carries the order id q1 as
        // adviceOrderId.
        assertEquals("http://127.0.0.1:18080/firefly/adviceOrders/adviceOrder/sharePage?adviceOrderId=q1&batchId=shareapp&downloadApp=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
