/*
 * Holds one video reference read from JSON: an id, an optional url and a type. Unknown keys are
 * ignored, and it can be parcelled.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class VideoJson(
    @param:JsonProperty("id") val id: String,
    @param:JsonProperty("url") val url: String?,
    @param:JsonProperty("type") val type: String
) : Parcelable
