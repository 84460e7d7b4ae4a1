package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

/**
 * Stand-in for the NewPipe extractor's AudioStream. The fork the app uses adds a public int
 * format, which starts as the media format's id and which callers set to kind codes of their own.
 */
public class AudioStream extends Stream {

    public int average_bitrate;
    public int format;

    public AudioStream(String url, MediaFormat format, int averageBitrate) {
        super(url, format);
        this.average_bitrate = averageBitrate;
        this.format = format == null ? -1 : format.id;
    }

    public int getAverageBitrate() {
        return average_bitrate;
    }
}
