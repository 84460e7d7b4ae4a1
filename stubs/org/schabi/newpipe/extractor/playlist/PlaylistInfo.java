package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;

/** Stand-in for the NewPipe extractor's PlaylistInfo: the videos of a playlist, page by page. */
public class PlaylistInfo extends Info {

    public PlaylistInfo(int serviceId, String id, String url, String name) {
        super(serviceId, id, url, name);
    }

    /** The page at pageUrl of the playlist url. */
    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(StreamingService service, String url, String pageUrl)
            throws IOException, ExtractionException {
        return service.extractListPage(url, pageUrl);
    }
}
