package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file item_course_pdf_preview.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class CoursePdfPreviewBinding implements ViewBinding {
    /**
     * Root of item_course_pdf_preview. The three TextViews below are all required children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Attribute of view "pdfDownload" id="@+id/pdfDownload", class=android.widget.TextView
     */
    @NonNull
    public final TextView pdfDownload;

    /**
     * Attribute of view "pdfName" id="@+id/pdfName", class=android.widget.TextView
     */
    @NonNull
    public final TextView pdfName;

    /**
     * Attribute of view "pdfPreview" id="@+id/pdfPreview", class=android.widget.TextView
     */
    @NonNull
    public final TextView pdfPreview;

    /**
     * The view binding class constructor
     */
    private CoursePdfPreviewBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final TextView pdfDownload,
            @NonNull final TextView pdfName,
            @NonNull final TextView pdfPreview) {
        this.rootView = rootView;
        this.pdfDownload = pdfDownload;
        this.pdfName = pdfName;
        this.pdfPreview = pdfPreview;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static CoursePdfPreviewBinding bind(@NonNull final View view) {
        // Left unassigned. Every path that does not return sets it, which the compiler's
        // definite-assignment check enforces before the throw.
        int requiredId;
        // Lookup order is pdfDownload, pdfName, pdfPreview. The first null decides which ID the
        // error names.
        final TextView pdfDownload = ViewBindings.findChildViewById(view, R.id.pdfDownload);
        if (pdfDownload != null) {
            final TextView pdfName = ViewBindings.findChildViewById(view, R.id.pdfName);
            if (pdfName != null) {
                final TextView pdfPreview = ViewBindings.findChildViewById(view, R.id.pdfPreview);
                if (pdfPreview != null) {
                    // The root cast to LinearLayout happens only after all three children are
                    // found.
                    return new CoursePdfPreviewBinding((LinearLayout) view, pdfDownload, pdfName, pdfPreview);
                }
                requiredId = R.id.pdfPreview;
            }
            else {
                requiredId = R.id.pdfName;
            }
        }
        else {
            requiredId = R.id.pdfDownload;
        }

        // Reports the full resource name, such as package:id/pdfName, of the first missing view
        // only.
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
    public static CoursePdfPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static CoursePdfPreviewBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so bind() gets the inflated root, not parent. A true attachToParent
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.item_course_pdf_preview, parent, false);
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
    public LinearLayout getRoot() {
        return rootView;
    }
}
