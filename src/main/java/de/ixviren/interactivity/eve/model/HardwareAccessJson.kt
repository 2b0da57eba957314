/*
 * Describes one hardware access entry, read from JSON with unknown keys ignored, with its label,
 * description and the status texts for allowed and denied. Copy is the only optional field.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class HardwareAccessJson(
    @JsonProperty("type") val type: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("description") val description: String,
    @JsonProperty("statusAllowed") val statusAllowed: String,
    @JsonProperty("statusDenied") val statusDenied: String
) : Parcelable
