/*
 * Holds typed references to the widgets of the lawyer order type layout, three ScaleImageViews and
 * one TextView under a LinearLayout root. inflate and inflateAndAttach inflate the layout and pass
 * the result to bind, which looks up each child by ID and throws NullPointerException naming the
 * first one it cannot find. An instance is therefore built only when all four children are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

/**
 * Binding for activity_lawyer_order_type.xml.
 */
public final class LawyerOrderTypeBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScaleImageView caseTeam;
    /**
     * Declared as a ScaleImageView despite its prefix, so the view under txt_archives_query must
     * be of that class; the same holds for txtJudgementAgency.
     */
    @NonNull
    public final ScaleImageView txtArchivesQuery;
    @NonNull
    public final ScaleImageView txtJudgementAgency;
    @NonNull
    public final TextView txtTips;

    /**
     * Called only from bind once every lookup has succeeded; it stores the references without
     * checks.
     */
    private LawyerOrderTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ScaleImageView caseTeam,
            @NonNull ScaleImageView txtArchivesQuery,
            @NonNull ScaleImageView txtJudgementAgency,
            @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.caseTeam = caseTeam;
        this.txtArchivesQuery = txtArchivesQuery;
        this.txtJudgementAgency = txtJudgementAgency;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent because addView is called on it; the view
     * is attached only after inflation finishes.
     */
    @NonNull
    public static LawyerOrderTypeBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_lawyer_order_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in declaration order and stop at the first failure, with the shared id variable
     * supplying the reported resource name.
     */
    @NonNull
    public static LawyerOrderTypeBinding bind(@NonNull View view) {
        int id;

        id = R.id.caseTeam;
        ScaleImageView caseTeam = ViewBindings.findChildViewById(view, id);
        if (caseTeam == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_archives_query;
        ScaleImageView txtArchivesQuery = ViewBindings.findChildViewById(view, id);
        if (txtArchivesQuery == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_judgement_agency;
        ScaleImageView txtJudgementAgency = ViewBindings.findChildViewById(view, id);
        if (txtJudgementAgency == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_tips;
        TextView txtTips = ViewBindings.findChildViewById(view, id);
        if (txtTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The three ScaleImageViews share a type, so their order here must match the
        // constructor's; a swap would compile but bind the wrong images.
        return new LawyerOrderTypeBinding((LinearLayout) view, caseTeam, txtArchivesQuery, txtJudgementAgency, txtTips);
    }
}
