/*
 * Parcelable logo description parsed from JSON, with optional image, prefix and suffix.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Only position is non-null; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class LogoJson (
    @JsonProperty("image") val image: ImageJson?,
    @JsonProperty("prefix") val prefix: String?,
    @JsonProperty("suffix") val suffix: String?,
    @JsonProperty("position") val position: String
) : Parcelable
