package com.jeffmony.downloader;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import listener.DownloadInfosListener;
import listener.DownloadStateListener;
import model.VideoCacheItem;
import videodb.ActivityStateReporter;

/**
 * Stand-in for VideoDownloadManager of the video-download library (com.jeffmony.downloader), written from the
 * app's callers: downloads videos one at a time into the cache folder (cacheRoot/&lt;md5 of url&gt;/&lt;md5&gt;.video;
 * an HLS playlist is fetched with its segments and keys and rewritten to point at the local copies), keeps
 * the tasks in its database, and reports every state change to the global listener on the main thread.
 * Pausing stops a task where it is; resuming continues it (a plain file by HTTP range, a playlist by skipping
 * the segments it has).
 */
public class VideoDownloadManager {
    private static VideoDownloadManager instance;

    private final VideoDownloadConfig config;
    private final ActivityStateReporter store;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One worker thread runs every task in turn, whereas the library runs several downloads at
     * once, up to its configured count.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, VideoCacheItem> items = new LinkedHashMap<>();
    private final Map<String, Future<?>> jobs = new LinkedHashMap<>();
    private final List<DownloadInfosListener> infosListeners = new ArrayList<>();
    private DownloadStateListener listener;

    private VideoDownloadManager(Context context) {
        File root = context.getExternalFilesDir("video_cache");
        if (root == null) root = new File(context.getFilesDir(), "video_cache");
        config = new VideoDownloadConfig(root.getAbsolutePath());
        store = new ActivityStateReporter(context);
        for (VideoCacheItem item : store.getCacheItems()) {
            // A task that was running when the app stopped is paused now.
            if (item.isRunningTask() || item.getTaskState() == VideoCacheItem.STATE_PENDING) {
                item.setTaskState(VideoCacheItem.STATE_PAUSE);
            }
            items.put(item.getUrl(), item);
        }
    }

    public static synchronized VideoDownloadManager getInstance() {
        // The stub builds its own config from the current application, which it finds by
        // reflection. The library instead expects the app to build a config and pass it to
        // initConfig before use.
        if (instance == null) instance = new VideoDownloadManager(application());
        return instance;
    }

    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to download for", e);
        }
    }

    public VideoDownloadConfig getDownloadConfig() {
        return config;
    }

    /** The listener told of every task's state changes (replaces the previous one). */
    public synchronized void setGlobalDownloadListener(DownloadStateListener listener) {
        this.listener = listener;
    }

    /** Gives the listener the list of all tasks now, and again whenever a task is added or removed. */
    public synchronized void fetchDownloadItems(DownloadInfosListener infosListener) {
        if (!infosListeners.contains(infosListener)) infosListeners.add(infosListener);
        List<VideoCacheItem> list = snapshot();
        main.post(() -> infosListener.onDownloadInfos(list));
    }

    public synchronized void removeDownloadInfosCallback(DownloadInfosListener infosListener) {
        infosListeners.remove(infosListener);
    }

    /** All tasks, in the order they were added. */
    public synchronized List<VideoCacheItem> snapshot() {
        return new ArrayList<>(items.values());
    }

    /** Adds the task (if new) and queues it; a finished task is only reported again. */
    public synchronized void startDownload(VideoCacheItem item) {
        if (item == null || item.getUrl() == null) return;
        VideoCacheItem task = items.get(item.getUrl());
        boolean added = task == null;
        if (added) {
            task = item;
            items.put(item.getUrl(), item);
        }
        if (task.isCompleted()) {
            report(task, VideoCacheItem.STATE_SUCCESS);
            return;
        }
        queue(task);
        if (added) publishInfos();
    }

    public synchronized void resumeDownload(String url) {
        VideoCacheItem task = items.get(url);
        if (task != null && !task.isCompleted()) queue(task);
    }

    public synchronized void pauseDownloadTask(String url) {
        Future<?> job = jobs.remove(url);
        VideoCacheItem task = items.get(url);
        if (job != null) job.cancel(true);
        if (task != null && !task.isCompleted()) {
            task.setSpeed(0);
            report(task, VideoCacheItem.STATE_PAUSE);
        }
    }

    public synchronized void pauseAllDownloadTasks() {
        for (String url : new ArrayList<>(jobs.keySet())) pauseDownloadTask(url);
    }

    /** Drops the task (stopping it first) and, if asked, its files. */
    public synchronized void deleteVideoTask(VideoCacheItem item, boolean deleteFile) {
        if (item == null) return;
        Future<?> job = jobs.remove(item.getUrl());
        if (job != null) job.cancel(true);
        VideoCacheItem task = items.remove(item.getUrl());
        store.delete(item);
        if (deleteFile) deleteTree(new File(config.getCacheRoot(), md5(item.getUrl())));
        if (task != null) publishInfos();
    }

    private void queue(VideoCacheItem task) {
        if (jobs.containsKey(task.getUrl())) return;
        report(task, VideoCacheItem.STATE_PENDING);
        jobs.put(task.getUrl(), worker.submit(() -> run(task)));
    }

    private void run(VideoCacheItem task) {
        try {
            report(task, VideoCacheItem.STATE_PREPARE);
            String name = md5(task.getUrl());
            File dir = new File(config.getCacheRoot(), name);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File target = new File(dir, name + ".video");
            task.setFileName(target.getName());
            task.setFilePath(target.getAbsolutePath());
            report(task, VideoCacheItem.STATE_START);
            if (task.getUrl().contains(".m3u8")) {
                task.setMimeType("application/x-mpegURL");
                downloadPlaylist(task, new URL(task.getUrl()), dir, target);
            } else {
                task.setMimeType("video/mp4");
                downloadFile(task, new URL(task.getUrl()), target);
            }
            task.setCompleted(true);
            task.setPercent(100f);
            task.setSpeed(0);
            finish(task, VideoCacheItem.STATE_SUCCESS);
        } catch (InterruptedIOException | InterruptedException e) {
            // paused or deleted: pauseDownloadTask has already reported it
        } catch (Exception e) {
            if (Thread.currentThread().isInterrupted()) return;
            task.setErrorMessage(String.valueOf(e.getMessage()));
            task.setSpeed(0);
            finish(task, VideoCacheItem.STATE_ERROR);
        }
    }

    private synchronized void finish(VideoCacheItem task, int state) {
        jobs.remove(task.getUrl());
        report(task, state);
    }

    private void downloadFile(VideoCacheItem task, URL url, File target) throws IOException, InterruptedException {
        long have = target.length();
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
        int code = conn.getResponseCode();
        if (code >= 400) throw new IOException("HTTP " + code);
        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) have = 0;
        long length = conn.getContentLengthLong();
        task.setTotalLength(length > 0 ? have + length : 0);
        Progress progress = new Progress(task, have);
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) {
                if (Thread.interrupted()) throw new InterruptedException();
                out.write(buffer, 0, n);
                progress.add(n, task.getTotalLength() > 0 ? 100f * progress.bytes / task.getTotalLength() : 0f);
            }
        } finally {
            conn.disconnect();
        }
        task.setTotalLength(progress.bytes);
        task.setCachedLength(progress.bytes);
    }

    /** Fetches the playlist (following a master playlist to its first stream), its keys and segments. */
    private void downloadPlaylist(VideoCacheItem task, URL url, File dir, File target) throws IOException, InterruptedException {
        String text = read(url);
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#") && text.contains("#EXT-X-STREAM-INF")) {
                downloadPlaylist(task, new URL(url, line.trim()), dir, target);
                return;
            }
        }
        String[] lines = text.split("\n");
        int total = 0;
        for (String line : lines) if (!line.trim().isEmpty() && !line.startsWith("#")) total++;
        task.setTotalTs(total);
        StringBuilder local = new StringBuilder();
        Progress progress = new Progress(task, 0);
        int done = 0, keys = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                int start = line.indexOf("URI=\"") + 5, end = line.indexOf('"', start);
                File key = new File(dir, "key" + keys++ + ".key");
                if (!key.exists()) save(new URL(url, line.substring(start, end)), key, progress);
                line = line.substring(0, start) + key.getName() + line.substring(end);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                File segment = new File(dir, done + ".ts");
                if (!segment.exists()) save(new URL(url, line), segment, progress);
                else progress.bytes += segment.length();
                line = segment.getName();
                done++;
                task.setCachedTs(done);
                task.setTotalLength(progress.bytes * total / done);
                progress.add(0, 100f * done / total);
            }
            local.append(line).append('\n');
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(local.toString().getBytes(StandardCharsets.UTF_8));
        }
        task.setTotalLength(progress.bytes);
        task.setCachedLength(progress.bytes);
    }

    private void save(URL url, File file, Progress progress) throws IOException, InterruptedException {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (Thread.interrupted()) throw new InterruptedException();
                    out.write(buffer, 0, n);
                    progress.add(n, progress.task.getPercent());
                }
            }
        } finally {
            conn.disconnect();
        }
        if (!part.renameTo(file)) throw new IOException("cannot write " + file);
    }

    private static String read(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try (InputStream in = conn.getInputStream()) {
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** Counts bytes and reports progress and speed at most twice a second. */
    private final class Progress {
        final VideoCacheItem task;
        long bytes;
        private long lastTime = System.currentTimeMillis(), lastBytes;

        Progress(VideoCacheItem task, long bytes) {
            this.task = task;
            this.bytes = bytes;
            lastBytes = bytes;
        }

        void add(int n, float percent) {
            bytes += n;
            long now = System.currentTimeMillis();
            if (now - lastTime >= 500) {
                task.setSpeed((bytes - lastBytes) * 1000 / (now - lastTime));
                task.setPercent(percent);
                task.setCachedLength(bytes);
                lastTime = now;
                lastBytes = bytes;
                post(task, VideoCacheItem.STATE_START, true);
            }
        }
    }

    private void report(VideoCacheItem task, int state) {
        task.setTaskState(state);
        store.insert(task);
        post(task, state, false);
    }

    private void post(VideoCacheItem task, int state, boolean progress) {
        main.post(() -> {
            DownloadStateListener l;
            synchronized (this) {
                l = listener;
            }
            if (l == null) return;
            if (progress) {
                l.onDownloadProgress(task);
                l.onDownloadSpeed(task);
                return;
            }
            switch (state) {
                case VideoCacheItem.STATE_PENDING: l.onDownloadPending(task); break;
                case VideoCacheItem.STATE_PREPARE: l.onDownloadPrepare(task); break;
                case VideoCacheItem.STATE_START: l.onDownloadStart(task); break;
                case VideoCacheItem.STATE_PAUSE: l.onDownloadPause(task); break;
                case VideoCacheItem.STATE_ERROR: l.onDownloadError(task); break;
                case VideoCacheItem.STATE_SUCCESS: l.onDownloadSuccess(task); break;
                default: l.onDownloadDefault(task); break;
            }
        });
    }

    private void publishInfos() {
        List<VideoCacheItem> list = snapshot();
        List<DownloadInfosListener> targets = new ArrayList<>(infosListeners);
        main.post(() -> {
            for (DownloadInfosListener l : targets) l.onDownloadInfos(list);
        });
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
