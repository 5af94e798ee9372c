package com.quavoria.home;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.database.model.ArticleReaded;
import com.quavoria.victory.Reading;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older home page: its article list, also after the page comes back from the back stack. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        newRealmInstance();
    }

    /**
     * Gives this thread a new Realm instance: the screens of earlier tests are never destroyed and keep the
     * old one open, so the page here would never be the one that closes it.
     */
    private static void newRealmInstance() throws ReflectiveOperationException {
        Field instance = Realm.class.getDeclaredField("threadInstance");
        instance.setAccessible(true);
        ((ThreadLocal<?>) instance.get(null)).remove();
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void marksAnOpenedArticleReadAfterComingBackFromTheBackStack() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView articles = home.requireView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = articles.getAdapter();
        Reading.idleUntil(() -> adapter.getItemCount() > 0);

        // another page over it, then back: the home page's view is destroyed and made again
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        Reading.idleUntil(() -> home.isResumed());

        // the first article, shown and tapped (the placeholder layout gives the list no room on the screen)
        RecyclerView.ViewHolder first = adapter.createViewHolder(articles, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        first.itemView.performClick();
        Realm realm = Realm.getDefaultInstance();
        try {
            assertEquals(1, realm.where(ArticleReaded.class).findAll().size());
        } finally {
            realm.close();
        }
    }
}
