/*
 * Shows a user's profile page, either the logged-in user's own page or someone else's, in one of
 * four PageType modes. The mode depends on whether the shown user is the logged-in user and
 * whether their status is 4. onCreateView reads the UserInfo argument, calls bindUserInfo to pick
 * the mode and fill the header, then builds the UserPagerAdapter with that mode and links the tabs
 * to the pager. onResume, showing the fragment again and an AccountEvent of type 3 all go through
 * refreshIfStatusChanged. The fragment is registered on the default EventBus between onAttach and
 * onDetach.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.quavoria.other.SettingsActivity;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.AccountEvent;
import com.pelrivel.readlaw.event.MessageCountEvent;
import com.pelrivel.readlaw.ui.adapter.UserPagerAdapter;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DialogUtil;
import com.yangpeiyong.common.util.PreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 我的页面
 */
public class FragmentMy extends Fragment {
    private static final String TAG = FragmentMy.class.getSimpleName();

    /**
     * Set in onCreateView; bindUserInfo and requestFriend use it, so they must run after
     * onCreateView.
     */
    Context appContext;

    @InjectView(R.id.viewpager)
    ViewPager mViewPager;


    @InjectView(R.id.head_avatar)
    HeadImageView mImageHead;

    @InjectView(R.id.tv_my_username)
    TextView mTvUsername;

    @InjectView(R.id.tv_my_phone)
    TextView mTvPhone;

    @InjectView(R.id.tv_my_email)
    TextView mTvEmail;

    @InjectView(R.id.tv_my_work)
    TextView mTvWork;

    @InjectView(R.id.box_title)
    View boxTitle;

    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;

    @InjectView(R.id.btn_add_friend)
    View btnAddFriend;

    @InjectView(R.id.btn_request_friend)
    Button btnRequestFriend;

    /**
     * Mode of the page, computed in bindUserInfo; it is null until then, which makes
     * refreshIfStatusChanged do nothing before the view exists.
     */
    PageType pageType;

    /**
     * The user whose page is shown; it is replaced by the logged-in user's object whenever their
     * ids match, so an own page shows the current login data.
     */
    UserInfo userInfo;
    private UserInfo loginUser;

    private Handler handler = new Handler();

    /**
     * Count label inside the custom view of the first tab; it is shown only on the user's own page
     * when the stored new-message count is non-zero.
     */
    TextView messageBadge;

    public UserInfo getUserInfo() {
        return userInfo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity()
                .getApplicationContext();
        View root = inflater.inflate(R.layout.fragment_my, container, false);

        ButterKnife.inject(this, root);

        // Inflated with no parent; it becomes the first tab's custom view after setupWithViewPager
        // has created the tabs.
        View customTabView = LayoutInflater.from(appContext)
                .inflate(R.layout.tab_message, null);

        messageBadge = (TextView) customTabView
                .findViewById(R.id.count);

        messageBadge.setVisibility(View.GONE);

        // The arguments must carry a serializable UserInfo under "userInfo"; it is cast without a
        // check and used right away.
        userInfo = (UserInfo) getArguments().getSerializable(
                "userInfo");

        // bindUserInfo must run before the adapter is built because it sets pageType; the adapter
        // is still null here, so its refresh step is skipped on this first call.
        bindUserInfo();

        pagerAdapter = new UserPagerAdapter(getActivity(), userInfo, pageType);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setCustomView(customTabView);


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Opening one's own unlit page while status is 2 launches LightupActivity in
        // light-up-my-page mode (type 2).
        if (pageType == PageType.MY_UNLIGHT
                && userInfo.status == 2) {
            getActivity().startActivity(LightupActivity
                    .createMyPageIntent(getActivity()));
        }

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

            }
        }, 500);
        return root;
    }

    private void bindUserInfo() {

        loginUser = AppContext.getInstance().getLoginUser();

        if (loginUser != null
                && TextUtils.equals(userInfo.userId, loginUser.userId)) {
            userInfo = loginUser;
        }
        // Status 4 gives a LIGHT mode and any other status gives UNLIGHT; matching the logged-in
        // user's id then switches USER to MY. For example, another user with status 4 gives
        // USER_LIGHT, and the logged-in user with status 2 gives MY_UNLIGHT.
        if (userInfo.status == 4) {
            pageType = PageType.USER_LIGHT;
        } else {
            pageType = PageType.USER_UNLIGHT;
        }

        if (loginUser != null
                && userInfo.userId.equals(loginUser.userId)) {
            if (userInfo.status == 4) {
                pageType = PageType.MY_LIGHT;
            } else {
                pageType = PageType.MY_UNLIGHT;
            }
        }

        // Friendship comes from ArticleDao and only decides the button label below.
        boolean isFriend = ArticleDao.isFriend(getActivity(), userInfo.userId);

        if (pageType == PageType.USER_LIGHT) {
            btnRequestFriend.setVisibility(View.VISIBLE);
            if (isFriend) {
                btnRequestFriend.setText(R.string.delete_friend);
            } else {
                btnRequestFriend.setText(R.string.request_friend);
            }
        } else {
            btnRequestFriend.setVisibility(View.GONE);
        }

        mTvUsername.setText(userInfo.nickname);
        mTvPhone.setText(userInfo.phone);
        mTvEmail.setText(userInfo.email);
        mTvWork.setText(userInfo.company);

        mTvPhone.setVisibility(TextUtils.isEmpty(userInfo.phone) ? View.GONE
                : View.VISIBLE);
        mTvEmail.setVisibility(TextUtils.isEmpty(userInfo.email) ? View.GONE
                : View.VISIBLE);
        mTvWork.setVisibility(TextUtils.isEmpty(userInfo.company) ? View.GONE
                : View.VISIBLE);
        mImageHead.setImageUrl(userInfo.originalAvatarUrl, AppContext.getInstance()
                .getImageLoader());

        Log.d(TAG, "mUserInfo.status=" + userInfo.status);

        // Other users' pages hide the title box; an unlit page of another user also hides the
        // tabs.
        if (pageType == PageType.USER_LIGHT
                || pageType == PageType.USER_UNLIGHT) {
            boxTitle.setVisibility(View.GONE);
        }
        if (pageType == PageType.USER_UNLIGHT) {
            tabLayout.setVisibility(View.GONE);
        }

        // The add-friend button is only set for own pages; on other users' pages it keeps its
        // layout visibility.
        if (pageType == PageType.MY_UNLIGHT) {
            btnAddFriend.setVisibility(View.GONE);
        } else if (pageType == PageType.MY_LIGHT) {
            btnAddFriend.setVisibility(View.VISIBLE);
        }

        if (pageType == PageType.USER_LIGHT
                || pageType == PageType.MY_LIGHT) {
            mImageHead.setShowIndicator(true);
        } else {
            mImageHead.setShowIndicator(false);
        }


        messageBadge.setVisibility(View.GONE);

        if (pageType == PageType.MY_LIGHT
                || pageType == PageType.MY_UNLIGHT) {
            // The count is stored in preferences under "message_new", default 0; for example, 3
            // shows a badge reading 3, and 0 hides it.
            int messageNew = PreferenceUtil
                    .getInt(appContext, "message_new", 0);
            if (messageNew == 0) {
                messageBadge.setVisibility(View.GONE);
            } else {
                messageBadge.setVisibility(View.VISIBLE);
                messageBadge.setText(Integer.toString(messageNew));
            }
        }

        // Null on the first call from onCreateView; on later binds the existing adapter is asked
        // to refresh.
        if(pagerAdapter!=null){
            pagerAdapter.refresh();
        }

    }


    @OnClick(R.id.btn_request_friend)
    public void doFriendAction() {
        boolean isFriend = ArticleDao.isFriend(getActivity(), userInfo.userId);

        if (isFriend) {
            showDeleteFriendDialog();
        } else {
            requestFriend();
        }

    }


    private void requestFriend() {
        loginUser = AppContext.getInstance().getLoginUser();
        if (loginUser == null) {
            return;
        }


        // The logged-in user's status decides the outcome: 1 shows one error, 2 or 3 show another,
        // and any other value sends the request.
        if (loginUser.status == 1) {
            Toast.makeText(appContext, R.string.request_friend_err_1, Toast.LENGTH_SHORT).show();
        } else if (loginUser.status != 2 && loginUser.status != 3) {
            // Disabled while the request runs so it cannot be sent twice; onRequestFinished
            // re-enables it, and success also switches the label to delete-friend.
            btnRequestFriend.setEnabled(false);
            AppContext.getInstance().getApiClient().requestFriend(new RequestCallback() {

                @Override
                public void onRequestSuccess() {
                    btnRequestFriend.setText(R.string.delete_friend);
                    btnRequestFriend.setEnabled(true);
                }

                @Override
                public void onRequestFinished() {
                    btnRequestFriend.setEnabled(true);
                }

            }, userInfo.userId);

        } else {
            Toast.makeText(appContext, R.string.request_friend_err_2, Toast.LENGTH_SHORT).show();
        }
    }


    private void showDeleteFriendDialog() {
        DialogUtil.showAlertDialog(getActivity(), android.R.drawable.ic_dialog_alert,
                "", getString(R.string.alert_delete_friend),
                getString(R.string.ok), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }

                });
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshIfStatusChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        AppContext.getInstance().getApiClient().setCallback(null);

        // Becoming visible again rechecks the login user's status, as onResume does.
        if (!hidden) {
            refreshIfStatusChanged();
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name, so it can
     * touch views directly.
     */
    public void onEventMainThread(MessageCountEvent event) {
        if (pageType == PageType.MY_UNLIGHT || pageType == PageType.MY_LIGHT) {

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                }
            }, 500);


        } else {
            messageBadge.setVisibility(View.GONE);
        }
    }


    UserPagerAdapter pagerAdapter;

    /**
     * MY_ means the shown user is the logged-in user and USER_ means another user; LIGHT means
     * status 4, and UNLIGHT means any other status.
     */
    public enum PageType {
        MY_LIGHT, MY_UNLIGHT, USER_LIGHT, USER_UNLIGHT;
    }


    @OnClick(R.id.btn_add_friend)
    public void addFriend() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.btn_settings)
    public void showSetting() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered from attach to detach, so event handlers may run while no view exists;
        // refreshIfStatusChanged returns early while pageType is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(AccountEvent event) {

        if (event.getType() == 3) {
            refreshIfStatusChanged();
        }
    }


    /**
     * Only own pages are refreshed, and only while the fragment is added to its activity. The old
     * UserInfo is kept before rebinding; if the logged-in user's status now differs from it, the
     * adapter gets the new pageType. For example, an old status of 2 and a new status of 4 turn
     * MY_UNLIGHT into MY_LIGHT and reload the pages.
     */
    private void refreshIfStatusChanged() {
        if (pageType == PageType.MY_LIGHT || pageType == PageType.MY_UNLIGHT) {
            if (isAdded()) {
                UserInfo oldInfo = userInfo;
                bindUserInfo();

                loginUser = AppContext.getInstance().getLoginUser();
                if (loginUser != null && loginUser.status != oldInfo.status) {
                    pagerAdapter.setPageType(pageType);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
