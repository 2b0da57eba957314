/*
 * Gson model for the root player configuration JSON. Each @SerializedName binds a top-level key
 * (id, tracking, mdsclient, privoTix, moat, conviva) to a field, and getters expose every block
 * except id. Any key missing from the JSON leaves its field null.
 */
package com.velririx.vvsplayer.config.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Configuration {

    @SerializedName("id")
    private String id;

    @SerializedName("tracking")
    private Tracking tracking;

    /**
     * The JSON key mdsclient differs from the field name, so only this annotation binds them.
     */
    @SerializedName("mdsclient")
    private MdsConfiguration mdsConfiguration;

    @SerializedName("privoTix")
    private PrivoTixConfiguration privoTixConfiguration;

    @SerializedName("moat")
    private MoatConfiguration moatConfiguration;

    public ConvivaConfiguration getConvivaConfiguration() {
        return convivaConfiguration;
    }

    @SerializedName("conviva")
    private ConvivaConfiguration convivaConfiguration;

    public MdsConfiguration getMdsConfiguration() {
        return mdsConfiguration;
    }

    public MoatConfiguration getMoatConfiguration() {
        return moatConfiguration;
    }

    public PrivoTixConfiguration getPrivoTixConfiguration() {
        return privoTixConfiguration;
    }

    public Tracking getTracking() {
        return tracking;
    }

    /**
     * Prints id, tracking, MDS, Moat and Conviva, using each nested object's own toString; a null
     * block prints as null.
     */
    @Override
    public String toString() {
        return "Configuration{" +
                "id='" + id + '\'' +
                ", tracking=" + tracking +
                ", mdsConfiguration=" + mdsConfiguration +
                ", moatConfiguration=" + moatConfiguration +
                ", convivaConfiguration=" + convivaConfiguration +
                '}';
    }
}
