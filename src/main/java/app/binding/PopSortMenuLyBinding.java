/*
 * Binds a sort-menu popup layout: a RelativeLayout root holding a content LinearLayout, a plain
 * View with ID night_mask, an inner RelativeLayout and five option labels. bind requires all eight
 * children in that order and throws on the first absent one, naming its resource. The two inflate
 * overloads only create the tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSortMenuLyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This field is typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View nightMask;

  /**
   * This field is distinct from the root even though both are RelativeLayouts; it is the rl_menu
   * child.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView caseRelated;

  @NonNull
  public final TextView caseTime;

  @NonNull
  public final TextView effectiveLevel;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView referenceCount;

  private PopSortMenuLyBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentLayout,
      @NonNull View nightMask, @NonNull RelativeLayout menuLayout, @NonNull TextView caseRelated,
      @NonNull TextView caseTime, @NonNull TextView effectiveLevel, @NonNull TextView publishDate,
      @NonNull TextView referenceCount) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.nightMask = nightMask;
    this.menuLayout = menuLayout;
    this.caseRelated = caseRelated;
    this.caseTime = caseTime;
    this.effectiveLevel = effectiveLevel;
    this.publishDate = publishDate;
    this.referenceCount = referenceCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopSortMenuLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSortMenuLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_sort_menu_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSortMenuLyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout's resource ID is the short name ly, which differs from the field name,
      // so the layout must be searched for the ID rather than for contentLayout.
      id = R.id.ly;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.night_mask;
      View nightMask = ViewBindings.findChildViewById(rootView, id);
      if (nightMask == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.txt_case_related;
      TextView caseRelated = ViewBindings.findChildViewById(rootView, id);
      if (caseRelated == null) {
        break missingId;
      }

      id = R.id.txt_case_time;
      TextView caseTime = ViewBindings.findChildViewById(rootView, id);
      if (caseTime == null) {
        break missingId;
      }

      id = R.id.txt_effectiveLevel;
      TextView effectiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLevel == null) {
        break missingId;
      }

      id = R.id.txt_publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.txt_reference_count;
      TextView referenceCount = ViewBindings.findChildViewById(rootView, id);
      if (referenceCount == null) {
        break missingId;
      }

      // The cast is checked at run time, so a root of another type throws ClassCastException even
      // when every child was found.
      return new PopSortMenuLyBinding((RelativeLayout) rootView, contentLayout, nightMask,
          menuLayout, caseRelated, caseTime, effectiveLevel, publishDate, referenceCount);
    }
    // Example: if txt_publish_date is missing, the first six lookups pass, the seventh breaks with
    // id set to R.id.txt_publish_date, and txt_reference_count is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
