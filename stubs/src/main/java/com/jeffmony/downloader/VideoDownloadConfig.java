package com.jeffmony.downloader;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader), written from the app's callers:
 * where downloaded videos are kept.
 */
public class VideoDownloadConfig {
    private final String cacheRoot;

    VideoDownloadConfig(String cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** The folder holding one sub-folder per video. */
    public String getCacheRoot() {
        return cacheRoot;
    }
}
