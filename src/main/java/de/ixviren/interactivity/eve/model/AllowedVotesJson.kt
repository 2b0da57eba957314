package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * How many dimensions a vote may select; a missing bound leaves the selection unchecked.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AllowedVotesJson(
    @JsonProperty("min") val min: Int?,
    @JsonProperty("max") val max: Int?,
) : Parcelable
