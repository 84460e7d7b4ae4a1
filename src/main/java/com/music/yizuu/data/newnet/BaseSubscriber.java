/*
 * Base Reactive Streams subscriber that turns one request's outcome into three callbacks:
 * onSuccess for a non-null item, onFailure with a message, and onFinish once the stream ends.
 * onError sorts the exception into an ExceptionReason, and dispatchError turns that into a
 * localized message from LanguageManager before onFinish runs. Unlike ResponseSubscriber, it does
 * not look inside the item.
 */
package com.music.yizuu.data.newnet;

import com.google.gson.JsonParseException;
import com.music.yizuu.util.LanguageManager;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * 统一 处理 接口返回的 基本数据
 */
public abstract class BaseSubscriber<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription subscription) {
        // Requests without limit so the Flowable delivers its item right away; with no request,
        // nothing would arrive.
        subscription.request(Long.MAX_VALUE);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    /**
     * Subclasses may override this to change the messages. The default picks one LanguageManager
     * string per reason, and UNKNOWN_ERROR falls to the default branch.
     */
    public void dispatchError(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                onFailure(LanguageManager.getInstance().getStringById(251));
                break;
            case CONNECT_TIMEOUT:
                onFailure(LanguageManager.getInstance().getStringById(299));
                break;
            case BAD_NETWORK:
                onFailure(LanguageManager.getInstance().getStringById(275));
                break;
            case PARSE_ERROR:
                onFailure(LanguageManager.getInstance().getStringById(565));
                break;
            default:
                onFailure(LanguageManager.getInstance().getStringById(478));
                break;
        }
    }

    @Override
    public void onNext(T t) {
        // A null item is reported as a failure with an empty message.
        if (t != null) {
            onSuccess(t);
        } else {
            onFailure("");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Order matters here. HttpException, which Retrofit raises for a non-2xx response, is
        // checked first. A SocketTimeoutException is an InterruptedIOException, so it lands in
        // CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            dispatchError(ExceptionReason.BAD_NETWORK); //bad network
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            dispatchError(ExceptionReason.CONNECT_ERROR); //连接错误
        } else if (e instanceof InterruptedIOException) {
            dispatchError(ExceptionReason.CONNECT_TIMEOUT); //连接超时
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            dispatchError(ExceptionReason.PARSE_ERROR);  //解析错误
        } else {
            dispatchError(ExceptionReason.UNKNOWN_ERROR);   //未知错误
        }
        // onFinish follows onFailure here; on success it comes from onComplete instead, after
        // onSuccess.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
