package com.jaltelor.jaltelor.util;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Rx access to the stream extractor, and the cause test that App's Rx error handler uses.
 */
public final class VideoStreamExtractor {

    private static final int CACHE_SIZE = 20;
    /** The last extracted infos by service and url, eldest dropped first. */
    private static final Map<String, StreamInfo> cache = new LinkedHashMap<String, StreamInfo>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, StreamInfo> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private VideoStreamExtractor() {
    }

    /**
     * Extracts the streams of url with service serviceId when subscribed. Without forceLoad an
     * info extracted before for the same url is answered from memory.
     */
    public static Single<StreamInfo> getStreamInfo(final int serviceId, final String url, final boolean forceLoad) {
        return Single.fromCallable(new Callable<StreamInfo>() {
            @Override
            public StreamInfo call() throws Exception {
                String key = serviceId + ":" + url;
                if (!forceLoad) {
                    synchronized (cache) {
                        StreamInfo cached = cache.get(key);
                        if (cached != null) {
                            return cached;
                        }
                    }
                }
                StreamInfo info = StreamInfo.getInfo(NewPipe.getService(serviceId), url);
                synchronized (cache) {
                    cache.put(key, info);
                }
                return info;
            }
        });
    }

    /**
     * True when throwable, or one of its causes, is an instance of one of causeTypes.
     */
    public static boolean hasAssignableCause(Throwable throwable, Class<?>... causeTypes) {
        Throwable error = throwable;
        while (error != null) {
            for (Class<?> type : causeTypes) {
                if (type.isInstance(error)) {
                    return true;
                }
            }
            // A throwable that names itself as its cause ends the walk.
            if (error.getCause() == error) {
                break;
            }
            error = error.getCause();
        }
        return false;
    }
}
