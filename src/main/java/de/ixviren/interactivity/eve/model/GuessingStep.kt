/*
 * Models a guessing step that is read from JSON, ignoring unknown keys, and passed between Android
 * components as a Parcelable. The five shared fields (type, id, interactionId, interactionTitle,
 * title) are overrides handed on to the FlowStep constructor. The rest, such as the guess items,
 * allowed votes and layout, stay on this class.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class GuessingStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("dimensions") val dimensions: List<Dimension>? = listOf(),
    @JsonProperty("guessItems") val guessItems: List<Dimension>? = listOf(),
    @JsonProperty("type") override val type:String?,
    @JsonProperty("allowedVotes") val allowedVotes: AllowedVotesJson?,
    @JsonProperty("layout") val layout: LayoutJson?,
    @JsonProperty("canChangeVote") val canChangeVote:Boolean,
    @JsonProperty("isLoading") val isLoading:Boolean,
    @JsonProperty("placeholder") val placeholder:String?
    ):FlowStep(type,id, interactionId, interactionTitle, title),Parcelable {
}
