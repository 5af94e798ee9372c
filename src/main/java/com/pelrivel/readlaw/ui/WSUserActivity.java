/*
 * Shows another user's profile by hosting a FragmentMy built from the UserInfo in the "info"
 * extra, then keeps it current with server data. onCreate renders the passed-in data at once and
 * fires a request with no listener. Each onResume sends another request with an
 * OtherUserInfoListener behind a progress dialog, which onPause dismisses. onEventMainThread
 * compares an incoming OtherUserInfoChangedEvent with the shown user and with the friend flag read
 * from ArticleDao at creation, and rebuilds the fragment only when something differs. createIntent
 * is the matching way to start it, since onCreate reads that extra without a null check.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.OtherUserInfoChangedEvent;
import com.yangpeiyong.common.util.DialogUtils;
import com.yangpeiyong.common.util.LogUtils;
import com.yangpeiyong.common.util.StringUtils;

public class WSUserActivity extends BaseActivity {

	private UserInfo otherUser;

	private boolean isFriend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wsuser);
		otherUser = (UserInfo) getIntent().getSerializableExtra("info");

		UserInfo user = AppContext.getInstance().getCurrentUser();
		if (user != null) {
			// When the passed user is the signed-in one, the action bar is hidden and finish is
			// called, but the rest of onCreate still runs, so the fragment is built from the
			// current user's own object.
			if (user.userId.equals(otherUser.userId)) {
				if (getSupportActionBar() != null) {
					getSupportActionBar().hide();
				}
				otherUser = user;
				WSUserActivity.this.finish();
			}
		}

		// 是否我的好友
		isFriend = ArticleDao.isFriend(mContext, otherUser.userId);

		FragmentMy fragmentMy = new FragmentMy();
		Bundle bundle = new Bundle();
		bundle.putSerializable("userInfo", otherUser);
		fragmentMy.setArguments(bundle);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.content, fragmentMy);
		ft.commit();

		setTitle(otherUser.nickname);

		// 获取服务器信息
		AppContext.getInstance().getUserRequest().requestOtherUserInfo(null, otherUser.userId);
	}

	/**
	 * Kept in a field so onPause can dismiss the dialog opened by loadOtherUserInfo if it is still
	 * showing.
	 */
	ProgressDialog progressDialog;

	private void loadOtherUserInfo() {
		progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.progress_please_wait), null);
		AppContext.getInstance().getUserRequest().requestOtherUserInfo(new OtherUserInfoListener(this), otherUser.userId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadOtherUserInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * EventBus响应事件
	 */
	public void onEventMainThread(OtherUserInfoChangedEvent event) {
		LogUtils.log("TAG", "EventOtherUserInfoChanged");
		if (event.getUserInfo() != null) {
			LogUtils.log("TAG", "isFriend=" + isFriend);
			LogUtils.log("TAG", "event.isFriend=" + event.isFriend());
			// isFriend holds the value read from the database in onCreate and is not updated here,
			// so every event is compared against that first value.
			boolean friendChange = (isFriend != event.isFriend());
			LogUtils.log("TAG", "friendChange=" + friendChange);
			LogUtils.log("TAG", "friend db=" + ArticleDao.isFriend(mContext, event.getUserInfo().userId));
			// 若获取到信息不一致，更新
			if (isUserInfoChanged(event.getUserInfo(), otherUser) || friendChange) {
				otherUser = event.getUserInfo();

				// Replacing the fragment with a new instance whose arguments carry the event's
				// UserInfo is how the screen is refreshed.
				FragmentMy fragmentMy = new FragmentMy();
				Bundle bundle = new Bundle();
				bundle.putSerializable("userInfo", otherUser);
				fragmentMy.setArguments(bundle);

				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.content, fragmentMy);
				ft.commit();
			}
		}
	}

	public static Intent createIntent(Context context, UserInfo userInfo) {
		Intent intent = new Intent(context, WSUserActivity.class);
		intent.putExtra("info", userInfo);
		return intent;
	}

	/**
	 * Returns true only when both objects are non-null, share a userId and differ in nickname,
	 * phone, email, company, either avatar URL or status; two objects with the same id and only
	 * different phones give true, while different ids always give false.
	 */
	private boolean isUserInfoChanged(UserInfo newInfo, UserInfo oldInfo) {
		boolean isChanged = false;
		if ((newInfo != null) && (oldInfo != null) && newInfo.userId.equals(oldInfo.userId)) {
			isChanged |= !StringUtils.isEqual(newInfo.nickname, oldInfo.nickname);
			isChanged |= !StringUtils.isEqual(newInfo.phone, oldInfo.phone);
			isChanged |= !StringUtils.isEqual(newInfo.email, oldInfo.email);
			isChanged |= !StringUtils.isEqual(newInfo.company, oldInfo.company);
			isChanged |= !StringUtils.isEqual(newInfo.originalAvatarUrl, oldInfo.originalAvatarUrl);
			isChanged |= !StringUtils.isEqual(newInfo.thumbnailAvatarUrl, oldInfo.thumbnailAvatarUrl);
			isChanged |= (newInfo.status != oldInfo.status);
		}
		return isChanged;
	}
}
