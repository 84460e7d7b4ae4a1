package com.music.yizuu.downservice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The tasks of one download service, one per key, in the order they came. At most maxRunning of
 * them download at a time; the other waiting ones start as slots free up.
 */
public class DownloadQueue {
    /**
     * The tasks of DownloadFileService (songs and videos).
     */
    public static final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final List<DownloadTask> list;
    private final int maxRunning;

    public DownloadQueue(List<DownloadTask> list, int maxRunning) {
        this.list = list;
        this.maxRunning = maxRunning;
    }

    public List<DownloadTask> getTasks() {
        return list;
    }

    public DownloadTask find(String key) {
        if (key == null) {
            return null;
        }
        for (DownloadTask task : list) {
            if (key.equals(task.getKey())) {
                return task;
            }
        }
        return null;
    }

    public void add(DownloadTask task) {
        list.add(task);
    }

    public void remove(DownloadTask task) {
        list.remove(task);
    }

    /**
     * Tasks that are downloading or waiting for a slot.
     */
    public int activeCount() {
        int count = 0;
        for (DownloadTask task : list) {
            if (task.isRunning() || task.isWaiting()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Starts waiting tasks, oldest first, while fewer than maxRunning are running.
     */
    public synchronized void schedule() {
        int running = 0;
        for (DownloadTask task : list) {
            if (task.isRunning()) {
                running++;
            }
        }
        for (DownloadTask task : list) {
            if (running >= maxRunning) {
                return;
            }
            if (task.startOn(executor)) {
                running++;
            }
        }
    }
}
