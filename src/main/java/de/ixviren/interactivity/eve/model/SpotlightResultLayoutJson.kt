/*
 * Wraps the layout object that RaffleStep receives under the "layout" key.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The layout holds only an optional spotlightDecoration image. Any other keys in that JSON object
 * are ignored.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class SpotlightResultLayoutJson(
    @JsonProperty("spotlightDecoration")
    val spotlightDecoration: ImageJson?,
) : Parcelable
