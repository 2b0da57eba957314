/*
 * Pairs ad metadata, fixed at construction, with an ad URL set later. The constructor and setter
 * are package-private, and getAdUrl returns null until setAdUrl runs.
 */
package com.velririx.vvsplayer.player_api;

import android.support.annotation.Keep;

import com.velririx.commons.models.input.AdMetadata;

@Keep
public class AdBundle {

    private final AdMetadata adMetadata;
    private String adUrl;

    AdBundle(final AdMetadata metadata){
        adMetadata = metadata;
    }

    AdMetadata getAdMetadata() {
        return adMetadata;
    }

    public String getAdUrl() {
        return adUrl;
    }

    void setAdUrl(final String adUrl) {
        this.adUrl = adUrl;
    }
}
