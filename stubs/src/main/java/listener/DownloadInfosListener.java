package listener;

import java.util.List;

import model.VideoCacheItem;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader; the app names this type
 * listener.DownloadInfosListener), written from the app's callers: given the list of all download tasks, on the
 * main thread.
 */
public interface DownloadInfosListener {
    void onDownloadInfos(List<VideoCacheItem> items);
}
