package com.jeffmony.downloader.utils;

import com.jeffmony.downloader.VideoDownloadConfig;
import com.jeffmony.downloader.VideoDownloadManager;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader), written from the app's callers:
 * the download settings in force.
 */
public final class VideoDownloadUtils {
    private VideoDownloadUtils() {
    }

    public static VideoDownloadConfig getDownloadConfig() {
        return VideoDownloadManager.getInstance().getDownloadConfig();
    }
}
