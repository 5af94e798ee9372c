/*
 * Binds the dialog_bottom_audio_list layout, whose root is a RoundLinearLayout, to fields for its
 * RecyclerView and its cancel and sort TextViews. The inflate overloads produce the tree and pass
 * it to bind. bind resolves recyclerView, txtCancel and txtSort in that order and returns the
 * binding, or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class AudioListDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RoundLinearLayout root;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView cancelText;

    @androidx.annotation.NonNull
    public final TextView sortText;

    /**
     * Private, so a binding exists only through bind, which sets root to the same view it
     * searched.
     */
    private AudioListDialogBinding(@androidx.annotation.NonNull RoundLinearLayout root,
                                   @androidx.annotation.NonNull RecyclerView recyclerView,
                                   @androidx.annotation.NonNull TextView cancelText,
                                   @androidx.annotation.NonNull TextView sortText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.sortText = sortText;
    }

    @Override
    @androidx.annotation.NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static AudioListDialogBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static AudioListDialogBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does. This keeps the returned root equal to
        // the layout root either way, and requires a non-null parent when attaching.
        View root = inflater.inflate(R.layout.dialog_bottom_audio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static AudioListDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // In this labeled block, a failed null check skips the return and falls through to the
        // code after the block, with id holding the ID just tried. For example, id is R.id.txtSort
        // when only the sort text is absent.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.txtCancel;
                TextView cancelText = ViewBindings.findChildViewById(rootView, id);
                if (cancelText != null) {
                    id = R.id.txtSort;
                    TextView sortText = ViewBindings.findChildViewById(rootView, id);
                    if (sortText != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // RoundLinearLayout.
                        return new AudioListDialogBinding((RoundLinearLayout) rootView, recyclerView, cancelText, sortText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
