/*
 * Gson model for the mdsV3 block: client name, base URL, initializing vector, encryption key and
 * access token as plain strings. Getters and setters pass values through unchanged, and absent
 * keys leave fields null.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MdsV3Configuration {

    @SerializedName("clientName")
    private String clientName;

    @SerializedName("baseUrl")
    private String baseUrl;

    /**
     * The JSON key is spelled initializingVector, and the field keeps the string exactly as given,
     * with no decoding here.
     */
    @SerializedName("initializingVector")
    private String initializingVector;

    /**
     * Held as the raw string from JSON; turning it into key material, if that happens at all,
     * takes place outside this class.
     */
    @SerializedName("encryptionKey")
    private String encryptionKey;

    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientName() {
        return clientName;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getInitializingVector() {
        return initializingVector;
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

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setInitializingVector(String initializingVector) {
        this.initializingVector = initializingVector;
    }
}
