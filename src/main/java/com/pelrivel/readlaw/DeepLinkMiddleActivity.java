/*
 * Passes deep links through to the right screen. It reads the link properties extra, picks one
 * target screen from the link's control parameters, starts that screen and then closes itself.
 * Keys are tested in a fixed order, so when a link carries several keys, only the first match is
 * used and the rest are ignored. Each branch copies one value into the extra name the target
 * screen is given, which is often not the same as the link key. Parameters that match no known key
 * are turned into an EventData and handed to the shared click-event handler.
 */
package com.pelrivel.readlaw;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import college.LiveDetailActivity;
import college.column.CourseColumnDetailActivity;
import college.home.CourseFaceDetailActivity;
import college.utils.CommonClickEvent;
import college.utils.NativeRouter;
import college.video.CourseVideoDetailActivity;

import com.google.gson.Gson;
import com.microquation.linkedme.android.util.LinkProperties;
import com.quavoria.core.UserSessionCache;
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity;
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity;
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity;
import com.quavoria.network.data.EventData;
import com.quavoria.user.account.MyAccountActivity;
import com.quavoria.util.LogUtil;
import com.quavoria.util.MatchUrlUtils;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity;

import java.util.HashMap;

public class DeepLinkMiddleActivity extends AppCompatActivity {


    /**
     * Keys looked up in the control parameters. Priority comes from the order of the checks in
     * onCreate, not from the order of these fields.
     */
    final String articleIdKey = "articleId";
    final String judgementIdKey = "judgementId";
    final String regulationIdKey = "regulationId";
    final String profileIdKey = "profileId";
    final String userIdKey = "userId";
    final String adviceOrderIdKey = "adviceOrderId";
    final String courseIdKey = "courseId";
    final String columnIdKey = "columnId";

    final String courseColumnKey = "courseColumn";
    final String videoIdKey = "videoId";
    final String faceIdKey = "faceId";

    final String couponCenterKey = "WSCouponCenter";

    final String openAccountKey = "on_open_account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Only launches that carry this parcelable extra are routed. Any other launch falls
            // straight through to finish() and shows nothing.
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                // controlParams 是深度链接携带的key-value参数集合
                HashMap<String, String> hashMap = linkProperties.getControlParams();
                LogUtil.INSTANCE.d("hashMap-->" + hashMap.toString(), this);
                // The first branch whose key is present wins. For example, a link holding both
                // articleId and judgementId opens only the article.
                if (hashMap.containsKey(articleIdKey)) {
                        String articleId = hashMap.get(articleIdKey);
                        ReadArticleDetailActivity.Companion.start(this, articleId);
                } else if (hashMap.containsKey(judgementIdKey)) {
                    String judgementId = hashMap.get(judgementIdKey);
                    Intent intent = new Intent(this, JudgementDetailWebActivity.class);
                    intent.putExtra("judgementId", judgementId);
                    startActivity(intent);
                } else if (hashMap.containsKey(regulationIdKey)) {
                    String lawRegulationId = hashMap.get(regulationIdKey);
                    Intent intent = new Intent(this, RegulationDetailWebActivity.class);
                    // The link key is regulationId, but the value is sent under the
                    // lawRegulationId extra.
                    intent.putExtra("lawRegulationId", lawRegulationId);
                    startActivity(intent);
                } else if (hashMap.containsKey(profileIdKey)) {
                    String profileId = hashMap.get(profileIdKey);
                    Intent intent = new Intent(this, ProfileDetailWebActivity.class);
                    intent.putExtra("profileId", profileId);
                    startActivity(intent);
                } else if (hashMap.containsKey(userIdKey)){
                    String userId = hashMap.get(userIdKey);
                    // Opens the same screen as the profile branch, but the id is sent under the
                    // userId extra instead of profileId.
                    Intent intent = new Intent(this, ProfileDetailWebActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                } else if (hashMap.containsKey(adviceOrderIdKey)) {
                    String adviceOrderId = hashMap.get(adviceOrderIdKey);
                    Intent intent = new Intent(this, AdviceOrderDetailActivity.class);
                    // The value is sent under the orderId extra, not under the link key.
                    intent.putExtra("orderId", adviceOrderId);
                    startActivity(intent);
                } else if (hashMap.containsKey(courseIdKey)) {
                    String courseId = hashMap.get(courseIdKey);
                    Intent intent = new Intent(this, LiveDetailActivity.class);
                    // A plain courseId opens the live detail screen, sending the id under
                    // LIVE_COURSE_ID.
                    intent.putExtra("LIVE_COURSE_ID", courseId);
                    startActivity(intent);
                } else if (hashMap.containsKey(columnIdKey)) {
                    String columnId = hashMap.get(columnIdKey);
                    Intent intent = new Intent(this, CourseColumnDetailActivity.class);
                    // The column id is sent under the courseId extra name.
                    intent.putExtra("courseId", columnId);
                    startActivity(intent);
                } else if (hashMap.containsKey(courseColumnKey)) {
                    String courseColumnId = hashMap.get(courseColumnKey);
                    if (courseColumnId != null) {
                        // Expects a course part and a column part joined by &. For example,
                        // "c1&k2" splits into ["c1", "k2"], the first part goes to parseCourseId
                        // and the second to parseColumnId. Parts after the second are ignored.
                        // With no & there is only one part, so nothing is opened.
                        String[] courseColumns = courseColumnId.split("&");
                        if (courseColumns.length > 1) {
                            String courseId2 = MatchUrlUtils.INSTANCE.parseCourseId(courseColumns[0]);
                            String columnId2 = MatchUrlUtils.INSTANCE.parseColumnId(courseColumns[1]);
                            LiveDetailActivity.Companion.startWithColumn(this, courseId2, columnId2,"无");
                        }
                    }
                } else if (hashMap.containsKey(videoIdKey)) {
                    String videoId = hashMap.get(videoIdKey);
                    if (videoId != null) {
                        // Only the video id comes from the link. The remaining arguments are fixed
                        // values.
                        CourseVideoDetailActivity.Companion.launch(this, videoId, "", 0, false,"无");
                    }
                } else if (hashMap.containsKey(faceIdKey)) {
                    String faceId = hashMap.get(faceIdKey);
                    if (faceId != null) {
                        CourseFaceDetailActivity.Companion.start(this, faceId,"无");
                    }
                } else if (hashMap.containsKey(couponCenterKey)) {
                    NativeRouter.INSTANCE.openUsableCouponList(this);
                } else if (hashMap.containsKey(openAccountKey)) {
                    // The account screen needs a session, so logged-out users are sent to login
                    // instead.
                    if (UserSessionCache.INSTANCE.isLoggedOut()) {
                        NativeRouter.INSTANCE.openLogin(this, false);
                        // Returning here skips the finish() below, so this activity stays open
                        // behind the login screen.
                        return;
                    } else {
                        Intent intent = new Intent(this, MyAccountActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Fallback path. The whole map is written as JSON and read back as EventData,
                    // so link keys must match EventData field names to be picked up. Gson ignores
                    // keys that match no field.
                    Gson gson = new Gson();
                    String json = gson.toJson(hashMap);
                    if (json != null) {
                        EventData eventData = new Gson().fromJson(json, EventData.class);
                        CommonClickEvent.INSTANCE.handleJsEvent(this, eventData,"分享");
                    }
                }
            }
        }
        // Closes this screen on every path except the logged-out account case, including when no
        // intent or no link data arrived.
        finish();
    }
}
