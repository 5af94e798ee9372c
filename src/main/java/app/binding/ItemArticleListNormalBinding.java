package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file item_article_list_normal.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class ItemArticleListNormalBinding implements ViewBinding {
    /**
     * The root is a RoundRelativeLayout from the roundcorners library, not a platform layout.
     * getRoot() returns that type.
     */
    @NonNull
    private final RoundRelativeLayout rootView;

    /**
     * Attribute of view "dateAndCount" id="@+id/dateAndCount", class=android.widget.TextView
     */
    @NonNull
    public final TextView dateAndCount;

    /**
     * Attribute of view "homeArticleImg" id="@+id/homeArticleImg", class=com.kproduce.roundcorners.RoundImageView
     */
    @NonNull
    public final RoundImageView homeArticleImg;

    /**
     * Attribute of view "latestNewsTitle" id="@+id/latestNewsTitle", class=android.widget.TextView
     */
    @NonNull
    public final TextView latestNewsTitle;

    /**
     * The view binding class constructor
     */
    private ItemArticleListNormalBinding(
            @NonNull final RoundRelativeLayout rootView,
            @NonNull final TextView dateAndCount,
            @NonNull final RoundImageView homeArticleImg,
            @NonNull final TextView latestNewsTitle) {
        this.rootView = rootView;
        this.dateAndCount = dateAndCount;
        this.homeArticleImg = homeArticleImg;
        this.latestNewsTitle = latestNewsTitle;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemArticleListNormalBinding bind(@NonNull final View view) {
        // Left unassigned on purpose. Every non-returning path sets it below, and Java's
        // definite-assignment rule rejects the throw if any path misses it.
        int requiredId;
        final TextView dateAndCount = ViewBindings.findChildViewById(view, R.id.dateAndCount);
        // Lookup order is dateAndCount, homeArticleImg, latestNewsTitle. The first null stops the
        // chain.
        if (dateAndCount != null) {
            final RoundImageView homeArticleImg = ViewBindings.findChildViewById(view, R.id.homeArticleImg);
            if (homeArticleImg != null) {
                final TextView latestNewsTitle = ViewBindings.findChildViewById(view, R.id.latestNewsTitle);
                if (latestNewsTitle != null) {
                    // The root is cast to RoundRelativeLayout only after all three children are
                    // found, so a wrong root type surfaces as ClassCastException only here.
                    return new ItemArticleListNormalBinding((RoundRelativeLayout) view, dateAndCount, homeArticleImg, latestNewsTitle);
                }
                requiredId = R.id.latestNewsTitle;
            }
            else {
                requiredId = R.id.homeArticleImg;
            }
        }
        else {
            requiredId = R.id.dateAndCount;
        }

        // Names the first missing view in lookup order. Views after it are not checked.
        final String missingId =
                view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static ItemArticleListNormalBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and, if requested, adds it as a child of {@code parent}.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @param parent    Optional view to be the parent of the generated hierarchy.
     * @param attachToParent  whether the inflated hierarchy should be attached to
     *                  the parent argument
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static ItemArticleListNormalBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so the inflated item root reaches bind(). parent only supplies
      // layout params, and attaching it requires a non-null parent.
      View root = inflater.inflate(R.layout.item_article_list_normal, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Returns the root view of the layout file.
     *
     * @return root view of binding class.
     */
    @NonNull
    @Override
    public RoundRelativeLayout getRoot() {
        return rootView;
    }
}
