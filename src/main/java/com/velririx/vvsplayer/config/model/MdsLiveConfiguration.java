/*
 * Gson model for the mdsLive block: four strings (client location, base URL, salt, access token)
 * read by their @SerializedName keys. Each has a plain getter and setter with no validation, so
 * any of them may be null.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MdsLiveConfiguration {

    @SerializedName("clientLocation")
    private String clientLocation;

    @SerializedName("baseUrl")
    private String baseUrl;

    /**
     * Filled only from the salt key or setSalt; nothing here checks or transforms it.
     */
    @SerializedName("salt")
    private String salt;

    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientLocation() {
        return clientLocation;
    }

    public String getSalt() {
        return salt;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setClientLocation(String clientLocation) {
        this.clientLocation = clientLocation;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
