package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DialogUtil;

/**
 * 帖子详情-回复评论
 */
public class ReplyCommentDialogFragment extends DialogFragment {

	ProgressDialog progressDialog;

	@InjectView(R.id.editText_reply)
	EditText mEdtReply;

	@InjectView(R.id.reply_head_avatar)
	HeadImageView mHeadImageView2;

    private CommentInfo comment;

    /**
     * The comment is stored in a Bundle under "commentInfo"; a() reads it back from getArguments() with the
     * same key.
     */
    public static ReplyCommentDialogFragment newInstance(CommentInfo comment) {
        ReplyCommentDialogFragment fragment = new ReplyCommentDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("commentInfo", comment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            comment = (CommentInfo) getArguments().getSerializable("commentInfo");
        }

		setStyle(1, android.R.style.Theme_Holo_Light_Dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.include_reply_comment, container, false);
		ButterKnife.inject(this, v);

		getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		// 设置头像
		UserInfo userInfo = AppContext.getInstance().getUserInfo();
		if (null != userInfo) {
			mHeadImageView2.setImageUrl(userInfo.thumbnailAvatarUrl, AppContext.getInstance().getImageLoader());
			mHeadImageView2.setShowIndicator(userInfo.status == 4);
		}

		// 评论框
        mEdtReply.requestFocus();
		mEdtReply.setText("");

		// The comment is kept on the EditText tag, and replySubmit reads it back from there.
		mEdtReply.setTag(comment);
		mEdtReply.requestFocus();
        // comment and its userInfo must be non-null here, or building the hint throws.
        mEdtReply.setHint("回复 " +comment.userInfo.nickname + ":");
		return v;
	}

	@OnClick(R.id.reply_submit)
	public void replySubmit() {
		// Any dialog from an earlier submit is dismissed before a new one may be shown.
		if (null != progressDialog) {
			progressDialog.dismiss();
		}

		CommentInfo commentInfo = (CommentInfo)mEdtReply.getTag();
		// toUserId is set only when replying to a reply (parentCommentId present). For a top-level
		// comment it stays empty.
		String toUserId = "";
		if( !TextUtils.isEmpty( commentInfo.parentCommentId )){
			toUserId = commentInfo.userInfo.userId;
		}

		String content = mEdtReply.getText().toString();
		// Empty content shows a toast and sends nothing. Whitespace-only text still passes.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(getActivity(), "请说两句吧", 0).show();
			return;
		}else{
			progressDialog = DialogUtil.showProgressDialog(getActivity(), getString(R.string.progress_please_wait), null);
			// Replies always hang off a top-level comment: its own id if it has no parent,
			// otherwise its parent's id.
			String parentCommentId =  TextUtils.isEmpty( commentInfo.parentCommentId )?commentInfo.commentId:commentInfo.parentCommentId ;

			AppContext.getInstance().getApiClient().replyComment(new ReplySubmitCallback(this), commentInfo. articleId,parentCommentId, content,toUserId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mEdtReply.requestFocus();
	}
	
	
	@Override
	public void onActivityCreated(Bundle outState) {
		super.onActivityCreated(outState);
		getDialog().getWindow().setSoftInputMode(4);
	}
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	
	}
}
