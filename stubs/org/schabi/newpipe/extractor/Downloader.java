package org.schabi.newpipe.extractor;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the NewPipe extractor's Downloader (org.schabi.newpipe.extractor, a modified fork
 * not served by any registry): the network access that the app hands in through NewPipe.init.
 */
public interface Downloader {

    /** GET siteUrl and answer the body as text. */
    String download(String siteUrl) throws IOException;

    /** GET siteUrl with extra request headers and answer the body as text. */
    String download(String siteUrl, Map<String, String> customProperties) throws IOException;
}
