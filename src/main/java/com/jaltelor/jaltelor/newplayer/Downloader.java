/*
 * Singleton OkHttp client that fetches pages for the extractor. Both download methods end in one
 * synchronous GET, which sends a desktop browser User-Agent and the caller's headers. It returns
 * the body as text or throws IOException.
 */
package com.jaltelor.jaltelor.newplayer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The stream extractor's network access (handed to NewPipe.init in App), over OkHttp: plain GET
 * requests answered with the page text.
 */
public class Downloader implements org.schabi.newpipe.extractor.Downloader {

    /**
     * Sent on every request; a caller's header named User-Agent replaces it, since header()
     * overwrites a header of the same name.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:68.0) Gecko/20100101 Firefox/68.0";

    private static Downloader instance;
    private final OkHttpClient client;

    /**
     * Sets the read timeout to 30 s; connect and write timeouts keep OkHttp's defaults.
     */
    private Downloader(OkHttpClient.Builder builder) {
        client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader(new OkHttpClient.Builder());
        }
        return instance;
    }

    @Override
    public String download(String siteUrl) throws IOException {
        // The cast picks the Map overload, and null means no extra headers.
        return download(siteUrl, (Map<String, String>) null);
    }

    /**
     * GET siteUrl with the given extra headers; any answer other than 2xx is an IOException.
     */
    @Override
    public String download(String siteUrl, Map<String, String> customProperties) throws IOException {
        Request.Builder request = new Request.Builder().url(siteUrl).header("User-Agent", USER_AGENT);
        if (customProperties != null) {
            for (Map.Entry<String, String> header : customProperties.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // execute() blocks the calling thread, so this must not run on Android's main thread.
        // try-with-resources closes the response on every path, including the throw.
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + siteUrl);
            }
            ResponseBody body = response.body();
            // A missing body yields an empty string rather than null.
            return body == null ? "" : body.string();
        }
    }
}
