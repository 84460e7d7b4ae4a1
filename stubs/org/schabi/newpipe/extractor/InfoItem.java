package org.schabi.newpipe.extractor;

import java.io.Serializable;

/** Stand-in for the NewPipe extractor's InfoItem: one entry of a list page. */
public abstract class InfoItem implements Serializable {

    private final int serviceId;
    private final String url;
    private final String name;

    public InfoItem(int serviceId, String url, String name) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
