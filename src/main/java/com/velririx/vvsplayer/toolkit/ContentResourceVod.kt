/*
 * Holds an on-demand content item, adding a show id and duration to the live item's fields; with
 * Gson, tvShowId and genres use the JSON keys "tvshowid" and "genre".
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.velririx.jsbridge.JsonObjectWrapper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
internal data class ContentResourceVod(
    override val id: String,
    override val contentType: ContentType,
    @SerializedName("tvshowid")
    val tvShowId: String?,
    val brand: String?,
    @SerializedName("genre")
    val genres: List<String>?,
    val duration: Long?,
    override val clientData: ToolkitClientData?
) : ContentResource {

    /**
     * Uses the same ContentResource.Wrapper conversion as the live item.
     */
    override fun toWrappedJsonObject(gson: Gson): JsonObjectWrapper {
        return ContentResource.Wrapper.toWrappedJsonObject(this, gson = gson)
    }
}
