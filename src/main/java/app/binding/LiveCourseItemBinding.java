/*
 * Exposes the ten child views of the item_live_8_big layout, whose root is a FrameLayout, as typed
 * fields: an image, a title, state and buy-state texts, a people count, a countdown row and a
 * price row with two price views. Some fields use widget classes from com.kproduce.roundcorners
 * and com.quavoria.widget, and these must match the classes the layout declares. The inflate
 * methods build the layout and pass its root to bind. bind checks the IDs in alphabetical order of
 * field name and either returns all views in one instance or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;
import com.quavoria.widget.ScaleImageView;

public final class LiveCourseItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView buyState;

    @NonNull
    public final RoundTextView countDown;

    @NonNull
    public final TextView liveCoursePrice;

    @NonNull
    public final ScaleImageView liveImg;

    @NonNull
    public final DeleteLineTextView liveOriginalPrice;

    @NonNull
    public final TextView liveState;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final LinearLayout lyCountDown;

    @NonNull
    public final LinearLayout lyPrice;

    @NonNull
    public final TextView peopleCount;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is set once to a
     * non-null view and never changes.
     */
    private LiveCourseItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buyState,
            @NonNull RoundTextView countDown, @NonNull TextView liveCoursePrice,
            @NonNull ScaleImageView liveImg, @NonNull DeleteLineTextView liveOriginalPrice,
            @NonNull TextView liveState, @NonNull TextView liveTitle,
            @NonNull LinearLayout lyCountDown, @NonNull LinearLayout lyPrice,
            @NonNull TextView peopleCount) {
        this.rootView = rootView;
        this.buyState = buyState;
        this.countDown = countDown;
        this.liveCoursePrice = liveCoursePrice;
        this.liveImg = liveImg;
        this.liveOriginalPrice = liveOriginalPrice;
        this.liveState = liveState;
        this.liveTitle = liveTitle;
        this.lyCountDown = lyCountDown;
        this.lyPrice = lyPrice;
        this.peopleCount = peopleCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but attaching is left to addView below so the
        // root is added at most once. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_live_8_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveCourseItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming exactly
        // the view that was not found. The code after this block runs only after such a break,
        // because success returns from inside it.
        missingId: {
            id = R.id.buyState;
            TextView buyState = ViewBindings.findChildViewById(rootView, id);
            if (buyState == null) {
                break missingId;
            }

            id = R.id.countDown;
            // findChildViewById returns its result with an unchecked generic type. If the layout
            // declares a different class under countDown, this assignment throws
            // ClassCastException instead of taking the missing-ID path.
            RoundTextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.liveCoursePrice;
            TextView liveCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (liveCoursePrice == null) {
                break missingId;
            }

            id = R.id.liveImg;
            ScaleImageView liveImg = ViewBindings.findChildViewById(rootView, id);
            if (liveImg == null) {
                break missingId;
            }

            id = R.id.liveOriginalPrice;
            DeleteLineTextView liveOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (liveOriginalPrice == null) {
                break missingId;
            }

            id = R.id.liveState;
            TextView liveState = ViewBindings.findChildViewById(rootView, id);
            if (liveState == null) {
                break missingId;
            }

            id = R.id.liveTitle;
            TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveTitle == null) {
                break missingId;
            }

            id = R.id.lyCountDown;
            LinearLayout lyCountDown = ViewBindings.findChildViewById(rootView, id);
            if (lyCountDown == null) {
                break missingId;
            }

            id = R.id.lyPrice;
            LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
            if (lyPrice == null) {
                break missingId;
            }

            id = R.id.peopleCount;
            TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
            if (peopleCount == null) {
                break missingId;
            }

            // The root itself is never looked up and must be a FrameLayout for this cast to
            // succeed.
            return new LiveCourseItemBinding((FrameLayout) rootView, buyState, countDown,
                    liveCoursePrice, liveImg, liveOriginalPrice, liveState, liveTitle, lyCountDown,
                    lyPrice, peopleCount);
        }
        // The numeric ID is turned into its package:id/name form so the message names the view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
