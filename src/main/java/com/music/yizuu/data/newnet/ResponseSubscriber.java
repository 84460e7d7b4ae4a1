/*
 * Subscriber for endpoints whose answer is a BaseResponse. onNext asks the response itself whether
 * it is an error, then calls onSuccess or calls onFailure with the response's own message.
 * Transport and parse exceptions go through onError, which maps them to an ExceptionReason and a
 * localized message the same way BaseSubscriber does, then calls onFinish. A normal end calls
 * onFinish from onComplete.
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
public abstract class ResponseSubscriber<T extends BaseResponse> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription subscription) {
        // Unbounded demand, so the response is delivered at once.
        subscription.request(Long.MAX_VALUE);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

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
        // A reply that arrives over HTTP but is flagged by isError still reaches onFailure, with
        // getMsg as the text; onFinish then follows from onComplete.
        if (!t.isError()) {
            onSuccess(t);
        } else {
            onFailure(t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // HttpException is tested first. A timeout, being an InterruptedIOException, is reported
        // as CONNECT_TIMEOUT, and UnknownHostException is reported as CONNECT_ERROR.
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
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
