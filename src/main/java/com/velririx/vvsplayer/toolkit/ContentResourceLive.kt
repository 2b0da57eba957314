/*
 * Holds a live content item for the toolkit; when serialized with Gson, the genres list is written
 * under the JSON key "genre".
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.velririx.jsbridge.JsonObjectWrapper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
internal data class ContentResourceLive(
    override val id: String,
    override val contentType: ContentType,
    val brand: String?,
    @SerializedName("genre")
    val genres: List<String>?,
    override val clientData: ToolkitClientData?
) : ContentResource {

    /**
     * Uses the shared ContentResource.Wrapper helper, passing this item and the caller's Gson.
     */
    override fun toWrappedJsonObject(gson: Gson): JsonObjectWrapper {
        return ContentResource.Wrapper.toWrappedJsonObject(this, gson = gson)
    }
}
