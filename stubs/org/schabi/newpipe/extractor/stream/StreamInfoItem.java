package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

/** Stand-in for the NewPipe extractor's StreamInfoItem: a video entry of a list page. */
public class StreamInfoItem extends InfoItem {

    public StreamInfoItem(int serviceId, String url, String name) {
        super(serviceId, url, name);
    }
}
