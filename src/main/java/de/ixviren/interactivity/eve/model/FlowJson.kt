/*
 * Holds one flow read from JSON by Jackson and passed between Android components as a Parcelable.
 * JSON keys without a matching property are skipped, and the nullable properties may be null.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties, so the types of the
 * teaser, audio, tag and signature properties must be types that the parcelize plugin can write.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class FlowJson(
    @JsonProperty("id") val id: String,
    @JsonProperty("productId") val productId: String,
    @JsonProperty("tvShowId") val tvShowId: String?,
    @JsonProperty("tvShowTitle") val tvShowTitle: String?,
    @JsonProperty("teaser") val teaser: FlowGroupTeaser,
    @JsonProperty("backgroundAudio") val backgroundAudio: AudioJson?,
    @JsonProperty("tags") val tags: List<TagJson>?,
    @JsonProperty("audioSignature") val audioSignature: AudioSignature?,
    @JsonProperty("requireUsername") val requireUsername: Boolean?
) : Parcelable
