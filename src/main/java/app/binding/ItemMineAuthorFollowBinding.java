/*
 * Binds one item of the followed-author list. Its root is a RoundLinearLayout holding four
 * TextViews, a RoundImageView avatar and two ImageViews. Both inflate overloads end in bind. bind
 * looks up the seven children by id in declaration order and returns a binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Callers use the
 * public fields to fill each item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ItemMineAuthorFollowBinding implements ViewBinding {
    /**
     * Its type is the RoundLinearLayout subclass, and getRoot returns that type rather than a
     * plain View.
     */
    @NonNull
    private final RoundLinearLayout root;

    @NonNull
    public final TextView articleCount;

    /**
     * Bound as a RoundImageView, so callers get that library type without casting.
     */
    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView fansCount;

    /**
     * imgAuthor and userIdentity are both plain ImageViews, told apart only by their ids.
     */
    @NonNull
    public final ImageView imgAuthor;

    @NonNull
    public final ImageView userIdentity;

    @NonNull
    public final TextView userName;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views.
     */
    private ItemMineAuthorFollowBinding(@NonNull RoundLinearLayout root,
            @NonNull TextView articleCount, @NonNull RoundImageView avatar,
            @NonNull TextView company, @NonNull TextView fansCount, @NonNull ImageView imgAuthor,
            @NonNull ImageView userIdentity, @NonNull TextView userName) {
        this.root = root;
        this.articleCount = articleCount;
        this.avatar = avatar;
        this.company = company;
        this.fansCount = fansCount;
        this.imgAuthor = imgAuthor;
        this.userIdentity = userIdentity;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMineAuthorFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the item is neither attached nor given layout params from a list.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineAuthorFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the item's own root. When a parent is passed, it
        // still supplies layout params matching that container.
        View root = inflater.inflate(R.layout.item_mine_author_follow, parent, false);
        // A true attachToParent needs a non-null parent. Items meant for a recycling list are
        // usually inflated with false and attached by the list itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineAuthorFollowBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.articleCount;
            TextView articleCount = ViewBindings.findChildViewById(rootView, id);
            if (articleCount == null) {
                break missingId;
            }

            id = R.id.avatar;
            // The requested type drives the cast inside findChildViewById, so a view with this id
            // that is not a RoundImageView fails with ClassCastException, not the missing-view
            // error.
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.fansCount;
            TextView fansCount = ViewBindings.findChildViewById(rootView, id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.imgAuthor;
            ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imgAuthor == null) {
                break missingId;
            }

            id = R.id.userIdentity;
            ImageView userIdentity = ViewBindings.findChildViewById(rootView, id);
            if (userIdentity == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root must be a RoundLinearLayout, or this cast throws ClassCastException once
            // the lookups have passed.
            return new ItemMineAuthorFollowBinding((RoundLinearLayout) rootView, articleCount, avatar,
                    company, fansCount, imgAuthor, userIdentity, userName);
        }
        // For example, a missing userName view gives "Missing required view with ID:
        // <package>:id/userName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
