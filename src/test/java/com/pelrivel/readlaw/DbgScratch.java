package com.pelrivel.readlaw;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class DbgScratch {
  static void dump(View v, String ind) {
    System.out.println(ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof RecyclerView ? " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) : ""));
    if (v instanceof ViewGroup && ind.length() < 40) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
  }
  @Test public void t() throws Exception {
    com.pelrivel.readlaw.server.StubServer.start();
    try {
    App.Companion.getInstance().initAll();
    MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((TabHost) m.findViewById(R.id.tabHost)).setCurrentTab(2);
    Walk.settle(1500);
    dump(m.getWindow().getDecorView(), "");
    } finally { com.pelrivel.readlaw.server.StubServer.stop(); }
  }
}
