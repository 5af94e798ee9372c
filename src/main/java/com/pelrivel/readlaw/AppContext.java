package com.pelrivel.readlaw;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.pelrivel.readlaw.data.ChannelInfo;
import com.pelrivel.readlaw.data.MessageInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.task.ApiClient;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.FullUserInfo;
import com.quavoria.data.LoginUserInfo;
import com.sina.weibo.sdk.auth.AuthInfo;

import event.LoginStatusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application as the older screens name it: the one running App, its session
 * (UserSessionCache) and the services those screens reach through it. AppSession is the same thing
 * under its other name.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private ImageLoader imageLoader;
    private ApiClient apiClient;
    private UserInfo user;
    private List<ChannelInfo> channels = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The running application's context; the argument is taken when App has not started. */
    public void init(Context context) {
        if (apiClient == null) {
            apiClient = new ApiClient(appContext(context));
        }
    }

    private static Context appContext(Context fallback) {
        try {
            return App.Companion.getContext();
        } catch (IllegalStateException notStarted) {
            return fallback.getApplicationContext();
        }
    }

    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
            imageLoader = new ImageLoader(Volley.newRequestQueue(App.Companion.getContext()), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /** The older API, under each name its callers use. */
    public synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient(App.Companion.getContext());
        }
        return apiClient;
    }

    public ApiClient getApi() {
        return getApiClient();
    }

    public ApiClient getDataService() {
        return getApiClient();
    }

    public ApiClient getAccountService() {
        return getApiClient();
    }

    public ApiClient getUserRequest() {
        return getApiClient();
    }

    public ApiClient getTaskManager() {
        return getApiClient();
    }

    /**
     * The signed-in user of the current session, or null when nobody is signed in. The same object
     * is returned while the session's user stays the same, so changes made to it are kept.
     */
    public synchronized UserInfo getUserInfo() {
        LoginUserInfo login = UserSessionCache.INSTANCE.getLoginUserInfo();
        if (login == null) {
            user = null;
            return null;
        }
        if (user == null || !TextUtils.equals(user.userId, login.getUserId())) {
            user = new UserInfo();
            user.userId = login.getUserId();
            user.phone = login.getPhone();
            user.phoneBinded = !TextUtils.isEmpty(login.getPhone());
            user.email = login.getEmail();
            user.originalAvatarUrl = login.getAvatarUrl();
            user.thumbnailAvatarUrl = login.getAvatarUrl();
            FullUserInfo full = UserSessionCache.INSTANCE.getFullUserInfo();
            if (full != null && TextUtils.equals(full.getUserId(), login.getUserId())) {
                user.nickname = full.getRealName();
                user.company = full.getCompany();
            }
        }
        return user;
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getLoginUser() {
        return getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    /**
     * Starts the session for a user the older API signed in: the session keeps its id, token and
     * contact fields, and the full record stays here. The app hears it as it hears its own
     * sign-ins (LoginStatusEvent).
     */
    public synchronized void setUserInfo(UserInfo info, String token) {
        user = info;
        UserSessionCache.INSTANCE.setLoginUserInfo(new LoginUserInfo(info.userId, -1, 0, token == null ? "" : token,
                "", "", "", "", info.phone, info.originalAvatarUrl, info.email));
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginStatusEvent());
    }

    /** Signs the user out of the session; the app hears it as it hears its own sign-outs. */
    public synchronized void clearUserInfo() {
        user = null;
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginStatusEvent());
    }

    public synchronized List<ChannelInfo> getChannels() {
        return channels;
    }

    public synchronized void setChannels(List<ChannelInfo> channels) {
        this.channels = channels == null ? new ArrayList<ChannelInfo>() : channels;
    }

    /** The channels by id. */
    public synchronized Map<String, ChannelInfo> getChannelMap() {
        Map<String, ChannelInfo> map = new HashMap<>();
        for (ChannelInfo channel : channels) {
            map.put(channel.channelId, channel);
        }
        return map;
    }

    /** A user's messages as far as they have been loaded (ApiClient.requestMessages fills them). */
    public synchronized List<MessageInfo> getMessages(String userId) {
        List<MessageInfo> list = messages.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(userId, list);
        }
        return list;
    }

    /** Weibo sign-in settings. */
    public AuthInfo getAuthInfo(Context context) {
        return new AuthInfo(context, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE);
    }

    static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    static final String WEIBO_REDIRECT_URL = "YOUR_WEIBO_REDIRECT_URL";
    static final String WEIBO_SCOPE = "all";
}
