/*
 * Person inside MetadataMeta with a first name and an image that reuses MetadataImage; both fields
 * are null when the JSON omits them.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataPerson(
    @JsonProperty("firstName")
    val firstName: String?,

    @JsonProperty("image")
    val image: MetadataImage?
) : Parcelable
