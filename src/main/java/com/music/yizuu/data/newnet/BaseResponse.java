package com.music.yizuu.data.newnet;

/**
 * The envelope of the back end's answers: a status (200 when the request succeeded), a message
 * and the payload. ResponseSubscriber hands the payload on unless isError().
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T data;

    public boolean isError() {
        return status != 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
