package com.pelrivel.readlaw.data;

import java.io.Serializable;
import java.util.List;

/**
 * An article, topic item or salon (type 2) as the older screens read it.
 */
public class ArticleInfo implements Serializable {
    public String articleId;
    public String title;
    public String author;
    public String publishDate;
    public int type;
    public int priority;
    public List<String> tags;
    public String smallImageUrl;
    public String bigImageUrl;
    /** Page that shows the article; ArticleUrls.getContentUrl builds it when empty. */
    public String contenturl;
    public String shareUrl;
    public int readCount;
    public int commentCount;
    public int favoriteCount;
    public boolean favorite;
    public String favoriteDate;
    /** Salon sign-up: 2 open, any other value indexes the closed states. */
    public int signupStatus;
    public String contactPerson;
    public String phone;
    public String tel;
    public String message;
    public List<ChannelInfo> channelInfos;
}
