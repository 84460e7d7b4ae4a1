package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;

/**
 * Stand-in for the NewPipe extractor's StreamingService: one video site, able to extract a
 * stream's info and a page of list items.
 */
public abstract class StreamingService {

    private final int serviceId;

    protected StreamingService(int serviceId) {
        this.serviceId = serviceId;
    }

    public final int getServiceId() {
        return serviceId;
    }

    public abstract StreamInfo extractStreamInfo(String url) throws IOException, ExtractionException;

    public abstract ListExtractor.InfoItemsPage<StreamInfoItem> extractListPage(String url, String pageUrl)
            throws IOException, ExtractionException;
}
