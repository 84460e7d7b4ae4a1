package com.music.yizuu.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that tells its listener when the answer arrived. The requests attach a
 * ResponseTimeListener before enqueueing and report the elapsed time from it; subclasses call
 * super in onResponse and onFailure so that the report is made either way.
 */
public class TimedCallback<T> implements Callback<T> {

    public interface ResponseTimeListener {
        /**
         * @param responseTime the arrival time, in milliseconds on the System.currentTimeMillis clock
         */
        void onResponseTime(long responseTime);
    }

    private ResponseTimeListener listener;

    public void setListener(ResponseTimeListener responseTimeListener) {
        this.listener = responseTimeListener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        notifyResponseTime();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        notifyResponseTime();
    }

    private void notifyResponseTime() {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }
}
