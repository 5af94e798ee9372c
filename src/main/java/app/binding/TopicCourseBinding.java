/*
 * Binds the item_topic_cuorse layout, a LinearLayout root with nine required children, to typed
 * public fields. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * the children from buyState through ranking in order and constructs the binding only if all nine
 * are found. Several fields use widget subclasses (RoundImageView, RoundTextView,
 * DeleteLineTextView), so the layout must declare those classes for the ids or the casts in bind
 * fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;

/**
 * A view binding for layout 'item_topic_cuorse.xml'.
 */
public final class TopicCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buyState;

    @NonNull
    public final RoundImageView courseImg;

    @NonNull
    public final ImageView courseLabel;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final TextView liveCoursePrice;

    /**
     * Typed as DeleteLineTextView rather than TextView, so that class's own methods are reachable
     * without a cast; the liveOriginalPrice id must name a view of that class.
     */
    @NonNull
    public final DeleteLineTextView liveOriginalPrice;

    /**
     * A LinearLayout child separate from the root. findChildViewById searches only below the root,
     * so this id cannot be the root's own.
     */
    @NonNull
    public final LinearLayout lyPrice;

    @NonNull
    public final TextView peopleCount;

    @NonNull
    public final RoundTextView ranking;

    /**
     * Parameter order mirrors the new call at the end of bind. buyState, courseName,
     * liveCoursePrice and peopleCount are all TextView, so swapping two of them would still
     * compile but bind the wrong view.
     */
    private TopicCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView buyState,
        @NonNull RoundImageView courseImg, @NonNull ImageView courseLabel,
        @NonNull TextView courseName, @NonNull TextView liveCoursePrice,
        @NonNull DeleteLineTextView liveOriginalPrice, @NonNull LinearLayout lyPrice,
        @NonNull TextView peopleCount, @NonNull RoundTextView ranking) {
        this.rootView = rootView;
        this.buyState = buyState;
        this.courseImg = courseImg;
        this.courseLabel = courseLabel;
        this.courseName = courseName;
        this.liveCoursePrice = liveCoursePrice;
        this.liveOriginalPrice = liveOriginalPrice;
        this.lyPrice = lyPrice;
        this.peopleCount = peopleCount;
        this.ranking = ranking;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned detached and gets no layout params from a
        // container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params, while attachToRoot false makes inflate return the
        // inflated root itself, which bind needs.
        View root = inflater.inflate(R.layout.item_topic_cuorse, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicCourseBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Only the first absent id in this order is reported; if both courseImg and ranking are
        // missing, the message names courseImg.
        missingId: {
            id = R.id.buyState;
            TextView buyState = ViewBindings.findChildViewById(rootView, id);
            if (buyState == null) {
                break missingId;
            }

            id = R.id.courseImg;
            RoundImageView courseImg = ViewBindings.findChildViewById(rootView, id);
            if (courseImg == null) {
                break missingId;
            }

            id = R.id.courseLabel;
            ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseLabel == null) {
                break missingId;
            }

            id = R.id.courseName;
            TextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.liveCoursePrice;
            TextView liveCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (liveCoursePrice == null) {
                break missingId;
            }

            id = R.id.liveOriginalPrice;
            DeleteLineTextView liveOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (liveOriginalPrice == null) {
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

            id = R.id.ranking;
            // RoundTextView is the declared type, so a plain TextView with this id throws
            // ClassCastException here instead of reaching the null check.
            RoundTextView ranking = ViewBindings.findChildViewById(rootView, id);
            if (ranking == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, which the
            // inflated item_topic_cuorse root must be.
            return new TopicCourseBinding((LinearLayout) rootView, buyState, courseImg, courseLabel,
                courseName, liveCoursePrice, liveOriginalPrice, lyPrice, peopleCount, ranking);
        }
        // getResourceName converts the id left in id into its package:type/name form for the
        // "Missing required view with ID: " message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
