/*
 * Pairs a result title with its percentage as a Float; Jackson fills it from JSON and Parcelize
 * generates the Parcelable code.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class TopResultJson(
    @JsonProperty("title")
    val title: String,

    @JsonProperty("percentage")
    val percentage: Float
) : Parcelable
