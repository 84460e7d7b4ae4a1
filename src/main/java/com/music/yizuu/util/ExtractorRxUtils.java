/*
 * Wraps NewPipe extractor calls in RxJava types that do nothing until subscribed, and puts
 * InfoCache in front of stream lookups: fetchWithFallback returns a cached Info when one exists
 * and otherwise runs the network fetch and stores the result. isCausedBy, isCausedByExact and
 * isInterruption walk a throwable's cause chain to classify errors such as interruptions. Each
 * public fetch checks the service id first and throws at call time, not through the returned
 * Single, when the id is NO_SERVICE_ID.
 */
package com.music.yizuu.util;

import java.io.InterruptedIOException;
import java.util.concurrent.Callable;

import io.reactivex.annotations.NonNull;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public final class ExtractorRxUtils {
    private static final String TAG = "v";

    /**
     * Value that means no serviceId is set
     */
    public static final int NO_SERVICE_ID = -1;
    /**
     * Shared InfoCache, filled by successful fetches and read by extractInfo.
     */
    private static final InfoCache helper = InfoCache.getInstance();

    private ExtractorRxUtils() {
        //no instance
    }

    /**
     * Throws synchronously, so a caller passing -1 gets the exception before any Single exists.
     */
    private static void checkServiceId(final int serviceId) {
        if (serviceId == NO_SERVICE_ID) {
            throw new IllegalArgumentException("serviceId is NO_SERVICE_ID");
        }
    }

    private static <I extends Info> Single<I> fetchWithFallback(
            final boolean isFromPlayQueue, final int serviceId, final String url,
            final Single<I> fetchSource) {
        checkServiceId(serviceId);

        // Caches every successful fetch, whichever branch below ends up using the source.
        final Single<I> source = fetchSource.doOnSuccess(new Consumer<I>() {
            @Override
            public void accept(@NonNull final I info) throws Exception {
                helper.putInfo(info);
            }
        });

        final Single<I> info;
        // Play-queue requests drop the cached entry at once, when the Single is built rather than
        // when it is subscribed, and then always go to the network.
        if (isFromPlayQueue) {
            info = source;
            helper.removeInfo(serviceId, url);
        } else {
            // Cache first: concat subscribes to the fetch only if extractInfo completes empty, and
            // firstElement takes the cached Info when there is one; an error from the fetch
            // reaches the subscriber unchanged.
            info = Maybe.concat(extractInfo(serviceId, url), source.toMaybe())
                    .firstElement()
                    .toSingle();
        }
        return info;
    }


    /**
     * Follows the same steps as fetchWithFallback.
     */
    private static <I extends Info> Single<I> fetchWithFallbackCopy(
            final boolean isFromPlayQueue, final int serviceId, final String url,
            final Single<I> fetchSource) {
        checkServiceId(serviceId);

        final Single<I> source = fetchSource.doOnSuccess(new Consumer<I>() {
            @Override
            public void accept(@NonNull final I info) throws Exception {
                helper.putInfo(info);
            }
        });

        final Single<I> info;
        if (isFromPlayQueue) {
            info = source;
            helper.removeInfo(serviceId, url);
        } else {
            info = Maybe.concat(extractInfo(serviceId, url), source.toMaybe())
                    .firstElement()
                    .toSingle();
        }
        return info;
    }


    ///////////////////////////////////////////////////////////////////////////
    // ListExtractor
    ///////////////////////////////////////////////////////////////////////////

    public static Single<ListExtractor.InfoItemsPage<StreamInfoItem>> getMoreItems(
            final int serviceId, final String url, final String nextPage) {
        checkServiceId(serviceId);

        // The page request runs when subscribed, on the subscriber's scheduler, and its result is
        // not cached.
        return Single.fromCallable(new Callable<ListExtractor.InfoItemsPage<StreamInfoItem>>() {
            @Override
            public ListExtractor.InfoItemsPage<StreamInfoItem> call() throws Exception {
                return PlaylistInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage);
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////
    // StreamExtractor
    ///////////////////////////////////////////////////////////////////////////

    public static Single<StreamInfo> getStreamInfo(final int serviceId,
                                               final String url,
                                               final boolean isFromPlayQueue) {
        checkServiceId(serviceId);

        // The service id is checked here and again inside fetchWithFallback.
        return fetchWithFallback(isFromPlayQueue, serviceId, url,
                Single.fromCallable(new Callable<StreamInfo>() {
                    @Override
                    public StreamInfo call() throws Exception {
                        return StreamInfo.getInfo(NewPipe.getService(serviceId), url);
                    }
                }));
    }


    ///////////////////////////////////////////////////////////////////////////
    // Exceptions handling
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isCausedBy(final Throwable causeToCheck,
                                     final Class<?>... possibleCauseClass) {
        // Matches the throwable or any of its causes with isAssignableFrom, so subclasses count:
        // an IOException target matches an InterruptedIOException cause.
        for (final Class<?> cause : possibleCauseClass) {
            if (cause.isAssignableFrom(causeToCheck.getClass())) {
                return true;
            }
        }

        Throwable error = causeToCheck;
        while (error.getCause() != null) {
            // Stops the walk when a throwable reports itself as its own cause, which would
            // otherwise loop forever.
            if (error == error.getCause()) {
                break;
            }

            error = error.getCause();
            for (final Class<?> cause : possibleCauseClass) {
                if (cause.isAssignableFrom(error.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Works like isCausedBy but requires the exact class, so subclasses of the given classes do
     * not match.
     */
    public static boolean isCausedByExact(final Throwable causeToCheck,
                                          final Class<?>... possibleCauseClass) {
        for (final Class<?> cause : possibleCauseClass) {
            if (causeToCheck.getClass().equals(cause)) {
                return true;
            }
        }

        Throwable error = causeToCheck;
        while (error.getCause() != null) {
            if (error == error.getCause()) {
                break;
            }

            error = error.getCause();
            for (final Class<?> cause : possibleCauseClass) {
                if (error.getClass().equals(cause)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the throwable or any cause is exactly InterruptedIOException or
     * InterruptedException.
     */
    public static boolean isInterruption(final Throwable throwable) {
        return isCausedByExact(throwable,
                InterruptedIOException.class, InterruptedException.class);
    }

    public static <I extends Info> Maybe<I> extractInfo(final int serviceId, final String url) {
        checkServiceId(serviceId);

        // defer reads the cache at subscription time, so an entry added after this call but before
        // subscription is still found.
        return Maybe.defer(new Callable<MaybeSource<? extends I>>() {
            @Override
            public MaybeSource<? extends I> call() throws Exception {
                final Info info = helper.getInfo(serviceId, url);
                // An empty Maybe on a cache miss lets concat in fetchWithFallback move on to the
                // network fetch.
                if (info != null) {
                    return Maybe.just((I) info);
                } else {
                    return Maybe.empty();
                }
            }
        });
    }

}
