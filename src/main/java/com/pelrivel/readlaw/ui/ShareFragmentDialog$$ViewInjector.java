/*
 * Binds the share dialog's list view to its field by the share_list id, failing if the layout
 * lacks it; reset clears the field again.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class ShareFragmentDialog$$ViewInjector<T extends ShareFragmentDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.share_list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
