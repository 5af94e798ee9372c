package com.pelrivel.readlaw.data;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the older screens read it: the signed-in user (AppContext builds it from the current
 * session) or another user named in a comment, message or friend list.
 */
public class UserInfo implements Serializable {
    public String userId;
    public String nickname;
    public String phone;
    public String email;
    public String company;
    public String inviteCode;
    public String originalAvatarUrl;
    public String thumbnailAvatarUrl;
    /** Account status; 4 marks a certified lawyer (shown with an indicator), 2 a lit-up account. */
    public int status;
    public int source;
    public boolean phoneBinded;
    /** 1 public, 2 friends only, 3 private. */
    public int companyPrivacyStatus;
    public int phonePrivacyStatus;
    public int emailPrivacyStatus;
    public List<SocialAccountInfo> thirdpartyAccounts;
}
