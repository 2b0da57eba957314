/*
 * One entry of Metadata.tags pairing an id with a label; both may be null, and other JSON keys are
 * ignored while reading.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataTags(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("label")
    val label: String?,
) : Parcelable
