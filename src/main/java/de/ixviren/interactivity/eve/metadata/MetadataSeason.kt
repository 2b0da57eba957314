/*
 * Season of a Metadata record with an id and a number; number is Int? so a missing JSON value
 * stays null rather than zero.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataSeason(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("number")
    val number: Int?,
) : Parcelable
