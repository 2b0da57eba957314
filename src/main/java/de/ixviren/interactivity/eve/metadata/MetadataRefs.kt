/*
 * One entry of Metadata.refs pairing an id with a type string; both are nullable, and other JSON
 * keys are dropped while reading.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataRefs(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("type")
    val type: String?,
) : Parcelable
