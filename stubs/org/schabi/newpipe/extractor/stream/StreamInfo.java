package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NewPipe extractor's StreamInfo: the streams found for one video. The fork the
 * app uses has a public no-arg constructor, a settable video list, hlsUrl, and fromType, which
 * callers set to 2 for infos they build themselves around a direct link.
 */
public class StreamInfo extends Info {

    public String hlsUrl = "";
    public int fromType;
    private List<VideoStream> videoStreams = new ArrayList<>();
    private List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private List<AudioStream> audioStreams = new ArrayList<>();

    public StreamInfo() {
    }

    public StreamInfo(int serviceId, String id, String url, String name) {
        super(serviceId, id, url, name);
    }

    /** Downloads and reads the page of url with service. */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        return service.extractStreamInfo(url);
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public void setVideoStreams(List<VideoStream> videoStreams) {
        this.videoStreams = videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public void setVideoOnlyStreams(List<VideoStream> videoOnlyStreams) {
        this.videoOnlyStreams = videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public void setAudioStreams(List<AudioStream> audioStreams) {
        this.audioStreams = audioStreams;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }
}
