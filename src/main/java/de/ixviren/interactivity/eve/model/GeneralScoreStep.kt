/*
 * Holds the data for a score screen step, which Jackson reads from JSON and Android passes between
 * components as a Parcelable. Two factory functions copy the matching fields from a
 * PlayersScoreStep or a VideoBoxesResultsStep, so both step kinds can be shown through this one
 * type. Only the players variant marks the result as final.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class GeneralScoreStep(
    @JsonProperty("id") val id: String,
    @JsonProperty("interactionId") val interactionId: String,
    @JsonProperty("interactionTitle") val interactionTitle: String,
    @JsonProperty("title") val title: String?,
    @JsonProperty("headline") val headline: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("scoreLabel") val scoreLabel: String?,
    @JsonProperty("scoreCopy") val scoreCopy: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("backgroundImage") val backgroundImage: ImageJson?,
    @JsonProperty("backgroundVideo") val backgroundVideo: VideoJson?,
    @JsonProperty("players") val players: List<PlayersJson>? = listOf(),
    @JsonProperty("layout") val layout: SpotlightResultLayoutJson?,
    @JsonProperty("isLoading") val isLoading: Boolean?,
    @JsonProperty("showOnlyDesignated") val showOnlyDesignated: Boolean?
) : Parcelable {
    /**
     * Not written to the parcel.
     */
    var isFinalResult: Boolean = false

    companion object {
        /**
         * Copies all fifteen constructor fields one to one, then sets isFinalResult, which the
         * constructor cannot take.
         */
        fun fromPlayersScoreStep(it: PlayersScoreStep): GeneralScoreStep {
            val general = GeneralScoreStep(
                it.id,
                it.interactionId,
                it.interactionTitle,
                it.title,
                it.headline,
                it.copy,
                it.scoreLabel,
                it.scoreCopy,
                it.cta,
                it.backgroundImage,
                it.backgroundVideo,
                it.players,
                it.layout,
                it.isLoading,
                it.showOnlyDesignated
            )
            // This flag is not parceled, so a copy rebuilt from a parcel reads false again; the
            // final state holds only for this instance.
            general.isFinalResult = true
            return general
        }

        /**
         * Leaves scoreCopy null and isFinalResult at its default of false; every other field is
         * copied unchanged.
         */
        fun fromVideoBoxesResultsStep(it: VideoBoxesResultsStep): GeneralScoreStep {
            return GeneralScoreStep(
                it.id,
                it.interactionId,
                it.interactionTitle,
                it.title,
                it.headline,
                it.copy,
                it.scoreLabel,
                null,
                it.cta,
                it.backgroundImage,
                it.backgroundVideo,
                it.players,
                it.layout,
                it.isLoading,
                it.showOnlyDesignated
            )
        }
    }
}
