package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

import java.io.Serializable;

/**
 * Stand-in for the NewPipe extractor's Stream: one playable url and its container format. In the
 * fork the app uses, url and mediaFormat are public and mutable.
 */
public abstract class Stream implements Serializable {

    public String url;
    public MediaFormat mediaFormat;

    public Stream(String url, MediaFormat format) {
        this.url = url;
        this.mediaFormat = format;
    }

    public String getUrl() {
        return url;
    }

    public MediaFormat getFormat() {
        return mediaFormat;
    }
}
