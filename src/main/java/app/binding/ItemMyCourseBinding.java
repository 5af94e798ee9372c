/*
 * Binds the item_my_course layout, giving typed fields for a courseLabel image, a RoundImageView
 * course picture and three text views: txtCourseTitle, txtLearnCourse and txtStudyDuration. The
 * inflate overloads create the view tree and pass it to bind, and bind may also be called on a
 * view inflated elsewhere. bind finds the five children by id one after another, stops at the
 * first missing one and reports its resource name in a NullPointerException.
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
import com.pelrivel.readlaw.R;

/**
 * ViewBinding for {@code item_my_course.xml} layout.
 *
 * <p>Expose les champs liés aux cours affichés (image, labels, stats).
 */
public final class ItemMyCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView courseLabel;

    /**
     * Typed as RoundImageView, so the generic lookup in bind is checked against that class only
     * when the result is assigned; a view with this id but of another class fails there with a
     * ClassCastException.
     */
    @NonNull
    public final RoundImageView imgCoursePic;

    @NonNull
    public final TextView txtCourseTitle;

    @NonNull
    public final TextView txtLearnCourse;

    @NonNull
    public final TextView txtStudyDuration;

    private ItemMyCourseBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView courseLabel,
            @NonNull RoundImageView imgCoursePic,
            @NonNull TextView txtCourseTitle,
            @NonNull TextView txtLearnCourse,
            @NonNull TextView txtStudyDuration) {
        this.root = rootView;
        this.courseLabel = courseLabel;
        this.imgCoursePic = imgCoursePic;
        this.txtCourseTitle = txtCourseTitle;
        this.txtLearnCourse = txtLearnCourse;
        this.txtStudyDuration = txtStudyDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root
        // has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.courseLabel;
            ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseLabel == null) {
                break missingId;
            }

            id = R.id.imgCoursePic;
            RoundImageView imgCoursePic = ViewBindings.findChildViewById(rootView, id);
            if (imgCoursePic == null) {
                break missingId;
            }

            id = R.id.txtCourseTitle;
            TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCourseTitle == null) {
                break missingId;
            }

            id = R.id.txtLearnCourse;
            TextView txtLearnCourse = ViewBindings.findChildViewById(rootView, id);
            if (txtLearnCourse == null) {
                break missingId;
            }

            id = R.id.txtStudyDuration;
            TextView txtStudyDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtStudyDuration == null) {
                break missingId;
            }

            // Arguments follow the constructor's order: root first, then the five views in lookup
            // order.
            return new ItemMyCourseBinding((LinearLayout) rootView, courseLabel, imgCoursePic,
                    txtCourseTitle, txtLearnCourse, txtStudyDuration);
        }
        // This is only reached through a break, and id then holds the id that failed; for example,
        // it is R.id.txtLearnCourse when the first three lookups succeed and the fourth returns
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
