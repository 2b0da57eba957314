/*
 * Holds two optional CtaJson values, normal and selected, read by Jackson with unknown keys
 * ignored and parcelled by generated Parcelize code.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class VideoBattleCtaDimensionJson(
    @JsonProperty("normal")
    val normal: CtaJson?,

    @JsonProperty("selected")
    val selected: CtaJson?
) : Parcelable
