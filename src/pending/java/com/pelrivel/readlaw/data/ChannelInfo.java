package com.pelrivel.readlaw.data;

import java.io.Serializable;

/**
 * An article channel; channelColor is a colour string such as "#RRGGBB".
 */
public class ChannelInfo implements Serializable {
    public String channelId;
    public String channelName;
    public String channelColor;
}
