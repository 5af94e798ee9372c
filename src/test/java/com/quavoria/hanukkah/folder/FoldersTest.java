/*
 * Drives the favourite-folder screens against the stub server as a logged-in reader. Screens
 * started for a result are built by hand from the started intent, and their result is fed back
 * with `receiveResult`, because Robolectric does not run the started activity itself. Steps that
 * wait on the server use `Reading.idleUntil` on a visible effect, such as a finishing screen, a
 * filled list or a re-enabled button. The assertions then read the stub store's tables, such as
 * folders, folderItems and the watch entries, to confirm what reached the server.
 */
package com.quavoria.hanukkah.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity;
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity;
import com.quavoria.network.RestClient;
import com.quavoria.user.FavoriteArticleActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A judgement goes into a folder made on the way, and comes back watched, as a regulation filed there does; a folder
 * needs a name, and one not taken yet; the folder screen leads to the favourite articles and lists each folder once, while
 * the filing screen offers the latest first; an opened folder shows its description beside a list longer than the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FoldersTest {

    @Before
    public void setUp() throws Exception {
        // Each test runs with this reader logged in, since filing and folder creation need a user.
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    /**
     * Covers the whole path: create a folder while filing a judgement, check both the judgement
     * and a regulation show as favourites, file again from a detail page, then delete the folder
     * and check both stop being watched.
     */
    @Test
    public void favouritesAJudgementIntoANewFolder() {
        Intent open = new Intent().putExtra("judgementInfo", "{\"id\":\"j1\",\"title\":\"买卖合同纠纷一审\"}");
        FoldersActivity folders = Robolectric.buildActivity(FoldersActivity.class, open).setup().get();
        Reading.tap(folders.findViewById(R.id.ly_create));
        // The create button starts `CreateFolderActivity` for a result; its intent is reused so
        // the result can be delivered back under the same request.
        Intent create = shadowOf(folders).getNextStartedActivityForResult().intent;

        CreateFolderActivity creator = Robolectric.buildActivity(CreateFolderActivity.class, create).setup().get();
        ((EditText) creator.findViewById(R.id.edt_folder_name)).setText("合同纠纷");
        creator.findViewById(R.id.txt_confirm).performClick();
        // Folder creation waits on the server, so the screen only finishes once the reply has come
        // back.
        Reading.idleUntil(creator::isFinishing);
        // Hands the creator's result back to the folder screen, which then reloads its list to
        // include the new folder.
        shadowOf(folders).receiveResult(create, shadowOf(creator).getResultCode(), shadowOf(creator).getResultIntent());

        RecyclerView list = folders.findViewById(R.id.recycler_view);
        // The list fills asynchronously; child 0 exists only after the reply has been bound.
        Reading.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("合同纠纷", ((TextView) list.getChildAt(0).findViewById(R.id.txt_folder_name)).getText().toString());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        Reading.tap(folders.findViewById(R.id.txt_confirm));
        Reading.idleUntil(folders::isFinishing);

        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // One folderItems row shows the judgement was filed once, into one folder.
        assertEquals(1, StubServer.get().store().table("folderItems").size());
        // opened again, the filed judgement shows its favourite; so does a regulation filed the same way
        JudgementDetailWebActivity judgement = Robolectric.buildActivity(JudgementDetailWebActivity.class, new Intent().putExtra("judgementId", "j1")).setup().get();
        // Waits until the detail web view has loaded a URL, so the page's data is in before the
        // favourite state is read.
        Reading.idleUntil(() -> shadowOf(judgement.getJudgementDetailViewCurrent().getContentWebView()).getLastLoadedUrl() != null);
        assertTrue(judgement.findViewById(R.id.imgBtnFavorite).isSelected());
        // A regulation is filed through the `regulationDetail` extra in the same way, into the
        // same first folder.
        FoldersActivity filing = Robolectric.buildActivity(FoldersActivity.class, new Intent().putExtra("regulationDetail", "{\"id\":\"r1\"}")).setup().get();
        RecyclerView offered = filing.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> offered.getChildCount() > 0);
        ((CheckBox) offered.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        Reading.tap(filing.findViewById(R.id.txt_confirm));
        Reading.idleUntil(filing::isFinishing);
        RegulationDetailWebActivity regulation = Robolectric.buildActivity(RegulationDetailWebActivity.class, new Intent().putExtra("lawRegulationId", "r1")).setup().get();
        // The title is set from the server's reply, so waiting for it means the regulation's
        // favourite state has also been loaded.
        Reading.idleUntil(() -> "中华人民共和国民法典".equals(regulation.getTitle()));
        assertTrue(regulation.findViewById(R.id.imgBtnFavorite).isSelected());
        // filed once more from its page, it still shows its favourite
        Reading.tap(regulation.findViewById(R.id.imgBtnFavorite));
        Intent refile = shadowOf(regulation).getNextStartedActivityForResult().intent;
        FoldersActivity refiling = Robolectric.buildActivity(FoldersActivity.class, refile).setup().get();
        RecyclerView again = refiling.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> again.getChildCount() > 0);
        ((CheckBox) again.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        Reading.tap(refiling.findViewById(R.id.txt_confirm));
        Reading.idleUntil(refiling::isFinishing);
        // Returning the refiling result must leave the button selected, not toggle it off.
        shadowOf(regulation).receiveResult(refile, shadowOf(refiling).getResultCode(), shadowOf(refiling).getResultIntent());
        assertTrue(regulation.findViewById(R.id.imgBtnFavorite).isSelected());
        // the folder deleted, neither stands watched any more
        Reading.await(RestClient.Companion.get().deleteFavoriteFolder(StubServer.get().store().table("folders").get(0).get("id").getAsString()));
        // Deleting the folder must also remove the watch entries for both the judgement and the
        // regulation.
        assertFalse(StubServer.get().store().has("watchJudgement", "10001", "j1") || StubServer.get().store().has("watchLawRegulation", "10001", "r1"));
    }

    @Test
    public void theFolderScreenOpensTheFavouriteArticles() {
        FavoriteFolderActivity folders = Robolectric.buildActivity(FavoriteFolderActivity.class).setup().get();
        Reading.tap(folders.findViewById(R.id.ly_articles));
        // The articles entry must launch `FavoriteArticleActivity`, checked through the next
        // started intent.
        assertEquals(FavoriteArticleActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFolderScreenListsEachFolderOnceAndTheFilingScreenOffersTheLatestFirst() {
        // Created in this order, 知识产权 is the later of the two folders.
        Reading.await(RestClient.Companion.get().createFavoriteFolder("劳动争议", ""));
        Reading.await(RestClient.Companion.get().createFavoriteFolder("知识产权", ""));
        FavoriteFolderActivity folders = Robolectric.buildActivity(FavoriteFolderActivity.class).setup().get();
        RecyclerView list = folders.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The folder screen lists each of the two folders exactly once.
        assertEquals(2, list.getAdapter().getItemCount());

        FoldersActivity filing = Robolectric.buildActivity(FoldersActivity.class,
                new Intent().putExtra("judgementInfo", "{\"id\":\"j1\",\"title\":\"买卖合同纠纷一审\"}")).setup().get();
        RecyclerView offered = filing.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> offered.getAdapter().getItemCount() > 0);
        // 4 = 2 recent folders at the top + the same 2 in the full list below them.
        assertEquals(4, offered.getAdapter().getItemCount()); // the two latest, then every folder
        // The latest folder, 知识产权, heads the recent part.
        assertEquals("知识产权", ((TextView) offered.getChildAt(0).findViewById(R.id.txt_folder_name)).getText().toString());
    }

    @Test
    public void aFolderWithoutANameIsRefused() {
        CreateFolderActivity creator = Robolectric.buildActivity(CreateFolderActivity.class).setup().get();
        // Confirming with an empty name field must be refused before any request is sent.
        creator.findViewById(R.id.txt_confirm).performClick();

        assertEquals("请填写文件夹名", ShadowToast.getTextOfLatestToast());
        // The button staying enabled shows no request was started for the empty name.
        assertTrue(creator.findViewById(R.id.txt_confirm).isEnabled());
        // An empty folders table confirms nothing reached the server.
        assertTrue(StubServer.get().store().table("folders").isEmpty());
    }

    @Test
    public void aTakenNameIsRefusedAndTheScreenStays() {
        // A folder with this name already exists, so the second create is expected to clash with
        // it.
        Reading.await(RestClient.Companion.get().createFavoriteFolder("合同纠纷", ""));
        CreateFolderActivity creator = Robolectric.buildActivity(CreateFolderActivity.class).setup().get();
        ((EditText) creator.findViewById(R.id.edt_folder_name)).setText("合同纠纷");
        creator.findViewById(R.id.txt_confirm).performClick();
        // The confirm button comes back enabled once the server's refusal has been handled, which
        // is the signal to check the outcome.
        Reading.idleUntil(() -> creator.findViewById(R.id.txt_confirm).isEnabled());

        assertEquals("收藏夹名称已存在", ShadowToast.getTextOfLatestToast());
        // On a clash the screen stays open so the reader can pick another name.
        assertFalse(creator.isFinishing());
        // Still only the folder created beforehand.
        assertEquals(1, StubServer.get().store().table("folders").size());
    }

    @Test
    public void aFoldersDescriptionStaysInViewBesideAListLongerThanTheScreen() {
        // The description given here is what must remain visible once the list has filled.
        String id = Reading.await(RestClient.Companion.get().createFavoriteFolder("加班费", "收集加班费的判例")).getId();
        // Fifteen favourites are enough to make the list taller than the 640dp screen set in
        // `@Config`.
        for (int i = 0; i < 15; i++) {
            // Each call files one judgement into the single folder, with a distinct id and title
            // per index.
            Reading.await(RestClient.Companion.get().favoritesFolderJudgement(java.util.List.of(id), "jot" + i, "加班费纠纷" + i,
                    "示例法院", "(2023)" + i, "一审", "民事", "2023-01-01", 0));
        }
        FavoriteFolderDetailsActivity details = Robolectric.buildActivity(FavoriteFolderDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        View page = details.getWindow().getDecorView();
        // Waits until at least one favourite title is shown, which means the list has loaded.
        Reading.idleUntil(() -> Reading.shown(page, "加班费纠纷") != null); // the favourites fill the screen
        // With the list loaded and longer than the screen, the description must still be on
        // screen.
        assertNotNull(Reading.shown(page, "收集加班费的判例"));
    }
}
