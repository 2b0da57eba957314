/*
 * Models a raffle step in an interaction flow, read from JSON by Jackson and passed between
 * Android components as a Parcelable. It hands type, id, interactionId, interactionTitle and title
 * up to FlowStep, and adds the raffle's texts, two call-to-action buttons, an image, legal text
 * and links, transitions, a layout and a provider name.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored. The cta and ctaCancel fields are declared non-null. The image,
 * layout, legalText, copy and raffleProvider fields may be null. The legalLinks field may be null
 * but defaults to an empty list.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class RaffleStep(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("interactionId")
    override val interactionId: String,
    @JsonProperty("interactionTitle")
    override val interactionTitle: String,
    @JsonProperty("type")
    override val type: String?,
    @JsonProperty("isLoading")
    val isLoading: Boolean,
    @JsonProperty("title")
    override val title: String,
    @JsonProperty("copy")
    val copy: String?,
    @JsonProperty("cta")
    val cta: CtaJson,
    @JsonProperty("ctaCancel")
    val ctaCancel: CtaJson,
    @JsonProperty("image")
    val image: ImageJson?,
    @JsonProperty("transitions")
    val transitions: List<TransitionJson> = emptyList(),
    @JsonProperty("legalText")
    val legalText: String?,
    @JsonProperty("legalLinks")
    val legalLinks: List<LegalLink>? = emptyList(),
    @JsonProperty("layout")
    val layout: SpotlightResultLayoutJson?,
    @JsonProperty("raffleProvider")
    val raffleProvider: String?,
) : FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
