/*
 * Lists friends from a database cursor through a CursorAdapter. newView inflates item_friend for
 * each new row and stores a ViewHolder in its tag. bindView reads that holder back, turns the
 * current cursor row into a UserInfo through ArticleDao and fills in the avatar, nickname and
 * company.
 */
package com.pelrivel.readlaw.ui.adapter;

import com.android.volley.toolbox.ImageLoader;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.database.ArticleDao;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的朋友们
 */
public class FriendCursorAdapter extends CursorAdapter {

    public FriendCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public FriendCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    /**
     * Filled by ButterKnife.inject in newView, so bindView reuses the three views without looking
     * them up again.
     */
    class ViewHolder {
        @InjectView(R.id.avatar_head)
        CircleImageView head;

        @InjectView(R.id.tv_nickname)
        TextView nickname;

        @InjectView(R.id.tv_company)
        TextView company;

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, null);

        ViewHolder holder = new ViewHolder();
        ButterKnife.inject(holder, convertView);
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        UserInfo friendInfo = ArticleDao.cursorToUserInfo(cursor);
        // The avatar is loaded from originalAvatarUrl through the app-wide Volley image loader.
        // Passing 0 as both the default and error image means no placeholder drawable is set.
        AppContext.getInstance().getImageLoader().get(friendInfo.originalAvatarUrl, ImageLoader.getImageListener(holder.head, 0, 0));
        holder.company.setText(friendInfo.company);
        holder.nickname.setText(friendInfo.nickname);
    }
}
