/*
 * Stream and list pages go straight to YoutubeStreamExtractor's static or one-shot code, while the
 * library's service hands out extractor objects.
 */
package org.schabi.newpipe.extractor.services.youtube;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;

/** Stand-in for the NewPipe extractor's YouTube service (a small working replacement). */
public class YoutubeService extends StreamingService {

    public YoutubeService(int id) {
        super(id);
    }

    @Override
    public StreamInfo extractStreamInfo(String url) throws IOException, ExtractionException {
        return new YoutubeStreamExtractor(this, url).extract();
    }

    @Override
    public ListExtractor.InfoItemsPage<StreamInfoItem> extractListPage(String url, String pageUrl)
            throws IOException, ExtractionException {
        return YoutubeStreamExtractor.extractListPage(this, pageUrl == null || pageUrl.isEmpty() ? url : pageUrl);
    }
}
