/*
 * Binds the include_groupbuying_member layout, whose LinearLayout root holds a FlowLayout, a count
 * text, a rounded end-date label and a remaining-time row. The inflate overloads feed bind, which
 * checks the looked-up children in order and throws at the first absent one. One exposed field,
 * lyMember, is not looked up at all but is the root itself, so it and getRoot return the same
 * view. Apart from these references the object holds no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class GroupBuyingMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout addMember;

  @NonNull
  public final TextView count;

  @NonNull
  public final RoundTextView endDate;

  @NonNull
  public final LinearLayout lyMember;

  @NonNull
  public final LinearLayout lyRemainTime;

  private GroupBuyingMemberBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout addMember,
      @NonNull TextView count, @NonNull RoundTextView endDate, @NonNull LinearLayout lyMember,
      @NonNull LinearLayout lyRemainTime) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.count = count;
    this.endDate = endDate;
    this.lyMember = lyMember;
    this.lyRemainTime = lyRemainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; it is attached manually below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.include_groupbuying_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyingMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.addMember;
      FlowLayout addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.endDate;
      RoundTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // Taken from the root by cast instead of an id lookup, so it can never trigger the
      // missing-view path. It always refers to the same object as rootView, and a non-LinearLayout
      // root throws ClassCastException here, before lyRemainTime is checked.
      LinearLayout lyMember = (LinearLayout) rootView;

      id = R.id.lyRemainTime;
      LinearLayout lyRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (lyRemainTime == null) {
        break missingId;
      }

      return new GroupBuyingMemberBinding((LinearLayout) rootView, addMember, count, endDate,
          lyMember, lyRemainTime);
    }
    // For example, if endDate is missing, id still equals the endDate id, and the message ends in
    // id/endDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
