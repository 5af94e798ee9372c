/*
 * Binds the include_mine_detail layout, a LinearLayout root with 25 required descendant views, to
 * public typed fields. The root itself is exposed through getRoot and also as lyRoot. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child id in a fixed order,
 * stops at the first absent one and reports it, and otherwise constructs the binding in one call.
 * No field changes after construction, so a binding stays tied to the one tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

/**
 * A view binding for layout 'include_mine_detail.xml'.
 */
public final class MineDetailBinding implements ViewBinding {
    /**
     * Same object as lyRoot, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnSettings;

    @NonNull
    public final ImageView exclusiveProfile;

    /**
     * Typed as RoundImageView, so the layout must declare that class for the headAvatar id; a
     * plain ImageView there would fail the cast in bind.
     */
    @NonNull
    public final RoundImageView headAvatar;

    @NonNull
    public final ImageView imgAuthor;

    @NonNull
    public final ImageView imgIdentity;

    @NonNull
    public final ImageView lawyerAuthentication;

    @NonNull
    public final LinearLayout lyAccount;

    @NonNull
    public final LinearLayout lyAssociation;

    @NonNull
    public final LinearLayout lyCoupon;

    /**
     * Not a looked-up child but the binding root itself, kept as a public field so callers can
     * reach it by this name as well as through getRoot.
     */
    @NonNull
    public final LinearLayout lyRoot;

    @NonNull
    public final LinearLayout lyFolder;

    @NonNull
    public final LinearLayout lyFollow;

    @NonNull
    public final LinearLayout lyHead;

    @NonNull
    public final LinearLayout lyHelp;

    @NonNull
    public final LinearLayout lyQrCode;

    @NonNull
    public final LinearLayout lyRecommendApp;

    @NonNull
    public final LinearLayout lyRecord;

    @NonNull
    public final LinearLayout lyVideoCache;

    @NonNull
    public final TextView myCourse;

    @NonNull
    public final TextView myFavorite;

    @NonNull
    public final TextView myOpportunityOrder;

    @NonNull
    public final ImageButton qrCodeScan;

    /**
     * Looked up like the other children, so it sits inside the LinearLayout root rather than being
     * the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView txtBalance;

    @NonNull
    public final TextView userCompany;

    @NonNull
    public final TextView userName;

    /**
     * Parameter order must match the single new call in bind. Twelve LinearLayout parameters run
     * in a row, from lyAccount to lyVideoCache, so swapping two of them would still compile but
     * bind the wrong view to a field.
     */
    private MineDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSettings,
        @NonNull ImageView exclusiveProfile, @NonNull RoundImageView headAvatar,
        @NonNull ImageView imgAuthor, @NonNull ImageView imgIdentity,
        @NonNull ImageView lawyerAuthentication, @NonNull LinearLayout lyAccount,
        @NonNull LinearLayout lyAssociation, @NonNull LinearLayout lyCoupon,
        @NonNull LinearLayout lyRoot, @NonNull LinearLayout lyFolder,
        @NonNull LinearLayout lyFollow, @NonNull LinearLayout lyHead, @NonNull LinearLayout lyHelp,
        @NonNull LinearLayout lyQrCode, @NonNull LinearLayout lyRecommendApp,
        @NonNull LinearLayout lyRecord, @NonNull LinearLayout lyVideoCache,
        @NonNull TextView myCourse, @NonNull TextView myFavorite,
        @NonNull TextView myOpportunityOrder, @NonNull ImageButton qrCodeScan,
        @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBalance,
        @NonNull TextView userCompany, @NonNull TextView userName) {
        this.rootView = rootView;
        this.btnSettings = btnSettings;
        this.exclusiveProfile = exclusiveProfile;
        this.headAvatar = headAvatar;
        this.imgAuthor = imgAuthor;
        this.imgIdentity = imgIdentity;
        this.lawyerAuthentication = lawyerAuthentication;
        this.lyAccount = lyAccount;
        this.lyAssociation = lyAssociation;
        this.lyCoupon = lyCoupon;
        this.lyRoot = lyRoot;
        this.lyFolder = lyFolder;
        this.lyFollow = lyFollow;
        this.lyHead = lyHead;
        this.lyHelp = lyHelp;
        this.lyQrCode = lyQrCode;
        this.lyRecommendApp = lyRecommendApp;
        this.lyRecord = lyRecord;
        this.lyVideoCache = lyVideoCache;
        this.myCourse = myCourse;
        this.myFavorite = myFavorite;
        this.myOpportunityOrder = myOpportunityOrder;
        this.qrCodeScan = qrCodeScan;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtBalance = txtBalance;
        this.userCompany = userCompany;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that lyRoot holds.
        return rootView;
    }

    @NonNull
    public static MineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and gets no container layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. With attachToRoot false the call returns the
        // inflated root, not the parent, so bind gets the layout root.
        View root = inflater.inflate(R.layout.include_mine_detail, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise addView throws
            // NullPointerException before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDetailBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // When several ids are absent, only the first in this order is reported; if both
        // btnSettings and userName are missing, the message names btnSettings.
        missingId: {
            id = R.id.btnSettings;
            ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.exclusiveProfile;
            ImageView exclusiveProfile = ViewBindings.findChildViewById(rootView, id);
            if (exclusiveProfile == null) {
                break missingId;
            }

            id = R.id.headAvatar;
            // The declared type selects the cast, so a view with this id that is not a
            // RoundImageView throws ClassCastException rather than taking the null branch.
            RoundImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
            if (headAvatar == null) {
                break missingId;
            }

            id = R.id.imgAuthor;
            ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imgAuthor == null) {
                break missingId;
            }

            id = R.id.imgIdentity;
            ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
            if (imgIdentity == null) {
                break missingId;
            }

            id = R.id.lawyerAuthentication;
            ImageView lawyerAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (lawyerAuthentication == null) {
                break missingId;
            }

            id = R.id.lyAccount;
            LinearLayout lyAccount = ViewBindings.findChildViewById(rootView, id);
            if (lyAccount == null) {
                break missingId;
            }

            id = R.id.lyAssociation;
            LinearLayout lyAssociation = ViewBindings.findChildViewById(rootView, id);
            if (lyAssociation == null) {
                break missingId;
            }

            id = R.id.lyCoupon;
            LinearLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lyCoupon == null) {
                break missingId;
            }

            // The root is taken directly instead of through findChildViewById, because that helper
            // searches only the root's descendants and would never match the root's own id. The
            // cast throws ClassCastException if the root is not a LinearLayout, before any later
            // lookup runs.
            LinearLayout lyRoot = (LinearLayout) rootView;

            id = R.id.lyFolder;
            LinearLayout lyFolder = ViewBindings.findChildViewById(rootView, id);
            if (lyFolder == null) {
                break missingId;
            }

            id = R.id.lyFollow;
            LinearLayout lyFollow = ViewBindings.findChildViewById(rootView, id);
            if (lyFollow == null) {
                break missingId;
            }

            id = R.id.lyHead;
            LinearLayout lyHead = ViewBindings.findChildViewById(rootView, id);
            if (lyHead == null) {
                break missingId;
            }

            id = R.id.lyHelp;
            LinearLayout lyHelp = ViewBindings.findChildViewById(rootView, id);
            if (lyHelp == null) {
                break missingId;
            }

            id = R.id.lyQrCode;
            LinearLayout lyQrCode = ViewBindings.findChildViewById(rootView, id);
            if (lyQrCode == null) {
                break missingId;
            }

            id = R.id.lyRecommendApp;
            LinearLayout lyRecommendApp = ViewBindings.findChildViewById(rootView, id);
            if (lyRecommendApp == null) {
                break missingId;
            }

            id = R.id.lyRecord;
            LinearLayout lyRecord = ViewBindings.findChildViewById(rootView, id);
            if (lyRecord == null) {
                break missingId;
            }

            id = R.id.lyVideoCache;
            LinearLayout lyVideoCache = ViewBindings.findChildViewById(rootView, id);
            if (lyVideoCache == null) {
                break missingId;
            }

            id = R.id.myCourse;
            TextView myCourse = ViewBindings.findChildViewById(rootView, id);
            if (myCourse == null) {
                break missingId;
            }

            id = R.id.myFavorite;
            TextView myFavorite = ViewBindings.findChildViewById(rootView, id);
            if (myFavorite == null) {
                break missingId;
            }

            id = R.id.myOpportunityOrder;
            TextView myOpportunityOrder = ViewBindings.findChildViewById(rootView, id);
            if (myOpportunityOrder == null) {
                break missingId;
            }

            id = R.id.qrCodeScan;
            ImageButton qrCodeScan = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeScan == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.txtBalance;
            TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtBalance == null) {
                break missingId;
            }

            id = R.id.userCompany;
            TextView userCompany = ViewBindings.findChildViewById(rootView, id);
            if (userCompany == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The first argument is the root cast again and lyRoot is the tenth, so both refer to
            // one object.
            return new MineDetailBinding((LinearLayout) rootView, btnSettings, exclusiveProfile,
                headAvatar, imgAuthor, imgIdentity, lawyerAuthentication, lyAccount, lyAssociation,
                lyCoupon, lyRoot, lyFolder, lyFollow, lyHead, lyHelp, lyQrCode, lyRecommendApp,
                lyRecord, lyVideoCache, myCourse, myFavorite, myOpportunityOrder, qrCodeScan,
                swipeRefreshLayout, txtBalance, userCompany, userName);
        }
        // getResourceName gives the package:type/name form of the id left in id by the last
        // lookup. The message then reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
