/*
 * Holds typed references to the three views of the guide_view layout: a ScaleImageView in the
 * center, a start button and a top image. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated view to bind, and both paths end in bind. bind looks
 * up each child by id and builds the instance. The constructor is private and only bind calls it,
 * so every instance returned has all three views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

/**
 * ViewBinding for {@code guide_view.xml} layout.
 *
 * <p>Fournit l'accès typé à l'image centrale, au bouton de démarrage et à l'image du haut.
 */
public final class GuideViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ScaleImageView imgCenter;

    @NonNull
    public final Button startBtn;

    @NonNull
    public final ImageView top;

    private GuideViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ScaleImageView imgCenter,
            @NonNull Button startBtn,
            @NonNull ImageView top) {
        this.root = rootView;
        this.imgCenter = imgCenter;
        this.startBtn = startBtn;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters can be resolved against it, but
        // attaching is left to the explicit addView below, which runs only when requested.
        View root = inflater.inflate(R.layout.guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that was not found; for example, a missing start button leaves id at
        // R.id.startBtn, and the top image is then never searched.
        missingId: {
            id = R.id.img_center;
            ScaleImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
            if (imgCenter == null) {
                break missingId;
            }

            id = R.id.startBtn;
            Button startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = com.airbnb.lottie.R.id.top;
            ImageView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new GuideViewBinding((RelativeLayout) rootView, imgCenter, startBtn, top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
