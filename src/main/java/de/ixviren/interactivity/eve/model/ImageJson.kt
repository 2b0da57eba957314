/*
 * Wraps an optional image URL read from JSON, ignoring unknown keys, so it can travel in Android
 * parcels.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ImageJson(
    @JsonProperty("url") val url: String?
) : Parcelable
