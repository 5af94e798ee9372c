/*
 * Defines the presenter and view of a profile detail screen. The presenter takes user or profile
 * ids. For each presenter request the view has a show method with a matching name and data type,
 * such as loadProfileBasic and showProfileBasic.
 */
package com.quavoria.hanukkah.profile.detail;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.FullUserInfo;
import com.quavoria.data.ProfileBasicInfo;
import com.quavoria.network.data.BasicUserInfoResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileDetailContract {

    public interface ProfileDetailView extends LoadingView {
        void showProfileBasic(@NotNull ProfileBasicInfo profileInfo);

        void showDetailUserInfo(@NotNull FullUserInfo fullUserInfo);

        /**
         * Unlike the other show calls, this response may be null, so the view must handle its
         * absence.
         */
        void showBasicUserInfo(@Nullable BasicUserInfoResponse basicUserInfoResponse);

        void showFollowAuthorResult();

        void showClaimProfileResult();
    }

    public interface ProfileDetailPresenter extends Destroyable {
        void loadProfileBasic(@NotNull String id);

        void getDetailUserInfo(@NotNull String userId);

        void getBasicUserInfo(@NotNull String userId);

        void claimProfile(@NotNull String profileId, @NotNull String claimedLawyerName);

        /**
         * Both arguments are nullable, unlike those of the other calls here.
         */
        void followAuthor(@Nullable String hanukkahUserId, @Nullable String name);
    }

}
