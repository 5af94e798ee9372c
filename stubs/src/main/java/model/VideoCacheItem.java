package model;

import com.jeffmony.downloader.VideoDownloadManager;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader; the app names this type
 * model.VideoCacheItem), written from the app's callers: one download task. Its url identifies it (equality);
 * cover, title and group are the app's own texts given when it is created. The app reads it under several
 * names; each says what it returns.
 */
public class VideoCacheItem {
    public static final int STATE_DEFAULT = -1, STATE_PENDING = 1, STATE_PREPARE = 2, STATE_START = 3,
            STATE_SUCCESS = 5, STATE_ERROR = 6, STATE_PAUSE = 7;

    private String url;
    private String coverUrl;
    private String coverPath;
    private String title;
    private String groupName;
    private String mimeType;
    private String fileName;
    private String filePath;
    private String errorMessage;
    private int taskState = STATE_DEFAULT;
    private int videoType;
    private int cachedTs;
    private int totalTs;
    private float percent;
    private long cachedLength;
    private long totalLength;
    private long speed;
    private boolean completed;
    private int cacheState;

    public VideoCacheItem(String url, String coverUrl, String title, String groupName) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
    }

    /** The video's address. */
    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getTitle() {
        return title;
    }

    /** The title, which the app writes as "name&=&course id". */
    public String getCourseKey() {
        return title;
    }

    /** Same as {@link #getCourseKey()}. */
    public String getCourseId() {
        return title;
    }

    /** Same as {@link #getCourseKey()}. */
    public String getCacheInfo() {
        return title;
    }

    /** Same as {@link #getTitle()}. */
    public String getName() {
        return title;
    }

    /** The group text given at creation (the app puts a column's JSON there). */
    public String getGroupName() {
        return groupName;
    }

    /** Same as {@link #getGroupName()}. */
    public String getId() {
        return groupName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** One of the STATE_ constants. */
    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    /** Same as {@link #getTaskState()}. */
    public int getStatus() {
        return taskState;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getCachedTs() {
        return cachedTs;
    }

    public void setCachedTs(int cachedTs) {
        this.cachedTs = cachedTs;
    }

    public int getTotalTs() {
        return totalTs;
    }

    public void setTotalTs(int totalTs) {
        this.totalTs = totalTs;
    }

    /** Done share, 0 to 100. */
    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /** Same as {@link #getPercent()}. */
    public float getProgress() {
        return percent;
    }

    public long getCachedLength() {
        return cachedLength;
    }

    public void setCachedLength(long cachedLength) {
        this.cachedLength = cachedLength;
    }

    /** Size of the whole video in bytes (for a segmented video, estimated from the segments so far). */
    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /** Same as {@link #getTotalLength()}. */
    public long getTotalSize() {
        return totalLength;
    }

    /** Same as {@link #getTotalLength()}. */
    public long getSize() {
        return totalLength;
    }

    public void setSpeed(long bytesPerSecond) {
        speed = bytesPerSecond;
    }

    /** The download speed, e.g. "1.2MB/s". */
    public String getSpeedText() {
        return com.jeffmony.downloader.utils.VideoStorageUtils.getSizeStr(speed) + "/s";
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /** Same as {@link #isCompleted()}. */
    public boolean getCompleted() {
        return completed;
    }

    /** Same as {@link #isCompleted()}. */
    public boolean isFinished() {
        return completed;
    }

    /** Whether the task is running now (preparing or downloading). */
    public boolean isRunningTask() {
        return taskState == STATE_PREPARE || taskState == STATE_START;
    }

    public boolean isPaused() {
        return taskState == STATE_PAUSE;
    }

    /** Whether the task has never been started. */
    public boolean isInitialTask() {
        return taskState == STATE_DEFAULT;
    }

    /** The app's own mark of how far its course's caching has got. */
    public int getCacheState() {
        return cacheState;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    /** Starts the task again from where it stopped. */
    public void resume() {
        VideoDownloadManager.getInstance().resumeDownload(url);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof VideoCacheItem && url != null && url.equals(((VideoCacheItem) o).url));
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
