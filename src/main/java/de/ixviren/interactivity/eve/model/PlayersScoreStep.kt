/*
 * Holds the data of a flow step that shows player scores, read from JSON and made Parcelable. The
 * identity fields go to the FlowStep base, while text, media, layout and the player list stay in
 * this class.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unlike LobbyStep, this class is final and isLoading is nullable. players is nullable but
 * defaults to an empty list when a Kotlin caller omits it, so readers must handle both null and
 * empty. showOnlyDesignated is a nullable flag, kept alongside each player's own isDesignated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class PlayersScoreStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("headline") val headline: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("scoreCopy") val scoreCopy: String?,
    @JsonProperty("scoreLabel") val scoreLabel: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("backgroundImage") val backgroundImage: ImageJson?,
    @JsonProperty("backgroundVideo") val backgroundVideo: VideoJson?,
    @JsonProperty("type") override val type: String?,
    @JsonProperty("layout") val layout: SpotlightResultLayoutJson?,
    @JsonProperty("players") val players: List<PlayersJson>? = listOf(),
    @JsonProperty("isLoading") val isLoading: Boolean?,
    @JsonProperty("showOnlyDesignated") val showOnlyDesignated: Boolean?
) : FlowStep(
    type, id, interactionId, interactionTitle, title
), Parcelable
