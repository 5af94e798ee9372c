/*
 * Lets the user look up another user by invite code and then send a friend request. query checks
 * the typed code, shows a progress dialog and asks the API through an InviteCodeQueryCallback. The
 * result arrives as a FriendInviteEvent handled on the main thread, which fills the profile card
 * and stores userInfo and addStatus. submit reads those stored values, so it depends on an earlier
 * lookup. For status 1 or 2 it only shows a toast; for any other status it calls addFriend with an
 * AddFriendCallback. Both requests replace any previous dialog held in progressDialog.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.FriendInviteEvent;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DialogUtil;

public class AddFriendActivity extends BaseActivity {

	@InjectView(R.id.region2)
	View viewUserInfo;

	@InjectView(R.id.editText_inviteCode)
	EditText editTextInviteCode;

    @InjectView(R.id.head_avatar)
    HeadImageView headImageView;

    @InjectView(R.id.tv_user_nickname)
    TextView nickname;

    @InjectView(R.id.tv_user_work)
    TextView work;

    @InjectView(R.id.tv_user_invite_code)
    TextView invite_code;

    @InjectView(R.id.tv_notice_friend)
    TextView notice;

    @InjectView(R.id.button)
    Button addButton;

	/**
	 * userInfo and addStatus are set only in onEventMainThread; until then userInfo is null and
	 * addStatus keeps its default of 0, which submit treats as a status that may be added.
	 */
	UserInfo userInfo;
    ProgressDialog progressDialog;
    private int addStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friend);
        ButterKnife.inject(this);
		// The profile card and the notice start hidden and appear only after a lookup result event
		// arrives.
		viewUserInfo.setVisibility(View.GONE);
        notice.setVisibility(View.GONE);
	}

    /**
     * Handles a lookup result by storing the user and status, showing the card and filling the
     * avatar, nickname, company and formatted invite code.
     */
    public void onEventMainThread(FriendInviteEvent event) {
        userInfo = event.getUserInfo();
        addStatus = event.getStatus();
        viewUserInfo.setVisibility(View.VISIBLE);
        headImageView.loadImage(userInfo.originalAvatarUrl, AppContext.getInstance().getImageLoader());
        headImageView.setShowIndicator(true);
        nickname.setText(userInfo.nickname);
        work.setText(userInfo.company);
        String inviteCodeText = String.format(getString(R.string.invite_code), userInfo.inviteCode);
        invite_code.setText(inviteCodeText);
        if (addStatus == 2){    //已经是好友
            // Within status 2, result code 10051 selects the already-friend text and any other
            // code the success text; both are formatted with the nickname.
            if (event.getResultCode() == 10051) {
                String success = String.format(getString(R.string.invite_already_friend), userInfo.nickname);
                notice.setText(success);
            } else {
                String success = String.format(getString(R.string.invite_success), userInfo.nickname);
                notice.setText(success);
            }
            notice.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        }else {
            // For any status other than 2 the notice is hidden again, so a message from an earlier
            // lookup does not linger beside the add button.
            notice.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.query)
	public void query() {
        // Trimming makes a code of only spaces count as empty, so it triggers the toast instead of
        // a request.
        String inviteCode = editTextInviteCode.getText().toString().trim();
		if(TextUtils.isEmpty(inviteCode)){
			Toast.makeText(this, R.string.invite_code_not_empty,Toast.LENGTH_SHORT).show();
		} else {
            // The old dialog is dismissed before a new one is shown, so a second query tap leaves
            // only one dialog open and tracked in the field.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = DialogUtil.showProgressDialog(this, getString(R.string.progress_please_wait), null);
			AppContext.getInstance().getApi().queryUserByInviteCode(new InviteCodeQueryCallback(
					this),inviteCode);
		}
	}

    @OnClick(R.id.button)
	public void submit() {
		// The code sent is the one from the looked-up profile, not the text field, so editing the
		// field after a lookup does not change who is added.
		String inviteCode = userInfo.inviteCode;
        if(addStatus == 1){
            showToast(getString(R.string.toast_add_friend_not_self));
        } else if (addStatus == 2) {
            showToast(getString(R.string.toast_add_friend_already_friend));
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = DialogUtil.showProgressDialog(this, getString(R.string.progress_please_wait), null);
            AppContext.getInstance().getApi().addFriend(new AddFriendCallback(
                    this),inviteCode);
        }
    }
}
