/*
 * An image with an id and a url, used as MetadataPerson.image; unlike MetadataImages it has no
 * type, and both fields may be null.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataImage(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("url")
    val url: String?,
) : Parcelable
