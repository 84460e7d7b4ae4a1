package com.acrcloud.rec;

/** Stand-in for the ACRCloud SDK (see ACRCloudConfig): receives a recognition's answer. */
public interface IACRCloudListener {

    void onResult(ACRCloudResult result);

    void onVolumeChanged(double volume);
}
