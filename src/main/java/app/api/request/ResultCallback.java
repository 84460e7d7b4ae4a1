package app.api.request;

/**
 * Receives the answer of one request sent through HttpHelper, on the main thread. code is the
 * HTTP status (200 on success) or -1 when no answer came; the text is the body as received.
 */
public interface ResultCallback {

    void onSuccess(int code, String body);

    void onFailure(int code, String message);
}
