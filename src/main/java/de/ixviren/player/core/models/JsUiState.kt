/*
 * Holds one immutable, serializable snapshot of player UI state, which kotlinx.serialization
 * builds from or writes to a serialized form. Every property has a default, so a serialized input
 * may leave out any key and that field decodes to its default. Three properties are renamed with
 * SerialName, so the serialized keys position, duration and remainingTime map to the
 * seconds-suffixed Kotlin names. Keep stops code shrinking from removing or renaming the class.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import de.ixviren.player.ads.data.AdBreakType
import de.ixviren.player.core.models.js.ActionType
import de.ixviren.player.core.models.js.JsContentResource
import de.ixviren.player.core.models.js.JsPlayerError
import de.ixviren.player.core.models.js.JsPoster
import de.ixviren.player.core.models.js.JsTrackSelectionState
import de.ixviren.player.core.models.js.JsWhyThisAdIcon
import de.ixviren.player.core.models.js.VTTCue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults describe a blank state: every Boolean is false except mustShowCloseButton, which is
 * true; nullable fields are null, lists are empty, and volume and version are 0. Being a data
 * class, two states compare field by field, and copy changes single fields while leaving the rest
 * as they were.
 */
@Serializable
@Keep
public data class JsUiState(
    public val requiredAction: ActionType? = null,
    public val isAd: Boolean = false,
    public val isLivestream: Boolean = false,
    public val isLiveOnDemandChannel: Boolean = false,
    public val isChannelSwitchPossible: Boolean = false,
    public val isSeekBackwardJumpPossible: Boolean = false,
    public val isSeekForwardJumpPossible: Boolean = false,
    public val isPaused: Boolean = false,
    public val isPlaying: Boolean = false,
    public val isReadyForPlayback: Boolean = false,
    public val isSeeking: Boolean = false,
    public val isUpNextVisible: Boolean = false,
    public val isStalling: Boolean = false,
    public val isStarted: Boolean = false,
    public val mustShowAgeRating: Boolean = false,
    public val mustShowProductPlacement: Boolean = false,
    public val mustShowBrandLogo: Boolean = false,
    public val isWaitingForRecommendations: Boolean = false,
    public val personalIdentificationNumberRequired: Boolean = false,
    public val playlist: List<JsContentResource> = emptyList(),
    public val playlistIndex: Int? = null,
    public val playlistEnded: Boolean = false,
    @SerialName("position") public val positionInSeconds: Float? = null,
    @SerialName("duration") public val durationInSeconds: Float? = null,
    @SerialName("remainingTime") public val remainingTimeInSeconds: Float? = null,
    public val subtitleCues: List<VTTCue> = emptyList(),
    public val volume: Int = 0,
    public val adCanClickThrough: Boolean = false,
    public val adHasViewContent: Boolean = false,
    public val adPositionWithinRoll: Long? = null,
    public val adRollLength: Long? = null,
    public val adRollName: AdBreakType? = null,
    public val mustShowControls: Boolean = false,
    public val selectedAudioTrackId: String? = null,
    public val mustShowTracksSelectionButton: Boolean = false,
    public val mustShowTracksSelectionMenu: Boolean = false,
    public val tracksSelection: JsTrackSelectionState? = null,
    public val error: JsPlayerError? = null,
    public val mustShowErrorBackButton: Boolean = false,
    public val mustShowErrorFrequentlyAskedQuestionsButton: Boolean = false,
    public val mustShowErrorRetryButton: Boolean = false,
    public val poster: JsPoster? = null,
    public val mustShowElectronicProgramGuide: Boolean = false,
    public val ageRating: Int? = null,
    public val ageRatingDescriptor: String? = null,
    public val mustShowAgeRatingDescriptor: Boolean = false,
    public val whyThisAdIcon: JsWhyThisAdIcon? = null,
    public val isInteractive: Boolean = false,
    public val isPausingSupported: Boolean = false,
    public val mustShowCloseButton: Boolean = true,
    public val mustShowPauseButton: Boolean = false,
    public val mustShowPlaybackInfo: Boolean = false,
    public val version: Int = 0,
) {
    public companion object {
        /**
         * One shared instance built only from the defaults, so mustShowCloseButton is true and
         * everything else is empty, false, null or zero. All properties are vals, so sharing it
         * cannot let one holder change another's state, and equality with it shows no field
         * differs from its default.
         */
        public val InitialJsUiState: JsUiState = JsUiState()
    }
}
