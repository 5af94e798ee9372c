/*
 * Shows a feedback conversation as a chat list and lets the user post replies. onCreate binds the
 * views, takes the default conversation from the feedback agent and attaches FeedbackAdapter. It
 * then sends the signed-in user's id and nickname as contact data and starts a reply sync.
 * sendReply adds the typed text to the conversation, refreshes the list, syncs again and scrolls
 * down. The adapter reads the shared conversation field on every call, so rows always follow that
 * field.
 */
package com.pelrivel.readlaw.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.umeng.fb.FeedbackAgent;
import com.yangpeiyong.common.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

    @InjectView(R.id.feedbacklistview)
    ListView mListView;
    @InjectView(R.id.umeng_fb_send_content)
    EditText mEditText;

    /**
     * Holds the FeedbackAdapter set in onCreate; sendReply calls notifyDataSetChanged on it after
     * adding a reply.
     */
    BaseAdapter adapter;
    private FeedbackAgent feedbackAgent;
    /**
     * Default conversation of the agent, shared by sendReply, syncReplies and the adapter; it must
     * be set before the adapter is attached because getCount reads it.
     */
    private com.umeng.fb.model.Conversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Must come after setContentView so the bound fields point at views of the inflated
        // layout, which mListView is used just below.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // umeng feedback agent
        feedbackAgent = new FeedbackAgent(this);
        conversation = feedbackAgent.getDefaultConversation();

        // The adapter is attached only after conversation is set, since getCount dereferences it.
        adapter = new FeedbackAdapter();
        mListView.setAdapter(adapter);

        // syncUserInfo returns once its background task is started, so the reply sync is not
        // ordered after the contact upload.
        syncUserInfo();
        syncReplies();
    }

    @OnClick(R.id.fd_send)
    public void sendReply() {
        String replyContent = mEditText.getText().toString();

        // isEmpty is true only for null or zero length, so whitespace-only text is still sent.
        if(TextUtils.isEmpty(replyContent)) {
            Toast.makeText(this, R.string.reply_no_empty,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Toggles the soft keyboard, which is normally open while the user types.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0,0);

        // The text is already copied into replyContent, so clearing the field loses nothing.
        mEditText.setText(null);

        // The reply is added to the conversation before the sync so it shows at once;
        // notifyDataSetChanged makes getCount include it.
        conversation.addUserReply(replyContent);
        adapter.notifyDataSetChanged();
        syncReplies();
        // The scroll is posted to the list so it runs on a later pass of the UI thread, after the
        // new row count is applied.
        scrollToBottom();
    }

    private void scrollToBottom() {
        mListView.post(new ScrollToBottomRunnable(this));
    }

    private void syncReplies() {
        conversation.sync(new FeedbackSyncListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // Up/home closes the screen, and any other item goes to the base class, whose answer is
        // returned.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void syncUserInfo() {
        UserInfo user = AppContext.getInstance().getUserInfo();
        // With no signed-in user, no contact data is set and no upload task starts.
        if (user != null) {
            FeedbackAgent fdAgent = new FeedbackAgent(this);
            com.umeng.fb.model.UserInfo userInfo = fdAgent.getUserInfo();
            // A missing user info or contact map is created fresh, so the put calls never hit
            // null, and an existing map keeps its other keys.
            if (userInfo == null)
                userInfo = new com.umeng.fb.model.UserInfo();
            Map<String, String> contact = userInfo.getContact();
            if (contact == null)
                contact = new HashMap<String, String>();
            // These two keys are overwritten with the current user's values each time the screen
            // opens.
            contact.put("QuavoRiaId", user.userId);
            contact.put("QuavoRiaName", user.nickname);
            userInfo.setContact(contact);
            fdAgent.setUserInfo(userInfo);
            // Calls updateUserInfo() off the main thread. There is no completion callback.
            new RefreshTask().execute();
        }
    }

    private class RefreshTask extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... params) {
            feedbackAgent.updateUserInfo();
            return null;
        }
    }

    /**
     * Row 0 is a fixed greeting and row n (n ≥ 1) shows reply n − 1. For example, with two replies
     * getCount is 3 and rows 1 and 2 show replies 0 and 1.
     */
    class FeedbackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversation.getReplyList().size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // No item objects or stable ids are given; getView builds each row from the
            // conversation by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 uses the developer layout (the greeting row and dev_reply entries), type 1
            // the user layout. For replies [user, dev_reply], rows 0, 1, 2 get types 0, 1, 0.
            if (position == 0)
                return 0;
            else if (conversation.getReplyList().get(position - 1).type.equals("dev_reply")) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values getItemViewType returns, so a recycled view only comes
            // back for a row of the same type.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new view is inflated for its type and its holder stored as the tag; a recycled
            // view of that type reuses the stored holder.
            if (convertView == null) {
                View view = null;
                switch (getItemViewType(position)) {
                    case 0:
                        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feedback_item_dev, null);
                        break;
                    case 1:
                        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feedback_item_user, null);
                        break;
                    default:
                        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feedback_item_dev, null);
                        break;
                }
                holder = new ViewHolder(view);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            // The greeting row uses the string resource and the logo, with an empty date.
            if (position == 0) {
                holder.replyContent.setText(getString(R.string.quavoria_fb_reply_content_default));
                holder.replyDate.setText("");
                holder.head.setDefaultImageResId(R.drawable.share_logo);
                holder.head.setErrorImageResId(R.drawable.share_logo);
            } else {
                com.umeng.fb.model.Reply reply = conversation.getReplyList().get(position - 1);
                holder.replyContent.setText(reply.content);

                holder.replyDate.setText(TimeUtils.formatTime(mContext, reply.createdAt));

                Log.d("REPLY", reply.toString());

                // User rows show the signed-in user's avatar from its URL, or the default head
                // image when no one is signed in; developer rows show the logo.
                UserInfo user = AppContext.getInstance().getUserInfo();
                if (!reply.type.equals("dev_reply")) {
                    if (user != null) {
                        holder.head.setImageUrl(user.thumbnailAvatarUrl, AppContext.getInstance().getImageLoader());
                    } else {
                        holder.head.setDefaultImageResId(R.drawable.default_head);
                        holder.head.setErrorImageResId(R.drawable.default_head);
                    }
                } else {
                    holder.head.setDefaultImageResId(R.drawable.share_logo);
                    holder.head.setErrorImageResId(R.drawable.share_logo);
                    // A null URL makes the view show its default image, which is the logo set just
                    // above.
                    holder.head.setImageUrl(null, AppContext.getInstance().getImageLoader());
                }
            }

            // Dates show on rows 0, 5, 10 and so on (row 0's is empty). Both branches set
            // visibility because a recycled view keeps its old setting.
            if (position % 5 == 0) {
                holder.replyDate.setVisibility(View.VISIBLE);
            } else {
                holder.replyDate.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.umeng_fb_reply_content)
            TextView replyContent;
            @InjectView(R.id.umeng_fb_reply_date)
            TextView replyDate;
            @InjectView(R.id.feedback_avatar)
            NetworkImageView head;

            /**
             * Binds the three row views from the inflated row layout into this holder.
             */
            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
