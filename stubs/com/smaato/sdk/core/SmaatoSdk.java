package com.smaato.sdk.core;

/** Stand-in for the Smaato ad SDK (an ad service): targeting settings are kept and never sent. */
public class SmaatoSdk {

    private static boolean gpsEnabled;
    private static Gender gender;
    private static Integer age;
    private static String keywords;

    private SmaatoSdk() {
    }

    public static void setGPSEnabled(boolean enabled) {
        gpsEnabled = enabled;
    }

    public static void setGender(Gender value) {
        gender = value;
    }

    public static void setAge(Integer value) {
        age = value;
    }

    public static void setKeywords(String value) {
        keywords = value;
    }
}
