package app.api.request;

/**
 * Hands a finished action's result back to its caller, for results that are not a response body.
 */
public interface ObjectResultCallback {

    void onSuccess(int code, Object result);
}
