/*
 * Models a results step that Jackson reads from JSON and that is sent between Android components
 * as a Parcelable. It carries the texts, background image or video, layout and player list used to
 * show scores, and the shared step fields go up to FlowStep.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Both flags are nullable Booleans, so isLoading and showOnlyDesignated can each be true, false or
 * null, and callers must handle null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class VideoBoxesResultsStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("headline") val headline: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("scoreLabel") val scoreLabel: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("backgroundImage") val backgroundImage: ImageJson?,
    @JsonProperty("backgroundVideo") val backgroundVideo: VideoJson?,
    @JsonProperty("type") override val type: String?,
    @JsonProperty("layout") val layout: SpotlightResultLayoutJson?,
    @JsonProperty("players") val players: List<PlayersJson>? = listOf(),
    @JsonProperty("isLoading") val isLoading: Boolean?,
    @JsonProperty("showOnlyDesignated") val showOnlyDesignated: Boolean?
) :
    FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
