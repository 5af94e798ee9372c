/*
 * Holds typed references to the widgets of the quoted price layout: a confirm button, two
 * EditTexts and nine TextViews under a RelativeLayout root. inflate and inflateAndAttach inflate
 * the layout and pass it to bind, which looks up each child by ID in a fixed order. If any child
 * is missing, bind throws NullPointerException naming that resource and builds no instance, so
 * every field of an existing binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

/**
 * Binding for activity_quoted_price.xml.
 */
public final class QuotedPriceBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the given view to RelativeLayout, so any other root
     * class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView averagePrice;
    @NonNull
    public final Button btnConfirm;
    /**
     * edtPrice and edtRemark are the only two input fields the binding exposes; both are typed as
     * EditText, so the views under these IDs must be that class or a subclass.
     */
    @NonNull
    public final EditText edtPrice;
    @NonNull
    public final EditText edtRemark;
    @NonNull
    public final TextView platformAgreement;
    @NonNull
    public final TextView textPayWarning;
    @NonNull
    public final TextView txtCopy;
    @NonNull
    public final TextView txtExpress;
    @NonNull
    public final TextView txtInvoice;
    @NonNull
    public final TextView txtTips;
    @NonNull
    public final TextView txtTransportationInclude;

    /**
     * Called only from bind after all eleven lookups succeed; it stores the references and checks
     * nothing itself.
     */
    private QuotedPriceBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView averagePrice,
            @NonNull Button btnConfirm,
            @NonNull EditText edtPrice,
            @NonNull EditText edtRemark,
            @NonNull TextView platformAgreement,
            @NonNull TextView textPayWarning,
            @NonNull TextView txtCopy,
            @NonNull TextView txtExpress,
            @NonNull TextView txtInvoice,
            @NonNull TextView txtTips,
            @NonNull TextView txtTransportationInclude) {
        this.rootView = rootView;
        this.averagePrice = averagePrice;
        this.btnConfirm = btnConfirm;
        this.edtPrice = edtPrice;
        this.edtRemark = edtRemark;
        this.platformAgreement = platformAgreement;
        this.textPayWarning = textPayWarning;
        this.txtCopy = txtCopy;
        this.txtExpress = txtExpress;
        this.txtInvoice = txtInvoice;
        this.txtTips = txtTips;
        this.txtTransportationInclude = txtTransportationInclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent means the XML root's layout attributes are not resolved against a
     * container until the caller adds the view somewhere.
     */
    @NonNull
    public static QuotedPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent because addView is called on it. The view
     * is added only after inflation, and bind runs afterwards in either case.
     */
    @NonNull
    public static QuotedPriceBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_quoted_price, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The shared id variable is set before each lookup so the error message can name the failing
     * ID. Lookups stop at the first miss; if averagePrice and txt_tips are both absent, only
     * averagePrice is reported.
     */
    @NonNull
    public static QuotedPriceBinding bind(@NonNull View view) {
        int id;

        id = R.id.averagePrice;
        TextView averagePrice = ViewBindings.findChildViewById(view, id);
        if (averagePrice == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Declared as Button, so the view under btn_confirm must be a Button or a subclass of it.
        id = R.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(view, id);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.edt_price;
        EditText edtPrice = ViewBindings.findChildViewById(view, id);
        if (edtPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.edt_remark;
        EditText edtRemark = ViewBindings.findChildViewById(view, id);
        if (edtRemark == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.platformAgreement;
        TextView platformAgreement = ViewBindings.findChildViewById(view, id);
        if (platformAgreement == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.text_pay_warning;
        TextView textPayWarning = ViewBindings.findChildViewById(view, id);
        if (textPayWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_copy;
        TextView txtCopy = ViewBindings.findChildViewById(view, id);
        if (txtCopy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_express;
        TextView txtExpress = ViewBindings.findChildViewById(view, id);
        if (txtExpress == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_invoice;
        TextView txtInvoice = ViewBindings.findChildViewById(view, id);
        if (txtInvoice == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_tips;
        TextView txtTips = ViewBindings.findChildViewById(view, id);
        if (txtTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // This ID mixes underscore and camel case; the lookup needs it spelled exactly as it is
        // generated in R.id.
        id = R.id.txt_transportationInclude;
        TextView txtTransportationInclude = ViewBindings.findChildViewById(view, id);
        if (txtTransportationInclude == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Arguments must match the constructor's parameter order. Nine of them are TextViews, so
        // swapping two would still compile but would bind each field to the other widget.
        return new QuotedPriceBinding(
                (RelativeLayout) view,
                averagePrice,
                btnConfirm,
                edtPrice,
                edtRemark,
                platformAgreement,
                textPayWarning,
                txtCopy,
                txtExpress,
                txtInvoice,
                txtTips,
                txtTransportationInclude);
    }
}
