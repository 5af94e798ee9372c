/*
 * Wraps each server call in an ApiTask, a BaseTask whose id picks the path and whose parameters
 * fill that path's placeholders, runs it on a pool of three threads and returns a request id at
 * once. When the server answers, the call's Parser turns the JSON data into a result, often
 * updating the AppContext session or ArticleDao storage and posting an EventBus event on the way.
 * deliver then hands that result, or the failure, to the call's callback and to the shared
 * callback on the main thread. Callers match results to calls by the returned request id, since
 * one callback may have several requests in flight.
 */
package com.pelrivel.readlaw.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.TaskListener;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.ChannelInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.ErrorInfo;
import com.pelrivel.readlaw.data.MessageInfo;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.AccountEvent;
import com.pelrivel.readlaw.event.ArticleLoadedEvent;
import com.pelrivel.readlaw.event.ChannelsEvent;
import com.pelrivel.readlaw.event.CommentAddedEvent;
import com.pelrivel.readlaw.event.CommentListEvent;
import com.pelrivel.readlaw.event.CommentPostedEvent;
import com.pelrivel.readlaw.event.CommentsLoadedEvent;
import com.pelrivel.readlaw.event.FriendInviteEvent;
import com.pelrivel.readlaw.event.OtherUserInfoChangedEvent;
import com.pelrivel.readlaw.event.ReadersUpdatedEvent;
import com.pelrivel.readlaw.event.TopicListChangedEvent;
import com.pelrivel.readlaw.event.UserUpdateEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

/**
 * The older screens' API: each call runs one BaseTask (its id names the path, see
 * BaseTask.pathMap) off the main thread and reports to its callback on the main thread. Screens
 * that wait for events get them posted on EventBus as well.
 * <p>
 * A request the server refuses ends with an ErrorInfo carrying the server's message; one that
 * does not get through ends with an Exception.
 */
public class ApiClient {
    /**
     * Gson needs these full generic types to build typed ArrayLists; list() takes one per array it
     * reads, for example COMMENTS for a "comments" array.
     */
    private static final Type COMMENTS = new TypeToken<ArrayList<CommentInfo>>() {}.getType();
    private static final Type ARTICLES = new TypeToken<ArrayList<ArticleInfo>>() {}.getType();
    private static final Type USERS = new TypeToken<ArrayList<UserInfo>>() {}.getType();
    private static final Type CHANNELS = new TypeToken<ArrayList<ChannelInfo>>() {}.getType();
    private static final Type ACCOUNTS = new TypeToken<ArrayList<SocialAccountInfo>>() {}.getType();
    private static final Type MESSAGES = new TypeToken<ArrayList<MessageInfo>>() {}.getType();

    /**
     * The application context, so a client kept by AppContext holds no screen's Activity.
     */
    private final Context context;
    private final Gson gson = new Gson();
    /**
     * deliver posts through this handler so callbacks run on the main thread, whichever thread
     * finished the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most three requests run at once and later ones wait in the pool's queue, so results can
     * arrive in a different order from the calls.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Numbers every request; incrementAndGet makes the first id 1 and keeps ids distinct across
     * the pool's threads.
     */
    private final AtomicInteger requestIds = new AtomicInteger();
    /** Also told of every result, when set. */
    private CommentRequestCallback callback;

    /** Turns the response's data object into the result handed to the callback. */
    interface Parser {
        /**
         * Runs before the hand-off to the main thread; anything it throws is delivered in place of
         * a result, and a null return is delivered as a null result.
         */
        Object parse(JSONObject data) throws Exception;
    }

    public ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One shared listener at a time: setting another replaces it and null stops the extra reports.
     */
    public void setCallback(CommentRequestCallback callback) {
        this.callback = callback;
    }

    // ---- account

    /** Signs in; the user becomes the session's user. */
    public int login(CommentRequestCallback cb, String phone, String password) {
        // Task 10001 serves both password and social sign-in. The token falls back to an empty
        // string when the response has none, and AccountEvent(1) is posted only after the session
        // user is set.
        return send(10001, cb, params("phone", phone, "password", password), new Parser() {
            public Object parse(JSONObject data) {
                UserInfo user = user(data);
                AppContext.getInstance().setUserInfo(user, data.optString("token"));
                EventBus.getDefault().post(new AccountEvent(1));
                return user;
            }
        });
    }

    /** Signs in with a Weibo (1), WeChat (2) or QQ (3) account; the user becomes the session's user. */
    public int loginWithSocialAccount(CommentRequestCallback cb, SocialAccountInfo account) {
        // Same sign-in task as login, with the social account's fields as parameters; see
        // social().
        return send(10001, cb, social(account), new Parser() {
            public Object parse(JSONObject data) {
                UserInfo user = user(data);
                AppContext.getInstance().setUserInfo(user, data.optString("token"));
                EventBus.getDefault().post(new AccountEvent(1));
                return user;
            }
        });
    }

    /** Binds a social account to the signed-in user. */
    public int bindAccount(CommentRequestCallback cb, SocialAccountInfo account) {
        // On success the session user's bound accounts are replaced by the server's list; see
        // accounts().
        return send(10011, cb, social(account), accounts());
    }

    /** platform 1 Weibo, 2 WeChat, 3 QQ. */
    public int unbindAccount(CommentRequestCallback cb, int platform) {
        return send(10016, cb, params("platform", platform), accounts());
    }

    /** purpose 1 registers, 2 resets the password; type chooses a text or a voice message. */
    public int requestVerifyCode(CommentRequestCallback cb, int purpose, String phone, int type) {
        // A null parser makes the result null on success, so callers learn only success or
        // failure.
        return send(10003, cb, params("purpose", purpose, "phone", phone, "type", type), null);
    }

    /**
     * Same request as requestVerifyCode under another name.
     */
    public int sendVerifyCode(CommentRequestCallback cb, int purpose, String phone, int type) {
        return requestVerifyCode(cb, purpose, phone, type);
    }

    public int changePassword(CommentRequestCallback cb, String phone, String password, String verifyCode) {
        return send(10040, cb, params("phone", phone, "password", password, "verifyCode", verifyCode), null);
    }

    public int updateNickname(CommentRequestCallback cb, String nickname) {
        // updateUser also stores the value on the session user by field name, so the key must be a
        // public UserInfo field.
        return updateUser(10012, cb, "nickname", nickname);
    }

    public int updateEmail(CommentRequestCallback cb, String email) {
        return updateUser(10017, cb, "email", email);
    }

    public int updateCompany(CommentRequestCallback cb, String company) {
        return updateUser(10027, cb, "company", company);
    }

    /** Sets the avatar to a picture already online (url) or uploaded from path. */
    public int updateAvatar(CommentRequestCallback cb, String url, String path) {
        // A local path is uploaded only when no url is given; url null with path "/a.jpg" uploads,
        // while any non-empty url is saved even if a path is given. With both empty the update
        // still goes out and the server gets an empty string.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            return uploadAvatarFile(cb, path, 1);
        }
        return updateUser(10028, cb, "originalAvatarUrl", url);
    }

    /** Uploads a picture as the avatar; type 1 is an avatar. */
    public int uploadAvatarFile(CommentRequestCallback cb, String path, int type) {
        return send(10023, cb, params("path", path, "type", type), new Parser() {
            public Object parse(JSONObject data) {
                // originalUrl is preferred and url is its fallback; the result is that address, or
                // an empty string if the response has neither.
                String url = data.optString("originalUrl", data.optString("url"));
                UserInfo user = AppContext.getInstance().getUserInfo();
                // With no signed-in user or no address the user is left alone and no
                // UserUpdateEvent is posted, but the address is still returned.
                if (user != null && !TextUtils.isEmpty(url)) {
                    user.originalAvatarUrl = url;
                    // The thumbnail falls back to the full-size address when the server sends
                    // none.
                    user.thumbnailAvatarUrl = data.optString("thumbnailUrl", url);
                    EventBus.getDefault().post(new UserUpdateEvent());
                }
                return url;
            }
        });
    }

    /**
     * Same upload as uploadAvatarFile, with type passed through unchanged.
     */
    public int uploadAvatar(CommentRequestCallback cb, String path, int type) {
        return uploadAvatarFile(cb, path, type);
    }

    /** workPrivacyStatus, phonePrivacyStatus, emailPrivacyStatus: 1 public, 2 friends, 3 private. */
    public int updatePrivacy(CommentRequestCallback cb, int company, int phone, int email) {
        // The three values go out in argument order under the company, phone and email keys.
        return send(10048, cb, params("companyPrivacyStatus", company, "phonePrivacyStatus", phone,
                "emailPrivacyStatus", email), null);
    }

    /** The signed-in user's page is lit up (shown to others). */
    public int lightUp(CommentRequestCallback cb) {
        // No parameters; userChange() copies the new status, if the response has one, onto the
        // session user.
        return send(10038, cb, params(), userChange());
    }

    public int lightUpWithInviteCode(CommentRequestCallback cb, String inviteCode) {
        // Same update as lightUp, with the invite code as its only parameter.
        return send(10039, cb, params("inviteCode", inviteCode), userChange());
    }

    // ---- friends and other users

    /** Posts a FriendInviteEvent with the user the code names. */
    public int queryUserByInviteCode(CommentRequestCallback cb, String inviteCode) {
        return send(10051, cb, params("inviteCode", inviteCode), new Parser() {
            public Object parse(JSONObject data) {
                // The result code is always 0 here, since a refused request ends in an ErrorInfo
                // instead; status defaults to 0, the not-yet-friends case, when the response lacks
                // it.
                FriendInviteEvent event = new FriendInviteEvent(user(data), data.optInt("status"), 0);
                EventBus.getDefault().post(event);
                return event;
            }
        });
    }

    public int addFriend(CommentRequestCallback cb, String inviteCode) {
        return send(10050, cb, params("inviteCode", inviteCode), null);
    }

    public int requestFriend(CommentRequestCallback cb, String userId) {
        // The parser ignores the response, so success delivers null, as a null parser would.
        return send(10042, cb, params("friendUserId", userId), new Parser() {
            public Object parse(JSONObject data) {
                return null;
            }
        });
    }

    /** Posts an OtherUserInfoChangedEvent with the user and whether they are a friend. */
    public int requestOtherUserInfo(CommentRequestCallback cb, String userId) {
        return send(10047, cb, params("userId", userId), new Parser() {
            public Object parse(JSONObject data) {
                UserInfo user = user(data);
                // optBoolean gives false when isFriend is missing.
                boolean friend = data.optBoolean("isFriend");
                // The user is stored through ArticleDao before the event is posted, so the stored
                // record is written by the time subscribers hear of it.
                ArticleDao.saveFriend(context, user, friend);
                OtherUserInfoChangedEvent event = new OtherUserInfoChangedEvent(user, friend);
                EventBus.getDefault().post(event);
                return event;
            }
        });
    }

    /** A page of a user's messages, added to AppContext.getMessages (a first page replaces them). */
    public int requestMessages(CommentRequestCallback cb, final String userId, final String updateTime, int size) {
        return send(10046, cb, params("userId", userId, "updateTime", updateTime, "size", size), new Parser() {
            public Object parse(JSONObject data) {
                // Only this page is returned, while the full list lives in
                // AppContext.getMessages(userId) and is changed in place.
                List<MessageInfo> page = list(data, "messages", MESSAGES);
                List<MessageInfo> messages = AppContext.getInstance().getMessages(userId);
                // An empty updateTime marks a first page: the stored list is cleared before the
                // page is added, so a refresh does not duplicate messages, while later pages are
                // appended.
                if (TextUtils.isEmpty(updateTime)) {
                    messages.clear();
                }
                messages.addAll(page);
                return page;
            }
        });
    }

    /** Accepts or refuses the friend request of userId. */
    public int respondFriend(CommentRequestCallback cb, String userId, boolean accept) {
        // accept is sent as 1 or 0.
        return send(10044, cb, params("friendUserId", userId, "accept", accept ? 1 : 0), null);
    }

    // ---- articles

    /** Posts a ChannelsEvent. */
    public int requestChannels(CommentRequestCallback cb) {
        return send(10034, cb, params(), new Parser() {
            public Object parse(JSONObject data) {
                // The same list object goes to the event and the callback; it is empty, not null,
                // when the response has no channels array.
                List<ChannelInfo> channels = list(data, "channels", CHANNELS);
                EventBus.getDefault().post(new ChannelsEvent(channels));
                return channels;
            }
        });
    }

    /** A page of one channel's articles. */
    public int requestChannelArticles(CommentRequestCallback cb, String channelId, String lastPublishDate, int size) {
        return send(10004, cb, params("channelId", channelId, "lastPublishDate", lastPublishDate, "size", size), new Parser() {
            public Object parse(JSONObject data) {
                // Returned only: nothing is stored and no event is posted.
                return list(data, "articles", ARTICLES);
            }
        });
    }

    /** A topic's articles are kept for ArticleDao.queryByTopic; a TopicListChangedEvent follows. */
    public int requestArticles(CommentRequestCallback cb, final String lastPublishDate, int size, final String topicId) {
        return send(10025, cb, params("topicId", topicId, "lastPublishDate", lastPublishDate, "size", size), new Parser() {
            public Object parse(JSONObject data) {
                List<ArticleInfo> articles = list(data, "articles", ARTICLES);
                // An empty lastPublishDate marks the first page, and the last argument tells
                // ArticleDao whether this page is one.
                ArticleDao.saveTopicArticles(context, topicId, articles, TextUtils.isEmpty(lastPublishDate));
                // Posted after the save, so subscribers that query ArticleDao.queryByTopic find
                // the new page.
                EventBus.getDefault().post(new TopicListChangedEvent(topicId));
                return articles;
            }
        });
    }

    /**
     * Counts the article as read and fetches it and its readers; ArticleLoadedEvent and
     * ReadersUpdatedEvent follow.
     */
    public int reportArticleRead(CommentRequestCallback cb, final String articleId) {
        // The readers request has no callback of its own and its id is dropped, so only the shared
        // callback hears its result. With both running on the pool, ReadersUpdatedEvent and
        // ArticleLoadedEvent can arrive in either order.
        send(10037, null, params("articleId", articleId), new Parser() {
            public Object parse(JSONObject data) {
                List<UserInfo> readers = list(data, "users", USERS);
                EventBus.getDefault().post(new ReadersUpdatedEvent(articleId, readers));
                return readers;
            }
        });
        // The returned id is this article fetch's id, not the readers request's.
        return send(10030, cb, params("articleId", articleId), new Parser() {
            public Object parse(JSONObject data) {
                // object() takes the nested "article" object when present and otherwise parses the
                // whole data object as the article.
                ArticleInfo article = gson.fromJson(object(data, "article").toString(), ArticleInfo.class);
                EventBus.getDefault().post(new ArticleLoadedEvent(article));
                return article;
            }
        });
    }

    /** operation 1 adds the favourite, 2 removes it. */
    public int setFavorite(CommentRequestCallback cb, String articleId, int operation) {
        return send(10009, cb, params("articleId", articleId, "operation", operation), null);
    }

    /** platform 1 Weibo, 2 WeChat, 3 QQ. */
    public int recordShare(CommentRequestCallback cb, String articleId, int platform, int type, String message) {
        // type and message pass through as given; a null message goes out as an empty string.
        return send(10010, cb, params("articleId", articleId, "platform", platform, "type", type, "message", message), null);
    }

    public int applySalon(CommentRequestCallback cb, String articleId, String name, String phone, String email,
                          String company, String position, String wechat, String message) {
        // Every application field is sent, with nulls as empty strings.
        return send(10026, cb, params("articleId", articleId, "name", name, "phone", phone, "email", email,
                "company", company, "position", position, "wechat", wechat, "message", message), null);
    }

    // ---- comments

    /**
     * A page of an article's comments; the first page (empty lastPublishDate) also brings the hot
     * comments. The result is {latest, hot}; a CommentsLoadedEvent follows.
     */
    public int loadComments(CommentRequestCallback cb, final String articleId, final String lastPublishDate, int size) {
        return send(10006, cb, params("articleId", articleId, "lastPublishDate", lastPublishDate, "size", size), new Parser() {
            public Object parse(JSONObject data) {
                CommentsLoadedEvent event = new CommentsLoadedEvent();
                event.articleId = articleId;
                // type 0 for the first page, 1 for a later one, as CommentEvent.type defines.
                event.type = TextUtils.isEmpty(lastPublishDate) ? 0 : 1;
                event.comments = list(data, "comments", COMMENTS);
                // hotComments is an empty list, not null, on pages whose response has no
                // hotComments array.
                event.hotComments = list(data, "hotComments", COMMENTS);
                EventBus.getDefault().post(event);
                // The callback gets a two-element array: index 0 the latest comments, index 1 the
                // hot ones.
                return new Object[]{event.comments, event.hotComments};
            }
        });
    }

    /** A page of one comment's replies, handed to the callback only. */
    public int loadSubComments(CommentRequestCallback cb, String articleId, String commentId, String lastPublishDate, int size) {
        // Same task as fetchSubComments and requestComments; the result is the list of replies,
        // and no event is posted.
        return send(10007, cb, params("articleId", articleId, "parentCommentId", commentId,
                "lastPublishDate", lastPublishDate, "size", size), comments());
    }

    public int fetchSubComments(CommentRequestCallback cb, String articleId, String parentCommentId, String commentId, int size) {
        // Unlike loadSubComments, this sends a commentId parameter in place of lastPublishDate,
        // with parentCommentId naming the comment whose replies are fetched.
        return send(10007, cb, params("articleId", articleId, "parentCommentId", parentCommentId,
                "commentId", commentId, "size", size), comments());
    }

    /** A page of one comment's replies; a CommentListEvent follows. */
    public int requestComments(CommentRequestCallback cb, String articleId, final String commentId, final String lastPublishDate, int size) {
        return send(10007, cb, params("articleId", articleId, "parentCommentId", commentId,
                "lastPublishDate", lastPublishDate, "size", size), new Parser() {
            public Object parse(JSONObject data) {
                CommentListEvent event = new CommentListEvent();
                event.commentId = commentId;
                // Only commentId and type are set on the event; its articleId stays null.
                event.type = TextUtils.isEmpty(lastPublishDate) ? 0 : 1;
                event.comments = list(data, "comments", COMMENTS);
                EventBus.getDefault().post(event);
                return event.comments;
            }
        });
    }

    /** A top-level comment; the result is the new comment, and a CommentAddedEvent follows. */
    public int publishComment(CommentRequestCallback cb, String articleId, String content, String bigImageUrl, String smallImageUrl) {
        return send(10018, cb, params("articleId", articleId, "content", content, "bigImageUrl", bigImageUrl,
                "smallImageUrl", smallImageUrl), new Parser() {
            public Object parse(JSONObject data) {
                CommentAddedEvent event = new CommentAddedEvent();
                // comment() reads a nested "comment" object or, without one, the whole data
                // object.
                event.comment = comment(data);
                EventBus.getDefault().post(event);
                return event.comment;
            }
        });
    }

    /** A reply; the result is the new reply. */
    public int replyComment(CommentRequestCallback cb, String articleId, String parentCommentId, String content, String repliedUserId) {
        return send(10019, cb, params("articleId", articleId, "parentCommentId", parentCommentId, "content", content,
                "repliedUserId", repliedUserId), new Parser() {
            public Object parse(JSONObject data) {
                // Same request as submitComment, but no event is posted.
                return comment(data);
            }
        });
    }

    /** A reply; the result is the new reply, and a CommentPostedEvent follows. */
    public int submitComment(CommentRequestCallback cb, String articleId, String parentCommentId, String content, String repliedUserId) {
        return send(10019, cb, params("articleId", articleId, "parentCommentId", parentCommentId, "content", content,
                "repliedUserId", repliedUserId), new Parser() {
            public Object parse(JSONObject data) {
                CommentPostedEvent event = new CommentPostedEvent();
                event.comment = comment(data);
                EventBus.getDefault().post(event);
                return event.comment;
            }
        });
    }

    public int likeComment(CommentRequestCallback cb, String commentId) {
        return send(10020, cb, params("commentId", commentId), null);
    }

    /** vote 1 up, 0 down; the result is the comment's new count of that vote. */
    public int vote(CommentRequestCallback cb, String commentId, int vote) {
        return send(10008, cb, params("commentId", commentId, "vote", vote), new Parser() {
            public Object parse(JSONObject data) {
                // A missing count gives 0; the callback receives it as an Integer.
                return data.optInt("count");
            }
        });
    }

    public int reportComment(CommentRequestCallback cb, String commentId) {
        return send(10021, cb, params("commentId", commentId), null);
    }

    public int deleteComment(CommentRequestCallback cb, String commentId) {
        return send(10033, cb, params("commentId", commentId), null);
    }

    /** Uploads a picture (type 1 avatar, 2 comment picture); the result is its address. */
    public int uploadImage(CommentRequestCallback cb, String path, int type) {
        // Same upload task as uploadAvatarFile, but the session user is left untouched.
        return send(10023, cb, params("path", path, "type", type), new Parser() {
            public Object parse(JSONObject data) {
                return data.optString("originalUrl", data.optString("url"));
            }
        });
    }

    // ---- requests

    private int updateUser(int taskId, CommentRequestCallback cb, final String field, final String value) {
        // field is both the parameter key and the UserInfo field name: updateNickname("Ann") sends
        // nickname=Ann and then sets user.nickname to "Ann".
        return send(taskId, cb, params(field, value), new Parser() {
            public Object parse(JSONObject data) throws Exception {
                UserInfo user = AppContext.getInstance().getUserInfo();
                if (user != null) {
                    // Needs a public field named exactly field that accepts a String; a failure
                    // here is caught in validateResponse and delivered as the Exception even
                    // though the server accepted the change. The stored value is the one sent, not
                    // one read back, and a null value is stored as null while the server got an
                    // empty string.
                    UserInfo.class.getField(field).set(user, value);
                    EventBus.getDefault().post(new UserUpdateEvent());
                }
                // Null when no one is signed in, in which case no event is posted.
                return user;
            }
        });
    }

    /** The signed-in user's record as the server now has it. */
    private Parser userChange() {
        return new Parser() {
            public Object parse(JSONObject data) {
                UserInfo user = AppContext.getInstance().getUserInfo();
                // The has() check means a response without status leaves the user unchanged and
                // posts no event, though the user is still returned.
                if (user != null && data.has("status")) {
                    user.status = data.optInt("status");
                    EventBus.getDefault().post(new AccountEvent(3));
                }
                return user;
            }
        };
    }

    /** The signed-in user's bound accounts as the server now has them. */
    private Parser accounts() {
        return new Parser() {
            public Object parse(JSONObject data) {
                UserInfo user = AppContext.getInstance().getUserInfo();
                if (user != null) {
                    // list() never returns null, so a response without the array leaves the user
                    // with an empty list of bound accounts.
                    user.thirdpartyAccounts = list(data, "thirdpartyAccounts", ACCOUNTS);
                    // UserUpdateEvent and AccountEvent(3) are both posted, in that order.
                    EventBus.getDefault().post(new UserUpdateEvent());
                    EventBus.getDefault().post(new AccountEvent(3));
                }
                return user;
            }
        };
    }

    private static HashMap<String, Object> social(SocialAccountInfo account) {
        // Sends the account's pid, platform, token, nickname and avatar url; null fields go out as
        // empty strings.
        return params("pid", account.pid, "platform", account.platform, "token", account.token,
                "nickname", account.nickname, "originalAvatarUrl", account.originalAvatarUrl);
    }

    private Parser comments() {
        return new Parser() {
            public Object parse(JSONObject data) {
                return list(data, "comments", COMMENTS);
            }
        };
    }

    private UserInfo user(JSONObject data) {
        // Gson maps the nested userInfo object, or the whole data object when there is none; see
        // object().
        return gson.fromJson(object(data, "userInfo").toString(), UserInfo.class);
    }

    private CommentInfo comment(JSONObject data) {
        return gson.fromJson(object(data, "comment").toString(), CommentInfo.class);
    }

    private static JSONObject object(JSONObject data, String name) {
        // optJSONObject returns null when the key is missing or not an object, and then the data
        // object itself is parsed.
        JSONObject inner = data.optJSONObject(name);
        return inner != null ? inner : data;
    }

    private <T> List<T> list(JSONObject data, String name, Type type) {
        // optJSONArray gives null for a missing or non-array value; that case and a null from Gson
        // both end in an empty list, so callers never get null.
        JSONArray array = data.optJSONArray(name);
        List<T> items = array == null ? null : gson.<List<T>>fromJson(array.toString(), type);
        return items != null ? items : new ArrayList<T>();
    }

    private static HashMap<String, Object> params(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads key and value pairs; a trailing key without a value is dropped and a repeated key
        // keeps its last value. For example params("a", null, "b", 2) gives {a="", b=2}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // Null becomes an empty string, so buildUrl never writes "null" into a path; a key
            // that is not a String throws ClassCastException on the calling thread.
            map.put((String) keysAndValues[i], value == null ? "" : value);
        }
        return map;
    }

    private int send(int taskId, CommentRequestCallback cb, HashMap<String, Object> params, Parser parser) {
        // Each call gets a distinct number, even one without a callback.
        int requestId = requestIds.incrementAndGet();
        ApiTask task = new ApiTask(context, taskId, requestId, cb, params, parser);
        // onTaskPrepared runs on the caller's thread before the task is queued, and it receives
        // the task id, not the request id.
        if (cb != null) {
            cb.onTaskPrepared(taskId);
        }
        // Queued on the pool; the id returns at once, before any result exists.
        executor.execute(task);
        return requestId;
    }

    /** One request: its parameters fill the path's {placeholders} and are sent as they are. */
    private class ApiTask extends BaseTask implements TaskListener {
        private final int requestId;
        private final CommentRequestCallback cb;
        private final HashMap<String, Object> params;
        private final Parser parser;

        ApiTask(Context context, int taskId, int requestId, CommentRequestCallback cb, HashMap<String, Object> params, Parser parser) {
            super(context, taskId);
            this.requestId = requestId;
            this.cb = cb;
            this.params = params;
            this.parser = parser;
            // The task listens to itself, so the onData and onError overrides below receive its
            // listener calls.
            setListener(this);
        }

        @Override
        public HashMap<String, Object> getParams() {
            // A copy, so whatever is done with the returned map leaves the parameters buildUrl
            // reads unchanged.
            return new HashMap<>(params);
        }

        @Override
        protected String buildUrl(int taskId) {
            // Each {key} in the path is replaced by the text of its value, so a path containing
            // {articleId} with articleId "42" gets 42 in its place; parameters without a
            // placeholder leave the url unchanged.
            String url = super.buildUrl(taskId);
            for (String key : params.keySet()) {
                url = url.replace("{" + key + "}", String.valueOf(params.get(key)));
            }
            return url;
        }

        @Override
        public boolean validateResponse(String responseInfo) {
            try {
                // An empty body is parsed as an empty object, so parsers get the opt* defaults
                // instead of a JSON error.
                Object result = parser == null ? null
                        : parser.parse(TextUtils.isEmpty(responseInfo) ? new JSONObject() : new JSONObject(responseInfo));
                deliver(result);
            } catch (Exception e) {
                deliver(e);
            }
            // Returns true even when parsing failed, since the failure has already been delivered
            // as the result.
            return true;
        }

        @Override
        public boolean validateCode(int errorCode) {
            // A 2xx code runs the parser on an empty object, so results built from the response
            // fall back to defaults, such as an empty list.
            if (errorCode >= 200 && errorCode < 300) {
                return validateResponse("");
            }
            // Other codes go to notifyErrorCode and return false; nothing is delivered from here.
            notifyErrorCode(errorCode);
            return false;
        }

        @Override
        public void onData(short serialNumber, String data) {
            // The serial number is not used; the data goes through the same parsing as
            // validateResponse.
            validateResponse(data);
        }

        @Override
        public void onError(short serialNumber, int code, String message) {
            // A negative code means the request did not get through and becomes an IOException; a
            // non-negative one is the server's refusal, carried as an ErrorInfo with its code and
            // message.
            if (code < 0) {
                deliver(new java.io.IOException(message));
            } else {
                ErrorInfo error = new ErrorInfo();
                error.code = code;
                error.error = message;
                deliver(error);
            }
        }

        private void deliver(final Object result) {
            mainHandler.post(new Runnable() {
                public void run() {
                    // The call's own callback hears first, and requestId lets it match the result
                    // to its call.
                    if (cb != null) {
                        cb.onTaskResult(requestId, result);
                    }
                    // The shared callback also gets every result, including those of requests sent
                    // without a callback, but is skipped when it is the call's own so it is not
                    // told twice.
                    if (callback != null && callback != cb) {
                        callback.onTaskResult(requestId, result);
                    }
                }
            });
        }
    }
}
