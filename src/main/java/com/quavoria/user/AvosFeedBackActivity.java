/*
 * Runs a feedback chat backed by the feedback agent's default conversation. onCreate wires the
 * list to an adapter that reads the shared replies list, then sync() shows the replies already
 * held and asks the conversation to sync, repainting from each callback. send() checks the input,
 * may store a contact on the agent's user info, adds the reply to the conversation and syncs
 * again. refresh() is the only place that writes replies, always rebuilding it from the
 * conversation's own list.
 */
package com.quavoria.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;
import com.quavoria.core.BaseActivity;
import com.quavoria.util.FixedToastUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.AvoscloudFeedbackActivityConversationBinding;
import app.binding.FeedbackDevReplyBinding;
import app.binding.FeedbackUserReplyBinding;

/**
 * The feedback conversation opened from the settings screen: the user's messages and the support
 * team's answers in one list, an input with a contact field and a send button. Messages go through
 * the feedback agent's default conversation; an empty message is refused.
 */
public class AvosFeedBackActivity extends BaseActivity {

    private AvoscloudFeedbackActivityConversationBinding binding;
    private Conversation conversation;
    /**
     * Snapshot that the adapter reads; refresh() rebuilds it whole, and no other code edits it.
     */
    private final List<Reply> replies = new ArrayList<>();
    private final ReplyAdapter adapter = new ReplyAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AvoscloudFeedbackActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpActionBar(true, "意见反馈", null);
        // The conversation has to exist before sync() below, which reads its reply list.
        conversation = new FeedbackAgent(this).getDefaultConversation();
        binding.avoscloudFeedbackThreadList.setAdapter(adapter);
        binding.avoscloudFeedbackSend.setOnClickListener(v -> send());
        // The first sync paints any locally held replies at once, before any callback arrives.
        sync();
    }

    private void send() {
        // Whitespace-only text trims to empty and takes the toast branch; the input keeps its text
        // in that case.
        String content = binding.avoscloudFeedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            FixedToastUtils.INSTANCE.show(this, R.string.reply_no_empty);
            return;
        }
        String contact = binding.avoscloudFeedbackContact.getText().toString().trim();
        // A blank contact field keeps whatever contact was saved before; a non-blank one
        // overwrites only the "plain" entry and keeps any other entries in the map.
        if (!TextUtils.isEmpty(contact)) {
            FeedbackAgent agent = new FeedbackAgent(this);
            UserInfo userInfo = agent.getUserInfo() != null ? agent.getUserInfo() : new UserInfo();
            Map<String, String> map = userInfo.getContact() != null ? userInfo.getContact() : new HashMap<>();
            map.put("plain", contact);
            userInfo.setContact(map);
            agent.setUserInfo(userInfo);
        }
        // The input is cleared before the reply is added, so tapping send again right away reads
        // empty text and shows the toast instead of sending a duplicate.
        binding.avoscloudFeedbackInput.setText(null);
        conversation.addUserReply(content);
        sync();
    }

    /** Shows what the conversation holds now, then again once the agent has exchanged it. */
    private void sync() {
        refresh();
        // Both callbacks ignore the lists they receive and re-read the whole conversation through
        // refresh().
        conversation.sync(new Conversation.SyncListener() {
            @Override
            public void onReceiveDevReply(List<Reply> devReplies) {
                refresh();
            }

            @Override
            public void onSendUserReply(List<Reply> sentReplies) {
                refresh();
            }
        });
    }

    private void refresh() {
        replies.clear();
        replies.addAll(conversation.getReplyList());
        adapter.notifyDataSetChanged();
        // Scrolls to the newest reply; with an empty list size - 1 is -1, and max clamps it to 0.
        binding.avoscloudFeedbackThreadList.setSelection(Math.max(0, replies.size() - 1));
    }

    private class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return replies.size();
        }

        @Override
        public Reply getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two row layouts: 0 for user rows and 1 for rows whose type is "dev_reply", matching
            // getItemViewType.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Calling equals on the literal means a null type maps to 0 without a null
            // dereference, so any type other than "dev_reply" uses the user layout.
            return "dev_reply".equals(getItem(position).type) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Reply reply = getItem(position);
            // Formats createdAt to the minute on a 24-hour clock.
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", reply.createdAt);
            if (getItemViewType(position) == 1) {
                FeedbackDevReplyBinding item = FeedbackDevReplyBinding.inflate(getLayoutInflater(), parent, false);
                item.avoscloudFeedbackContent.setText(reply.content);
                item.avoscloudFeedbackTimestamp.setText(time);
                // Both layouts hide their image view, so each row shows only the text and the
                // time.
                item.avoscloudFeedbackImage.setVisibility(View.GONE);
                return item.getRoot();
            }
            FeedbackUserReplyBinding item = FeedbackUserReplyBinding.inflate(getLayoutInflater(), parent, false);
            item.feedbackContent.setText(reply.content);
            item.feedbackTimestamp.setText(time);
            item.feedbackImage.setVisibility(View.GONE);
            return item.getRoot();
        }
    }
}
