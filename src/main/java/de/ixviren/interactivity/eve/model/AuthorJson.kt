package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The writer of a comment; name and picture may be missing.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AuthorJson(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String?,
    @JsonProperty("image") val image: ImageJson?,
) : Parcelable
