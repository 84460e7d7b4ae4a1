package com.acrcloud.rec;

/**
 * Stand-in for the ACRCloud SDK (see ACRCloudConfig): device details a partner may add to its
 * requests, under the names the app implements.
 */
public interface IACRCloudPartnerDeviceInfo {

    String a();

    String b();

    String c();

    String d();
}
