package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file item_invoice_detail.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class ItemInvoiceDetailBinding implements ViewBinding {
    /**
     * The root is a RoundLinearLayout from the roundcorners library. It is also exposed as layout,
     * so both fields return the same instance.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * The root view itself, class=com.kproduce.roundcorners.RoundLinearLayout
     */
    @NonNull
    public final RoundLinearLayout layout;

    /**
     * Attribute of view "invoicePayType" id="@+id/invoicePayType", class=com.kproduce.roundcorners.RoundTextView
     */
    @NonNull
    public final RoundTextView invoicePayType;

    /**
     * Attribute of view "invoicePreferential" id="@+id/invoicePreferential", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoicePreferential;

    /**
     * Attribute of view "invoicePrice" id="@+id/invoicePrice", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoicePrice;

    /**
     * Attribute of view "invoiceRealPrice" id="@+id/invoiceRealPrice", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoiceRealPrice;

    /**
     * Attribute of view "invoiceTime" id="@+id/invoiceTime", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoiceTime;

    /**
     * The view binding class constructor
     */
    private ItemInvoiceDetailBinding(
            @NonNull final RoundLinearLayout rootView,
            @NonNull final RoundTextView invoicePayType,
            @NonNull final TextView invoicePreferential,
            @NonNull final TextView invoicePrice,
            @NonNull final TextView invoiceRealPrice,
            @NonNull final TextView invoiceTime,
            @NonNull final TextView invoiceTitle,
            @NonNull final TextView invoiceTotal,
            @NonNull final TextView invoiceWsCoin,
            @NonNull final RoundLinearLayout layout,
            @NonNull final TextView selectInvoice) {
        // Assignments follow the parameter list. rootView and layout receive the same view from
        // bind().
        this.rootView = rootView;
        this.invoicePayType = invoicePayType;
        this.invoicePreferential = invoicePreferential;
        this.invoicePrice = invoicePrice;
        this.invoiceRealPrice = invoiceRealPrice;
        this.invoiceTime = invoiceTime;
        this.invoiceTitle = invoiceTitle;
        this.invoiceTotal = invoiceTotal;
        this.invoiceWsCoin = invoiceWsCoin;
        this.layout = layout;
        this.selectInvoice = selectInvoice;
    }

    /**
     * Attribute of view "invoiceTitle" id="@+id/invoiceTitle", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoiceTitle;

    /**
     * Attribute of view "invoiceTotal" id="@+id/invoiceTotal", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoiceTotal;

    /**
     * Attribute of view "invoiceWsCoin" id="@+id/invoiceWsCoin", class=android.widget.TextView
     */
    @NonNull
    public final TextView invoiceWsCoin;

    /**
     * Attribute of view "selectInvoice" id="@+id/selectInvoice", class=android.widget.TextView
     */
    @NonNull
    public final TextView selectInvoice;

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemInvoiceDetailBinding bind(@NonNull final View view) {
        // Left unassigned. Each of the nine failure branches sets it, and Java's
        // definite-assignment rule would reject the throw if one did not.
        int requiredId;
        // Nine lookups run in a fixed order. The first null stops the chain, and only that ID is
        // reported.
        final RoundTextView invoicePayType = ViewBindings.findChildViewById(view, R.id.invoicePayType);
        if (invoicePayType != null) {
            final TextView invoicePreferential = ViewBindings.findChildViewById(view, R.id.invoicePreferential);
            if (invoicePreferential != null) {
                final TextView invoicePrice = ViewBindings.findChildViewById(view, R.id.invoicePrice);
                if (invoicePrice != null) {
                    final TextView invoiceRealPrice = ViewBindings.findChildViewById(view, R.id.invoiceRealPrice);
                    if (invoiceRealPrice != null) {
                        final TextView invoiceTime = ViewBindings.findChildViewById(view, R.id.invoiceTime);
                        if (invoiceTime != null) {
                            final TextView invoiceTitle = ViewBindings.findChildViewById(view, R.id.invoiceTitle);
                            if (invoiceTitle != null) {
                                final TextView invoiceTotal = ViewBindings.findChildViewById(view, R.id.invoiceTotal);
                                if (invoiceTotal != null) {
                                    final TextView invoiceWsCoin = ViewBindings.findChildViewById(view, R.id.invoiceWsCoin);
                                    if (invoiceWsCoin != null) {
                                        // This casts the root itself and is not a lookup. It comes
                                        // after eight lookups, so a wrong root type throws
                                        // ClassCastException only once those views are found.
                                        final RoundLinearLayout layout = (RoundLinearLayout) view;
                                        final TextView selectInvoice = ViewBindings.findChildViewById(view, R.id.selectInvoice);
                                        if (selectInvoice != null) {
                                            // view is passed twice, as rootView and as layout. The
                                            // argument order must match the constructor, and seven
                                            // of its arguments are TextViews, so a swap still
                                            // compiles.
                                            return new ItemInvoiceDetailBinding((RoundLinearLayout) view, invoicePayType, invoicePreferential, invoicePrice, invoiceRealPrice, invoiceTime, invoiceTitle, invoiceTotal, invoiceWsCoin, layout, selectInvoice);
                                        }
                                        // selectInvoice is the last lookup, so every other
                                        // required view is already present when this ID is
                                        // reported.
                                        requiredId = R.id.selectInvoice;
                                    }
                                    else {
                                        requiredId = R.id.invoiceWsCoin;
                                    }
                                }
                                else {
                                    requiredId = R.id.invoiceTotal;
                                }
                            }
                            else {
                                requiredId = R.id.invoiceTitle;
                            }
                        }
                        else {
                            requiredId = R.id.invoiceTime;
                        }
                    }
                    else {
                        requiredId = R.id.invoiceRealPrice;
                    }
                }
                else {
                    requiredId = R.id.invoicePrice;
                }
            }
            else {
                requiredId = R.id.invoicePreferential;
            }
        }
        else {
            requiredId = R.id.invoicePayType;
        }

        // Names the first missing view in lookup order: invoicePayType through invoiceWsCoin, then
        // selectInvoice.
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
    public static ItemInvoiceDetailBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static ItemInvoiceDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so bind() receives the inflated RoundLinearLayout, not parent.
      // Attaching requires a non-null parent.
      View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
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
    public RoundLinearLayout getRoot() {
        return rootView;
    }
}
