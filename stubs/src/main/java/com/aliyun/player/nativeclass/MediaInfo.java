// Stand-in for the Aliyun player (com.aliyun.player.nativeclass.MediaInfo): what a prepared source holds.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private int duration;
    private String videoId;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }
}
