/*
 * Describes a transition with a type, start and end integers, timer and start-indication flags and
 * an optional countdown sound. Jackson reads it ignoring unknown keys, and both step classes
 * parcel it through parcelableCreator.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class TransitionJson(
    @JsonProperty("id")
    val id: String?,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("start")
    val start: Int,
    @JsonProperty("end")
    val end: Int,
    @JsonProperty("showTimer")
    val showTimer: Boolean,
    @JsonProperty("waitForTimer")
    val waitForTimer: Boolean,
    @JsonProperty("indicateStart")
    val indicateStart: Boolean,
    @JsonProperty("countdownSound")
    val countdownSound: AudioJson?
) : Parcelable
