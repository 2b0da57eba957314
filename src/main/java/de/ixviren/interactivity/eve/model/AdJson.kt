package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * An ad shown after a vote: its picture, the address a click opens, and the ad partner it comes from.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AdJson(
    @JsonProperty("url") val url: String,
    @JsonProperty("image") val image: ImageJson,
    @JsonProperty("identifier") val identifier: String,
) : Parcelable
