/*
 * Holds direct references to the widgets of the course detail layout, so calling code reaches each
 * one through a field instead of repeated ID lookups. Creation always ends in bind: inflate passes
 * no parent to inflateAndAttach, which inflates the layout, optionally adds it to the parent, and
 * then calls bind. bind resolves each required child by ID in a fixed order, wraps the action bar
 * container in its own nested binding, and passes everything to the private constructor. If any
 * lookup fails, bind throws before an instance is built, so every field of an existing binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;
import com.xtablayout.xtablayout.XTabLayout;

/**
 * Binding for activity_course_detail_new.xml.
 */
public final class CourseDetailActivityBinding implements ViewBinding {

    /**
     * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
     * RelativeLayout, so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout commentInput;
    @NonNull
    public final TextView courseDate;
    @NonNull
    public final TextView courseState;
    @NonNull
    public final TextView courseTitleDetail;
    @NonNull
    public final LinearLayout fragmentContent;
    @NonNull
    public final ScaleImageView img;
    @NonNull
    public final ImageView imgSignIn;
    /**
     * Not a view itself but a nested binding built by ActionBarCourseBinding.bind from the
     * container found under the ID layout_actionbar4course.
     */
    @NonNull
    public final ActionBarCourseBinding actionBar;
    /**
     * Typed as plain View, so any widget class carrying this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View line;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final Button preProfile;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final LinearLayout seatLayout;
    @NonNull
    public final TextView seatNum;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TextView txtComment;

    /**
     * Called only from bind, after every lookup has succeeded; it just stores the references and
     * does no checks of its own.
     */
    private CourseDetailActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatar,
            @NonNull LinearLayout commentInput,
            @NonNull TextView courseDate,
            @NonNull TextView courseState,
            @NonNull TextView courseTitleDetail,
            @NonNull LinearLayout fragmentContent,
            @NonNull ScaleImageView img,
            @NonNull ImageView imgSignIn,
            @NonNull ActionBarCourseBinding actionBar,
            @NonNull View line,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull Button preProfile,
            @NonNull LinearLayout profileLayout,
            @NonNull LinearLayout seatLayout,
            @NonNull TextView seatNum,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull XTabLayout tabLayout,
            @NonNull TextView txtComment) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.commentInput = commentInput;
        this.courseDate = courseDate;
        this.courseState = courseState;
        this.courseTitleDetail = courseTitleDetail;
        this.fragmentContent = fragmentContent;
        this.img = img;
        this.imgSignIn = imgSignIn;
        this.actionBar = actionBar;
        this.line = line;
        this.nestedScrollView = nestedScrollView;
        this.preProfile = preProfile;
        this.profileLayout = profileLayout;
        this.seatLayout = seatLayout;
        this.seatNum = seatNum;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.txtComment = txtComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout attributes are not resolved against any
     * container until the caller attaches the view.
     */
    @NonNull
    public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the parent is then used directly for
     * addView.
     */
    @NonNull
    public static CourseDetailActivityBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params, while inflate
        // still returns the layout's own root rather than the parent, which is what bind needs.
        View view = inflater.inflate(R.layout.activity_course_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step stores the ID in the shared id variable first, so the exception message can name
     * the missing ID through getResourceName. Lookups run in declaration order and stop at the
     * first failure; if both avatar and txtComment are absent, only avatar is reported.
     */
    @NonNull
    public static CourseDetailActivityBinding bind(@NonNull View view) {
        int id;

        id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.commentInput;
        LinearLayout commentInput = ViewBindings.findChildViewById(view, id);
        if (commentInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.courseDate;
        TextView courseDate = ViewBindings.findChildViewById(view, id);
        if (courseDate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.courseState;
        TextView courseState = ViewBindings.findChildViewById(view, id);
        if (courseState == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.courseTitleDetail;
        TextView courseTitleDetail = ViewBindings.findChildViewById(view, id);
        if (courseTitleDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.fragmentContent;
        LinearLayout fragmentContent = ViewBindings.findChildViewById(view, id);
        if (fragmentContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.img;
        ScaleImageView img = ViewBindings.findChildViewById(view, id);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.imgSignIn;
        ImageView imgSignIn = ViewBindings.findChildViewById(view, id);
        if (imgSignIn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The action bar is checked like the other children, but only its container is looked up
        // here; its inner views are resolved in the next step.
        id = R.id.layout_actionbar4course;
        View actionBarView = ViewBindings.findChildViewById(view, id);
        if (actionBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The container view itself is not stored; only the nested binding built from it is kept.
        ActionBarCourseBinding actionBar = ActionBarCourseBinding.bind(actionBarView);

        id = R.id.line;
        View line = ViewBindings.findChildViewById(view, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
        if (nestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.preProfile;
        Button preProfile = ViewBindings.findChildViewById(view, id);
        if (preProfile == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.profileLayout;
        LinearLayout profileLayout = ViewBindings.findChildViewById(view, id);
        if (profileLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.seatLayout;
        LinearLayout seatLayout = ViewBindings.findChildViewById(view, id);
        if (seatLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.seatNum;
        TextView seatNum = ViewBindings.findChildViewById(view, id);
        if (seatNum == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tabLayout;
        XTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txtComment;
        TextView txtComment = ViewBindings.findChildViewById(view, id);
        if (txtComment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The arguments must follow the constructor's parameter order exactly. Several share a
        // type, such as the six TextViews, so a swap would still compile but would bind the wrong
        // widgets.
        return new CourseDetailActivityBinding(
                (RelativeLayout) view,
                avatar,
                commentInput,
                courseDate,
                courseState,
                courseTitleDetail,
                fragmentContent,
                img,
                imgSignIn,
                actionBar,
                line,
                nestedScrollView,
                preProfile,
                profileLayout,
                seatLayout,
                seatNum,
                swipeRefreshLayout,
                tabLayout,
                txtComment);
    }
}
