/*
 * Binds the group-buying team layout: a LinearLayout root with a groupSuccess text, an invitation
 * button and two included layouts, each wrapped in its own binding class. Both inflate overloads
 * end in bind. bind resolves the two views first and then the two included roots, in that order,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityGroupbuyingTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView groupSuccess;

    @NonNull
    public final Button invitation;

    /**
     * A nested binding over the included layout found under layout_include_groupbuying_member.
     */
    @NonNull
    public final GroupBuyingMemberBinding groupMember;

    /**
     * A nested binding over the included layout found under layout_item_group_buying_list.
     */
    @NonNull
    public final GroupBuyingListItemBinding groupBuyingList;

    private ActivityGroupbuyingTeamBinding(@NonNull LinearLayout root,
            @NonNull TextView groupSuccess, @NonNull Button invitation,
            @NonNull GroupBuyingMemberBinding groupMember,
            @NonNull GroupBuyingListItemBinding groupBuyingList) {
        this.root = root;
        this.groupSuccess = groupSuccess;
        this.invitation = invitation;
        this.groupMember = groupMember;
        this.groupBuyingList = groupBuyingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGroupbuyingTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupbuyingTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; the parent, when
        // given, only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_groupbuying_team, parent, false);
        // A true attachToParent needs a non-null parent for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupbuyingTeamBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.groupSuccess;
            TextView groupSuccess = ViewBindings.findChildViewById(rootView, id);
            if (groupSuccess == null) {
                break missingId;
            }

            id = R.id.invitation;
            Button invitation = ViewBindings.findChildViewById(rootView, id);
            if (invitation == null) {
                break missingId;
            }

            id = R.id.layout_include_groupbuying_member;
            // Found as a plain View, then turned into a nested binding; an exception raised inside
            // GroupBuyingMemberBinding.bind passes straight out of this method.
            View groupMemberRoot = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberRoot == null) {
                break missingId;
            }
            GroupBuyingMemberBinding groupMember = GroupBuyingMemberBinding.bind(groupMemberRoot);

            id = R.id.layout_item_group_buying_list;
            View groupBuyingListRoot = ViewBindings.findChildViewById(rootView, id);
            if (groupBuyingListRoot == null) {
                break missingId;
            }
            // Same pattern for the second include. It runs only after groupMember bound without
            // throwing.
            GroupBuyingListItemBinding groupBuyingList = GroupBuyingListItemBinding.bind(groupBuyingListRoot);

            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ActivityGroupbuyingTeamBinding((LinearLayout) rootView, groupSuccess,
                    invitation, groupMember, groupBuyingList);
        }
        // For example, a missing invitation button gives "Missing required view with ID:
        // <package>:id/invitation".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
