package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * A sound of a flow, such as a countdown's; url is where it is played from.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AudioJson(
    @JsonProperty("url") val url: String?,
) : Parcelable
