package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeService;

/**
 * Stand-in for the NewPipe extractor's entry point (a small working replacement): holds the
 * Downloader and the one service this app asks for, YouTube, with id 0.
 */
public final class NewPipe {

    private static Downloader downloader;
    private static final StreamingService[] SERVICES = {new YoutubeService(0)};

    private NewPipe() {
    }

    public static void init(Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static StreamingService getService(int serviceId) throws ExtractionException {
        for (StreamingService service : SERVICES) {
            if (service.getServiceId() == serviceId) {
                return service;
            }
        }
        throw new ExtractionException("There's no service with the id = \"" + serviceId + "\"");
    }
}
