/*
 * Binds the banner layout and keeps typed references to its default image, title, pager, indicator
 * rows, number indicators and title row, plus the root container. Both inflate methods build the
 * tree from the layout resource and hand it to bind, and bind also works alone on a tree inflated
 * elsewhere. bind checks eight child IDs in a fixed order and stops at the first one not found. An
 * instance therefore exists only when all ten references are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.youth.banner.view.BannerViewPager;

/**
 * A view binding class for the layout 'custom_banner_view.xml'.
 */
public final class CustomBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final ImageView bannerDefaultImage;

    @NonNull
    public final TextView bannerTitle;

    /**
     * The lookup result is cast to this type where it is assigned, so a view of another class that
     * carries this ID throws ClassCastException.
     */
    @NonNull
    public final BannerViewPager bannerViewPager;

    /**
     * The circle indicator, the inside indicator row and the title row are typed as LinearLayout,
     * so a different container class in the layout fails at bind time.
     */
    @NonNull
    public final LinearLayout circleIndicator;

    @NonNull
    public final LinearLayout indicatorInside;

    /**
     * There are two separate number indicators, resolved from the IDs numIndicator and
     * numIndicatorInside.
     */
    @NonNull
    public final TextView numIndicator;

    @NonNull
    public final TextView numIndicatorInside;

    @NonNull
    public final LinearLayout titleView;

    /**
     * Only stores the references; bind has already done every null check before calling this.
     */
    private CustomBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bannerContainer, @NonNull ImageView bannerDefaultImage,
            @NonNull TextView bannerTitle, @NonNull BannerViewPager bannerViewPager,
            @NonNull LinearLayout circleIndicator, @NonNull LinearLayout indicatorInside,
            @NonNull TextView numIndicator, @NonNull TextView numIndicatorInside,
            @NonNull LinearLayout titleView) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerDefaultImage = bannerDefaultImage;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
        this.indicatorInside = indicatorInside;
        this.numIndicator = numIndicator;
        this.numIndicatorInside = numIndicatorInside;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the view is attached below when
        // asked. attachToParent set to true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBannerBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block routes every missing view to the shared error path. For example, if
        // bannerViewPager is absent, the image and title lookups succeed, id becomes
        // R.id.bannerViewPager, and the remaining five lookups never run.
        missingId: {
            // Runs before any child lookup, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            RelativeLayout bannerContainer = (RelativeLayout) rootView;

            id = R.id.bannerDefaultImage;
            ImageView bannerDefaultImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerDefaultImage == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.indicatorInside;
            LinearLayout indicatorInside = ViewBindings.findChildViewById(rootView, id);
            if (indicatorInside == null) {
                break missingId;
            }

            id = R.id.numIndicator;
            TextView numIndicator = ViewBindings.findChildViewById(rootView, id);
            if (numIndicator == null) {
                break missingId;
            }

            id = R.id.numIndicatorInside;
            TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
            if (numIndicatorInside == null) {
                break missingId;
            }

            id = R.id.titleView;
            LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new CustomBannerBinding((RelativeLayout) rootView, bannerContainer,
                    bannerDefaultImage, bannerTitle, bannerViewPager, circleIndicator,
                    indicatorInside, numIndicator, numIndicatorInside, titleView);
        }
        // Builds the message from the resource name of the last ID tried, which is the one that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
