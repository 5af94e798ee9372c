/*
 * Gives typed access to the voice_verify_code layout: its root LinearLayout, exposed again as
 * container, a TextView and an HTMLTextView. The inflate methods build the layout and pass its
 * root to bind. bind looks up the two children by ID and returns one instance, or throws naming
 * the missing ID.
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

import com.pelrivel.readlaw.R;
import com.quavoria.widget.HTMLTextView;

public final class VoiceVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as the root. bind takes it by casting rootView, not by a lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvVerifying;

    @NonNull
    public final HTMLTextView verifyVoice;

    private VoiceVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView tvVerifying, @NonNull HTMLTextView verifyVoice) {
        this.rootView = rootView;
        this.container = container;
        this.tvVerifying = tvVerifying;
        this.verifyVoice = verifyVoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives correct layout parameters; addView attaches
        // only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.voice_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceVerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing-ID check. id is still unassigned here, but
            // every break comes after it has been set.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_verifying;
            TextView tvVerifying = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifying == null) {
                break missingId;
            }

            id = R.id.verify_voice;
            HTMLTextView verifyVoice = ViewBindings.findChildViewById(rootView, id);
            if (verifyVoice == null) {
                break missingId;
            }

            return new VoiceVerifyCodeBinding((LinearLayout) rootView, container, tvVerifying,
                    verifyVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
