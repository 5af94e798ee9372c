/*
 * Fills the route table. register stores the server in Base's shared srv before any group
 * registers, because every get/post helper registers through it. It then adds the account,
 * Victory, Hanukkah, Firefly, College, course and HeZuo routes, plus admin routes for seeding
 * records and settings, reading codes and settling payments. Each handler reads parameters from
 * its Call, finds or changes records in the call's store, and returns what is sent back; failures
 * are thrown as Fail with a code and a message. Builders such as basic, article and course copy
 * the stored record before adding per-caller flags and counts. Pay orders stay unpaid until
 * admin/paid runs settle, which grants what the order's kind bought.
 */
package com.pelrivel.readlaw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelrivel.readlaw.server.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/**
 * Stands in for the backend's services: the route table of the paths the app's Retrofit interfaces
 * call (VictoryApi, HanukkahApi, FireflyApi, CollegeApi + CourseApi, HeZuoApi), each answered from
 * the store. Accounts, comments, likes, follows, favourites, courses and payments have their own
 * rules here; plain record paths use the generic pieces of Base.
 */
final class Routes extends Base {
    private Routes() {
    }

    static void register(StubServer server) {
        srv = server;
        admin();
        account();
        victory();
        hanukkah();
        firefly();
        college();
        course();
        hezuo();
    }

    // ------------------------------------------------------------------ test-only calls

    private static void admin() {
        // seeds records: POST /admin/seed/{table} with one record or a list
        post("admin/seed/{table}", c -> {
            JsonElement j = c.json;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : j.isJsonArray() ? j.getAsJsonArray() : arr(List.of(j.getAsJsonObject())))
                out.add(c.s.add(c.v("table"), e.getAsJsonObject()));
            return out;
        });
        post("admin/config/{name}", c -> { c.s.config.put(c.v("name"), c.json); return null; });
        get("admin/code", c -> c.s.codes.get(c.need("account")));
        // the billing service's answer for an order: unpaid until a test sets it here
        post("admin/paid/{orderId}", c -> settle(c.s, rec(c, "payOrders", c.v("orderId"))));
    }

    // ------------------------------------------------------------------ accounts

    static JsonObject newUser(Store s, String phone, String password, String nickname) {
        String id = s.nextId();
        JsonObject u = o("userId", id, "hanukkahUserId", id, "victoryUserId", id, "quavoriaUserId", id, "profileId", "",
                "phone", phone, "password", password, "nickname", nickname, "nickName", nickname, "realName", nickname,
                "name", nickname, "avatarUrl", "", "photo", "", "company", "", "certificationType", -1, "privilege", 0,
                "type", 0, "authorType", 0, "authorizationStatus", 0, "coins", 0, "registerDate", today(), "date", now());
        return s.add("users", u);
    }

    /** A new session: a new token, valid beside the user's other sessions' tokens until this one ends. */
    static JsonObject session(Store s, JsonObject u) {
        // kept before the user record shows it, one login at a time: logins that run at once each answer a
        // kept token, and the record's map is not written by two threads at once
        String token = UUID.randomUUID().toString();
        synchronized (u) {
            s.tokens.put(token, s(u, "userId"));
            u.addProperty("token", token);
        }
        // An old account is asked to set a new password before its session is kept.
        return o("userInfo", u, "notifyChangePassword", u.has("notifyChangePassword") && u.get("notifyChangePassword").getAsBoolean());
    }

    static void checkCode(Call c, String account, String code) {
        if (account == null || code == null || !code.equals(c.s.codes.get(account))) throw fail(1003, "验证码错误");
        c.s.codes.remove(account);
    }

    static JsonObject byAccount(Call c, String account) {
        JsonObject u = c.s.find("users", "phone", account);
        return u != null ? u : c.s.find("users", "email", account);
    }

    static String issueCode(Call c, String account) {
        if (account == null || account.isBlank()) throw fail(400, "请输入手机号");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        c.s.codes.put(account, code);
        StubServer.LOG.info("verification code for " + account + ": " + code);
        return code;
    }

    private static void account() {
        get("victory/user/captcha", c -> { issueCode(c, c.any("phoneNumber", "phone", "email")); return o(); });
        get("victory/verify/ticket", c -> { c.need("ticket"); return o(); });
        post("victory/user/register", c -> {
            String phone = c.any("phone", "phoneNumber", "account");
            String pw = c.any("password", "pwd");
            if (pw == null || pw.length() < 6) throw fail(1004, "密码至少6位");
            if (byAccount(c, phone) != null) throw fail(1005, "该手机号已注册");
            checkCode(c, phone, c.any("verifyCode", "captcha", "code", "smsCode"));
            JsonObject u = newUser(c.s, phone, pw, Objects.toString(c.any("nickname", "nickName", "name"), phone));
            for (String f : new String[]{"avatarUrl", "thumbnailUrl", "company"}) if (c.v(f) != null) u.addProperty(f, c.v(f));
            return session(c.s, u);
        });
        post("victory/user/login", c -> {
            JsonObject u = byAccount(c, c.any("phone", "phoneNumber", "account", "email"));
            if (u == null) throw fail(1001, "账号不存在");
            if (!Objects.equals(s(u, "password"), c.any("password", "pwd"))) throw fail(1002, "账号或密码错误");
            return session(c.s, u);
        });
        get("victory/user/refreshToken", c -> session(c.s, c.user()));
        // ends the caller's session; one that has already ended is logged out too
        post("victory/user/logout", c -> { c.s.tokens.remove(Objects.toString(c.header("token"), "")); return null; });
        post("victory/user/logoff", c -> { c.s.remove("users", c.uid()); return null; });
        post("victory/user/changePassword", c -> {
            // The account upgrade sends it before any session is kept: the phone number names the account.
            JsonObject u = c.me() != null ? c.me() : byAccount(c, c.any("phoneNumber", "phone"));
            if (u == null) throw fail(1001, "账号不存在");
            if (!Objects.equals(s(u, "password"), c.any("oldPassword", "oldPwd", "password_old"))) throw fail(1002, "原密码错误");
            String pw = c.any("newPassword", "pwd", "password");
            if (pw == null || pw.length() < 6) throw fail(1004, "密码至少6位");
            u.addProperty("password", pw);
            u.remove("notifyChangePassword");
            c.s.tokens.values().removeIf(s(u, "userId")::equals); // the account's sessions end
            return null;
        });
        post("victory/user/resetPassword", c -> {
            String phone = c.any("phone", "phoneNumber", "account");
            JsonObject u = byAccount(c, phone);
            if (u == null) throw fail(1001, "账号不存在");
            String pw = c.any("newPassword", "password", "pwd");
            if (pw == null || pw.length() < 6) throw fail(1004, "密码至少6位");
            checkCode(c, phone, c.any("verifyCode", "code", "captcha"));
            u.addProperty("password", pw);
            return null;
        });
        post("victory/user/phone/bind", c -> {
            JsonObject u = c.user();
            String phone = c.any("phone", "phoneNumber");
            checkCode(c, phone, c.any("verifyCode", "code", "captcha"));
            JsonObject other = byAccount(c, phone);
            if (other != null && other != u) throw fail(1005, "该手机号已被绑定");
            u.addProperty("phone", phone);
            for (String f : new String[]{"password", "nickname", "company"}) if (c.v(f) != null) u.addProperty(f, c.v(f));
            return o("userInfo", u);
        });
        post("victory/user/bind/phone", c -> {
            JsonObject u = c.user();
            String phone = c.any("phone", "phoneNumber");
            checkCode(c, phone, c.any("verifyCode", "code", "captcha"));
            u.addProperty("phone", phone);
            return null;
        });
        post("victory/user/changePhone", c -> {
            JsonObject u = c.user();
            if (!Objects.equals(s(u, "password"), c.v("password"))) throw fail(1002, "密码错误");
            String phone = c.any("newPhone", "phone");
            checkCode(c, phone, c.any("verifyCode", "code"));
            if (byAccount(c, phone) != null) throw fail(1005, "该手机号已被绑定");
            u.addProperty("phone", phone);
            return null;
        });
        put("victory/user", c -> {
            JsonObject u = c.user();
            for (var e : c.body().entrySet())
                if (!List.of("userId", "token", "password", "phone").contains(e.getKey())) u.add(e.getKey(), e.getValue());
            return o("userInfo", u);
        });
        get("victory/user/loginMode", c -> {
            JsonObject u = rec(c, "users", c.any("hanukkahUserId", "userId"));
            return o("identifier", s(u, "email") != null ? s(u, "email") : s(u, "phone"), "identifierType", n(u, "loginMode"));
        });
        // college sign-in: a token for X-Auth-Token
        get("college/college/app/outer/user/token", c -> {
            JsonObject u = c.user();
            if (!Objects.equals(c.v("userId"), s(u, "userId"))) throw fail(403, "用户不匹配");
            return o("userId", s(u, "userId"), "name", s(u, "nickname"), "phone", s(u, "phone"), "photo", s(u, "avatarUrl"), "token", s(u, "token"));
        });
        post("college/college/app/outer/user/login", c -> {
            JsonObject u = byAccount(c, c.v("phone"));
            if (u == null || !Objects.equals(s(u, "password"), c.v("password"))) throw fail(1002, "账号或密码错误");
            return session(c.s, u).get("userInfo");
        });
        get2("college/college/outer/user/exist/{phone}", c -> byAccount(c, c.v("phone")) != null);
        // WeChat sign-in is a third-party service: a code ("c7-1") names its WeChat account ("c7") before the
        // "-", and is exchanged once, as WeChat refuses a used code
        get("college/college/outer/app/wechat/oath/login", c -> {
            String code = c.need("code");
            if (!c.s.wechatCodes.add(code)) throw fail(40163, "授权码已使用");
            code = code.split("-")[0];
            return o("openId", "wx-open-" + code, "unionId", "wx-union-" + code, "headImgUrl", "", "nickName", "微信用户" + code, "sex", "0", "phone", null, "code", null);
        });
        post("college/college/app/user/outer/wx/login", c -> {
            JsonObject u = c.s.find("users", "unionId", c.need("unionId"));
            return u == null ? o("needBind", true, "notifyChangePassword", false, "userInfo", null)
                    : o("needBind", false, "notifyChangePassword", false, "userInfo", session(c.s, u).get("userInfo"));
        });
        post("college/college/sms/outer/send/code", c -> { issueCode(c, c.v("phone")); return null; });
        post("college/college/app/user/outer/wx/bind", c -> {
            String phone = c.need("phone");
            checkCode(c, phone, c.v("code"));
            JsonObject u = byAccount(c, phone);
            if (u == null) u = newUser(c.s, phone, null, Objects.toString(c.v("nickName"), phone));
            u.addProperty("unionId", c.v("unionId"));
            u.addProperty("openId", c.v("openId"));
            return session(c.s, u);
        });
        get("college/college/app/user/account", c -> {
            JsonObject u = c.user();
            return o("phone", s(u, "phone"), "hasBound", s(u, "unionId") != null, "nickName", s(u, "nickname"));
        });
        post("college/college/app/user/wx/unbind", c -> { c.user().remove("unionId"); return true; });
    }

    // ------------------------------------------------------------------ Victory (articles, comments, social)

    static JsonObject basic(Call c, JsonObject u) {
        if (u == null) return null;
        JsonObject x = copy(u);
        x.remove("token");
        x.remove("coins");
        String id = s(u, "userId"), me = c.uidOpt();
        boolean f = c.s.has("follow", me, id);
        x.addProperty("isFollowed", f);
        x.addProperty("followed", f);
        x.addProperty("followerCount", c.s.count("follow", id));
        x.addProperty("followersCount", c.s.count("follow", id));
        x.addProperty("fansCount", c.s.count("follow", id));
        x.addProperty("followingCount", c.s.targets("follow", id).size());
        x.addProperty("followNum", c.s.targets("follow", id).size());
        x.addProperty("articleCount", c.s.where("articles", a -> id.equals(s(a, "authorId"))).size());
        x.addProperty("avatarUrl", Objects.toString(s(u, "avatarUrl"), ""));
        x.addProperty("originalAvatarUrl", s(x, "avatarUrl")); // the older user record's names for it
        x.addProperty("thumbnailAvatarUrl", s(x, "avatarUrl"));
        x.addProperty("phoneBinded", s(u, "phone") != null);
        x.addProperty("realName", Objects.toString(s(u, "realName"), Objects.toString(s(u, "nickname"), "")));
        return x;
    }

    static JsonObject article(Call c, JsonObject a) {
        JsonObject x = copy(a);
        String id = s(a, "articleId"), me = c.uidOpt();
        x.addProperty("like", c.s.has("likeArticle", me, id));
        x.addProperty("favorite", c.s.has("favArticle", me, id));
        x.addProperty("isRead", c.s.has("read", me, id));
        x.addProperty("likeCount", n(a, "likeCount") + c.s.count("likeArticle", id));
        x.addProperty("favoriteCount", n(a, "favoriteCount") + c.s.count("favArticle", id));
        x.addProperty("commentCount", c.s.where("comments", r -> id.equals(s(r, "articleId"))).size());
        if (s(a, "authorId") != null) x.addProperty("follow", c.s.has("follow", me, s(a, "authorId")));
        if (x.get("tags") == null) x.add("tags", new JsonArray());
        return x;
    }

    static List<JsonObject> articles(Call c, List<JsonObject> l) {
        return map(l, a -> article(c, a));
    }

    static JsonObject comment(Call c, JsonObject r, int sub) {
        JsonObject x = copy(r);
        String id = s(r, "commentId"), me = c.uidOpt();
        x.add("userInfo", basic(c, c.s.find("users", s(r, "_owner"))));
        if (s(r, "_repliedUser") != null) x.add("repliedUserInfo", basic(c, c.s.find("users", s(r, "_repliedUser"))));
        x.addProperty("like", c.s.has("likeComment", me, id));
        x.addProperty("likeCount", c.s.count("likeComment", id));
        List<JsonObject> kids = newest(c.s.where("comments", k -> id.equals(s(k, "parentCommentId"))), "publishDate");
        x.addProperty("childrenCommentNum", kids.size());
        x.add("subCommentsInfo", arr(map(kids.subList(0, Math.min(sub, kids.size())), k -> comment(c, k, 0))));
        return x;
    }

    static JsonObject publishComment(Call c) {
        String parent = c.v("parentCommentId");
        JsonObject p = parent == null || parent.isEmpty() ? null : rec(c, "comments", parent);
        String articleId = p != null ? s(p, "articleId") : c.need("articleId");
        rec(c, "articles", articleId);
        String text = c.any("content", "comment");
        if (text == null || text.isBlank()) throw fail(400, "评论内容不能为空");
        return c.s.add("comments", o("articleId", articleId, "parentCommentId", p == null ? null : s(p, "commentId"),
                "content", text, "smallImageUrl", c.v("thumbUrl"), "bigImageUrl", c.v("originalUrl"),
                "_owner", c.uid(), "_repliedUser", p == null ? null : s(p, "_owner"), "publishDate", now(), "publishDateStr", now(),
                "type", 0, "hot", false));
    }

    static Object toggle(Call c, String kind, String table, String id, Boolean on) {
        rec(c, table, id);
        boolean set = on != null ? on : !c.s.has(kind, c.uid(), id);
        c.s.mark(kind, c.uid(), id, set);
        return null;
    }

    static Boolean flag(Call c, String... names) {
        String v = c.any(names);
        if (v == null) return null;
        return v.equals("true") || v.equals("1") || v.equals("1.0");
    }

    private static void victory() {
        get("victory/onlineConfigs", c -> o("onlineConfigs", confList(c, "onlineConfigs")));
        get("victory/launchpicture", c -> o("launchPictureInfo", conf(c, "launchPicture")));
        get("victory/version/checkUpdate", c -> conf(c, "latestVersion"));
        get("victory/newAdvertisement/getNewAdList", c -> o("lists", rows(c, "ads")));
        get("victory/advertisements/adInfos", c -> o("adInfos", rows(c, "ads")));
        get("victory/articles/tags", c -> confList(c, "articleTags"));
        get("victory/tools", c -> conf(c, "tools"));
        get("victory/articles/getPlayerParams", c -> o("urlSignKey", "stub-sign-key", "uuid", UUID.randomUUID().toString()));
        post("victory/statistics/clickevent", c -> c.s.add("events", c.body()));
        post("victory/articles/article/{articleId}/share", c -> {
            JsonObject a = rec(c, "articles", c.v("articleId"));
            a.addProperty("shareCount", n(a, "shareCount") + 1);
            return null;
        });
        // article lists: newest first, by channel and tag, paged by date cursor or index
        for (String p : new String[]{"victory/articles", "victory/articles/v90/new", "victory/articles/v90", "victory/articles/recommend"})
            get(p, iso(c -> o("articlesInfo", articles(c, page(c, before(c, match(c, rows(c, "articles"), "channelId"), "publishDate"))),
                    "totalCount", rows(c, "articles").size())));
        get("victory/articles/search", iso(c -> {
            List<JsonObject> l = search(c.need("keyword"), newest(rows(c, "articles"), "publishDate"), "title", "description", "author", "tags");
            return o("articlesInfo", articles(c, page(c, l)), "totalCount", l.size());
        }));
        get("victory/articles/headlines", iso(c -> o("articles", articles(c, headlines(c)))));
        get("victory/articles/headlines/new", c -> { List<JsonObject> l = articles(c, page(c, headlines(c))); return o("articles", l, "articlesInfo", l); });
        get("victory/articles/count", c -> {
            List<JsonObject> l = rows(c, "articles");
            String week = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 7L * 86400000));
            return o("totalCount", l.size(), "weekIncrementCount", l.stream().filter(a -> Objects.toString(s(a, "publishDate"), "").compareTo(week) >= 0).count());
        });
        get("victory/articles/article/{articleId}/detail", c -> {
            JsonObject a = rec(c, "articles", c.v("articleId"));
            a.addProperty("readCount", n(a, "readCount") + 1);
            if (c.uidOpt() != null) c.s.mark("read", c.uidOpt(), s(a, "articleId"), true);
            JsonObject author = c.s.find("users", s(a, "authorId"));
            String id = s(a, "articleId");
            List<JsonObject> readers = users(c, c.s.markers("read", id)), followers = author == null ? List.of() : users(c, c.s.markers("follow", s(author, "userId")));
            List<JsonObject> related = c.s.where("articles", x -> x != a && (Objects.equals(s(x, "channelId"), s(a, "channelId"))
                    || x.get("tags") instanceof JsonArray t && a.get("tags") instanceof JsonArray t0 && t.asList().stream().anyMatch(t0::contains)));
            List<JsonObject> hot = c.s.where("comments", r -> id.equals(s(r, "articleId")) && c.s.count("likeComment", s(r, "commentId")) > 0);
            hot.sort((x, y) -> c.s.count("likeComment", s(y, "commentId")) - c.s.count("likeComment", s(x, "commentId")));
            return o("articleInfo", article(c, a), "authors", author == null ? new JsonArray() : arr(List.of(basic(c, author))), "editors", new JsonArray(),
                    "readers", map(readers.subList(0, Math.min(10, readers.size())), u -> basic(c, u)), "readersCount", readers.size(),
                    "followers", map(followers.subList(0, Math.min(10, followers.size())), u -> basic(c, u)), "followersCount", followers.size(),
                    "relateArticles", articles(c, related.subList(0, Math.min(5, related.size()))), "hotComments", map(hot.subList(0, Math.min(3, hot.size())), r -> comment(c, r, 3)),
                    "adInfos", new JsonArray(), "likeUsers", map(users(c, c.s.markers("likeArticle", id)), u -> o("privilege", n(u, "privilege"), "userId", s(u, "userId"),
                            "avatarUrl", Objects.toString(s(u, "avatarUrl"), ""))));
        });
        get("victory/articles/featureArticles/{id}", c -> {
            JsonObject f = copy(rec(c, "features", c.v("id")));
            f.add("articles", arr(articles(c, c.s.where("articles", a -> c.v("id").equals(s(a, "featureId"))))));
            return o("featureArticlesInfo", f);
        });
        post("victory/articles/article/{articleId}/like", c -> toggle(c, "likeArticle", "articles", c.v("articleId"), true));
        post("victory/articles/article/{articleId}/unlike", c -> toggle(c, "likeArticle", "articles", c.v("articleId"), false));
        post("victory/articles/article/{articleId}/favorite", c -> toggle(c, "favArticle", "articles", c.v("articleId"), c.i("flag", 1) == 1)); // 1 adds, 2 removes
        get("victory/articles/favorites", iso(c -> {
            List<JsonObject> l = map(c.s.targets("favArticle", c.uid()).stream().map(id -> c.s.find("articles", id)).filter(Objects::nonNull).collect(Collectors.toList()),
                    a -> { JsonObject x = article(c, a); x.addProperty("favoriteDate", s(a, "publishDate")); return x; });
            return o("articlesInfo", page(c, before(c, l, "favoriteDate")), "totalCount", l.size());
        }));
        get("victory/articles/article/{articleId}/users", c -> {
            rec(c, "articles", c.v("articleId"));
            return o("userInfos", map(page(c, users(c, c.s.markers("read", c.v("articleId")))), u -> basic(c, u)));
        });
        get("victory/user/{userId}/articles", iso(c -> o("articlesInfo", articles(c, page(c, before(c, c.s.where("articles", a -> c.v("userId").equals(s(a, "authorId"))), "publishDate"))))));
        get("victory/user/{userId}/followsArticles", iso(c -> {
            List<String> authors = c.s.targets("follow", c.v("userId"));
            return o("articlesInfo", articles(c, page(c, before(c, c.s.where("articles", a -> authors.contains(s(a, "authorId"))), "publishDate"))));
        }));
        // comments
        get("victory/comments", c -> {
            String parent = c.v("parentCommentId"), articleId = c.v("articleId");
            int sub = c.i("subCount", 3);
            List<JsonObject> l = c.s.where("comments", r -> parent != null && !parent.isEmpty() ? parent.equals(s(r, "parentCommentId"))
                    : Objects.equals(articleId, s(r, "articleId")) && (s(r, "parentCommentId") == null || s(r, "parentCommentId").isEmpty()));
            List<JsonObject> hot = c.v("date") != null ? List.of() : l.stream().filter(r -> c.s.count("likeComment", s(r, "commentId")) > 0)
                    .sorted((a, b) -> c.s.count("likeComment", s(b, "commentId")) - c.s.count("likeComment", s(a, "commentId"))).limit(3).collect(Collectors.toList());
            return o("hotCommentsInfo", map(hot, r -> comment(c, r, sub)), "commentsInfo", map(page(c, before(c, l, "publishDate")), r -> comment(c, r, sub)));
        });
        post("victory/comments/comment/publish", c -> o("commentsInfo", arr(List.of(comment(c, publishComment(c), 0)))));
        post("victory/comments/comment/{commentId}/like", c -> toggle(c, "likeComment", "comments", c.v("commentId"), flag(c, "like", "action")));
        post("victory/comments/comment/{commentId}/delete", c -> {
            JsonObject r = own(c, "comments", c.v("commentId"));
            c.s.table("comments").removeIf(k -> r == k || s(r, "commentId").equals(s(k, "parentCommentId")));
            return null;
        });
        // follows and friends
        post("victory/user/follow", c -> toggle(c, "follow", "users", c.any("followedUserId", "hanukkahUserId", "userId", "authorId"), true));
        post("victory/user/unfollow", c -> toggle(c, "follow", "users", c.any("followedUserId", "hanukkahUserId", "userId", "authorId"), false));
        get("victory/user/{userId}/following", c -> o("userInfos", map(page(c, users(c, c.s.targets("follow", c.v("userId")))), u -> basic(c, u))));
        get("victory/user/{userId}/followers", c -> o("userInfos", map(page(c, users(c, c.s.markers("follow", c.v("userId")))), u -> basic(c, u))));
        post("victory/user/friendRequest", c -> {
            String to = c.any("friendUserId", "targetUserId", "userId");
            rec(c, "users", to);
            c.s.mark("friendRequest", c.uid(), to, true);
            if (c.s.has("friendRequest", to, c.uid())) { c.s.mark("friend", c.uid(), to, true); c.s.mark("friend", to, c.uid(), true); }
            c.s.add("timeline", o("_owner", to, "type", 2, "messageId", null, "message", c.v("message"), "friendRequestMsg", c.v("message"),
                    "senderUserInfo", basic(c, c.user()), "updateTime", now()));
            return null;
        });
        post("victory/user/friendDelete", c -> {
            String other = c.any("friendUserId", "targetUserId", "userId");
            c.s.mark("friend", c.uid(), other, false);
            c.s.mark("friend", other, c.uid(), false);
            return null;
        });
        get("victory/user/friend", c -> { // the "date" cursor the app sends back is the last friend it was given
            List<String> ids = c.s.targets("friend", c.need("userId"));
            List<JsonObject> l = page(c, users(c, ids.subList(ids.indexOf(c.v("date")) + 1, ids.size())));
            return o("friends", map(l, u -> basic(c, u)), "date", l.isEmpty() ? now() : s(l.get(l.size() - 1), "userId"));
        });
        post("victory/user/contacts", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String phone : c.all("phoneNumbers")) {
                JsonObject u = c.s.find("users", "phone", phone);
                out.add(o("phoneNumber", phone, "relation", u == null ? 0 : c.s.has("friend", c.uid(), s(u, "userId")) ? 2 : 1,
                        "userInfo", basic(c, u), "message", null));
            }
            return o("contacts", out);
        });
        get("victory/timeline", c -> o("messageInfos", page(c, before(c, mine(c, "timeline"), "updateTime"))));
        get("victory/timeline/friendRequest", c -> o("messageInfos", page(c, before(c, mine(c, "timeline").stream().filter(m -> n(m, "type") == 2).collect(Collectors.toList()), "updateTime"))));
        get("victory/timeline/count", c -> o("count", mine(c, "timeline").size()));
        get("victory/subjects/list", c -> o("subjects", map(rows(c, "subjects"), r -> { JsonObject x = copy(r); x.addProperty("mute", c.s.has("mute", c.uidOpt(), s(r, "id")) ? 1 : 0); return x; })));
        post("victory/subjects/{subjectId}/mute", c -> toggle(c, "mute", "subjects", c.v("subjectId"), flag(c, "mute", "status")));
        get("victory/topic/{topicId}/message/list", c -> o("messages", c.s.where("topicMessages", m -> c.v("topicId").equals(s(m, "topicId")))));
        post("victory/image", c -> { String url = c.saveFile("file"); return o("originalImageUrl", url, "thumbnailUrl", url); });
        // columns
        for (String p : new String[]{"victory/columns/v90/new", "victory/columns/v90", "victory/columns"})
            get(p, iso(c -> o("columns", map(page(c, rows(c, "columns")), col -> column(c, col)), "articles", new JsonArray())));
        get("victory/columns/timelineArticle", iso(c -> o("articles", map(page(c, before(c, c.s.where("articles", a -> s(a, "columnId") != null), "publishDate")), a -> {
            JsonObject x = copy(a), col = c.s.find("columns", s(a, "columnId"));
            for (String f : new String[]{"author", "smallImageUrl", "description"}) if (s(x, f) == null) x.addProperty(f, "");
            x.addProperty("columnTitle", col == null ? "" : s(col, "title"));
            return x;
        }))));
        get("victory/columns/{columnId}/articles", iso(c -> {
            rec(c, "columns", c.v("columnId"));
            return o("articles", articles(c, page(c, before(c, c.s.where("articles", a -> c.v("columnId").equals(s(a, "columnId"))), "publishDate"))));
        }));
    }

    static List<JsonObject> headlines(Call c) {
        return newest(c.s.where("articles", a -> n(a, "priority") > 0), "publishDate");
    }

    static JsonObject column(Call c, JsonObject col) {
        JsonObject x = copy(col);
        x.add("articles", arr(articles(c, newest(c.s.where("articles", a -> s(col, "columnId").equals(s(a, "columnId"))), "publishDate"))));
        x.addProperty("id", s(col, "columnId"));
        return x;
    }

    static List<JsonObject> users(Call c, List<String> ids) {
        return ids.stream().map(id -> c.s.find("users", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ Hanukkah (judgements, regulations, profiles, folders)

    /** The search conditions the app sends, "type+value+searchType+label" each (JSON objects and "type:value" also read). */
    static List<JsonObject> conditions(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (String cond : c.all("conditions")) {
            String t = cond.trim();
            String[] f = t.split("\\+", -1);
            JsonObject j = t.startsWith("{") ? JsonParser.parseString(t).getAsJsonObject()
                    : f.length >= 2 ? o("type", f[0], "value", f[1], "searchType", f.length > 2 ? f[2] : null, "label", f.length > 3 ? f[3] : f[1])
                    : t.contains(":") ? o("type", t.substring(0, t.indexOf(':')), "value", t.substring(t.indexOf(':') + 1))
                    : o("type", "keyword", "value", t);
            if (s(j, "value") == null && s(j, "label") != null) j.addProperty("value", s(j, "label"));
            if (!Objects.toString(s(j, "value"), "").isBlank()) out.add(j);
        }
        return out;
    }

    /**
     * Keeps the records matching every condition: a value starting with "-" excludes, "!" (court opinion) is read as plain text.
     * A condition whose type names a field of the records (a filter-drawer choice) keeps the records holding that value there.
     */
    static List<JsonObject> searchAll(Call c, String table, String... fields) {
        List<JsonObject> l = rows(c, table);
        List<JsonObject> all = l;
        for (JsonObject cond : conditions(c)) {
            String w = s(cond, "value").replaceFirst("^!", ""), type = Objects.toString(s(cond, "type"), "");
            if (all.stream().anyMatch(r -> r.has(type))) {
                l = l.stream().filter(r -> w.equals(s(r, type))).collect(Collectors.toList());
            } else if (w.startsWith("-") && w.length() > 1) {
                List<JsonObject> out = search(w.substring(1), l, fields);
                l = l.stream().filter(r -> !out.contains(r)).collect(Collectors.toList());
            } else l = search(w, l, fields);
        }
        return l;
    }


    static final String[] JUDGEMENT_FIELDS = {"title", "court", "caseNumber", "caseType", "trialRound", "courtOpinion", "keywords", "judgementDate"};
    static final String[] REGULATION_FIELDS = {"title", "publishDepartment", "effectiveLevelName", "content", "announcementNumber"};
    static final String[] PROFILE_FIELDS = {"lawyerName", "lawFirm", "region", "licenseNumber"};

    /** The filter drawer's groups per table: the record field a choice narrows, then the group's title. */
    static final String[] JUDGEMENT_FACETS = {"caseType", "案件类型", "trialRound", "审级", "judgementType", "文书类型", "court", "法院"};
    static final String[] REGULATION_FACETS = {"effectiveLevel", "效力级别", "publishDepartment", "发布部门"};
    static final String[] PROFILE_FACETS = {"region", "地区"};

    /** The filter tree over a whole result: a group per facet (no id), a child per value found there, counting the records that hold it. */
    static JsonArray facets(List<JsonObject> l, String... facets) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < facets.length; i += 2) {
            String type = facets[i];
            Map<String, List<JsonObject>> by = l.stream().filter(r -> !Objects.toString(s(r, type), "").isEmpty())
                    .collect(Collectors.groupingBy(r -> s(r, type), LinkedHashMap::new, Collectors.toList()));
            if (by.isEmpty()) continue;
            out.add(o("type", type, "label", facets[i + 1], "count", l.size(), "children", by.entrySet().stream().map(e -> o("id", e.getKey(), "type", type,
                    "label", Objects.toString(s(e.getValue().get(0), type + "Name"), e.getKey()), "count", e.getValue().size())).collect(Collectors.toList())));
        }
        return out;
    }

    static JsonObject judgement(Call c, JsonObject j) {
        JsonObject x = copy(j);
        x.addProperty("judgementId", s(j, "id"));
        x.addProperty("watched", c.s.has("watchJudgement", c.uidOpt(), s(j, "id")));
        x.add("judgementExperienceInfos", arr(map(c.s.where("experiences", e -> s(j, "id").equals(s(e, "judgementId"))), e -> {
            JsonObject y = copy(e);
            y.addProperty("isMine", Objects.equals(c.uidOpt(), s(e, "_owner")));
            y.addProperty("likeCount", c.s.count("likeExperience", s(e, "experienceId")));
            y.addProperty("isLike", c.s.has("likeExperience", c.uidOpt(), s(e, "experienceId")));
            return y;
        })));
        return x;
    }

    /** A judgement as the detail screens read it (FullJudgementInfo: the trial round as a number). */
    static JsonObject fullJudgement(Call c, JsonObject r) {
        JsonObject j = judgement(c, r);
        j.addProperty("trialRound", round(j));
        j.addProperty("judgementTitle", s(j, "title"));
        j.addProperty("isWatched", j.get("watched").getAsBoolean());
        j.addProperty("canAddExperience", c.uidOpt() != null);
        return j;
    }

    static JsonObject regulationGroups(Call c, List<JsonObject> l) {
        List<JsonObject> groups = new ArrayList<>();
        l.stream().map(r -> Objects.toString(s(r, "effectiveLevelName"), "")).distinct().forEach(level -> {
            List<JsonObject> in = l.stream().filter(r -> level.equals(Objects.toString(s(r, "effectiveLevelName"), ""))).collect(Collectors.toList());
            groups.add(o("count", in.size(), "effectiveLevelId", s(in.get(0), "effectiveLevel"), "effectiveLevelName", level, "lawRegulations", page(c, in)));
        });
        return o("filterSearchConditions", facets(l, REGULATION_FACETS), "lawRegulationGroupByEffectiveLevels", groups, "totalCount", l.size());
    }

    static JsonObject folder(Call c, JsonObject f) {
        JsonObject x = copy(f);
        String id = s(f, "id");
        List<JsonObject> items = c.s.where("folderItems", i -> id.equals(s(i, "folderId")));
        int j = (int) items.stream().filter(i -> i.has("judgement")).count(), r = (int) items.stream().filter(i -> i.has("lawRegulation")).count();
        x.addProperty("judgementCount", j);
        x.addProperty("lawRegulationCount", r);
        x.addProperty("lawRegulationArticleCount", items.size() - j - r);
        x.addProperty("itemCount", String.valueOf(items.size()));
        x.addProperty("maxCount", "500");
        if (!x.has("description")) x.addProperty("description", "");
        return x;
    }

    static Object favour(Call c, String key, String idField) {
        List<String> folders = c.all("favoritesFolderIds");
        if (folders.isEmpty()) throw fail(400, "请选择收藏夹");
        JsonObject item = c.body();
        item.remove("favoritesFolderIds");
        item.addProperty("id", c.need(idField));
        for (String f : folders) {
            own(c, "folders", f);
            c.s.table("folderItems").removeIf(i -> f.equals(s(i, "folderId")) && holds(i, key, c.v(idField)));
            c.s.add("folderItems", o("folderId", f, key, item, "_owner", c.uid(), "_date", now()));
        }
        c.s.mark(watchKind(key), c.uid(), c.v(idField), true); // filed: watched for the caller
        return null;
    }

    static Object unfavour(Call c, String key, String idField) {
        String f = c.need("favoritesFolderId"), id = c.need(idField);
        own(c, "folders", f);
        c.s.table("folderItems").removeIf(i -> f.equals(s(i, "folderId")) && holds(i, key, id));
        unwatchIfUnfiled(c, key, id);
        return null;
    }

    /** An item the caller has filed is watched until it stands in none of the caller's folders. */
    static void unwatchIfUnfiled(Call c, String key, String id) {
        if (c.s.where("folderItems", i -> c.uid().equals(s(i, "_owner")) && holds(i, key, id)).isEmpty())
            c.s.mark(watchKind(key), c.uid(), id, false);
    }

    /** Whether a folder item files the thing with this id under key ("judgement", "lawRegulation", ...). */
    static boolean holds(JsonObject item, String key, String id) {
        return item.has(key) && id.equals(s(item.getAsJsonObject(key), "id"));
    }

    /** The mark that says the caller watches a thing filed under key: watchJudgement, watchLawRegulation. */
    static String watchKind(String key) {
        return "watch" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    private static void hanukkah() {
        get("hanukkah/provinces", c -> o("provinces", confList(c, "provinces")));
        get("hanukkah/jobTitles", c -> o("jobTitles", confList(c, "jobTitles")));
        get("hanukkah/badges", c -> o("badges", confList(c, "badges")));
        get("hanukkah/categoryLabels", c -> o("labelCategoryInfos", confList(c, "categoryLabels")));
        // judgements
        get("hanukkah/judgements/judgement/typeAhead", c -> aheadWords(c, "judgements", "title", "judgement"));
        get("hanukkah/judgements/hot", c -> o("judgements", map(newest(rows(c, "judgements"), "judgementDate"), j -> judgement(c, j))));
        get("hanukkah/judgements/totalCount", c -> o("totalCount", searchAll(c, "judgements", JUDGEMENT_FIELDS).size()));
        get("hanukkah/judgements", c -> {
            List<JsonObject> l = searchAll(c, "judgements", JUDGEMENT_FIELDS);
            remember(c, "judgement");
            if (l.isEmpty()) throw fail(2001, "没有找到相关裁判文书，请调整搜索条件");
            if (c.i("sortType", 0) == 2) l = newest(l, "judgementDate");
            return o("judgementSearchResultInfo", o("judgements", map(page(c, l), j -> judgement(c, j)), "totalCount", l.size(),
                    "filterSearchConditions", facets(l, JUDGEMENT_FACETS)));
        });
        get("hanukkah/judgements/count", c -> o("judgementCount", o("totalCount", rows(c, "judgements").size(),
                "todayIncrementCount", c.s.where("judgements", j -> Objects.toString(s(j, "publishDate"), "").startsWith(today())).size())));
        get("hanukkah/judgements/judgementCount", c -> o("judgementCount", c.s.where("judgements", j -> c.all("regulationIds").stream()
                .anyMatch(r -> Objects.toString(s(j, "regulationIds"), "").contains(r))).size()));
        get("hanukkah/judgements/judgement/{judgementId}", c -> {
            return o("fullJudgement", fullJudgement(c, rec(c, "judgements", c.v("judgementId"))));
        });
        get("hanukkah/judgements/judgement/{judgementId}/historicalJudgements", c -> {
            JsonObject j = rec(c, "judgements", c.v("judgementId"));
            String caseNo = Objects.toString(s(j, "caseGroup"), s(j, "id"));
            List<JsonObject> group = map(c.s.where("judgements", x -> caseNo.equals(Objects.toString(s(x, "caseGroup"), s(x, "id")))),
                    x -> o("judgementId", s(x, "id"), "title", s(x, "title"), "trialRound", round(x), "judgementDate", s(x, "judgementDate"), "courtName", s(x, "court"),
                            "caseNumber", s(x, "caseNumber"), "judgementType", s(x, "judgementType"), "isCurrentJudgement", x == j));
            group.sort(java.util.Comparator.comparing(x -> Objects.toString(s(x, "judgementDate"), "")));
            return o("historicalJudgementTimeLines", List.of(o("historicalJudgements", group)));
        });
        get("hanukkah/judgements/judgement/{judgementId}/relatedJudgements", c -> {
            JsonObject j = rec(c, "judgements", c.v("judgementId"));
            return o("judgements", map(page(c, c.s.where("judgements", x -> x != j && Objects.equals(s(x, "caseType"), s(j, "caseType")))), x -> judgement(c, x)));
        });
        get("hanukkah/judgements/judgement/{judgementId}/quavoriaReaderArticles", c -> related(c, "judgements", "judgementIds"));
        get("hanukkah/lawRegulations/lawRegulation/{lawRegulationId}/quavoriaReaderArticles", c -> related(c, "regulations", "regulationIds"));
        get("hanukkah/articles/article/{articleId}/relatedJudgements", c -> o("judgements", map(ids(c, "judgementIds"), j -> judgement(c, j))));
        get("hanukkah/articles/article/{articleId}/relatedLawRegulations", c -> o("lawRegulations", idsOf(c, "regulations", "regulationIds")));
        post("hanukkah/judgements/judgement/{judgementID}/watch", c -> {
            rec(c, "judgements", c.v("judgementID"));
            c.s.mark("watchJudgement", c.uid(), c.v("judgementID"), c.i("watch", 1) == 1);
            return null;
        });
        get("hanukkah/judgements/watchedJudgements", c -> {
            List<JsonObject> l = c.s.targets("watchJudgement", c.uid()).stream().map(id -> c.s.find("judgements", id)).filter(Objects::nonNull).collect(Collectors.toList());
            return o("watchedJudgements", map(page(c, l), j -> fullJudgement(c, j)), "totalCount", l.size());
        });
        post("hanukkah/experiences/experience", c -> {
            JsonObject j = rec(c, "judgements", c.need("judgementId"));
            JsonObject u = c.user();
            JsonObject p = c.s.find("profiles", "userId", s(u, "userId"));
            return c.s.add("experiences", o("experienceId", c.s.nextId(), "judgementId", s(j, "id"), "content", c.need("content"), "_owner", s(u, "userId"),
                    "userId", s(u, "userId"), "userName", s(u, "nickname"), "modifyDate", now(), "role", 0, "profileId", p == null ? null : s(p, "profileId"),
                    "lawFirm", p == null ? s(u, "company") : s(p, "lawFirm"), "region", p == null ? null : s(p, "region"), "judgementCount", p == null ? 0 : n(p, "totalJudgementCount")));
        });
        put("hanukkah/experiences/experience", c -> {
            JsonObject e = c.s.find("experiences", "experienceId", c.need("experienceId"));
            if (e == null || !c.uid().equals(s(e, "_owner"))) throw fail(404, "记录不存在");
            e.addProperty("content", c.need("content"));
            e.addProperty("modifyDate", now());
            return null;
        });
        post("hanukkah/judgementExperienceLikes/judgementExperienceLike", c -> { c.s.mark("likeExperience", c.uid(), c.need("experienceId"), true); return null; });
        post("hanukkah/judgementExperienceLikes/judgementExperienceLike/delete", c -> { c.s.mark("likeExperience", c.uid(), c.need("experienceId"), false); return null; });
        post("hanukkah/claimedJudgements/claimedJudgement", c -> { rec(c, "judgements", c.need("judgementId")); c.s.mark("claim", c.uid(), c.v("judgementId"), true); return null; });
        post("hanukkah/claimedJudgements/claimedJudgement/delete", c -> { // 不是我的案件: the judgement leaves the caller's profile
            JsonArray profiles = rec(c, "judgements", c.need("judgementId")).getAsJsonArray("profileIds");
            if (profiles != null) profiles.remove(new JsonPrimitive(Objects.toString(s(c.user(), "profileId"), "")));
            c.s.mark("claim", c.uid(), c.v("judgementId"), false);
            return null;
        });
        post("hanukkah/claimedJudgements/claimedJudgement/correct", c -> c.s.add("corrections", o("_owner", c.uid(), "request", c.body())));
        // watched search conditions and their messages
        get("hanukkah/watchedConditions", c -> o("watchedConditions", map(mine(c, "watchedConditions"), w -> watched(c, w))));
        post("hanukkah/watchedConditions/watchedCondition/create", c -> {
            JsonObject w = add(c, "watchedConditions", "watchDate", now());
            w.add("watchedConditionDetails", w.get("searchConditions"));
            return o("watchedCondition", watched(c, w));
        });
        post("hanukkah/watchedConditions/watchedCondition/delete", c -> remove(c, "watchedConditions", c.need("id")));
        get("hanukkah/watchedConditionMessages", c -> o("watchedConditionMessages", page(c, map(mine(c, "watchedConditions"), w -> watched(c, w)))));
        get("hanukkah/watchedConditionMessages/{messageId}/judgements", c -> o("judgements", map(matching(c, own(c, "watchedConditions", c.v("messageId"))), j -> judgement(c, j))));
        // search histories by type, newest first (of two stamped in the same second, the later stored)
        get("hanukkah/searchHistories/{historyType}", c -> o("searchHistoryInfos", map(newest(mine(c, "searchHistories").stream()
                .filter(h -> c.v("historyType").equals(s(h, "historyType"))).collect(ArrayList::new, (l, h) -> l.add(0, h), (a, b) -> a.addAll(0, b)), "createDate"), h -> o("searchConditions", h.get("searchConditions")))));
        post("hanukkah/searchHistories/{historyType}/delete", c -> {
            String u = c.uid();
            c.s.table("searchHistories").removeIf(h -> u.equals(s(h, "_owner")) && c.v("historyType").equals(s(h, "historyType")));
            return null;
        });
        // regulations
        get("hanukkah/lawRegulations", c -> {
            List<JsonObject> l = searchAll(c, "regulations", REGULATION_FIELDS);
            remember(c, "lawRegulation");
            // sortType as the list's sort menu words it: 1 效力级别 (level codes ascending, as the levels are listed), 2 发布日期, 3 案例引用数 and
            // 4 最新案例引用时间 (over the judgements citing each); 5 相关性 keeps the search's order
            // (each regulation's citing judgements are looked up once, not on every comparison)
            Map<JsonObject, List<JsonObject>> cited = new IdentityHashMap<>();
            java.util.function.Function<JsonObject, List<JsonObject>> citing = r -> cited.computeIfAbsent(r, x -> newest(c.s.where("judgements",
                    j -> Objects.toString(s(j, "regulationIds"), "").contains("\"" + s(x, "id") + "\"")), "judgementDate"));
            int sort = c.i("sortType", 0);
            if (sort == 1) l = l.stream().sorted(Comparator.comparingInt(r -> n(r, "effectiveLevel"))).collect(Collectors.toList());
            if (sort == 3) l = l.stream().sorted(Comparator.comparingInt((JsonObject r) -> citing.apply(r).size()).reversed()).collect(Collectors.toList());
            if (sort == 4) l = l.stream().sorted(Comparator.comparing((JsonObject r) -> citing.apply(r).stream().map(j -> Objects.toString(s(j, "judgementDate"), "")).findFirst().orElse("")).reversed()).collect(Collectors.toList());
            return o("lawRegulationSearchResult", regulationGroups(c, sort == 2 ? newest(l, "publishDate") : l));
        });
        get("hanukkah/lawRegulations/totalCount", c -> o("totalCount", searchAll(c, "regulations", REGULATION_FIELDS).size()));
        get("hanukkah/lawRegulations/count", c -> o("totalCount", rows(c, "regulations").size(), "monthValidCount",
                c.s.where("regulations", r -> Objects.toString(s(r, "effectiveDate"), "").startsWith(today().substring(0, 7))).size()));
        get("hanukkah/lawRegulations/lawRegulation/typeAhead", c -> aheadWords(c, "regulations", "title", "lawRegulation"));
        get("hanukkah/lawRegulations/lawRegulation/sectionName", c -> o("lawRegulationDetail", rec(c, "regulations", c.need("sectionId"))));
        get("hanukkah/lawRegulations/lawRegulation/{lawRegulationId}", c -> {
            JsonObject r = copy(rec(c, "regulations", c.v("lawRegulationId")));
            r.addProperty("lawRegulationId", s(r, "id"));
            r.addProperty("watched", c.s.has("watchLawRegulation", c.uidOpt(), s(r, "id")));
            return o("lawRegulationDetail", r);
        });
        get("hanukkah/lawRegulations/lawRegulation/{lawRegulationId}/historyVersions", c -> {
            JsonObject r = rec(c, "regulations", c.v("lawRegulationId"));
            String g = Objects.toString(s(r, "versionGroup"), s(r, "id"));
            return o("lawHistoryVersion", map(c.s.where("regulations", x -> g.equals(Objects.toString(s(x, "versionGroup"), s(x, "id")))), x -> o("id", s(x, "id"), "title", s(x, "title"))));
        });
        get("hanukkah/lawRegulations/lawRegulation/{lawRegulationId}/relatedLawRegulations", c -> {
            JsonObject r = rec(c, "regulations", c.v("lawRegulationId"));
            return o("lawRegulations", page(c, c.s.where("regulations", x -> x != r && Objects.equals(s(x, "effectiveLevel"), s(r, "effectiveLevel")))));
        });
        // favourite folders
        get("hanukkah/favoritesFolders", c -> {
            List<JsonObject> l = map(newest(mine(c, "folders"), "createDate"), f -> folder(c, f));
            String item = c.v("id");
            List<JsonObject> in = item == null ? List.of() : l.stream().filter(f -> c.s.where("folderItems", i -> s(f, "id").equals(s(i, "folderId"))
                    && i.entrySet().stream().anyMatch(e -> e.getValue().isJsonObject() && item.equals(s(e.getValue().getAsJsonObject(), "id")))).size() > 0).collect(Collectors.toList());
            return o("favoritesFolders", l, "latestFavoritesFolders", item == null ? List.of() : l.subList(0, Math.min(3, l.size())), "existedInFavoritesFolders", in);
        });
        post("hanukkah/favoritesFolders/favoritesFolder", c -> {
            String name = c.need("name");
            if (mine(c, "folders").stream().anyMatch(f -> name.equals(s(f, "name")))) throw fail(1006, "收藏夹名称已存在");
            return folder(c, add(c, "folders"));
        });
        put("hanukkah/favoritesFolders/favoritesFolder", c -> { update(c, "folders", c.need("id")); return null; });
        post("hanukkah/favoritesFolders/favoritesFolder/delete", c -> {
            remove(c, "folders", c.need("id"));
            List<JsonObject> items = c.s.where("folderItems", i -> c.v("id").equals(s(i, "folderId")));
            c.s.table("folderItems").removeAll(items);
            for (JsonObject i : items)
                for (String key : List.of("judgement", "lawRegulation"))
                    if (i.has(key)) unwatchIfUnfiled(c, key, s(i.getAsJsonObject(key), "id"));
            return null;
        });
        get("hanukkah/favoritesFolders/favoritesFolder/{folderId}/items", c -> o("folderInfo", folder(c, own(c, "folders", c.v("folderId"))),
                "items", newest(c.s.where("folderItems", i -> c.v("folderId").equals(s(i, "folderId"))), "_date")));
        post("hanukkah/favoritesFolders/favoritesFolderJudgement", c -> favour(c, "judgement", "judgementId"));
        post("hanukkah/favoritesFolders/favoritesFolderLawRegulation", c -> favour(c, "lawRegulation", "lawRegulationId"));
        post("hanukkah/favoritesFolders/favoritesFolderJudgement/delete", c -> unfavour(c, "judgement", "judgementId"));
        post("hanukkah/favoritesFolders/favoritesFolderLawRegulation/delete", c -> unfavour(c, "lawRegulation", "lawRegulationId"));
        post("hanukkah/favoritesFolders/favoritesFolderLawRegulationArticle/delete", c -> unfavour(c, "lawRegulationArticle", "lawRegulationArticleId"));
        // case codes (paid content): a sales order per code, paid through the billing service
        get("hanukkah/tiantongCodes", c -> {
            rec(c, "judgements", c.need("judgementId"));
            return o("tiantongCodes", map(c.s.where("tiantongCodes", t -> Objects.toString(s(t, "judgementIds"), "").contains(c.v("judgementId"))), t -> code(c, t)), "free", false);
        });
        get("hanukkah/tiantongCodes/purchased", c -> o("tiantongCodes", map(c.s.targets("paid", c.uid()).stream().map(id -> c.s.find("tiantongCodes", id))
                .filter(Objects::nonNull).collect(Collectors.toList()), t -> code(c, t)), "free", false));
        get("hanukkah/tiantongCodes/tiantongCode/{tiantongCodeId}/introduction", c -> code(c, rec(c, "tiantongCodes", c.v("tiantongCodeId"))));
        post("hanukkah/salesOrders/salesOrder/preOrder", c -> {
            JsonObject t = c.s.find("tiantongCodes", "_salesOrder", c.need("salesOrderId"));
            if (t == null) throw fail(404, "订单不存在");
            JsonObject pay = payments(t).stream().filter(p -> Objects.equals(c.v("salesActivityId"), s(p, "activityId"))).findFirst().orElse(payments(t).get(0));
            return preOrder(c, "tiantongCode", s(t, "tiantongCodeId"), pay.get("salesPrice").getAsDouble());
        });
        post("hanukkah/salesOrders/salesOrder/freePayment", c -> {
            JsonObject t = c.s.find("tiantongCodes", "_salesOrder", c.need("salesOrderId"));
            if (t == null) throw fail(404, "订单不存在");
            if (payments(t).stream().noneMatch(p -> p.get("salesPrice").getAsDouble() == 0)) throw fail(403, "该内容需付费购买");
            c.s.mark("paid", c.uid(), s(t, "tiantongCodeId"), true);
            return null;
        });
        // activity codes
        get("hanukkah/wsxy/usage", c -> o("result", c.s.targets("activityCode", c.uid()).size() > 0));
        get("hanukkah/wsxy/{code}", c -> {
            JsonObject code = c.s.find("activityCodes", "code", c.v("code"));
            boolean ok = code != null && c.s.markers("activityCode", c.v("code")).isEmpty();
            if (ok) c.s.mark("activityCode", c.uid(), c.v("code"), true);
            return o("result", ok);
        });
        post("hanukkah/wsxy/identity", c -> {
            JsonObject u = c.user();
            u.addProperty("activityType", c.i("userType", c.i("type", 0)));
            return o("phone", s(u, "phone"), "type", n(u, "activityType"), "done", 1);
        });
        // users and profiles
        get("hanukkah/users/auth/status", c -> {
            JsonObject u = rec(c, "users", c.need("userId"));
            return o("userId", s(u, "userId"), "state", n(u, "authState"), "source", 0, "reAuthorization", 0);
        });
        get("hanukkah/users/user/{userId}/basic", c -> {
            JsonObject u = rec(c, "users", c.v("userId"));
            return o("userInfo", basic(c, u), "followed", c.s.has("follow", c.uidOpt(), c.v("userId")));
        });
        get("hanukkah/users/user/{userId}/detail", c -> {
            JsonObject u = fullUser(c, rec(c, "users", c.v("userId")));
            return o("userInfo", u, "fullUserInfo", u);
        });
        get("hanukkah/users/user/{userId}/code", c -> {
            JsonObject u = rec(c, "users", c.v("userId"));
            return o("code", s(u, "userId"), "name", s(u, "nickname"), "photo", s(u, "avatarUrl"), "title", s(u, "jobTitle"), "content", s(u, "introduce"));
        });
        post("hanukkah/users/user/check", c -> {
            JsonObject u = rec(c, "users", c.any("hanukkahUserId", "userId"));
            boolean legal = n(u, "legalCompanyId") > 0;
            return o("hanukkahUserId", s(u, "userId"), "isSuccess", legal, "accountType", legal ? 1 : 0, "companyId", n(u, "legalCompanyId"),
                    "companyName", s(u, "company"), "content", "", "groupCompanyId", 0, "mobile", s(u, "phone"), "permission", legal, "roleId", 0,
                    "token", legal ? s(u, "token") : null, "userName", s(u, "nickname"), "userPhotoUrl", s(u, "avatarUrl"), "verifyCode", false);
        });
        put("hanukkah/users/user/updateUser", c -> {
            JsonObject u = c.user(), b = c.body();
            String avatar = c.saveBase64(s(b, "avatar")); // the avatar comes as Base64 text
            b.remove("avatar");
            if (avatar != null) { u.addProperty("avatarUrl", avatar); u.addProperty("photo", avatar); }
            for (var e : b.entrySet())
                if (!e.getValue().isJsonNull() && !List.of("userId", "token", "password", "phone").contains(e.getKey())) u.add(e.getKey(), e.getValue());
            if (b.has("jobTitleType")) confList(c, "jobTitles").forEach(t -> { if (n(t.getAsJsonObject(), "type") == n(u, "jobTitleType")) u.addProperty("jobTitle", s(t.getAsJsonObject(), "name")); });
            return null;
        });
        put("hanukkah/users/user/{contactType}/{visibleType}", c -> {
            JsonObject u = c.user();
            if (!u.has("visibleTypes")) u.add("visibleTypes", new JsonObject());
            u.getAsJsonObject("visibleTypes").addProperty(c.v("contactType"), c.i("visibleType", 0));
            return null;
        });
        post("hanukkah/users/user/bindEmail/send", c -> {
            String email = c.need("email");
            c.user().addProperty("pendingEmail", email);
            issueCode(c, email);
            return null;
        });
        post("hanukkah/avatarLikes/avatarLike", c -> toggle(c, "avatarLike", "users", c.need("avatarUserId"), true));
        put("hanukkah/profiles/providedService", c -> { c.user().add("providedService", c.json.getAsJsonObject().get("providedService")); return null; });
        for (String[] t : new String[][]{{"workExperiences/workExperience", "workExperiences"}, {"educationExperiences/educationExperience", "educationExperiences"}}) {
            post("hanukkah/" + t[0], c -> add(c, t[1]));
            put("hanukkah/" + t[0], c -> update(c, t[1], c.need("id")));
            post("hanukkah/" + t[0] + "/delete", c -> remove(c, t[1], c.need("id")));
        }
        for (String[] t : new String[][]{{"consultantCompanies/consultantCompany", "consultantCompanies"},
                {"joinedAssociations/joinedAssociation", "joinedAssociations"}, {"acquiredAwards/acquiredAward", "acquiredAwards"}}) {
            post("hanukkah/" + t[0], c -> { JsonObject r = add(c, t[1]); r.addProperty("userId", c.uid()); return r; });
            put("hanukkah/" + t[0] + "/{id}", c -> update(c, t[1], c.v("id")));
            delete("hanukkah/" + t[0] + "/{id}", c -> remove(c, t[1], c.v("id")));
        }
        for (String p : new String[]{"generalCertifications/generalCertification", "generalCertifications/newGeneralCertification"}) {
            post("hanukkah/" + p, c -> certify(c));
            put("hanukkah/" + p, c -> certify(c));
        }
        post("hanukkah/generalCertificationFiles/generalCertificationFile", c -> {
            String url = c.saveFile("generalCertificationFile");
            return o("fileName", url.substring(url.lastIndexOf('/') + 1), "extensionName", "png");
        });
        post("hanukkah/authentication", c -> { JsonObject u = c.user(); u.addProperty("authState", 1); u.add("_authentication", c.body()); return null; });
        get("hanukkah/profiles", c -> {
            List<JsonObject> l = searchAll(c, "profiles", PROFILE_FIELDS);
            remember(c, "profile");
            return o("profileSearchResult", o("profiles", page(c, l), "totalCount", l.size(), "nestedSearchConditions", facets(l, PROFILE_FACETS),
                    "recommendationActiveProfiles", new JsonArray()));
        });
        get("hanukkah/profiles/totalCount", c -> o("totalCount", searchAll(c, "profiles", PROFILE_FIELDS).size()));
        get("hanukkah/profiles/profile/typeAhead", c -> aheadWords(c, "profiles", "lawyerName", "profile"));
        get("hanukkah/profiles/profile/lawFirm/typeAHead", c -> o("lawFirms", strs(search(c.v("typeChar"), rows(c, "profiles"), "lawFirm").stream()
                .map(p -> s(p, "lawFirm")).distinct().collect(Collectors.toList()))));
        get("hanukkah/profiles/profile/{profileId}/basic", c -> rec(c, "profiles", c.v("profileId")));
        get("hanukkah/profiles/profile/profile4App", c -> {
            JsonObject u = rec(c, "users", c.need("hanukkahId"));
            JsonObject p = c.s.find("profiles", "userId", s(u, "userId"));
            String pid = p == null ? "-" : s(p, "profileId");
            return o("licenseNumber", Objects.toString(s(u, "licenseNumber"), p == null ? null : s(p, "licenseNumber")), "licenseYear", p == null ? 0 : n(p, "licenseYear"),
                    "caseNumber", c.s.where("judgements", j -> Objects.toString(s(j, "profileIds"), "").contains(pid)).size(), "profileId", p == null ? null : pid);
        });
        get("hanukkah/profiles/basicProfile", c -> o("profiles", match(c, rows(c, "profiles"), "cityId")));
        get("hanukkah/profiles/profile/judgements", c -> {
            JsonObject p = rec(c, "profiles", c.need("profileId"));
            List<JsonObject> l = c.s.where("judgements", j -> Objects.toString(s(j, "profileIds"), "").contains(s(p, "profileId")));
            if (c.v("year") != null) l = search(c.v("year"), l, "judgementDate");
            return o("judgements", map(page(c, l), j -> judgement(c, j)), "years", new JsonArray(), "licenseAreas", new JsonArray(),
                    "courts", new JsonArray(), "reasons", new JsonArray(), "regions", new JsonArray());
        });
        get("hanukkah/profiles/relatedInvalidProfiles", c -> {
            JsonObject u = c.user();
            return o("relatedInvalidProfiles", c.s.where("profiles", p -> n(p, "activeType") == 0 && Objects.equals(s(p, "lawyerName"), s(u, "realName"))));
        });
        post("hanukkah/profiles/inactiveProfile/claim", c -> claim(c, c.need("profileId")));
        post("hanukkah/profiles/inactiveProfiles/claim", c -> {
            for (JsonElement r : c.json.getAsJsonObject().getAsJsonArray("claimRequests")) claim(c, s(r.getAsJsonObject(), "profileId"));
            return null;
        });
        post("hanukkah/profiles/notMyProfile", c -> c.s.add("events", o("_owner", c.uid(), "notMyProfile", c.body())));
        for (String p : new String[]{"labels/selectedLabels", "labels/advisedLabel"}) post("hanukkah/" + p, c -> add(c, "labels"));
        post("hanukkah/labels/profileLabel/{profileLabelId}/like", c -> { c.s.mark("likeLabel", c.uid(), c.v("profileLabelId"), true); return null; });
        // messages
        get("hanukkah/systemMessages", c -> {
            List<JsonObject> l = newest(c.s.where("systemMessages", m -> s(m, "_owner") == null || s(m, "_owner").equals(c.uidOpt())), "publishDate");
            l.forEach(m -> c.s.mark("readMessage", c.uid(), s(m, "id"), true));
            return o("systemMessages", page(c, l));
        });
        get("hanukkah/systemMessages/unReadMessageCount", c -> o("unReadSystemMessageCount", c.s.where("systemMessages", m ->
                (s(m, "_owner") == null || s(m, "_owner").equals(c.uidOpt())) && !c.s.has("readMessage", c.uidOpt(), s(m, "id"))).size()));
        post("hanukkah/aiAssistant/message", c -> c.s.add("aiMessages", o("_owner", c.uid(), "content", c.need("content"), "createDate", now())));
        get("hanukkah/seekingLawyerRequirements/subscribe", c -> c.s.has("seekingLawyer", c.need("userId"), "on"));
        post("hanukkah/seekingLawyerRequirements/subscribe", c -> { c.s.mark("seekingLawyer", c.uid(), "on", "true".equals(c.v("status"))); return null; });
        get("hanukkah/seekingLawyerRequirements/list", c -> c.s.where("lawyerRequirements", r -> c.need("userId").equals(s(r, "userId"))));
    }

    static JsonObject aheadWords(Call c, String table, String field, String category) {
        List<JsonObject> l = search(c.v("typeChar"), rows(c, table), field);
        return o("aheadWords", map(l.subList(0, Math.min(10, l.size())), r -> o("label", s(r, field), "value", s(r, field), "type", "keyword",
                "category", category, "lawRegulationId", "regulations".equals(table) ? s(r, "id") : null, "effectiveStatusText", s(r, "effectiveStatusText"))));
    }

    static void remember(Call c, String type) {
        String u = c.uidOpt();
        if (u == null || c.all("conditions").isEmpty() || c.i("startIndex", 0) > 0) return;
        JsonObject h = o("_owner", u, "historyType", type, "searchConditions", conditions(c), "createDate", now());
        c.s.table("searchHistories").removeIf(r -> u.equals(s(r, "_owner")) && type.equals(s(r, "historyType")) && h.get("searchConditions").equals(r.get("searchConditions")));
        c.s.add("searchHistories", h);
    }

    static JsonObject related(Call c, String table, String field) {
        JsonObject r = rec(c, table, c.v(table.equals("judgements") ? "judgementId" : "lawRegulationId"));
        return o("articles", map(page(c, c.s.where("articles", a -> Objects.toString(s(a, field), "").contains(s(r, "id")))),
                a -> o("articleId", s(a, "articleId"), "articleTitle", s(a, "title"))));
    }

    static List<JsonObject> ids(Call c, String field) {
        return idsOf(c, "judgements", field);
    }

    static List<JsonObject> idsOf(Call c, String table, String field) {
        JsonObject a = rec(c, "articles", c.v("articleId"));
        JsonElement e = a.get(field);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) {
            JsonObject r = c.s.find(table, id.getAsString());
            if (r != null) out.add(r);
        }
        return out;
    }

    /** The trial round as the app's number: 1 first instance, 2 second, 3 retrial, 0 other. */
    static int round(JsonObject j) {
        String r = Objects.toString(s(j, "trialRound"), "");
        return r.matches("\\d+") ? Integer.parseInt(r) : r.contains("一审") ? 1 : r.contains("二审") ? 2 : r.contains("再审") ? 3 : 0;
    }

    static JsonObject watched(Call c, JsonObject w) {
        JsonObject x = copy(w);
        x.addProperty("watchedConditionID", s(w, "id"));
        x.addProperty("messageId", s(w, "id"));
        x.addProperty("watchedConditionName", s(w, "name"));
        x.addProperty("count", matching(c, w).size());
        x.addProperty("isWatchCancelled", false);
        return x;
    }

    static List<JsonObject> matching(Call c, JsonObject w) {
        List<JsonObject> l = rows(c, "judgements");
        JsonElement conds = w.get("searchConditions");
        if (conds != null && conds.isJsonArray()) for (JsonElement e : conds.getAsJsonArray())
            l = search(s(e.getAsJsonObject(), "value"), l, JUDGEMENT_FIELDS);
        return l;
    }

    static List<JsonObject> payments(JsonObject t) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement p = t.get("payments");
        if (p != null && p.isJsonArray()) p.getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
        if (l.isEmpty()) l.add(o("paymentType", 1, "salesPrice", t.has("listPrice") ? t.get("listPrice").getAsDouble() : 0.0, "activityName", "", "activityId", ""));
        return l;
    }

    static JsonObject code(Call c, JsonObject t) {
        JsonObject x = copy(t);
        boolean paid = c.s.has("paid", c.uidOpt(), s(t, "tiantongCodeId"));
        x.addProperty("hasPurchased", paid);
        x.addProperty("buyStatus", paid ? 1 : 0);
        if (s(t, "_salesOrder") == null) t.addProperty("_salesOrder", c.s.nextId());
        x.addProperty("salesOrderId", s(t, "_salesOrder"));
        x.add("payments", arr(payments(t)));
        return x;
    }

    static Object claim(Call c, String profileId) {
        JsonObject p = rec(c, "profiles", profileId);
        if (s(p, "userId") != null && !s(p, "userId").isEmpty()) throw fail(1007, "该档案已被认领");
        p.addProperty("userId", c.uid());
        p.addProperty("activeType", 1);
        c.user().addProperty("profileId", profileId);
        return null;
    }

    static Object certify(Call c) {
        JsonObject u = c.user();
        u.add("_generalCertification", c.body());
        u.addProperty("authState", 1);
        for (String f : new String[]{"realName", "email", "certificationJobCode", "certificationOrganizationCode", "customizedCertificationJobName", "province", "city"})
            if (c.v(f) != null) u.addProperty(f, c.v(f));
        if (c.v("organizationName") != null) u.addProperty("certificationOrganizationName", c.v("organizationName"));
        u.addProperty("certificationJobName", Objects.toString(s(u, "customizedCertificationJobName"), s(u, "certificationJobCode")));
        String avatar = c.saveBase64(c.v("avatarBase64Data"));
        if (avatar != null) u.addProperty("avatarUrl", avatar);
        if (c.json.isJsonObject() && c.json.getAsJsonObject().get("generalCertificationFiles") instanceof JsonArray files)
            u.add("generalCertificationFileInfos", arr(map(files.asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList()),
                    f -> o("fileName", s(f, "fileName"), "extensionName", s(f, "extensionName"), "url", c.fileUrl(s(f, "fileName"))))));
        return null;
    }

    static JsonObject fullUser(Call c, JsonObject u) {
        JsonObject x = basic(c, u);
        String id = s(u, "userId");
        for (String t : new String[]{"workExperiences", "educationExperiences", "joinedAssociations", "acquiredAwards", "consultantCompanies"})
            x.add(t, arr(c.s.where(t, r -> id.equals(s(r, "_owner")))));
        x.add("courtInProfiles", new JsonArray());
        if (!x.has("email")) x.addProperty("email", "");
        if (!Objects.equals(c.uidOpt(), id)) { x.remove("phone"); x.remove("email"); }
        return x;
    }

    // ------------------------------------------------------------------ Firefly (orders, Q&A, wallet, pay)

    /** Order tables and the order types the app reads (1 enquiry, 2 case agency, 3 advice, 4 other, 5 legal counsel, 6 platform). */
    static final String[][] ORDER_TABLES = {{"enquiryOrders", "1"}, {"cooperationOrders", "2"}, {"adviceOrders", "3"}, {"otherOrders", "4"}, {"legalOrders", "5"}, {"quavoriaOrders", "6"}};
    /** Order states as the app reads them: published, applied, applicants full, in progress, done (not yet / already evaluated), cancelled. */
    static final int PUBLISHED = 4096, APPLIED = 4097, FULL = 4098, IN_PROGRESS = 8192, DONE = 12288, EVALUATED = 12289, CANCELLED = 16384;

    static boolean open(JsonObject order) {
        return n(order, "orderStatus") == PUBLISHED || n(order, "orderStatus") == APPLIED;
    }

    /** Sets an open order's state from its number of applicants (at most maxApplicants, a setting, default 5). */
    static void recount(Call c, JsonObject order) {
        int st = n(order, "orderStatus");
        if (st != PUBLISHED && st != APPLIED && st != FULL) return;
        int count = applicants(c, s(order, "orderId")).size();
        JsonElement max = c.s.conf("maxApplicants");
        order.addProperty("orderStatus", count == 0 ? PUBLISHED : count >= (max == null ? 5 : max.getAsInt()) ? FULL : APPLIED);
    }

    static JsonObject orderUser(Call c, String userId) {
        JsonObject u = c.s.find("users", userId);
        if (u == null) return null;
        return o("hanukkahId", userId, "name", s(u, "nickname"), "avatarUrl", s(u, "avatarUrl"), "city", s(u, "city"), "lawFirm", s(u, "company"),
                "privilege", n(u, "privilege"), "phone", s(u, "phone"), "orderNum", orderNum(c, userId), "authenticationStatus", n(u, "authState"));
    }

    static JsonObject orderNum(Call c, String userId) {
        int total = 0, done = 0, cancel = 0;
        for (String[] t : ORDER_TABLES) for (JsonObject r : c.s.where(t[0], r -> userId.equals(s(r, "takerId")))) {
            total++;
            if (n(r, "orderStatus") == DONE || n(r, "orderStatus") == EVALUATED) done++;
            if (n(r, "orderStatus") == CANCELLED) cancel++;
        }
        return o("orderSuccessNum", done, "orderTotalNum", total, "orderCancelNum", cancel);
    }

    /** Applicants of an order: the apply records joined with the applicant's user. */
    static List<JsonObject> applicants(Call c, String orderId) {
        return applications(c, a -> orderId.equals(s(a, "orderId")) && n(a, "applyStatus") != 3);
    }

    static List<JsonObject> applications(Call c, java.util.function.Predicate<JsonObject> p) {
        return map(c.s.where("applications", p), a -> {
            JsonObject x = copy(a);
            JsonObject u = orderUser(c, s(a, "_owner"));
            if (u != null) for (var e : u.entrySet()) if (!x.has(e.getKey())) x.add(e.getKey(), e.getValue());
            x.addProperty("phoneNumber", s(u, "phone"));
            JsonObject num = u == null ? new JsonObject() : u.getAsJsonObject("orderNum");
            num.entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            x.addProperty("count", n(num, "orderTotalNum"));
            // the apply request's names as the applicant record reads them
            x.addProperty("price", num(a, "offerPrice"));
            x.add("deliveryCostInclude", a.get("expressInclude"));
            x.add("adminAndReplicationCostInclude", a.get("copyInclude"));
            JsonObject who = c.s.find("users", s(a, "_owner"));
            x.addProperty("licenseNumber", s(who, "licenseNumber"));
            x.addProperty("licenseYear", who == null ? null : num(who, "licenseYear"));
            return x;
        });
    }

    /** The caller's application to an order, a withdrawn one included (applyStatus 3). */
    static JsonObject myApply(Call c, String orderId) {
        String me = c.uidOpt();
        List<JsonObject> l = applications(c, a -> orderId.equals(s(a, "orderId")) && Objects.equals(me, s(a, "_owner")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The caller's part in an order: 0 not applied, 1 applied, 2 chosen, 3 application failed (withdrawn, or another lawyer chosen). */
    static int applyState(Call c, JsonObject order) {
        String me = c.uidOpt(), taker = s(order, "takerId");
        if (me != null && me.equals(taker)) return 2;
        List<JsonObject> mine = c.s.where("applications", a -> s(order, "orderId").equals(s(a, "orderId")) && Objects.equals(me, s(a, "_owner")));
        if (mine.isEmpty()) return 0;
        return mine.stream().allMatch(a -> n(a, "applyStatus") == 3) || taker != null ? 3 : 1;
    }

    static Object apply(Call c, String table, String id) {
        JsonObject order = rec(c, table, id);
        if (c.uid().equals(s(order, "creatorId"))) throw fail(1008, "不能申请自己发布的订单");
        if (!open(order)) throw fail(1009, "该订单已不可申请");
        JsonObject mine = myApply(c, id);
        if (mine != null && n(mine, "applyStatus") != 3) throw fail(1010, "您已申请过该订单");
        JsonObject a = add(c, "applications", "orderId", id, "hanukkahId", c.uid(), "applyStatus", 1, "applyDate", System.currentTimeMillis());
        recount(c, order);
        return a;
    }

    static Object cancelApply(Call c, String table, String id) {
        JsonObject order = rec(c, table, id);
        JsonObject a = c.s.where("applications", r -> id.equals(s(r, "orderId")) && c.uid().equals(s(r, "_owner"))).stream().findFirst().orElseThrow(() -> fail(404, "没有该申请"));
        a.addProperty("applyStatus", 3);
        a.addProperty("cancelReason", c.v("reason"));
        recount(c, order);
        return null;
    }

    static Object choose(Call c, String table, String id, String taker) {
        JsonObject order = rec(c, table, id);
        if (!c.uid().equals(s(order, "creatorId"))) throw fail(403, "只有发布者可以操作");
        if (taker == null || c.s.where("applications", a -> id.equals(s(a, "orderId")) && taker.equals(s(a, "_owner"))).isEmpty())
            throw fail(1011, "该律师未申请此订单");
        if (n(order, "orderStatus") != APPLIED && n(order, "orderStatus") != FULL) throw fail(1009, "该订单当前不能选择律师");
        order.addProperty("takerId", taker);
        order.addProperty("price", num(c.body(), "price")); // the case-source fee agreed with the chosen lawyer
        order.addProperty("orderStatus", DONE); // the app goes on to evaluate the order
        return null;
    }

    static Object orderStatus(Call c, String table, String id, int status) {
        JsonObject order = rec(c, table, id);
        if (!c.uid().equals(s(order, "creatorId"))) throw fail(403, "只有发布者可以操作");
        if (status == DONE && n(order, "orderStatus") != IN_PROGRESS) throw fail(1009, "订单尚未进行中");
        if (status == CANCELLED && n(order, "orderStatus") >= DONE) throw fail(1009, "订单已结束");
        order.addProperty("orderStatus", status);
        if (c.v("reason") != null) order.addProperty("cancelReason", c.v("reason"));
        if (status == PUBLISHED) {
            order.remove("takerId");
            recount(c, order);
        }
        return null;
    }

    static JsonObject publish(Call c, String table, int type) {
        JsonObject u = c.user();
        return add(c, table, "orderId", null, "creatorId", s(u, "userId"), "orderStatus", PUBLISHED, "orderType", type, "createDate", System.currentTimeMillis());
    }

    static JsonObject baseOrder(Call c, JsonObject r, int type) {
        JsonObject u = c.s.find("users", s(r, "creatorId"));
        return o("orderId", s(r, "orderId"), "orderType", type, "orderStatus", n(r, "orderStatus"),
                "orderTitle", Objects.toString(s(r, "enquiryType"), Objects.toString(s(r, "orderTypeDescription"), Objects.toString(s(r, "businessLabel"), Objects.toString(s(r, "question"), s(r, "type"))))),
                "creatorAvatar", u == null ? null : s(u, "avatarUrl"), "contactName", s(r, "contactName"), "createDate", r.has("createDate") ? r.get("createDate").getAsLong() : 0L,
                "realName", u == null ? null : s(u, "nickname"), "subOrderType", s(r, "subOrderType"), "optimization", false,
                "orderDesc", Objects.toString(s(r, "detail"), s(r, "question")), "address", s(r, "address"), "company", u == null ? null : s(u, "company"),
                "offerPrice", num(r, "offerPrice"), "cityId", s(r, "cityId"));
    }

    static List<JsonObject> allOrders(Call c, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] t : ORDER_TABLES) for (JsonObject r : c.s.where(t[0], p)) out.add(baseOrder(c, r, Integer.parseInt(t[1])));
        out.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        return out;
    }

    static JsonObject orders(Call c, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = allOrders(c, p);
        String status = c.v("orderStatus"), type = c.v("orderType"); // orderStatus: a comma list, e.g. "4096,4097"
        if (status != null && !status.isEmpty()) l.removeIf(r -> !List.of(status.split(",")).contains(s(r, "orderStatus")));
        if (type != null && !type.isEmpty() && !type.equals("0")) l.removeIf(r -> !type.equals(s(r, "orderType")));
        return o("count", l.size(), "orders", page(c, l));
    }

    private static void firefly() {
        get("firefly/orders", c -> {
            // by city, or by the cities of a province (the provinces setting); -1 and 0 mean anywhere
            int city = c.i("cityId", -1), prov = c.i("provinceId", -1);
            List<String> cities = new ArrayList<>();
            confList(c, "provinces").forEach(p -> { if (n(p.getAsJsonObject(), "id") == prov) p.getAsJsonObject().getAsJsonArray("cities").forEach(x -> cities.add(s(x.getAsJsonObject(), "id"))); });
            return orders(c, r -> open(r) && (city > 0 ? n(r, "cityId") == city : prov <= 0 || cities.contains(s(r, "cityId"))));
        });
        get("firefly/orders/new", c -> {
            List<JsonObject> l = allOrders(c, Routes::open);
            if (c.i("orderType", 0) != 0) l.removeIf(r -> n(r, "orderType") != c.i("orderType", 0));
            return o("baseOrderInfoList", l);
        });
        get("firefly/orders/publish", c -> orders(c, r -> c.uid().equals(s(r, "creatorId"))));
        get("firefly/orders/take", c -> orders(c, r -> c.uid().equals(s(r, "takerId"))));
        post("firefly/fireflyUser/pushIdentity", c -> { c.user().add("_pushIdentity", c.body()); return null; });
        post("firefly/fireflyUser/vlogin", c -> { c.user(); return null; });
        get("firefly/fireflyUser/fireflyUserIdentity", c -> identity(c));
        post("firefly/fireflyUser/acceptRiskWarning", c -> identity(c));
        post("firefly/fireflyUser/bindWechat", c -> { c.user().addProperty("openIdApp", c.need("openIdApp")); return identity(c); });
        post("firefly/fireflyUser/fireflyUserIdentity", c -> { c.user().addProperty("userType", c.i("userType", c.i("type", 1))); return identity(c); });
        post("firefly/fireflyUser/unbindWechat", c -> { c.user().remove("openIdApp"); return null; });
        get("firefly/fireflyUser/app/update", c -> o("android", conf(c, "appUpdate")));
        get("firefly/fireflyUser/subscribe", c -> {
            JsonObject u = c.user(), set = u.has("_subscribe") ? u.getAsJsonObject("_subscribe") : null;
            JsonArray types = confList(c, "orderTypes");
            if (set != null && set.get("orderTypes") instanceof JsonArray chosen)
                types.forEach(t -> t.getAsJsonObject().addProperty("subscribe", chosen.contains(t.getAsJsonObject().get("orderType"))));
            return o("orderTypeDatas", types, "cityDatas", set == null || !set.has("cities") ? new JsonArray() : set.get("cities"));
        });
        put("firefly/fireflyUser/subscribe", c -> { c.user().add("_subscribe", c.body()); return null; });
        get("firefly/businessLabels", c -> conf(c, "businessLabels"));
        get("firefly/cooperationlawer/info", c -> {
            JsonObject u = c.user();
            return o("lawyerBaseInfo", o("name", s(u, "realName"), "license", s(u, "licenseNumber"), "firmName", s(u, "company"), "position", s(u, "jobTitle")),
                    "cooperationLawyer", cooperationLawyer(c, u.has("_cooperationLawyer") ? u.getAsJsonObject("_cooperationLawyer").deepCopy() : new JsonObject()));
        });
        post("firefly/cooperationlawer/save", c -> { JsonObject u = c.user(); u.add("_cooperationLawyer", c.body()); u.addProperty("isCooperationLawyer", true); return null; });
        // enquiry orders
        post("firefly/enquiryOrders/enquiryOrder", c -> publish(c, "enquiryOrders", 1));
        get("firefly/enquiryOrders/enquiryOrder/{enquiryOrderId}", c -> {
            JsonObject r = rec(c, "enquiryOrders", c.v("enquiryOrderId"));
            JsonObject x = copy(r);
            x.addProperty("enquiryProvince", s(r, "province"));
            x.addProperty("enquiryCity", s(r, "city"));
            x.addProperty("enquiryAddress", s(r, "address"));
            boolean creator = Objects.equals(c.uidOpt(), s(r, "creatorId"));
            // the creator sees every applicant, anyone else their own application
            return o("enquiryOrderInfo", x, "creatorUser", orderUser(c, s(r, "creatorId")), "applicants", applicants(c, s(r, "orderId")).stream()
                            .filter(a -> creator || Objects.equals(c.uidOpt(), s(a, "_owner"))).collect(Collectors.toList()),
                    "takerUser", taker(c, r), "applyState", applyState(c, r), "adUrl", null);
        });
        post("firefly/enquiryOrders/enquiryOrder/{enquiryOrderId}/apply", c -> apply(c, "enquiryOrders", c.v("enquiryOrderId")));
        post("firefly/enquiryOrders/enquiryOrder/{enquiryOrderId}/cancel", c -> orderStatus(c, "enquiryOrders", c.v("enquiryOrderId"), CANCELLED));
        post("firefly/enquiryOrders/enquiryOrder/{enquiryOrderId}/resend", c -> orderStatus(c, "enquiryOrders", c.v("enquiryOrderId"), PUBLISHED));
        post("firefly/enquiryOrders/enquiryOrder/{enquiryOrderId}/confirm", c -> orderStatus(c, "enquiryOrders", c.v("enquiryOrderId"), DONE));
        // case agency (cooperation) orders
        post("firefly/cooperationOrders/cooperationOrder", c -> publish(c, "cooperationOrders", 2));
        get("firefly/cooperationOrders/cooperationOrder/{cooperationOrderId}", c -> {
            JsonObject r = rec(c, "cooperationOrders", c.v("cooperationOrderId")), x = copy(r);
            // the publish request's case type, amount and fee under the names the order detail reads
            x.add("businessLabel", r.get("caseType"));
            x.add("subjectMatterAmount", r.get("caseCost"));
            x.add("caseReferralPercentage", r.get("offerPrice"));
            return o("cooperationOrderInfo", x, "creatorUser", orderUser(c, s(r, "creatorId")), "takerUser", taker(c, r),
                    "isApplied", myApply(c, s(r, "orderId")) != null, "myApplyInfo", myApply(c, s(r, "orderId")), "applyState", applyState(c, r));
        });
        get("firefly/cooperationOrders/cooperationOrder/{cooperationOrderId}/applicants", c -> o("applicants", page(c, applicants(c, rec(c, "cooperationOrders", c.v("cooperationOrderId")).get("orderId").getAsString()))));
        post("firefly/cooperationOrders/cooperationOrder/{cooperationOrderId}/apply", c -> apply(c, "cooperationOrders", c.v("cooperationOrderId")));
        post("firefly/cooperationOrders/cooperationOrder/{cooperationOrderId}/select", c -> choose(c, "cooperationOrders", c.v("cooperationOrderId"), c.any("hanukkahId", "applicantId", "userId", "takerId")));
        post("firefly/cooperationOrders/cooperationOrder/{cooperationOrderId}/cancel", c -> orderStatus(c, "cooperationOrders", c.v("cooperationOrderId"), CANCELLED));
        // other orders
        post("firefly/otherOrders/otherOrder", c -> publish(c, "otherOrders", 4));
        get("firefly/otherOrders/type/list", c -> confList(c, "caseTypes"));
        get("firefly/otherOrders/otherOrder/{otherOrderId}", c -> {
            JsonObject r = rec(c, "otherOrders", c.v("otherOrderId"));
            boolean creator = Objects.equals(c.uidOpt(), s(r, "creatorId"));
            return o("orderInfo", r, "applicants", creator ? applicants(c, s(r, "orderId")) : List.of(), "creatorUser", orderUser(c, s(r, "creatorId")),
                    "takerUser", taker(c, r), "applyState", applyState(c, r), "adUrl", null);
        });
        post("firefly/otherOrders/otherOrder/{otherOrderId}/apply", c -> apply(c, "otherOrders", c.v("otherOrderId")));
        post("firefly/otherOrders/otherOrder/{otherOrderId}/cancel", c -> orderStatus(c, "otherOrders", c.v("otherOrderId"), CANCELLED));
        post("firefly/otherOrders/otherOrder/{otherOrderId}/resend", c -> orderStatus(c, "otherOrders", c.v("otherOrderId"), PUBLISHED));
        post("firefly/otherOrders/otherOrder/{otherOrderId}/confirm", c -> orderStatus(c, "otherOrders", c.v("otherOrderId"), DONE));
        // platform and legal orders
        get("firefly/quavoriaOrders/quavoriaOrder/{quavoriaOrderId}", c -> {
            JsonObject r = rec(c, "quavoriaOrders", c.v("quavoriaOrderId"));
            return o("quavoriaOrderInfo", r, "creatorUser", orderUser(c, s(r, "creatorId")), "applyState", applyState(c, r), "takerUser", taker(c, r), "myApplyInfo", myApply(c, s(r, "orderId")));
        });
        post("firefly/quavoriaOrders/quavoriaOrder/{quavoriaOrderId}/apply", c -> apply(c, "quavoriaOrders", c.v("quavoriaOrderId")));
        post("firefly/legalOrders/legalOrder", c -> publish(c, "legalOrders", 5));
        get("firefly/legalOrders/legalOrder/{legalOrderId}", c -> {
            JsonObject r = own(c, "legalOrders", c.v("legalOrderId"));
            return o("type", s(r, "type"), "data", r.get("data"));
        });
        get("firefly/comments/commentLabels", c -> o("commentLabels", confList(c, "commentLabels")));
        post("firefly/comments/comment", c -> {
            String id = c.need("orderId");
            for (String[] t : ORDER_TABLES) {
                JsonObject r = c.s.find(t[0], id);
                if (r != null) {
                    if (!c.uid().equals(s(r, "creatorId")) || n(r, "orderStatus") != DONE) throw fail(1012, "订单完成后才能评价");
                    r.addProperty("orderStatus", EVALUATED);
                    return add(c, "evaluations");
                }
            }
            throw fail(404, "记录不存在");
        });
        // fee agreement
        get("firefly/lawyer/fee/force", c -> conf(c, "agreementInfo"));
        get("firefly/lawyer/fee/warn/{userId}", c -> o("result", c.s.has("feeAgreement", c.v("userId"), "ok"))); // true: already agreed
        get("firefly/lawyer/fee/ensure/{userId}", c -> { c.s.mark("feeAgreement", c.v("userId"), "ok", true); return o(); });
        // wallet
        get("firefly/wallet/money", c -> o("money", wallet(c).stream().mapToDouble(p -> p.get("money").getAsDouble() * (n(p, "inOut") == 1 ? 1 : -1)).sum()));
        get("firefly/wallet/payments", c -> o("payments", page(c, wallet(c))));
        get("firefly/wallet/withDraws", c -> o("payments", page(c, wallet(c).stream().filter(p -> n(p, "inOut") == 2).collect(Collectors.toList()))));
        post("firefly/wallet/withDraw", c -> {
            double money = Double.parseDouble(c.need("money"));
            double balance = wallet(c).stream().mapToDouble(p -> p.get("money").getAsDouble() * (n(p, "inOut") == 1 ? 1 : -1)).sum();
            if (money <= 0 || money > balance) throw fail(1013, "余额不足");
            return add(c, "walletPayments", "message", "提现", "inOut", 2, "money", money, "date", System.currentTimeMillis());
        });
        // paid Q&A
        get("firefly/adviceOrders", c -> o("adviceOrderItems", page(c, map(search(c.v("keyword"), newest(c.s.where("adviceOrders", r -> n(r, "orderStatus") != 0), "createDate"), "question", "content"), r -> advice(c, r)))));
        get("firefly/adviceOrders/ask", c -> o("adviceOrderItems", page(c, map(newest(c.s.where("adviceOrders", r -> c.uid().equals(s(r, "creatorId"))), "createDate"), r -> advice(c, r)))));
        get("firefly/adviceOrders/answer", c -> {
            List<String> mine = c.s.where("adviceApplies", a -> c.uid().equals(s(a, "_owner"))).stream().map(a -> s(a, "orderId")).collect(Collectors.toList());
            return o("adviceOrderItems", page(c, map(c.s.where("adviceOrders", r -> mine.contains(s(r, "orderId"))), r -> advice(c, r))));
        });
        get("firefly/adviceOrders/adviceOrderRanks", c -> o("answerRanks", adviceRanks(c, a -> true),
                "acceptRanks", adviceRanks(c, a -> a.has("isAccept") && a.get("isAccept").getAsBoolean()), "month", Integer.parseInt(today().substring(5, 7))));
        post("firefly/adviceOrders/adviceOrder", c -> {
            String q = c.any("question", "content");
            if (q == null || q.isBlank()) throw fail(400, "请输入问题");
            JsonObject r = publish(c, "adviceOrders", 3);
            r.addProperty("question", q);
            r.addProperty("orderStatus", 0);
            r.addProperty("price", Double.parseDouble(Objects.toString(c.v("price"), "0")));
            if (r.get("price").getAsDouble() == 0) r.addProperty("orderStatus", PUBLISHED);
            r.addProperty("outTradeNo", "A" + s(r, "orderId")); // the number the app pays the question under
            return o("orderId", s(r, "orderId"), "outTradeNo", s(r, "outTradeNo"));
        });
        get("firefly/adviceOrders/adviceOrder/{id}", c -> adviceDetail(c, c.v("id")));
        get("firefly/adviceOrders/adviceOrder/{id}/answers", c -> adviceDetail(c, c.v("id")));
        post("firefly/adviceOrders/adviceOrder/{adviceOrderId}/apply", c -> {
            JsonObject r = rec(c, "adviceOrders", c.v("adviceOrderId"));
            if (!open(r)) throw fail(1009, "该问题暂不能回答");
            if (c.uid().equals(s(r, "creatorId"))) throw fail(1008, "不能回答自己的问题");
            r.addProperty("orderStatus", APPLIED);
            return c.s.add("adviceApplies", o("orderId", s(r, "orderId"), "_owner", c.uid(), "userId", c.uid(), "answer", c.need("answer"),
                    "isAccept", false, "createDate", System.currentTimeMillis()));
        });
        post("firefly/adviceOrders/adviceOrder/{adviceOrderId}/confirm", c -> {
            JsonObject r = rec(c, "adviceOrders", c.v("adviceOrderId"));
            if (!c.uid().equals(s(r, "creatorId"))) throw fail(403, "只有提问者可以采纳");
            String answerer = c.need("userId");
            JsonObject a = c.s.where("adviceApplies", x -> s(r, "orderId").equals(s(x, "orderId")) && answerer.equals(s(x, "userId")))
                    .stream().findFirst().orElseThrow(() -> fail(404, "回答不存在"));
            if (!open(r)) throw fail(1009, "该问题已采纳");
            a.addProperty("isAccept", true);
            r.addProperty("orderStatus", DONE);
            c.s.add("walletPayments", o("_owner", s(a, "_owner"), "message", "问答收入", "inOut", 1, "money", r.get("price").getAsDouble(), "date", System.currentTimeMillis()));
            return null;
        });
        post("firefly/adviceOrders/adviceApply/{adviceApplyId}/like", c -> {
            if (c.s.has("likeAnswer", c.uid(), c.v("adviceApplyId"))) throw fail(1026, "您已赞过该回答");
            return toggle(c, "likeAnswer", "adviceApplies", c.v("adviceApplyId"), true);
        });
        post("firefly/adviceOrders/adviceApply/{adviceApplyId}/supplement", c -> {
            JsonObject a = rec(c, "adviceApplies", c.v("adviceApplyId"));
            JsonObject u = c.user();
            return c.s.add("supplements", o("applyId", s(a, "id"), "orderId", s(a, "orderId"), "userId", s(u, "userId"), "_owner", s(u, "userId"),
                    "content", c.need("content"), "type", c.i("type", 0), "name", s(u, "nickname"), "avatarUrl", s(u, "avatarUrl"), "createDate", now()));
        });
        get("firefly/adviceOrders/adviceApply/{adviceApplyId}/supplements", c -> o("supplements", c.s.where("supplements", x -> c.v("adviceApplyId").equals(s(x, "applyId")))));
        get("firefly/ad", c -> rows(c, "cooperationBanners"));
        // tax agreement
        get("firefly/taxAgreement/{userId}", c -> {
            JsonObject u = c.user();
            if (!c.v("userId").equals(s(u, "userId"))) throw fail(403, "用户不匹配");
            return u.get("_taxAgreement");
        });
        post("firefly/taxAgreement/save/{userId}", c -> {
            JsonObject u = c.user();
            if (!c.v("userId").equals(s(u, "userId"))) throw fail(403, "用户不匹配");
            JsonObject t = c.body();
            JsonObject old = u.has("_taxAgreement") ? u.getAsJsonObject("_taxAgreement") : new JsonObject();
            for (String f : new String[]{"frontUrl", "backUrl"}) if (old.has(f)) t.add(f, old.get(f));
            u.add("_taxAgreement", t);
            return t;
        });
        for (String side : new String[]{"Front", "Back"})
            post("firefly/taxAgreement/upload" + side + "/{userId}", c -> {
                JsonObject u = c.user();
                if (!u.has("_taxAgreement")) u.add("_taxAgreement", new JsonObject());
                u.getAsJsonObject("_taxAgreement").addProperty(side.toLowerCase() + "Url", c.saveFile("file"));
                return null;
            });
        // payments: a pre-order at the billing service; its result stays unpaid until a test settles it
        post("firefly/pay/preOrder", c -> {
            String orderId = c.v("orderId");
            double amount = c.i("price", 0) / 100.0; // the app sends the price in cents
            JsonObject p = preOrder(c, "order:" + c.v("type"), orderId, amount);
            c.s.find("payOrders", s(p, "orderId")).addProperty("taker", c.v("hanukkahId")); // the applicant the order is paid to
            return p;
        });
        get("firefly/pay/queryOrder", c -> {
            JsonObject p = c.s.find("payOrders", "tradeNo", c.need("trade_no"));
            if (p == null) throw fail(404, "订单不存在");
            return o("trade_no", s(p, "tradeNo"), "payResult", n(p, "payResult"));
        });
    }

    /** A cooperation lawyer's saved choices with the option lists they were made from (business labels, ways of working, team roles). */
    static JsonObject cooperationLawyer(Call c, JsonObject saved) {
        JsonArray ids = saved.get("businessLabelIds") instanceof JsonArray a ? a : new JsonArray();
        JsonArray selected = new JsonArray(), unselected = new JsonArray();
        for (JsonElement cat : conf(c, "businessLabels").getAsJsonArray("allLabels") == null ? new JsonArray() : conf(c, "businessLabels").getAsJsonArray("allLabels")) {
            JsonObject k = cat.getAsJsonObject();
            JsonArray rest = new JsonArray();
            for (JsonElement l : k.getAsJsonArray("businessLabels")) {
                JsonObject x = o("businessLabelId", s(l.getAsJsonObject(), "id"), "businessLabelName", s(l.getAsJsonObject(), "name"), "businessLabelCategoryId", s(k, "id"));
                (ids.contains(l.getAsJsonObject().get("id")) ? selected : rest).add(x);
            }
            unselected.add(o("businessLabelCategoryName", s(k, "name"), "businessLabelCategoryId", s(k, "id"), "businessLabels", rest, "selected", false));
        }
        saved.add("businessScopeLabel", o("selectedBusinessLabels", selected, "unselectedBusinessLabels", unselected));
        for (String[] t : new String[][]{{"caseOperationTypes", "caseOperationType"}, {"teamRoleTypes", "teamRoleType"}}) {
            JsonArray opts = confList(c, t[0]);
            opts.forEach(x -> x.getAsJsonObject().addProperty("selected", Objects.equals(s(x.getAsJsonObject(), "type"), s(saved, t[1]))));
            saved.add(t[0], opts);
        }
        return saved;
    }

    static JsonObject taker(Call c, JsonObject r) {
        String t = s(r, "takerId");
        return t == null ? null : applicants(c, s(r, "orderId")).stream().filter(a -> t.equals(s(a, "hanukkahId"))).findFirst().orElse(orderUser(c, t));
    }

    static JsonObject identity(Call c) {
        JsonObject u = c.user();
        return o("userType", n(u, "userType"), "isCooperationLawyer", u.has("isCooperationLawyer"), "userId", s(u, "userId"),
                "privilege", n(u, "privilege"), "hanukkahUserId", s(u, "userId"), "subscribe", u.has("_subscribe"), "isAcceptRiskWarning", c.path.endsWith("acceptRiskWarning") ? accept(u) : u.has("acceptRisk"), "openIdApp", s(u, "openIdApp"));
    }

    static boolean accept(JsonObject u) {
        u.addProperty("acceptRisk", true);
        return true;
    }

    static List<JsonObject> wallet(Call c) {
        return newest(mine(c, "walletPayments"), "date");
    }

    /** Answerers ranked by how many of their answers the filter keeps (all, or the accepted ones), most first. */
    static List<JsonObject> adviceRanks(Call c, java.util.function.Predicate<JsonObject> p) {
        java.util.Map<String, Long> count = c.s.where("adviceApplies", p).stream().collect(Collectors.groupingBy(a -> s(a, "_owner"), Collectors.counting()));
        return count.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .map(e -> { JsonObject u = c.s.find("users", e.getKey()); return o("userId", e.getKey(), "avatarUrl", u == null ? null : s(u, "avatarUrl"), "value", e.getValue(), "name", u == null ? null : s(u, "nickname")); })
                .collect(Collectors.toList());
    }

    static JsonObject advice(Call c, JsonObject r) {
        JsonObject u = c.s.find("users", s(r, "creatorId"));
        return o("orderId", s(r, "orderId"), "name", u == null ? "" : s(u, "nickname"), "avatarUrl", u == null ? null : s(u, "avatarUrl"),
                "orderStatus", n(r, "orderStatus"), "price", r.has("price") ? r.get("price").getAsDouble() : 0.0, "likeCount", 0,
                "applyCount", c.s.where("adviceApplies", a -> s(r, "orderId").equals(s(a, "orderId"))).size(),
                "content", s(r, "question"), "question", s(r, "question"), "labels", r.has("labels") ? r.get("labels") : new JsonArray(), "activities", new JsonArray());
    }

    static JsonObject adviceDetail(Call c, String id) {
        JsonObject r = rec(c, "adviceOrders", id);
        List<JsonObject> answers = map(c.s.where("adviceApplies", a -> id.equals(s(a, "orderId"))), a -> {
            JsonObject x = copy(a);
            JsonObject u = c.s.find("users", s(a, "_owner"));
            x.addProperty("name", u == null ? "" : s(u, "nickname"));
            x.addProperty("avatarUrl", u == null ? "" : Objects.toString(s(u, "avatarUrl"), ""));
            x.addProperty("city", "");
            x.addProperty("lawFirm", u == null ? "" : Objects.toString(s(u, "company"), ""));
            x.addProperty("likeCount", c.s.count("likeAnswer", s(a, "id")));
            x.addProperty("isLike", c.s.has("likeAnswer", c.uidOpt(), s(a, "id")));
            List<JsonObject> sup = c.s.where("supplements", sp -> s(a, "id").equals(s(sp, "applyId")));
            x.add("supplementInfos", arr(sup));
            x.add("allSupplementInfos", arr(sup));
            x.addProperty("totalCount", sup.size());
            return x;
        });
        return o("orderDetail", r, "answers", page(c, answers), "creatorUser", orderUser(c, s(r, "creatorId")),
                "isAnswered", answers.stream().anyMatch(a -> Objects.equals(c.uidOpt(), s(a, "_owner"))), "joinActivity", null);
    }

    /** Records a pre-order at the billing service (unpaid) and returns what the app hands to the pay SDK. */
    static JsonObject preOrder(Call c, String kind, String target, double amount) {
        JsonObject p = c.s.add("payOrders", o("_owner", c.uid(), "kind", kind, "target", target, "amount", amount,
                "tradeNo", "T" + c.s.nextId(), "payResult", 0, "createDate", now()));
        // appId, partnerId and sign are fixed strings here, and prepayId only prefixes the pay
        // order's id. In WeChat Pay's app flow, the prepay id comes from WeChat's order call and
        // sign is computed over these fields with the merchant key. The pay SDK therefore receives
        // values that no WeChat server issued.
        return o("orderId", s(p, "orderId"), "tradeNo", s(p, "tradeNo"), "appId", "stub-app", "partnerId", "stub-partner",
                "prepayId", "prepay-" + s(p, "orderId"), "packageInfo", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign", "amount", amount);
    }

    /** Marks an order paid (test-only) and gives the buyer what it paid for. */
    static JsonObject settle(Store s, JsonObject p) {
        p.addProperty("payResult", 1);
        String kind = Objects.toString(Store.str(p, "kind"), ""), owner = Store.str(p, "_owner"), target = Store.str(p, "target");
        if (kind.equals("tiantongCode")) s.mark("paid", owner, target, true);
        if (kind.equals("course")) s.mark("paid", owner, target, true);
        if (kind.startsWith("order:")) {
            // a question is paid under its outTradeNo and then published; an order paid to an applicant goes to that lawyer
            JsonObject advice = s.find("adviceOrders", "outTradeNo", target);
            if (advice != null && Store.str(advice, "orderStatus").equals("0")) advice.addProperty("orderStatus", PUBLISHED);
            String taker = Store.str(p, "taker");
            for (String[] t : ORDER_TABLES) {
                JsonObject order = s.find(t[0], target);
                if (order != null && taker != null && List.of(APPLIED, FULL).contains(n(order, "orderStatus"))) {
                    order.addProperty("takerId", taker);
                    order.add("price", p.get("amount"));
                    order.addProperty("orderStatus", IN_PROGRESS);
                }
            }
        }
        if (kind.equals("recharge")) {
            JsonObject u = s.find("users", owner);
            int coins = (int) p.get("coins").getAsDouble();
            u.addProperty("coins", n(u, "coins") + coins);
            s.add("rechargeRecords", o("_owner", owner, "price", p.get("amount").getAsInt(), "coins", coins, "createTime", now()));
        }
        return p;
    }

    // ------------------------------------------------------------------ College (courses, coupons, invoices, user centre)

    /** The app's priceType: 0 bought alone, 1 free, 3 bought with its column; tryWatch: free to watch inside its column. */
    static boolean free(JsonObject course) {
        return n(course, "priceType") == 1 || "true".equals(s(course, "tryWatch"));
    }

    /** The app's courseType: 0 column, 1 face-to-face, 2 audio, 3 video, 4 live, 5 collection. */
    static final int COLUMN = 0, FACE = 1, LIVE = 4;

    /** A list filter by the courseType a call sends (none: all); 0 also keeps the lessons of a column. */
    static boolean ofType(Call c, JsonObject co, String param) {
        String t = c.v(param);
        if (t == null || t.isEmpty()) return true;
        int type = c.i(param, -1);
        return n(co, "courseType") == type || type == COLUMN && s(co, "specialCourseId") != null;
    }

    /** Whether a user may watch a course: free, or bought. */
    static boolean paid(Store s, JsonObject course, String user) {
        return free(course) || bought(s, course, user);
    }

    /** Whether a user bought a course or its column (the app's havePayed). */
    static boolean bought(Store s, JsonObject course, String user) {
        if (user == null) return false;
        return s.has("paid", user, Store.str(course, "courseId")) || (Store.str(course, "specialCourseId") != null && s.has("paid", user, Store.str(course, "specialCourseId")));
    }

    static JsonObject course(Call c, JsonObject co) {
        JsonObject x = copy(co);
        String id = s(co, "courseId"), me = c.uidOpt();
        boolean paid = paid(c.s, co, me);
        x.addProperty("havePayed", bought(c.s, co, me));
        x.addProperty("collected", c.s.has("collect", me, id));
        x.addProperty("students", n(co, "students") + c.s.markers("paid", id).size());
        // an unpaid course plays only its trial (trialDuration minutes, the player's limit): the address stays for it alone
        boolean trial = !paid && n(co, "trialDuration") > 0;
        if (!paid && !trial) { x.remove("playUrl"); x.add("videoStreams", new JsonArray()); x.add("pullUrlList", new JsonArray()); }
        x.addProperty("trial", trial);
        x.addProperty("coursePhoto", Objects.toString(s(co, "coursePhoto"), s(co, "photo")));
        if (!x.has("liveTime")) x.add("liveTime", co.get("startLiveTime"));
        if (!x.has("exceptionCode")) x.addProperty("exceptionCode", 0); // 0 on sale, 1 and 2 off sale
        x.add("secKillCourse", secKill(c, co));
        int periods = c.s.where("courses", k -> id.equals(s(k, "specialCourseId"))).size();
        if (periods > 0) x.addProperty("periods", periods);
        return x;
    }

    static List<JsonObject> courses(Call c, List<JsonObject> l) {
        return map(l, co -> course(c, co));
    }

    static List<JsonObject> courseList(Call c) {
        List<JsonObject> l = rows(c, "courses");
        String label = c.any("label");
        if (label != null && !label.equals("全部")) l = search(label, l, "labels", "label");
        return newest(l.stream().filter(co -> ofType(c, co, "courseType")).collect(Collectors.toList()), "startLiveTime");
    }

    static void addStudy(Store s, String user, String courseId, long seconds) {
        if (seconds <= 0 || user == null) return;
        s.add("studyLogs", o("_owner", user, "courseId", courseId, "seconds", seconds, "date", today()));
    }

    static List<JsonObject> studied(Call c) {
        return mine(c, "studyLogs");
    }

    /** A claimed coupon; expire as the app reads it: 0 usable, 2 not yet started, 3 expired, 4 used. */
    static JsonObject coupon(Call c, JsonObject mineRec) {
        JsonObject def = c.s.find("coupons", s(mineRec, "couponId"));
        JsonObject x = def == null ? new JsonObject() : copy(def);
        for (var e : mineRec.entrySet()) x.add(e.getKey(), e.getValue());
        x.addProperty("itemSelected", false);
        if (def != null) x.add("exceedLimit", offer(c, def).get("exceedLimit"));
        String day = today();
        x.addProperty("expire", x.has("used") ? 4 : Objects.toString(s(x, "endTime"), "9999").compareTo(day) < 0 ? 3
                : Objects.toString(s(x, "startTime"), "").compareTo(day) > 0 ? 2 : 0);
        return x;
    }

    /** A coupon on offer; exceedLimit: 0 none claimed, 1 some and more may be, 2 the caller's limit reached. */
    static JsonObject offer(Call c, JsonObject def) {
        JsonObject y = copy(def);
        y.addProperty("itemSelected", false);
        long have = c.uidOpt() == null ? 0 : mine(c, "myCoupons").stream().filter(m -> s(def, "couponId").equals(s(m, "couponId"))).count();
        y.addProperty("exceedLimit", have == 0 ? 0 : have < Math.max(1, n(def, "limit")) ? 1 : 2);
        return y;
    }

    static List<JsonObject> myCoupons(Call c, boolean usable) {
        return map(mine(c, "myCoupons"), m -> coupon(c, m)).stream().filter(x -> usable == (n(x, "expire") < 3)).collect(Collectors.toList());
    }

    /** Coupons usable for a course price now: started, unused, unexpired, premise (applyPremise 1: a price of at least amount) met. */
    static List<JsonObject> couponsFor(Call c, JsonObject course) {
        int price = price(course);
        return myCoupons(c, true).stream().filter(x -> n(x, "expire") == 0 && (n(x, "applyPremise") == 0 || n(x, "amount") <= price) && (n(x, "bindCourseTag") == 0
                || Objects.toString(s(x, "courseIds"), "").contains(s(course, "courseId")))).collect(Collectors.toList());
    }

    static int price(JsonObject course) {
        JsonElement p = course.get("prices");
        if (p != null && p.isJsonArray() && p.getAsJsonArray().size() > 0) return n(p.getAsJsonArray().get(0).getAsJsonObject(), "normalPrice");
        return n(course, "price");
    }

    static int areaLevel(String code) {
        return code == null ? 0 : code.length() > 6 ? 4 : code.endsWith("0000") ? 1 : code.endsWith("00") ? 2 : 3;
    }

    static JsonObject invoiceOrder(JsonObject r) {
        JsonObject x = copy(r);
        x.addProperty("invoiceStatus", r.has("invoiceId") ? 1 : 0);
        x.addProperty("isSelect", false);
        return x;
    }

    private static void college() {
        // home, tabs, configuration
        get("college/college/outer/home/study/part", c -> confList(c, "collegeTabs"));
        get("college/college/outer/home/first", c -> conf(c, "collegeHome"));
        get("college/college/outer/app/configs", c -> confList(c, "homeLabelConfigs"));
        get("college/college/outer/home/new/icon/show", c -> !c.s.has("badgeSeen", Objects.toString(c.uidOpt(), c.header("DeviceId")), "home"));
        post("college/college/outer/home/new/icon/click", c -> { c.s.mark("badgeSeen", Objects.toString(c.uidOpt(), c.header("DeviceId")), "home", true); return null; });
        get("college/college/outer/home/ad_view", c -> c.s.add("events", o("adView", c.need("adId"), "_owner", c.uidOpt())));
        post("college/college/outer/log", c -> c.s.add("events", c.body()));
        get("college/college/outer/app/course/special", c -> confList(c, "columnEntrances"));
        get("college/college/app/course/function/config", c -> conf(c, "myPageButton"));
        get("college/college/app/config/rdm", c -> conf(c, "couponCodeConfig"));
        get("college/college/app/config/inv_swt", c -> conf(c, "invoiceConfig"));
        get("college/college/app/invoice/company", c -> conf(c, "invoiceCompany"));
        get("college/college/app/list/android/prices", c -> o("list", confList(c, "rechargePrices")));
        get("college/college/getPlayerParams", c -> o("urlSignKey", "stub-sign-key", "uuid", UUID.randomUUID().toString()));
        get("college/college/outer/home/secondNew", c -> o("todayLiveList", courses(c, c.s.where("courses", co -> n(co, "courseType") == LIVE && Objects.toString(s(co, "startLiveTime"), "").startsWith(today())))));
        // group purchases: an activity of a course (groupActivities) and the teams people open in it (groupOrders)
        get("college/college/outer/activity/list", c -> map(c.s.where("groupActivities", a -> activityStatus(a) == 1), a -> group(c, a, null)));
        get("college/college/outer/activity/find/group/purchase/detail", c -> {
            String gid = c.any("groupOrderId");
            JsonObject team = gid != null ? rec(c, "groupOrders", gid) : null;
            JsonObject a = team != null ? c.s.find("groupActivities", s(team, "activityId")) : c.s.find("groupActivities", "courseId", c.need("courseId"));
            if (a == null) throw fail(404, "没有拼团活动");
            if (team == null) team = myTeam(c, a);
            if (team == null) throw fail(404, "您还没有参加拼团");
            return group(c, a, team);
        });
        // course lists and search
        post("college/college/outer/home/courses", c -> { List<JsonObject> l = courseList(c); return o("page", c.i("page", 1), "pages", Math.max(1, (l.size() + 9) / 10), "list", courses(c, page(c, l)), "courseGroup", new JsonArray()); });
        post("college/college/outer/app/courses/live_back", c -> o("page", c.i("page", 1), "size", c.i("size", 10),
                "list", courses(c, page(c, courseList(c).stream().filter(co -> n(co, "courseType") == LIVE && n(co, "liveState") == 2).collect(Collectors.toList())))));
        // the labels with the number of courses under each ("全部": all)
        get("college/college/outer/app/course/labels", c -> { JsonArray l = confList(c, "courseLabels"); l.forEach(x -> { String k = s(x.getAsJsonObject(), "content");
            x.getAsJsonObject().addProperty("amount", "全部".equals(k) ? rows(c, "courses").size() : search(k, rows(c, "courses"), "labels").size()); }); return l; });
        get("college/college/outer/app/v2/live/courses", c -> {
            List<JsonObject> l = courseList(c);
            List<JsonObject> ended = l.stream().filter(co -> n(co, "courseType") == LIVE && n(co, "liveState") == 2).collect(Collectors.toList());
            return o("liveList", courses(c, page(c, l.stream().filter(co -> n(co, "courseType") == LIVE && n(co, "liveState") != 2).collect(Collectors.toList()))),
                    "liveEndingList", o("page", c.i("page", 1), "size", c.i("size", 10), "list", courses(c, page(c, ended))));
        });
        post("college/college/outer/home/courses/search", c -> {
            String kw = c.any("courseName", "keyword");
            List<JsonObject> l = search(kw, courseList(c), "courseName", "simpleDescription", "labels");
            if (c.uidOpt() != null && kw != null && !kw.isBlank()) {
                c.s.table("courseSearches").removeIf(h -> c.uidOpt().equals(s(h, "_owner")) && kw.equals(s(h, "word")));
                c.s.add("courseSearches", o("_owner", c.uidOpt(), "word", kw, "date", now()));
            }
            return o("page", c.i("page", 1), "pages", Math.max(1, (l.size() + c.i("size", 10) - 1) / Math.max(1, c.i("size", 10))), "list", courses(c, page(c, l)), "courseGroup", new JsonArray());
        });
        get("college/college/outer/home/search/remind", c -> strs(search(c.need("key"), rows(c, "courses"), "courseName").stream().map(co -> s(co, "courseName")).limit(10).collect(Collectors.toList())));
        get("college/college/outer/home/search/hot_word", c -> confList(c, "hotWords"));
        get("college/college/outer/home/search/history", c -> strs(c.uidOpt() == null ? List.of() : newest(mine(c, "courseSearches"), "date").stream().map(h -> s(h, "word")).collect(Collectors.toList())));
        get("college/college/outer/home/search/history/clear", c -> { String u = c.uid(); c.s.table("courseSearches").removeIf(h -> u.equals(s(h, "_owner"))); return o(); });
        get("college/college/outer/home/week_top", c -> courses(c, c.s.where("courses", co -> true).stream().sorted((a, b) -> c.s.markers("paid", s(b, "courseId")).size() + n(b, "students")
                - c.s.markers("paid", s(a, "courseId")).size() - n(a, "students")).limit(10).collect(Collectors.toList())));
        get("college/college/outer/app/course/special/list", c -> {
            List<JsonObject> l = c.s.where("courses", co -> n(co, "courseType") == COLUMN);
            return o("page", c.i("page", 1), "pages", Math.max(1, (l.size() + 9) / 10), "list", courses(c, page(c, l)));
        });
        get("college/college/outer/app/course/special/detail", c -> {
            JsonObject x = course(c, rec(c, "courses", c.need("courseId")));
            x.addProperty("periods", c.s.where("courses", co -> c.v("courseId").equals(s(co, "specialCourseId"))).size());
            return x;
        });
        get2("college/college/outer/duration/courseList", c -> {
            String u = c.need("userId");
            return c.s.where("studyLogs", l -> u.equals(s(l, "_owner"))).stream().map(l -> s(l, "courseId")).distinct().map(id -> c.s.find("courses", id)).filter(Objects::nonNull)
                    .map(co -> o("courseId", s(co, "courseId"), "courseName", s(co, "courseName"), "photo", s(co, "photo"), "seconds", seconds(c.s, u, s(co, "courseId")),
                            "minutes", seconds(c.s, u, s(co, "courseId")) / 60, "startTime", s(co, "startLiveTime"))).collect(Collectors.toList());
        });
        // course details (playback addresses only for those who may watch)
        for (String p : new String[]{"college/college/app/live/play", "college/college/app/course/audio/detail", "college/college/app/course/video/detail", "college/college/app/course/face/detail"})
            get(p, c -> {
                JsonObject co = course(c, rec(c, "courses", c.need("courseId")));
                if (p.endsWith("live/play")) {
                    JsonObject log = c.s.add("studyLogs", o("_owner", c.uid(), "courseId", s(co, "courseId"), "seconds", 0, "date", today(), "_open", now()));
                    co.addProperty("learnDurationId", Integer.parseInt(s(log, "id")));
                }
                String sp = Objects.toString(c.any("specialCourseId"), s(co, "specialCourseId")); // opened alone, a lesson still shows its column
                if (sp != null && !sp.isEmpty()) co.add("specialCourseDetailVO", course(c, rec(c, "courses", sp)));
                co.addProperty("isEvaluate", c.s.where("evaluations", e -> Objects.equals(c.uidOpt(), s(e, "_owner")) && s(co, "courseId").equals(s(e, "courseId"))).isEmpty() ? 0 : 1);
                return co;
            });
        get("college/college/app/sign/out", c -> {
            JsonObject log = own(c, "studyLogs", c.need("id"));
            log.addProperty("left", now());
            return o();
        });
        get("college/college/app/check/status", c -> o("status", n(rec(c, "courses", c.need("courseId")), "liveState")));
        // a blank column (a lesson opened on its own) lists no lessons
        get("college/college/app/course/audio/detail/list", c -> map(c.s.where("courses", co -> Objects.toString(c.v("specialCourseId"), "").equals(s(co, "specialCourseId"))), co -> {
            JsonObject x = course(c, co);
            x.addProperty("isSelected", false);
            return x;
        }));
        get("college/college/app/course/special/course/list", c -> c.s.where("courses", co -> c.need("courseId").equals(s(co, "specialCourseId")) && paid(c.s, co, c.uidOpt())).stream()
                .map(co -> o("specialCourseId", s(co, "specialCourseId"), "courseId", s(co, "courseId"), "courseType", n(co, "courseType"))).collect(Collectors.toList()));
        post("college/college/app/course/special/cache/course/list/{specialCourseId}", c -> {
            JsonObject sp = rec(c, "courses", c.v("specialCourseId"));
            if (!paid(c.s, sp, c.uid())) throw fail(403, "购买后才能缓存");
            return o("specialCourseId", s(sp, "courseId"), "specialCourseName", s(sp, "courseName"), "specialPhoto", s(sp, "photo"),
                    "cacheCourseList", map(c.s.where("courses", co -> s(sp, "courseId").equals(s(co, "specialCourseId"))),
                            co -> o("courseId", s(co, "courseId"), "courseName", s(co, "courseName"), "courseType", n(co, "courseType"), "url", s(co, "playUrl"),
                                    "size", co.has("size") ? co.get("size").getAsLong() : 0L, "photo", s(co, "photo"), "videoCacheState", 0)));
        });
        get("college/college/app/course/remind", c -> { rec(c, "courses", c.need("courseId")); return conf(c, "studyNotify"); });
        // collections, progress, sign-in, evaluations
        post("college/college/app/collect/course", c -> toggle(c, "collect", "courses", c.need("courseId"), true));
        post("college/college/app/collect/course/cancel", c -> toggle(c, "collect", "courses", c.need("courseId"), false));
        post("college/college/app/collect/course/list", c -> paged(c, map(users0(c, "collect", "courses").stream().filter(co -> ofType(c, co, "courseType")).collect(Collectors.toList()), co -> o("courseId", s(co, "courseId"), "courseType", n(co, "courseType"),
                "courseName", s(co, "courseName"), "coursePhoto", Objects.toString(s(co, "coursePhoto"), s(co, "photo")), "periods", n(co, "periods"), "latestPeriod", n(co, "periods"),
                "startTime", s(co, "startLiveTime"), "endTime", s(co, "endLiveTime"), "liveStatus", n(co, "liveState")))));
        post("college/college/progress/addOrModify", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            if (!paid(c.s, co, c.uid()) && n(co, "trialDuration") <= 0) throw fail(403, "购买后才能学习"); // a trial is studied too
            JsonObject p = c.s.where("progress", r -> c.uid().equals(s(r, "_owner")) && s(co, "courseId").equals(s(r, "courseId"))).stream().findFirst()
                    .orElseGet(() -> c.s.add("progress", o("_owner", c.uid(), "courseId", s(co, "courseId"))));
            p.addProperty("learnedTime", Long.parseLong(Objects.toString(c.v("learnedTime"), "0")));
            p.addProperty("specialId", c.v("specialId"));
            return null;
        });
        get("college/college/app/user/sign", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            JsonObject sign = c.s.find("signs", "courseId", s(co, "courseId"));
            return sign == null ? null : o("courseId", s(co, "courseId"), "signId", s(sign, "id"), "startTimeStamp", sign.get("startTimeStamp"), "endTimeStamp", sign.get("endTimeStamp"));
        });
        post("college/college/app/course/sign", c -> {
            JsonObject sign = rec(c, "signs", c.need("signId"));
            long t = System.currentTimeMillis();
            if (sign.has("endTimeStamp") && t > sign.get("endTimeStamp").getAsLong()) throw fail(1014, "签到已结束");
            c.s.mark("signed", c.uid(), s(sign, "courseId"), true);
            return add(c, "signRecords");
        });
        // appSignType as the scan reads it: 2 signed in before (signs again), 3 enrolled (fills in the form), other: not enrolled
        get("college/college/app/offline/sign/state", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            JsonObject u = c.user();
            boolean signed = c.s.has("signed", s(u, "userId"), s(co, "courseId")), enrolled = paid(c.s, co, s(u, "userId"));
            return o("type", signed ? 1 : enrolled ? 0 : 2, "courseId", s(co, "courseId"),
                    "courseName", s(co, "courseName"), "cName", s(co, "courseName"), "name", s(u, "realName"), "sName", s(u, "realName"), "phone", s(u, "phone"),
                    "sphone", s(u, "phone"), "uuid", s(co, "courseId"), "appSignType", signed ? 2 : enrolled ? 3 : 1);
        });
        post("college/college/app/offline/sign", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            if (!paid(c.s, co, c.uid())) throw fail(1015, "您未报名该课程");
            c.s.mark("signed", c.uid(), s(co, "courseId"), true);
            add(c, "signRecords");
            return confList(c, "medals");
        });
        get("college/college/app/course/face/classroom/detail", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            JsonObject x = copy(co);
            x.addProperty("sign", c.s.has("signed", c.uidOpt(), s(co, "courseId")));
            if (!paid(c.s, co, c.uidOpt())) x.add("filePdfList", new JsonArray());
            // the course's times, picture and text under the classroom's names
            for (String[] f : new String[][]{{"startTime", "startLiveTime"}, {"endTime", "endLiveTime"}, {"classroomPhoto", "photo"}, {"description", "simpleDescription"}})
                if (!x.has(f[0])) x.add(f[0], co.get(f[1]));
            if (!x.has("status")) x.addProperty("status", n(co, "liveState") + 1);
            return x;
        });
        get("college/college/app/evaluate/edit", c -> o("star", 5, "labels", confList(c, "evaluateLabels"), "content", ""));
        get("college/college/app/evaluate/show", c -> c.s.where("evaluations", e -> c.uid().equals(s(e, "_owner")) && c.need("courseId").equals(s(e, "courseId"))).stream()
                .findFirst().map(e -> o("star", n(e, "star"), "content", s(e, "content"), "labels", confList(c, "evaluateLabels").asList().stream()
                        .filter(l -> Objects.toString(e.get("labelIds"), "").contains("\"" + s(l.getAsJsonObject(), "id") + "\"")).collect(Collectors.toList()))).orElseThrow(() -> fail(404, "尚未评价")));
        post("college/college/app/evaluate/save", c -> {
            JsonObject co = rec(c, "courses", c.need("courseId"));
            if (!paid(c.s, co, c.uid())) throw fail(1015, "学习后才能评价");
            int star = c.i("star", 0);
            if (star < 1 || star > 5) throw fail(400, "请选择评分");
            return add(c, "evaluations");
        });
        // course comments (face-to-face courses)
        get("college/college/app/course/comment/list", c -> courseComments(c));
        post("college/college/app/course/comment/star", c -> toggle(c, "starComment", "courseComments", c.need("commentId"), null));
        post("college/college/app/course/comment/delete/{commentId}", c -> {
            own(c, "courseComments", c.v("commentId"));
            c.s.table("courseComments").removeIf(k -> c.v("commentId").equals(s(k, "commentId")) || c.v("commentId").equals(s(k, "parentCommentId")));
            return null;
        });
        post("college/college/app/course/comment/save", c -> courseComment(c, publishCourseComment(c)));
        // my learning
        get("college/college/app/course/learn/statistics", c -> {
            List<JsonObject> l = studied(c);
            long total = l.stream().mapToLong(x -> n(x, "seconds")).sum();
            return o("userId", c.uid(), "totalCourse", l.stream().map(x -> s(x, "courseId")).distinct().count(), "totalLearnTime", total / 60,
                    "learnDays", l.stream().map(x -> s(x, "date")).distinct().count(), "todayLearnTime", l.stream().filter(x -> today().equals(s(x, "date"))).mapToLong(x -> n(x, "seconds")).sum() / 60);
        });
        get("college/college/app/course/learn/recent", c -> {
            List<JsonObject> days = new ArrayList<>();
            java.time.LocalDate d0 = java.time.LocalDate.now();
            for (int i = 6; i >= 0; i--) {
                String d = d0.minusDays(i).toString();
                days.add(o("strLearnDate", d, "minutes", studied(c).stream().filter(x -> d.equals(s(x, "date"))).mapToLong(x -> n(x, "seconds")).sum() / 60));
            }
            return o("total", days.stream().mapToInt(x -> n(x, "minutes")).sum(), "list", days);
        });
        get2("college/college/h5/list/duration", c -> o("list", learned(c)));
        get2("college/college/list/duration", c -> learned(c));
        get2("college/college/h5/live/payed/list", c -> o("payedCourseList", paidCourses(c)));
        post2("college/college/h5/payed/course/list", c -> paged(c, paidCourses(c)));
        // coins and payment
        get("college/college/app/find/coin", c -> o("totalCoin", n(c.user(), "coins"), "userId", c.uid()));
        post("college/college/wscoin/app/balance", c -> o("wsCoin", n(c.user(), "coins"), "freeCount", 0, "societyId", null, "societyName", null));
        get("college/college/app/find/charge", c -> {
            JsonObject p = c.s.find("payOrders", c.need("orderId"));
            if (p == null || !c.uid().equals(s(p, "_owner"))) throw fail(404, "订单不存在");
            return n(p, "payResult");
        });
        post("college/college/app/recharge/preOrder", c -> {
            int amount = c.i("pamount", c.i("amount", 0));
            JsonObject price = confList(c, "rechargePrices").asList().stream().map(JsonElement::getAsJsonObject).filter(p -> n(p, "pamount") == amount).findFirst()
                    .orElseThrow(() -> fail(400, "充值金额无效"));
            JsonObject p = preOrder(c, "recharge", c.uid(), amount);
            c.s.find("payOrders", s(p, "orderId")).addProperty("coins", n(price, "coinAmount") + n(price, "extraAmount"));
            return p;
        });
        get("college/college/app/recharge/records", c -> newest(mine(c, "rechargeRecords"), "createTime"));
        get("college/college/app/pay/records", c -> newest(mine(c, "coursePayments"), "createTime"));
        post("college/college/wscoin/app/pay", c -> payCourse(c));
        get("college/college/app/information/form/info", c -> {
            JsonObject f = c.s.find("paymentForms", "courseId", c.need("courseId"));
            if (f == null) throw fail(404, "该课程无需填写信息");
            return f;
        });
        post("college/college/app/information/form/collect", c -> add(c, "paymentFormAnswers"));
        // coupons
        post("college/college/app/coupon/center", c -> paged(c, map(rows(c, "coupons"), x -> offer(c, x))));
        get("college/college/app/coupon/obtain", c -> {
            JsonObject def = rec(c, "coupons", c.need("couponId"));
            long have = mine(c, "myCoupons").stream().filter(m -> s(def, "couponId").equals(s(m, "couponId"))).count();
            // 1 claimed, 2 refused at the caller's limit
            if (have >= Math.max(1, n(def, "limit"))) return 2;
            c.s.add("myCoupons", o("_owner", c.uid(), "couponId", s(def, "couponId"), "startTime", today(),
                    "endTime", java.time.LocalDate.now().plusDays(Math.max(1, n(def, "validDays"))).toString()));
            return 1;
        });
        get("college/college/app/coupon", c -> {
            String id = c.need("couponId");
            // the record asked for, else the caller's most usable claim of that coupon, else the coupon on offer
            JsonObject m = c.uidOpt() == null ? null : mine(c, "myCoupons").stream().filter(x -> id.equals(s(x, "recordId")) || id.equals(s(x, "couponId"))).map(x -> coupon(c, x))
                    .min(Comparator.comparingInt((JsonObject x) -> id.equals(s(x, "recordId")) ? -1 : n(x, "expire"))).orElse(null);
            return m != null ? m : offer(c, rec(c, "coupons", id));
        });
        post("college/college/app/coupon/history", c -> paged(c, myCoupons(c, false)));
        post("college/college/app/coupon/course/available", c -> paged(c, couponsFor(c, rec(c, "courses", c.need("courseId")))));
        post("college/college/app/coupon/course/receive/available", c -> paged(c, myCoupons(c, true)));
        get("college/college/app/coupon/optimal", c -> couponsFor(c, rec(c, "courses", c.need("courseId"))).stream().max((a, b) -> n(a, "offsetAmount") - n(b, "offsetAmount")).orElse(null));
        post("college/college/app/coupon/courses", c -> {
            JsonObject def = rec(c, "coupons", c.need("couponId"));
            return paged(c, map(c.s.where("courses", co -> n(def, "bindCourseTag") == 0 || Objects.toString(s(def, "courseIds"), "").contains(s(co, "courseId"))),
                    co -> o("courseId", s(co, "courseId"), "courseName", s(co, "courseName"), "photo", s(co, "photo"), "courseType", n(co, "courseType"), "students", n(co, "students"))));
        });
        post("college/college/app/redeemcode/auto/convert", c -> {
            JsonObject u = c.user();
            for (JsonObject code : c.s.where("redeemCodes", r -> Objects.equals(s(r, "phone"), s(u, "phone")) && !r.has("usedBy"))) {
                code.addProperty("usedBy", s(u, "userId"));
                c.s.add("myCoupons", o("_owner", s(u, "userId"), "couponId", s(code, "couponId"), "startTime", today(), "endTime", "2099-12-31"));
            }
            return null;
        });
        // invoices: over the caller's course payments
        post("college/college/app/invoice/orders", c -> {
            List<JsonObject> l = newest(mine(c, "coursePayments"), "createTime");
            int st = c.i("orderInvoiceStatus", -1);
            if (st >= 0) l = l.stream().filter(r -> (r.has("invoiceId") ? 1 : 0) == st).collect(Collectors.toList());
            if (c.v("startTime") != null) l = l.stream().filter(r -> s(r, "createTime").compareTo(c.v("startTime")) >= 0).collect(Collectors.toList());
            if (c.v("endTime") != null) l = l.stream().filter(r -> s(r, "createTime").substring(0, 10).compareTo(c.v("endTime")) <= 0).collect(Collectors.toList());
            return o("totalWscoin", l.stream().filter(r -> !r.has("invoiceId")).mapToInt(r -> n(r, "payAmount")).sum(), "pageData", paged(c, map(l, Routes::invoiceOrder)));
        });
        post("college/college/app/invoice/allocate", c -> {
            List<JsonObject> pays = mine(c, "coursePayments").stream().filter(r -> !r.has("invoiceId")).collect(Collectors.toList());
            List<String> sel = c.all("selectedOrders"), unsel = c.all("unselectedOrders");
            boolean all = "true".equals(c.v("selectAll"));
            pays = pays.stream().filter(r -> all ? !unsel.contains(s(r, "orderId")) : sel.contains(s(r, "orderId"))).collect(Collectors.toList());
            if (pays.isEmpty()) throw fail(1017, "请选择开票订单");
            JsonObject inv = add(c, "invoices", "invoiceStatus", 0, "applyTime", now(), "invoiceAmount", String.valueOf(pays.stream().mapToInt(r -> n(r, "payAmount")).sum()));
            pays.forEach(r -> r.addProperty("invoiceId", s(inv, "invoiceId")));
            return null;
        });
        get("college/college/app/invoice/user/last", c -> newest(mine(c, "invoices"), "applyTime").stream().findFirst().orElse(null));
        get("college/college/app/invoice/info", c -> own(c, "invoices", c.need("invoiceId")));
        get("college/college/app/invoice/relationOrders", c -> map(mine(c, "coursePayments").stream().filter(r -> c.need("invoiceId").equals(s(r, "invoiceId"))).collect(Collectors.toList()), Routes::invoiceOrder));
        post("college/college/app/invoice/getInvoice", c -> { own(c, "invoices", c.need("invoiceId")).addProperty("email", c.need("email")); return null; });
        post("college/college/app/invoice/history", c -> {
            JsonObject p = paged(c, map(newest(mine(c, "invoices"), "applyTime"), i -> o("invoiceId", s(i, "invoiceId"), "applyTime", s(i, "applyTime"), "invoiceTime", s(i, "invoiceTime"),
                    "invoiceAmount", s(i, "invoiceAmount"), "invoiceWay", 1, "invoiceType", n(i, "invoiceTitleType"), "invoiceName", s(i, "invoiceTitle"), "invoiceStatus", n(i, "invoiceStatus"))));
            return p;
        });
        // files sent by e-mail
        for (String p : new String[]{"college/college/app/special/email", "college/college/app/live/file/send"})
            post(p, c -> {
                JsonObject co = rec(c, "courses", c.need("courseId"));
                if (!paid(c.s, co, c.uid())) throw fail(403, "购买后才能下载资料");
                if (!Objects.toString(c.v("emailAddress"), "").contains("@")) throw fail(400, "邮箱格式不正确");
                return add(c, "mails");
            });
        // areas
        // areas by administrative code: province XX0000, city XXXX00, district XXXXXX, street a longer code under its district
        get2("college/college/outer/addr", c -> {
            String prov = c.v("provinceCode"), city = c.v("cityCode"), area = c.v("areaCode");
            String prefix = area != null && !area.isEmpty() ? area : city != null && !city.isEmpty() ? city.substring(0, 4) : prov != null && !prov.isEmpty() ? prov.substring(0, 2) : "";
            int level = area != null && !area.isEmpty() ? 4 : city != null && !city.isEmpty() ? 3 : prov != null && !prov.isEmpty() ? 2 : 1;
            List<JsonObject> l = c.s.where("areas", a -> Objects.toString(s(a, "code"), "").startsWith(prefix) && areaLevel(s(a, "code")) == level);
            // a place with no level under it answers no data: the picker ends there
            return l.isEmpty() && level > 1 ? null : l;
        });
        get2("college/college/outer/addr/hot", c -> confList(c, "hotCities"));
        get2("college/outer/in-bd-app/region/level2/tree", c -> confList(c, "regionTree"));
        // app_interface: user centre, articles, auth, app home
        get2("college/app_interface/outer/user/center/basic/{userId}", c -> {
            JsonObject u = rec(c, "users", c.v("userId"));
            return o("userId", s(u, "userId"), "nickName", s(u, "nickname"), "photo", s(u, "avatarUrl"));
        });
        get("college/app_interface/outer/user/center/extend/{userId}", c -> {
            JsonObject u = basic(c, rec(c, "users", c.v("userId")));
            u.addProperty("name", s(u, "nickname"));
            u.addProperty("photo", s(u, "avatarUrl"));
            u.addProperty("favoriteNum", c.s.targets("favArticle", s(u, "userId")).size());
            u.addProperty("registerDays", (int) ((System.currentTimeMillis() - java.time.LocalDate.parse(Objects.toString(s(u, "registerDate"), today())).toEpochDay() * 86400000L) / 86400000L));
            for (String f : new String[]{"province", "city"}) {
                JsonObject area = c.s.find("areas", "code", s(u, f + "Code"));
                if (area != null) u.addProperty(f + "Name", s(area, "name"));
            }
            return u;
        });
        post2("college/app_interface/user/info/update", c -> {
            JsonObject u = c.user();
            for (String[] f : new String[][]{{"nickName", "nickname"}, {"photo", "avatarUrl"}, {"introduce", "introduce"}, {"company", "company"}, {"address", "address"},
                    {"provinceCode", "provinceCode"}, {"cityCode", "cityCode"}})
                if (c.v(f[0]) != null) { u.addProperty(f[1], c.v(f[0])); if (f[0].equals("nickName")) { u.addProperty("nickName", c.v(f[0])); u.addProperty("name", c.v(f[0])); } }
            return null;
        });
        post2("college/app_interface/outer/upload/img", c -> o("url", c.saveFile("file")));
        post2("college/app_interface/file/upload", c -> {
            String url = c.saveFile("file");
            String id = url.substring(url.lastIndexOf('/') + 1).replace(".png", "");
            return o("fileId", id, "name", "image.png", "size", c.s.files.get(id).length, "fileKey", id, "downloadUrl", url, "previewUrl", url);
        });
        post2("college/app_interface/auth/ocr", c -> {
            if (!c.s.files.containsKey(c.need("fileId"))) throw fail(404, "文件不存在");
            JsonObject u = c.user();
            JsonObject id = u.has("_idCard") ? u.getAsJsonObject("_idCard") : new JsonObject();
            id.addProperty(c.i("type", 1) == 1 ? "frontFile" : "backFile", c.v("fileId"));
            u.add("_idCard", id);
            return o("name", s(u, "realName"), "idNum", null, "idNo", null, "licenseUrl", null, "validDate", null, "authority", null);
        });
        get2("college/app_interface/auth/user/id/params", c -> o("orderNo", c.s.nextId(), "appId", "stub-app", "appVersion", "1.0.0", "nonce",
                UUID.randomUUID().toString().replace("-", ""), "userId", c.need("userId"), "sign", "stub-sign"));
        get2("college/app_interface//auth/user/outer/check", c -> {
            JsonObject u = rec(c, "users", c.need("userId"));
            JsonObject id = u.has("_idCard") ? u.getAsJsonObject("_idCard") : new JsonObject();
            return o("idCard", id.has("frontFile") && id.has("backFile"), "face", u.has("faceVerified"));
        });
        get2("college/app_interface/authorization/outer/lawyer/auth/verifyLicense", c -> {
            JsonObject u = c.s.find("users", "licenseNumber", c.need("license"));
            return o("license", c.v("license"), "licenseUsed", u != null, "userId", u == null ? null : s(u, "userId"));
        });
        post2("college/app_interface/authorization/outer/lawyer/auth/save", c -> {
            JsonObject u = c.user();
            if (c.s.find("users", "licenseNumber", c.need("licenseNum")) != null) throw fail(1018, "该执业证号已被认证");
            u.addProperty("licenseNumber", c.v("licenseNum"));
            u.addProperty("realName", c.v("lawyerName"));
            u.addProperty("jobTitle", c.v("jobTitle"));
            u.addProperty("authState", 1);
            return null;
        });
        get2("college/app_interface/outer/article/category", c -> confList(c, "articleCategories"));
        get2("college/app_interface/outer/article/category/{categoryId}", c -> paged(c, articles(c, newest(c.s.where("articles", a -> c.v("categoryId").equals(s(a, "categoryId"))), "publishDate"))));
        get2("college/app_interface/outer/article/head/{articleId}", c -> article(c, rec(c, "articles", c.v("articleId"))));
        get2("college/app_interface/outer/article/last3day", iso(c -> articles(c, rows(c, "articles").stream().sorted(Comparator.comparingInt((JsonObject a) -> n(a, "readCount")).reversed()).limit(10).collect(Collectors.toList()))));
        post2("college/app_interface/outer/article/comment/publish", c -> comment(c, publishComment(c), 0));
        post2("college/app_interface/outer/article/app/comments", c -> {
            String parent = c.v("parentCommentId"), articleId = c.v("articleId");
            return paged(c, map(newest(c.s.where("comments", r -> parent != null && !parent.isEmpty() ? parent.equals(s(r, "parentCommentId"))
                    : Objects.equals(articleId, s(r, "articleId")) && (s(r, "parentCommentId") == null || s(r, "parentCommentId").isEmpty())), "publishDate"), r -> comment(c, r, 3)));
        });
        post2("college/app_interface/outer/user/center/articles", c -> paged(c, articles(c, newest(c.s.where("articles", a -> c.need("userId").equals(s(a, "authorId"))), "publishDate"))));
        post2("college/app_interface/outer/user/operate/dynamic/list", c -> paged(c, newest(c.s.where("userActions", a -> c.need("userId").equals(s(a, "userId"))), "operateTime")));
        post2("college/app_interface/outer/user/operate/save", c -> {
            JsonObject u = rec(c, "users", c.need("userId"));
            JsonObject a = c.body();
            a.addProperty("userName", s(u, "nickname"));
            a.addProperty("photo", s(u, "avatarUrl"));
            a.addProperty("operateTime", now());
            JsonObject art = c.s.find("articles", s(a, "entityId")), co = c.s.find("courses", s(a, "entityId"));
            a.addProperty("entityName", art != null ? s(art, "title") : co != null ? s(co, "courseName") : null);
            return c.s.add("userActions", a);
        });
        post2("college/app_interface/user/follow/list", c -> paged(c, map(users(c, c.s.targets("follow", c.uid())), u -> basic(c, u))));
        post2("college/app_interface/outer/article/author/follow", c -> followAuthor(c, true));
        post2("college/app_interface/outer/article/author/unfollow", c -> followAuthor(c, false));
        get2("college/app_interface/version/outer/update/info", c -> conf(c, "appUpdate"));
        get("college/app_interface/home/outer/ad/banner", c -> confList(c, "homeBanners"));
        get("college/app_interface/home/outer/navigation/findHomeNavigationList", c -> confList(c, "homeNavigation"));
        get("college/app_interface/home/outer/float/window/effective", c -> c.s.conf("homeFloat"));
        // the launch ad (cached for the next start's LaunchAdActivity): the enabled one whose time window holds now, highest priority first
        get("college/app_interface/home/outer/ad/popup", c -> c.s.where("launchAds", a -> n(a, "enabled") == 1
                && Objects.toString(s(a, "startTime"), "").compareTo(now()) <= 0 && Objects.toString(s(a, "endTime"), "9999").compareTo(now()) >= 0)
                .stream().max(Comparator.comparingInt(a -> n(a, "priority"))).orElse(null));
        get("college/app_interface/home/outer/ad", c -> c.s.conf("homeAd"));
        get("college/app_interface/home/tools/outer/nav", c -> conf(c, "tools"));
        get("college/app_interface/launch/screen/outer/announcing", c -> c.s.conf("launchAd"));
        post("college/app_interface/people/statistics/outer/save", c -> c.s.add("events", c.body()));
        // exams with a face check
        get("college/college/app/exam/face/title", c -> exam(c));
        post("college/college/app/exam/face/recognition", c -> {
            JsonObject e = exam(c);
            JsonObject u = c.user();
            if (c.parts.isEmpty()) throw fail(1019, "人脸识别失败，请重试"); // the face picture, sent with the exam id
            u.addProperty("faceVerified", true);
            e.add("list", arr(List.of(o("phoneNum", s(u, "phone"), "userId", s(u, "userId"), "examId", n(e, "examId"), "url", c.saveFile("file")))));
            e.addProperty("token", s(u, "token"));
            return e;
        });
    }

    static JsonObject exam(Call c) {
        JsonObject e = copy(rec(c, "exams", c.any("examId", "id", "examPaperId")));
        e.addProperty("retryTimes", Math.max(0, n(e, "retryTimes")));
        return e;
    }

    static Object followAuthor(Call c, boolean on) {
        String me = c.uid(), other = c.need("followedUserId");
        if (me.equals(other)) throw fail(1020, "不能关注自己");
        return toggle(c, "follow", "users", other, on);
    }

    static List<JsonObject> users0(Call c, String kind, String table) {
        return c.s.targets(kind, c.uid()).stream().map(id -> c.s.find(table, id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static int seconds(Store s, String user, String courseId) {
        return s.where("studyLogs", l -> user.equals(Store.str(l, "_owner")) && courseId.equals(Store.str(l, "courseId"))).stream().mapToInt(l -> n(l, "seconds")).sum();
    }

    static List<JsonObject> learned(Call c) {
        String u = c.uid();
        List<JsonObject> out = studied(c).stream().map(l -> s(l, "courseId")).distinct().map(id -> c.s.find("courses", id)).filter(co -> co != null && ofType(c, co, "type"))
                .map(co -> o("courseId", s(co, "courseId"), "courseName", s(co, "courseName"), "courseType", n(co, "courseType"), "photo", s(co, "photo"),
                        "seconds", seconds(c.s, u, s(co, "courseId")), "minutes", seconds(c.s, u, s(co, "courseId")) / 60, "startTime", s(co, "startLiveTime"),
                        "specialCourseName", null, "sequence", 0, "coursePhoto", Objects.toString(s(co, "coursePhoto"), s(co, "photo")), "college", 1,
                        "studyNum", c.s.where("studyLogs", l -> s(co, "courseId").equals(s(l, "courseId"))).stream().map(l -> s(l, "_owner")).distinct().count(),
                        "lastLearnTime", studied(c).stream().filter(l -> s(co, "courseId").equals(s(l, "courseId"))).map(l -> Objects.toString(s(l, "_open"), s(l, "date")))
                                .max(String::compareTo).orElse(null))).collect(Collectors.toList());
        Comparator<JsonObject> bySeconds = Comparator.comparingInt(x -> n(x, "seconds"));
        out.sort(c.i("sortType", 1) == 2 ? bySeconds : bySeconds.reversed());
        return out;
    }

    static List<JsonObject> paidCourses(Call c) {
        return users0(c, "paid", "courses").stream().filter(co -> ofType(c, co, "courseType")).map(co -> o("college", 1, "resourceType", n(co, "courseType"), "resourceId", s(co, "courseId"),
                "title", s(co, "courseName"), "resourceTypeName", s(co, "courseTypeName"), "imgUrl", s(co, "photo"), "imgUrlCompressed", s(co, "photo"),
                "imgUrlCompressedLarger", s(co, "photo"))).collect(Collectors.toList());
    }

    /** 0 not started, 1 running, 2 ended, by the activity's start and end times. */
    static int activityStatus(JsonObject a) {
        String t = now();
        return t.compareTo(Objects.toString(s(a, "activityStartTime"), "")) < 0 ? 0 : t.compareTo(Objects.toString(s(a, "activityEndTime"), "9999")) > 0 ? 2 : 1;
    }

    /** A team's members: [{userId, createTime}], in the order they joined. */
    static JsonArray members(JsonObject team) {
        if (!team.has("_members")) team.add("_members", new JsonArray());
        return team.getAsJsonArray("_members");
    }

    /** A team is open for expireTime seconds from its createTime, until it is full. */
    static boolean teamOpen(JsonObject a, JsonObject team) {
        long until = java.sql.Timestamp.valueOf(s(team, "createTime")).getTime() + n(a, "expireTime") * 1000L;
        return members(team).size() < n(a, "members") && System.currentTimeMillis() < until;
    }

    /** The caller's team in an activity. */
    static JsonObject myTeam(Call c, JsonObject a) {
        String me = c.uidOpt();
        return me == null ? null : c.s.where("groupOrders", t -> s(a, "activityId").equals(s(t, "activityId"))).stream()
                .filter(t -> members(t).asList().stream().anyMatch(m -> me.equals(s(m.getAsJsonObject(), "userId")))).findFirst().orElse(null);
    }

    /** GroupBuyResponse: the activity, with one team (its members, countdown from createTime for expireTime seconds) or none. */
    static JsonObject group(Call c, JsonObject a, JsonObject team) {
        JsonObject x = copy(a);
        JsonObject co = c.s.find("courses", s(a, "courseId"));
        JsonArray members = team == null ? new JsonArray() : members(team);
        x.addProperty("courseName", co == null ? null : s(co, "courseName"));
        x.addProperty("photo", co == null ? null : s(co, "photo"));
        x.addProperty("courseType", co == null ? null : n(co, "courseType"));
        x.addProperty("linePrice", co == null ? null : s(co, "linePrice"));
        x.addProperty("groupOrderId", team == null ? null : s(team, "groupOrderId"));
        x.addProperty("createTime", team == null ? null : s(team, "createTime"));
        x.addProperty("subMembers", Math.max(0, n(a, "members") - members.size()));
        x.addProperty("isFull", members.size() >= n(a, "members"));
        x.addProperty("curUserExist", members.asList().stream().anyMatch(m -> Objects.equals(c.uidOpt(), s(m.getAsJsonObject(), "userId"))));
        x.add("memberList", arr(members.asList().stream().map(m -> {
            JsonObject u = c.s.find("users", s(m.getAsJsonObject(), "userId"));
            return o("userId", s(u, "userId"), "userName", s(u, "nickname"), "userPhoto", s(u, "avatarUrl"), "createTime", s(m.getAsJsonObject(), "createTime"));
        }).collect(Collectors.toList())));
        return x;
    }

    /** A course's group purchase as its detail carries it (SecKillCourseInfo, activityType 2), or null. */
    static JsonObject secKill(Call c, JsonObject co) {
        JsonObject a = c.s.find("groupActivities", "courseId", s(co, "courseId"));
        if (a == null) return null;
        JsonObject team = myTeam(c, a);
        JsonObject g = group(c, a, team);
        return o("activityId", s(a, "activityId"), "activityType", 2, "activityStatus", activityStatus(a), "marketingChannel", 3,
                "activityStartTime", s(a, "activityStartTime"), "activityEndTime", s(a, "activityEndTime"), "normalPrice", n(a, "normalPrice"),
                "activityPrice", n(a, "activityPrice"), "groupOrderId", s(g, "groupOrderId"), "expireTime", n(a, "expireTime"), "createTime", s(g, "createTime"),
                "courseType", n(co, "courseType"), "coursePhoto", s(co, "photo"), "courseName", s(co, "courseName"), "courseId", s(co, "courseId"),
                "curUserIsAttend", team != null, "memberList", g.get("memberList"));
    }

    /** Pays a course with the caller's coins (the app's own currency): balance, coupon and price are checked. */
    static Object payCourse(Call c) {
        JsonObject u = c.user();
        JsonObject co = rec(c, "courses", c.need("courseId"));
        if (paid(c.s, co, s(u, "userId"))) throw fail(1021, "您已购买该课程");
        int price = price(co);
        // marketing channel 3: the group purchase price, joining the team named or opening a new one
        JsonObject activity = null, team = null;
        if (c.i("marketingChannel", 0) == 3) {
            activity = c.s.find("groupActivities", "courseId", s(co, "courseId"));
            if (activity == null || activityStatus(activity) != 1) throw fail(1024, "拼团活动未开始或已结束");
            String groupId = c.any("groupOrderId");
            team = groupId == null ? null : rec(c, "groupOrders", groupId);
            if (team != null && !teamOpen(activity, team)) throw fail(1025, "该团已满或已过期");
            price = n(activity, "activityPrice");
        }
        int off = 0;
        JsonObject used = null;
        String couponId = c.v("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            used = couponsFor(c, co).stream().filter(x -> couponId.equals(s(x, "recordId")) || couponId.equals(s(x, "couponId"))).findFirst()
                    .orElseThrow(() -> fail(1022, "优惠券不可用"));
            off = Math.min(price, n(used, "offsetAmount"));
        }
        int pay = price - off;
        if (n(u, "coins") < pay) throw fail(1023, "余额不足，请充值");
        u.addProperty("coins", n(u, "coins") - pay);
        if (used != null) c.s.find("myCoupons", s(used, "recordId")).addProperty("used", now());
        if (activity != null) {
            if (team == null) team = c.s.add("groupOrders", o("activityId", s(activity, "activityId"), "courseId", s(co, "courseId"), "createTime", now()));
            members(team).add(o("userId", s(u, "userId"), "createTime", now()));
        }
        c.s.mark("paid", s(u, "userId"), s(co, "courseId"), true);
        c.s.add("coursePayments", o("_owner", s(u, "userId"), "orderId", null, "courseId", s(co, "courseId"), "courseName", s(co, "courseName"),
                "courseType", n(co, "courseType"), "photo", s(co, "photo"), "createTime", now(), "price", price, "payAmount", pay, "couponAmount", off,
                "coins", pay, "wscoin", pay, "extraWscoin", 0, "pType", c.i("payType", 0), "pTypeName", c.i("payType", 0) == 1 ? "免费" : "无讼币", "isEvaluate", 0));
        return null;
    }

    static JsonObject courseComment(Call c, JsonObject r) {
        JsonObject x = copy(r);
        String id = s(r, "commentId");
        JsonObject u = c.s.find("users", s(r, "_owner"));
        x.add("from", u == null ? null : o("userId", s(u, "userId"), "name", s(u, "nickname"), "photo", s(u, "avatarUrl")));
        JsonObject to = c.s.find("users", s(r, "_to"));
        x.add("to", to == null ? null : o("userId", s(to, "userId"), "name", s(to, "nickname"), "photo", s(to, "avatarUrl")));
        x.addProperty("stars", c.s.count("starComment", id));
        x.addProperty("stared", c.s.has("starComment", c.uidOpt(), id));
        List<JsonObject> kids = c.s.where("courseComments", k -> id.equals(s(k, "parentCommentId")));
        x.addProperty("childrenCommentNum", kids.size());
        x.add("replyComments", arr(map(kids, k -> courseComment(c, k))));
        x.addProperty("main", s(r, "parentCommentId") == null);
        return x;
    }

    static JsonObject publishCourseComment(Call c) {
        JsonObject co = rec(c, "courses", c.need("courseId"));
        String text = c.need("comment");
        String to = c.v("to");
        JsonObject parent = to == null || to.isEmpty() ? null : c.s.find("courseComments", to);
        return c.s.add("courseComments", o("courseId", s(co, "courseId"), "comment", text, "_owner", c.uid(), "submitTime", now(), "type", 0,
                "parentCommentId", parent == null ? null : Objects.toString(s(parent, "parentCommentId"), s(parent, "commentId")),
                "groupCommentId", parent == null ? null : s(parent, "commentId"), "_to", parent == null ? null : s(parent, "_owner")));
    }

    static JsonObject courseComments(Call c) {
        JsonObject co = rec(c, "courses", c.need("courseId"));
        List<JsonObject> top = newest(c.s.where("courseComments", r -> s(co, "courseId").equals(s(r, "courseId")) && s(r, "parentCommentId") == null), "submitTime");
        return o("topComments", new JsonArray(), "comments", map(page(c, top), r -> courseComment(c, r)), "commentStatus", paid(c.s, co, c.uidOpt()),
                "page", c.i("page", 1), "total", top.size());
    }

    // ------------------------------------------------------------------ CourseApi (offline courses) and HeZuoApi

    private static void course() {
        get("college/reservior/getCourseList", c -> {
            JsonObject u = c.s.find("users", "phone", c.need("sPhone"));
            List<JsonObject> l = u == null ? List.of() : c.s.targets("paid", s(u, "userId")).stream().map(id -> c.s.find("courses", id))
                    .filter(co -> co != null && n(co, "courseType") == FACE).collect(Collectors.toList());
            return o("list", map(page(c, l), co -> o("uuid", s(co, "courseId"), "fUrl", s(co, "photo"), "cStatus", n(co, "liveState"),
                    "cCourseName", s(co, "courseName"), "cStartTime", s(co, "startLiveTime"), "cEndTime", s(co, "endLiveTime"))));
        });
        get("college/reservior/getCourseInfo", c -> {
            JsonObject co = rec(c, "courses", c.need("uuid"));
            return o("url", s(co, "photo"), "fName", s(co, "courseName"), "status", n(co, "liveState") + 1, // 1 not started, 2 started, 3 ended "startTime", s(co, "startLiveTime"), "endTime", s(co, "endLiveTime"),
                    "courseName", s(co, "courseName"), "cIntroduce", s(co, "simpleDescription"), "filePdfList", co.get("filePdfList"), "rSignStatus", c.s.has("signed", c.uidOpt(), s(co, "courseId")) ? 1 : 0, "seat", s(co, "seat"));
        });
        get("college/reservior/validateSign", c -> {
            JsonObject co = rec(c, "courses", c.need("uuid"));
            JsonObject u = c.s.find("users", "phone", c.need("sPhone"));
            int type = u == null || !paid(c.s, co, s(u, "userId")) ? 2 : c.s.has("signed", s(u, "userId"), s(co, "courseId")) ? 1 : 0;
            return o("type", type, "uuid", s(co, "courseId"), "courseId", s(co, "courseId"), "courseName", s(co, "courseName"), "cName", s(co, "courseName"), "sphone", c.v("sPhone"), "phone", c.v("sPhone"));
        });
        post("college/reservior/sureSign", c -> {
            JsonObject co = rec(c, "courses", c.need("uuid"));
            JsonObject u = c.s.find("users", "phone", c.need("sPhone"));
            if (u == null || !paid(c.s, co, s(u, "userId"))) throw fail(1015, "您未报名该课程");
            c.s.mark("signed", s(u, "userId"), s(co, "courseId"), true);
            u.add("_studentInfo", c.body());
            return null;
        });
        get("college/reservior/app/course/comments", c -> courseComments(c));
        post("college/reservior/app/course/comment/star", c -> toggle(c, "starComment", "courseComments", c.need("commentId"), null));
        post("college/reservior/app/course/comment", c -> courseComment(c, publishCourseComment(c)));
        delete("college/reservior/app/course/comment", c -> remove(c, "courseComments", c.need("commentId")));
    }

    private static void hezuo() {
        get("hezuo/api/common/order/avg_price", c -> {
            String id = c.need("orderId");
            double avg = c.s.where("applications", a -> id.equals(s(a, "orderId")) && num(a, "price") != null).stream().mapToDouble(a -> num(a, "price")).average().orElse(0);
            return o("avgPrice", avg);
        });
        post("hezuo/api/cooperationOrders/{cooperationOrderId}/apply/cancel", c -> cancelApply(c, "cooperationOrders", c.v("cooperationOrderId")));
        post("hezuo/api/enquiryOrders/{enquiryOrderId}/apply/cancel", c -> cancelApply(c, "enquiryOrders", c.v("enquiryOrderId")));
        post("hezuo/api/otherOrders/{otherOrderId}/apply/cancel", c -> cancelApply(c, "otherOrders", c.v("otherOrderId")));
    }
}
