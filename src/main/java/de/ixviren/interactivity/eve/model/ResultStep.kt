/*
 * Models a result step, read from JSON and made Parcelable, that shows a result in a flow. It
 * passes its shared fields to FlowStep and adds copy, an optional CTA, a list of dimensions, a
 * view name, a decoration image and a unit.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The title field is nullable here but still goes to FlowStep, so FlowStep accepts a null title.
 * The unit field is declared non-null, and the dimensions field defaults to empty.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ResultStep(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("interactionId")
    override val interactionId: String,
    @JsonProperty("interactionTitle")
    override val interactionTitle: String,
    @JsonProperty("title")
    override val title: String?,
    @JsonProperty("copy")
    val copy: String?,
    @JsonProperty("cta")
    val cta: CtaJson?,
    @JsonProperty("dimensions")
    val dimensions: List<Dimension>? = emptyList(),
    @JsonProperty("type")
    override val type: String?,
    @JsonProperty("view")
    val view: String?,
    @JsonProperty("spotlightDecoration")
    val spotlightDecoration: ImageJson?,
    @JsonProperty("unit")
    val unit: String,
) : FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
