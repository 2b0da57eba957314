/*
 * A tag with a required id and optional label, read by Jackson with unknown keys ignored and
 * parcelled by Parcelize.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class TagJson(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("label")
    val label: String?
) : Parcelable
