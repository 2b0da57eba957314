/*
 * A user vote given as a required id and title, read from JSON by Jackson and made Parcelable by
 * Parcelize.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class UserVoteJson(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("title")
    val title: String
) : Parcelable
