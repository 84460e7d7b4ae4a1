package app.api.request;

/**
 * A ResultCallback that also wants the cause of a failure. HttpHelper calls
 * onFailureWithDetail instead of onFailure for it: the status, the body the server sent with it
 * and the message of the exception that ended the request.
 */
public interface DetailedResultCallback extends ResultCallback {

    void onFailureWithDetail(int code, String message, String detail);
}
