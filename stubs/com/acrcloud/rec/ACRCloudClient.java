package com.acrcloud.rec;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ACRCloud SDK's recognition client. Recognition is done by ACRCloud's service,
 * which is not reachable here, so every recognition ends with the service's "no result" answer
 * (status code 1001), delivered on the main thread as the SDK delivers its answers.
 */
public class ACRCloudClient {

    static final String NO_RESULT = "{\"status\":{\"msg\":\"No result\",\"code\":1001,\"version\":\"1.0\"}}";

    private ACRCloudConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** True when the settings name a listener to answer. */
    public boolean initWithConfig(ACRCloudConfig config) {
        this.config = config;
        return config != null && config.acrcloudListener != null;
    }

    /** Starts a recognition; false when the client has no settings. */
    public boolean startRecognize() {
        if (config == null) {
            return false;
        }
        final IACRCloudListener listener = config.acrcloudListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.recorderConfig.isVolumeCallback) {
                    listener.onVolumeChanged(0);
                }
                listener.onResult(new ACRCloudResult(NO_RESULT));
            }
        });
        return true;
    }

    public void release() {
        config = null;
        handler.removeCallbacksAndMessages(null);
    }
}
