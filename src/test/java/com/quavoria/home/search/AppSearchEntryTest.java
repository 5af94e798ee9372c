package com.quavoria.home.search;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: the search entry's regulation tab searches what is typed, each word (split at spaces and commas) a keyword. */
@RunWith(RobolectricTestRunner.class)
public class AppSearchEntryTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theRegulationTabSearchesEveryTypedWord() throws Exception {
        AppSearchEntryActivity entry = Robolectric.buildActivity(AppSearchEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppSearchEntryActivity.class).putExtra("type", 0)).setup().get();
        settle();
        View tab = null;
        for (Fragment f : entry.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchRegulationFragment) tab = f.getView();
        }
        EditText input = tab.findViewById(R.id.inputSearchWord);
        input.setText("合同  劳动");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("合同,劳动", input.getText().toString());
        RecyclerView results = tab.findViewById(R.id.recyclerView);
        assertEquals("中华人民共和国劳动合同法", ((RegulationAdapter) results.getAdapter()).getList().get(0).getTitle());
        assertEquals(1, ((RegulationAdapter) results.getAdapter()).getList().size());
    }
}
