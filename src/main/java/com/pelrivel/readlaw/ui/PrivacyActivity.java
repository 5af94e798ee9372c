/*
 * Shows three privacy settings (work, phone and email) as expandable groups, each with the same
 * three options, and lets the user pick one option per group. The inner adapter builds every row
 * directly from the shared userInfo fields, where the values 1 to 3 mean the first to third
 * option. A child click writes childPosition + 1 into the matching field, refreshes the list so
 * the indicator and the group summary follow, and sends the change through the API client.
 */
package com.pelrivel.readlaw.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;

/**
 * 隐私设置
 */
public class PrivacyActivity extends BaseActivity  implements ExpandableListView.OnChildClickListener{

    @InjectView(R.id.expanded_listview)
    ExpandableListView listView;

    PrivacyAdapter adapter;

    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Injection must run after setContentView so that listView exists before the adapter is
        // attached to it.
        ButterKnife.inject(this);
        adapter = new PrivacyAdapter();
        listView.setAdapter(adapter);
        // The adapter reads userInfo each time it builds a row view, so rows always reflect these
        // shared fields.
        userInfo = AppContext.getInstance().getUserInfo();
        listView.setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Only the tapped group's status is set, and the other two are sent as 0. Example: group
        // 1, child 2 stores phonePrivacyStatus = 3 and calls updatePrivacy(callback, 0, 3, 0).
        PrivacySettingCallback callback = new PrivacySettingCallback(this);
        int workPrivacyStatus = 0;
        int phonePrivacyStatus = 0;
        int emailPrivacyStatus = 0;
        switch (groupPosition) {
            case 0:
                workPrivacyStatus = childPosition + 1;
                userInfo.companyPrivacyStatus = workPrivacyStatus;
                break;
            case 1:
                phonePrivacyStatus = childPosition + 1;
                userInfo.phonePrivacyStatus = phonePrivacyStatus;
                break;
            case 2:
                emailPrivacyStatus = childPosition + 1;
                userInfo.emailPrivacyStatus = emailPrivacyStatus;
                break;
        }
        // The local value is changed and redrawn before the request is sent, so the screen shows
        // the new choice without waiting for a response.
        adapter.notifyDataSetChanged();
        AppContext.getInstance().getApiClient().updatePrivacy(callback, workPrivacyStatus, phonePrivacyStatus, emailPrivacyStatus);
        return true;
    }

    public class PrivacyAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Three groups, matching the three cases handled in onChildClick, getGroupView and
            // getChildView.
            return 3;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group offers the same three options, labelled privacy_1 to privacy_3.
            return 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Rows are built from positions and userInfo, so no data objects are needed here.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids repeat across groups because only childPosition is used, and hasStableIds
            // reports false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled convertView may come from another group, so every field below is set
            // again on each call.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_privacy_group, null);

            // The arrow's selected state follows whether the group is expanded.
            if (isExpanded)
                convertView.findViewById(R.id.arrow).setSelected(true);
            else
                convertView.findViewById(R.id.arrow).setSelected(false);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView descrition = (TextView) convertView.findViewById(R.id.decription);
            // The description shows the group's current choice, for example "(" + privacy_2 + ")"
            // when the status is 2.
            switch (groupPosition) {
                case 0:
                    name.setText(R.string.settings_work);
                    setStatusText(descrition, userInfo.companyPrivacyStatus);
                    break;
                case 1:
                    name.setText(R.string.settings_phone);
                    setStatusText(descrition, userInfo.phonePrivacyStatus);
                    break;
                case 2:
                    name.setText(R.string.settings_email);
                    setStatusText(descrition, userInfo.emailPrivacyStatus);                    break;
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_privacy_child, null);

            ImageView selected = (ImageView) convertView.findViewById(R.id.indicator_selected);
            TextView descripton = (TextView) convertView.findViewById(R.id.privacy_description);
            // The indicator is hidden first because a recycled view may still show it from another
            // row.
            selected.setVisibility(View.INVISIBLE);
            if (childPosition == 0) {
                descripton.setText("(" + getString(R.string.privacy_1) + ")");
            } else if (childPosition ==1 ){
                descripton.setText("(" + getString(R.string.privacy_2) + ")");
            } else if (childPosition == 2) {
                descripton.setText("(" + getString(R.string.privacy_3) + ")");
            }
            // A child is marked when its status minus one equals its position. A
            // phonePrivacyStatus of 2 marks child 1 of group 1, and a status of 0 marks none.
            if (groupPosition == 0 && userInfo.companyPrivacyStatus - 1 == childPosition) {
                selected.setVisibility(View.VISIBLE);
            } else if (groupPosition == 1 && userInfo.phonePrivacyStatus - 1 == childPosition) {
                selected.setVisibility(View.VISIBLE);
            } else if ((groupPosition == 2 && userInfo.emailPrivacyStatus - 1 == childPosition)) {
                selected.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children have to be selectable for the list to deliver their clicks to onChildClick.
            return true;
        }

        private void setStatusText(TextView textView, int privacyStatus) {
            if (textView == null)
                return;
            // For any value other than 1, 2 or 3, including 0, the text is left unchanged.
            if (privacyStatus == 1) {
                textView.setText("(" + getString(R.string.privacy_1) + ")");
            } else if (privacyStatus == 2) {
                textView.setText("(" + getString(R.string.privacy_2) + ")");
            } else if (privacyStatus == 3) {
                textView.setText("(" + getString(R.string.privacy_3) + ")");
            }
        }
    }
}
