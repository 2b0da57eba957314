/*
 * Parcelable player entry parsed from JSON, with an id, an optional name and image, a designation
 * flag and a score.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unknown keys are ignored; id, isDesignated and score must not be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class PlayersJson(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String?,
    @JsonProperty("image") val image: ImageJson?,
    @JsonProperty("isDesignated") val isDesignated: Boolean,
    @JsonProperty("score") val score: ScoreJson
) : Parcelable
