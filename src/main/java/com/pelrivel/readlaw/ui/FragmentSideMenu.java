/*
 * A side menu fragment that shows the current user's name and avatar, highlights one of seven menu
 * buttons and shows new-content dots beside four of them. User state comes from AppSession.
 * refreshUserInfo re-reads it on view creation, on resume, when the fragment is shown again, on a
 * cancelled activity result and on user update or refresh events. A logout event resets the header
 * to its defaults. The fragment registers on the EventBus in onAttach and unregisters in
 * onDestroy. Tapping the user header opens UserActivity when a user is cached and shows the login
 * dialog otherwise.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectViews;

import com.android.volley.toolbox.ImageLoader;
import com.pelrivel.readlaw.AppSession;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.PollInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.LogoutEvent;
import com.pelrivel.readlaw.event.PollInfoEvent;
import com.pelrivel.readlaw.event.UserRefreshEvent;
import com.pelrivel.readlaw.event.UserUpdateEvent;
import com.yangpeiyong.lib.util.DensityUtils;
import com.yangpeiyong.lib.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FragmentSideMenu extends Fragment implements View.OnClickListener {
    public static final String SIDE_MENU_TAG = "sideMenu";
    /**
     * This is the preference key for stored user info; UserActivity writes an empty string under
     * it on logout.
     */
    public final static String USER_INFO_KEY = "userino";
    /**
     * The injector fills this list in this order, and selectItem's position is an index into it.
     */
    @InjectViews({R.id.btn_article, R.id.btn_navigation, R.id.btn_author, R.id.btn_salon, R.id.btn_favorite,
            R.id.btn_participation, R.id.btn_recommend_to_friends})
    List<Button> mButtons;
    private Context context;
    private LinearLayout mainNavLayout;
    private ImageLoader avatarLoader;
    private CircleImageView avatarView;
    private TextView nameText;
    private Button extraButton;
    private Button participationButton;
    private ImageView articleIndicator;
    private ImageView topicIndicator;
    private ImageView salonIndicator;
    private ImageView participationIndicator;

    /**
     * Holds the last user read from AppSession, or null after logout; onClick uses it to choose
     * between UserActivity and the login dialog.
     */
    private UserInfo user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onAttach, so the bus holds this fragment from attach
        // until destroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles a logout broadcast on the main thread. It clears the cached user so the next header
     * tap shows the login dialog, and restores the default name and avatar. It uses nameText and
     * avatarView, which are set only in onCreateView.
     */
    public void onEventMainThread(LogoutEvent event) {
        user = null;
        nameText.setText(R.string.login);
        avatarView.setImageResource(R.drawable.default_head);
        Toast.makeText(context, R.string.logout_success, Toast.LENGTH_SHORT).show();
    }

    public void onEventMainThread(UserUpdateEvent event) {
        refreshUserInfo();
    }

    public void onEventMainThread(UserRefreshEvent event) {
        refreshUserInfo();
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is set here as well as in onActivityCreated, so the toasts have a context as
        // soon as the view exists.
        context = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_side_navigation, container, false);
        ButterKnife.inject(this, rootView);
        rootView.findViewById(R.id.box_user_info).setOnClickListener(this);
        avatarView = (CircleImageView) rootView.findViewById(R.id.image_avatar);
        nameText = (TextView) rootView.findViewById(R.id.text_user_name);
        participationButton = (Button) rootView.findViewById(R.id.btn_participation);

        articleIndicator = (ImageView) rootView.findViewById(R.id.new_indicator_article);
        topicIndicator = (ImageView) rootView.findViewById(R.id.new_indicator_topic);
        salonIndicator = (ImageView) rootView.findViewById(R.id.new_indicator_salon);
        participationIndicator = (ImageView) rootView.findViewById(R.id.new_indicator_participation);

        // The header is filled first; selectItem(0) then highlights the first button and hides the
        // article dot.
        refreshUserInfo();
        selectItem(0);
        return rootView;
    }

    /**
     * Re-reads the session user. When none is cached the header is left as it is, so the login
     * label and default head come from the layout or an earlier logout event. avatarLoader is set
     * in onAttach, which runs before onCreateView.
     */
    private void refreshUserInfo() {
        user = AppSession.getInstance().getUserInfo();
        if (user != null) {
            nameText.setText(user.nickname);
            // The default head is shown both while the avatar loads and if loading fails.
            avatarLoader.get(user.originalAvatarUrl, ImageLoader.getImageListener(avatarView, R.drawable.default_head, R.drawable.default_head));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // getView() returns the root built in onCreateView, which has already run here;
        // setSideScale needs this field.
        mainNavLayout = (LinearLayout) getView().findViewById(R.id.box_main_nav);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (avatarLoader == null) {
            avatarLoader = AppSession.getInstance().getImageLoader();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the menu is shown again after being hidden, it re-reads the user in case the login
        // state changed meanwhile.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Scales the main nav block around a pivot at its left edge, 240dp from the top. A value of
     * 0.8, for example, shrinks it to 80% of its width and height toward that point. It acts only
     * when SDK_INT is above 11, and mainNavLayout must already be set by onActivityCreated.
     */
    public void setSideScale(float scaleValue) {
        if (Build.VERSION.SDK_INT > 11) {
            mainNavLayout.setScaleX(scaleValue);
            mainNavLayout.setScaleY(scaleValue);
            mainNavLayout.setPivotX(0);
            mainNavLayout.setPivotY(DensityUtils.dip2px(getActivity(), 240));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while the fragment is not added are ignored, since getActivity() and
        // startActivity need a host.
        if (!isAdded()) {
            return;
        }

        switch (v.getId()) {
            case R.id.box_user_info:
                if (user != null) {
                    Intent intent = new Intent(getActivity(), UserActivity.class);
                    startActivity(intent);
                } else {
                    showLoginDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result triggers a refresh; other result codes leave the header
        // unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            refreshUserInfo();
        }
    }

    /**
     * Clears the selection on every button, then selects the one at position if it exists. A
     * position past the list, such as 7, selects nothing but still reaches the switch. Positions
     * 0, 2, 3 and 5 also hide the article, topic, salon and participation dots; other positions
     * leave the dots as they are.
     */
    public void selectItem(int position) {
        for (Button button : mButtons) {
            button.setSelected(false);
        }

        if (position < mButtons.size()) {
            mButtons.get(position).setSelected(true);
        }

        LogUtils.d("side", "onItemSelect:" + position);
        switch (position) {
            case 0:
                //hide the indicator once it's viewed
                articleIndicator.setVisibility(View.GONE);
                break;
            case 2:
                //hide the indicator once it's viewed
                topicIndicator.setVisibility(View.GONE);
                break;
            case 3:
                //hide the indicator once it's viewed
                salonIndicator.setVisibility(View.GONE);
                break;
            case 5:
                participationIndicator.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示登陆对话框
     */
    private void showLoginDialog() {
        // Any fragment already tagged "dialog" is removed in the same transaction before the login
        // dialog is added under that tag. The back stack entry lets the back key undo the
        // transaction.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        LoginDialogFragment loginDialog = LoginDialogFragment.newInstance(
                LoginDialogFragment.DIALOG_TYPE_LOGIN,
                getString(R.string.user_login),
                getString(R.string.dialog_login_notice)
        );

        loginDialog.show(ft, "dialog");
    }

    /**
     * Only shows dots, never hides them; selectItem is what hides them again. Each of the four
     * flags is checked on its own, so one event can light several dots.
     */
    public void updateNewIndicators(PollInfoEvent event) {
    	PollInfo info = event.getPollInfo();
        if (info.existNewArticle) {
            articleIndicator.setVisibility(View.VISIBLE);
        }
        if (info.existActivityUpdate) {
            salonIndicator.setVisibility(View.VISIBLE);
        }
        if (info.existJoinedCommentUpdate) {
            participationIndicator.setVisibility(View.VISIBLE);
        }
        if (info.existTopicUpdate) {
            topicIndicator.setVisibility(View.VISIBLE);
        }
    }
}
