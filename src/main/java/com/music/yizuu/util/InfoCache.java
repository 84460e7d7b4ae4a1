package com.music.yizuu.util;

import android.util.LruCache;

import org.schabi.newpipe.extractor.Info;

/**
 * Recently extracted page infos, keyed by service id and URL, so a page read a moment ago is not
 * fetched again. Entries expire after a while; the oldest go first when the cache is full.
 */
public final class InfoCache {

    private static final int MAX_ITEMS = 60;
    private static final long EXPIRY_MILLIS = 60L * 60 * 1000;
    private static final InfoCache INSTANCE = new InfoCache();

    private final LruCache<String, Entry> cache = new LruCache<>(MAX_ITEMS);

    private static final class Entry {
        final Info info;
        final long expiresAt;

        Entry(Info info, long expiresAt) {
            this.info = info;
            this.expiresAt = expiresAt;
        }
    }

    private InfoCache() {
    }

    public static InfoCache getInstance() {
        return INSTANCE;
    }

    private static String key(int serviceId, String url) {
        return serviceId + ":" + url;
    }

    public synchronized void putInfo(Info info) {
        if (info == null || info.getUrl() == null) {
            return;
        }
        cache.put(key(info.getServiceId(), info.getUrl()),
                new Entry(info, System.currentTimeMillis() + EXPIRY_MILLIS));
    }

    /**
     * The cached info, or null when there is none or it expired.
     */
    public synchronized Info getInfo(int serviceId, String url) {
        String key = key(serviceId, url);
        Entry entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.expiresAt < System.currentTimeMillis()) {
            cache.remove(key);
            return null;
        }
        return entry.info;
    }

    public synchronized void removeInfo(int serviceId, String url) {
        cache.remove(key(serviceId, url));
    }
}
