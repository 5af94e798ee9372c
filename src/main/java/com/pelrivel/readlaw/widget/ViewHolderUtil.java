/*
 * Memoizes findViewById for a row view by keeping an id-to-view SparseArray in the view's tag, so
 * that tag must hold nothing else or the cast fails.
 */
package com.pelrivel.readlaw.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

  @SuppressWarnings("unchecked") public static <T extends View> T findViewCached(View convertView, int id) {
    SparseArray<View> viewCache = (SparseArray<View>) convertView.getTag();

    if (viewCache == null) {
      viewCache = new SparseArray<>();
      convertView.setTag(viewCache);
    }

    View view = viewCache.get(id);
    // A null lookup result is stored but reads back as null, so a missing id is searched again on
    // every call.
    if (view == null) {
      view = convertView.findViewById(id);
      viewCache.put(id, view);
    }

    return (T) view;
  }

}
