package com.acrcloud.rec;

import android.content.Context;

/**
 * Stand-in for the ACRCloud song-recognition SDK (com.acrcloud.rec, not served by Maven Central):
 * the settings a recognition client is made with. Only the settings the app sets.
 */
public class ACRCloudConfig {

    public IACRCloudListener acrcloudListener;
    public Context context;
    public String host;
    public String accessKey;
    public String accessSecret;
    public String hostAuto;
    public String accessKeyAuto;
    public String accessSecretAuto;
    public IACRCloudPartnerDeviceInfo acrcloudPartnerDeviceInfo;
    public RecorderConfig recorderConfig = new RecorderConfig();

    /** How the microphone is recorded. */
    public static class RecorderConfig {
        public int rate = 8000;
        public int channels = 1;
        public boolean isVolumeCallback;
    }
}
