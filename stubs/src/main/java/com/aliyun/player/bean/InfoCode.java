// Stand-in for the Aliyun player (com.aliyun.player.bean.InfoCode): the kinds of playback news.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    BufferedPosition,
    AutoPlayStart
}
