/*
 * One entry of Metadata.images with an id, url and type; any of them stays null when missing from
 * the JSON, and unknown keys are ignored.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataImages(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("url")
    val url: String?,

    @JsonProperty("type")
    val type: String?,
) : Parcelable
