/*
 * Models a voting step that Jackson reads from JSON and that travels between Android components as
 * a Parcelable; the shared step fields are passed up to FlowStep.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored. An explicit null for dimensions stays null, because the
 * empty-list default only applies when the argument is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class VideoBattleVotingStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("dimensions") val dimensions: List<Dimension>? = listOf(),
    @JsonProperty("type") override val type: String?,
    @JsonProperty("allowedVotes") val allowedVotes: AllowedVotesJson?,
    @JsonProperty("layout") val layout: LayoutJson?
) :
    FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
