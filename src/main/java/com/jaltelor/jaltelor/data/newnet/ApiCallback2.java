package com.jaltelor.jaltelor.data.newnet;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber of a RequestSources request: onSuccess gets each answer, onFailure the error's
 * message, and onFinish runs once at the end either way.
 */
public abstract class ApiCallback2<T> implements Subscriber<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(String errMsg);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() + "");
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
