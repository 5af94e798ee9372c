package com.quavoria.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivel.readlaw.R;
import com.quavoria.data.ArticleInfo;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J38: the article share sheet offers the installed WeChat, hands the article to it, and copies the article's link. */
@RunWith(RobolectricTestRunner.class)
public class GridSharedBottomSheetDialogTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    private static List<View> rows(Dialog sheet) {
        RecyclerView grid = sheet.findViewById(R.id.bottom_sheet_recycler_view);
        Reading.idleUntil(() -> grid.getChildCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) rows.add(grid.getChildAt(i));
        return rows;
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
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), weChat);
        ArticleInfo article = new Gson().fromJson("{\"articleId\":\"a1\",\"title\":\"合同解除的十个要点\"}", ArticleInfo.class);

        new GridSharedBottomSheetDialog(host, GridSharedBottomSheetDialog.SHARE_ARTICLE, article, "", null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<View> rows = rows(sheet);
        List<String> labels = new ArrayList<>();
        for (View row : rows) labels.add(label(row));
        assertEquals(List.of(host.getString(R.string.share_to_moments), host.getString(R.string.share_to_wechat), "拷贝地址", "更多"), labels);

        rows.get(1).findViewById(R.id.click_view).performClick();
        assertFalse(sheet.isShowing());

        new GridSharedBottomSheetDialog(host, GridSharedBottomSheetDialog.SHARE_ARTICLE, article, "", null);
        rows(ShadowDialog.getLatestDialog()).get(2).findViewById(R.id.click_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(host.getString(R.string.article_detail_base_url) + "html/detail/a1/",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
