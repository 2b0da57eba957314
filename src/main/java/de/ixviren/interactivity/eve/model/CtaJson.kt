/*
 * Maps an optional label and icon string from JSON, ignoring unknown keys, and is Parcelable so it
 * can be put into Android Bundles.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class CtaJson(

        @JsonProperty("label")
        val label: String?,
        @JsonProperty("icon")
        val icon: String?

) : Parcelable
