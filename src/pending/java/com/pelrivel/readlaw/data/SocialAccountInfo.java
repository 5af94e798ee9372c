package com.pelrivel.readlaw.data;

import java.io.Serializable;

/**
 * A Weibo (1), WeChat (2) or QQ (3) account bound to a user.
 */
public class SocialAccountInfo implements Serializable {
    public String pid;
    public int platform;
    public String token;
    public String nickname;
    public String originalAvatarUrl;
}
