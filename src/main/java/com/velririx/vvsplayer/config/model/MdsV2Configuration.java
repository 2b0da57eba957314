/*
 * Gson model for the mdsV2 block: salt, base URL, access token and client name, each read from its
 * JSON key and exposed through an unchecked getter and setter. Fields are null when their keys are
 * missing.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MdsV2Configuration {

    /**
     * Stored as the raw string from JSON with no processing in this class.
     */
    @SerializedName("salt")
    private String salt;

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("clientName")
    private String clientName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientName() {
        return clientName;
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

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
