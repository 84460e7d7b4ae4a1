package com.jaltelor.jaltelor.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that tells its listener when the answer arrived. DataSource attaches an
 * OnGetResponseTime before enqueueing and reports the elapsed time from it; subclasses call super
 * in onResponse and onFailure so that the report is made either way.
 */
public class ICallback<T> implements Callback<T> {

    public interface OnGetResponseTime {
        /**
         * @param responseTimeMs the arrival time, in milliseconds on the System.currentTimeMillis clock
         */
        void onResponseTime(long responseTimeMs);
    }

    private OnGetResponseTime listener;

    public void setListener(OnGetResponseTime listener) {
        this.listener = listener;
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
