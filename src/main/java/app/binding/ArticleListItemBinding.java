/*
 * Binds one article list row from item_article_list_normal_4_catgory: a LinearLayout root with a
 * description TextView, a RoundImageView picture, a title TextView and a date-and-count TextView.
 * inflate builds the row and calls bind, which resolves the four child views by ID in a fixed
 * order. It either returns a binding holding them or throws a NullPointerException naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class ArticleListItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView descriptionText;

    @androidx.annotation.NonNull
    public final RoundImageView articleImage;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView dateAndCountText;

    /**
     * Reached only from bind once all four views were found, so every public field is set and
     * non-null.
     */
    private ArticleListItemBinding(@androidx.annotation.NonNull LinearLayout root,
                                   @androidx.annotation.NonNull TextView descriptionText,
                                   @androidx.annotation.NonNull RoundImageView articleImage,
                                   @androidx.annotation.NonNull TextView titleText,
                                   @androidx.annotation.NonNull TextView dateAndCountText) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.articleImage = articleImage;
        this.titleText = titleText;
        this.dateAndCountText = dateAndCountText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static ArticleListItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ArticleListItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attachToParent true the row is added
        // by addView, so the parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_article_list_normal_4_catgory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static ArticleListItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The four checks nest so the return is reached only when all of them succeed. For a row
        // missing articleImg4Category, the first check passes, id is set to
        // R.id.articleImg4Category, the lookup gives null, and the block ends holding that ID for
        // the message.
        missingId: {
            id = R.id.articleDesNormal4Category;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                id = R.id.articleImg4Category;
                RoundImageView articleImage = ViewBindings.findChildViewById(rootView, id);
                if (articleImage != null) {
                    id = R.id.articleTitleNormal4Category;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.dateAndCount4Category;
                        TextView dateAndCountText = ViewBindings.findChildViewById(rootView, id);
                        if (dateAndCountText != null) {
                            return new ArticleListItemBinding((LinearLayout) rootView, descriptionText, articleImage, titleText, dateAndCountText);
                        }
                    }
                }
            }
        }
        // The message carries the entry name rather than the number, for example ending in
        // "id/dateAndCount4Category" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
