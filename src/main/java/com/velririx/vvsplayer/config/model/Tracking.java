/*
 * Gson model for the tracking block: a base URL and a client name, read-only after parsing because
 * only getters exist.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Tracking {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("clientName")
    private String clientName;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * Wraps both values in quotes, so a null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Tracking{" +
                "baseUrl='" + baseUrl + '\'' +
                ", clientName='" + clientName + '\'' +
                '}';
    }
}
