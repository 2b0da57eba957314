/*
 * Holds a Parcelable JSON score with three integers: the previous, current and total values.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * No check ties prev, current and total together. Unknown keys are skipped.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ScoreJson(
    @JsonProperty("prev")
    val prev: Int,
    @JsonProperty("current")
    val current: Int,
    @JsonProperty("total")
    val total: Int,
) : Parcelable
