package org.schabi.newpipe.extractor;

import java.io.Serializable;

/**
 * Stand-in for the NewPipe extractor's Info: what was extracted for one url. The fields are
 * public and mutable, as in the fork the app uses.
 */
public abstract class Info implements Serializable {

    public int serviceId;
    public String id;
    public String url;
    public String name;

    public Info() {
    }

    public Info(int serviceId, String id, String url, String name) {
        this.serviceId = serviceId;
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[url=\"" + url + "\", name=\"" + name + "\"]";
    }
}
