package listener;

import model.VideoCacheItem;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader; the app names this type
 * listener.DownloadStateListener), written from the app's callers: hears each state change of a download task,
 * on the main thread.
 */
public interface DownloadStateListener {
    void onDownloadDefault(VideoCacheItem item);

    void onDownloadPending(VideoCacheItem item);

    void onDownloadPrepare(VideoCacheItem item);

    void onDownloadStart(VideoCacheItem item);

    void onDownloadProgress(VideoCacheItem item);

    void onDownloadSpeed(VideoCacheItem item);

    void onDownloadPause(VideoCacheItem item);

    void onDownloadError(VideoCacheItem item);

    void onDownloadSuccess(VideoCacheItem item);
}
