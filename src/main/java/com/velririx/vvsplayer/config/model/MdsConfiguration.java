/*
 * Gson model for the mdsclient block: a useTermiteJS flag plus optional V2, V3 and live
 * sub-configurations. Setters exist for the three sub-blocks so code can replace them after
 * parsing.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MdsConfiguration {

    /**
     * A boxed Boolean stays null, not false, when the JSON omits the key.
     */
    @SerializedName("useTermiteJS")
    private Boolean useTermiteJS;

    @SerializedName("mdsV2")
    private MdsV2Configuration mdsV2Configuration;

    @SerializedName("mdsV3")
    private MdsV3Configuration mdsV3Configuration;

    /**
     * Bound to the mdsLive key; null if that block is absent.
     */
    @SerializedName("mdsLive")
    private MdsLiveConfiguration mdsLiveConfiguration;

    public MdsLiveConfiguration getMdsLiveConfiguration() {
        return mdsLiveConfiguration;
    }

    public MdsV2Configuration getMdsV2Configuration() {
        return mdsV2Configuration;
    }

    public MdsV3Configuration getMdsV3Configuration() {
        return mdsV3Configuration;
    }

    public void setMdsLiveConfiguration(MdsLiveConfiguration mdsLiveConfiguration) {
        this.mdsLiveConfiguration = mdsLiveConfiguration;
    }

    public void setMdsV2Configuration(MdsV2Configuration mdsV2Configuration) {
        this.mdsV2Configuration = mdsV2Configuration;
    }

    public void setMdsV3Configuration(MdsV3Configuration mdsV3Configuration) {
        this.mdsV3Configuration = mdsV3Configuration;
    }
}
