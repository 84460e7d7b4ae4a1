package com.acrcloud.rec;

/** Stand-in for the ACRCloud SDK (see ACRCloudConfig): one answer, as the service's JSON text. */
public class ACRCloudResult {

    private final String result;

    public ACRCloudResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
