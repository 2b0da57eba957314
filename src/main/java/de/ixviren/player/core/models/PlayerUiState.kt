/*
 * Models the player screen as one closed set of UI states under the sealed PlayerUiState, grouped
 * into families such as loading, errors, required actions, playback with and without controls,
 * ads, up-next overlays, live TV, Odc and interactive streams. Each family exposes its shared
 * payload (data, errorUiData, adUiData) as an abstract or interface property, so one type check is
 * enough to read it. keyEventProperties maps a state to remote-control key settings, or to null
 * for states it does not list. The remaining extensions derive playing, paused, seeking and
 * loading flags from the concrete control-state class.
 */
package de.ixviren.player.core.models

sealed interface PlayerUiState {
    /**
     * UI-centric states for various stages of playback.
     */
    data object Destroyed : PlayerUiState

    data object InitialLoading : PlayerUiState

    data object HbbtvIdle : PlayerUiState

    /**
     * Loading holds only a livestream flag. As a data class, two Loading values with the same flag
     * compare equal. keyEventProperties forwards the flag into its last two arguments.
     */
    data class Loading(
        val isLivestream: Boolean = false,
    ) : PlayerUiState

    sealed class PlaybackError : PlayerUiState {
        /**
         * Every error subtype carries ErrorUiData, so the error UI can read errorUiData from any
         * PlaybackError without matching the concrete kind.
         */
        abstract val errorUiData: ErrorUiData

        data class GenericError(val isLivestream: Boolean, override val errorUiData: ErrorUiData) : PlaybackError()
        data class ContentError(val isLivestream: Boolean, override val errorUiData: ErrorUiData) : PlaybackError()
        data class ConcurrentStreamLimitReached(val isLivestream: Boolean, override val errorUiData: ErrorUiData) : PlaybackError()
        /**
         * OtaError carries no isLivestream, unlike the generic, content and concurrent-limit
         * errors.
         */
        data class OtaError(override val errorUiData: ErrorUiData) : PlaybackError()
        /**
         * InitError can be built from errorType alone, because message defaults to an empty string
         * and errorUiData to a new ErrorUiData() from its no-argument constructor.
         */
        data class InitError(val errorType: InitErrorType, val message: String = "", override val errorUiData: ErrorUiData = ErrorUiData()) : PlaybackError()
    }

    sealed interface RequiredAction : PlayerUiState {
        /**
         * TimeLimit has none of the RegWall fields. It carries only a background image URL, a
         * color held as a Long and a timestamp held as a Long.
         */
        data class TimeLimit(
            val backgroundImageUrl: String,
            val vibrantColor: Long,
            val timeStamp: Long,
        ) : RequiredAction

        /**
         * Login and Alsalor override every member declared here, so code holding a RegWall can
         * read them without matching. Only data has no default.
         */
        sealed interface RegWall : RequiredAction {
            val isLivestream: Boolean
            val isLiveOnDemandChannel: Boolean
            val data: PersistentUiData
            val brandLogoUrl: String
            val artLogoUrl: String
            val brandName: String
            val title: String
            val backgroundImageUrl: String
            val shouldDisplayEpgList: Boolean

            data class Login(
                override val isLivestream: Boolean = false,
                override val isLiveOnDemandChannel: Boolean = false,
                override val data: PersistentUiData,
                override val brandLogoUrl: String = "",
                override val artLogoUrl: String = "",
                override val brandName: String = "",
                override val title: String = "",
                override val backgroundImageUrl: String = "",
                override val shouldDisplayEpgList: Boolean = false,
            ) : RegWall

            /**
             * Alsalor adds isUserLoggedIn, defaulting to false, which Login lacks. Code that needs
             * it must match Alsalor instead of reading it through RegWall.
             */
            data class Alsalor(
                val isUserLoggedIn: Boolean = false,
                override val isLivestream: Boolean = false,
                override val isLiveOnDemandChannel: Boolean = false,
                override val data: PersistentUiData,
                override val brandLogoUrl: String = "",
                override val artLogoUrl: String = "",
                override val brandName: String = "",
                override val title: String = "",
                override val backgroundImageUrl: String = "",
                override val shouldDisplayEpgList: Boolean = false,
            ) : RegWall
        }

        sealed interface DorteDex : RequiredAction {
            /**
             * Both fields have defaults, so copy(error = true) gives the same dialog state with
             * the error flag set and the subtitle kept.
             */
            data class PinEntry(
                val error: Boolean = false,
                val dorteDexDialogSubtitle: String? = null
            ): DorteDex

            data object PinSetup: DorteDex
            /**
             * UserTooYoung keeps its own isLivestream. keyEventProperties lists none of the
             * DorteDex states, so all of them yield null there.
             */
            data class UserTooYoung(
                val fskUrl: String,
                val isLivestream: Boolean
            ): DorteDex
        }
    }

    /**
     * These states carry NonUiData rather than UiData. keyEventProperties reads data.isLivestream
     * from it, so every NoPlaybackControls subtype with the same flag gets the same key
     * properties.
     */
    sealed class NoPlaybackControls : PlayerUiState {
        abstract val data: NonUiData

        data class Playing(override val data: NonUiData) : NoPlaybackControls()
        data class LegalMarkingsShowing(
            val mustShowProductPlacement: Boolean,
            val brandLogoUrl: String,
            override val data: NonUiData
        ) : NoPlaybackControls()
        data class PermanentLegalMarkingShowing(val brandLogoUrl: String, override val data: NonUiData) : NoPlaybackControls()
        data class AgeRatingShowing(val ageRatingData: AgeRatingData, override val data: NonUiData) : NoPlaybackControls()
    }

    /**
     * AdUiState is a plain interface, not a sealed one, so other types may implement it.
     * keyEventProperties matches only ControlsVisible and ControlsInvisible, and any other
     * implementation falls through to null.
     */
    interface AdUiState: PlayerUiState {
        val adUiData: AdUiData

        /**
         * Only the visible variant records isPlaying. The invisible one holds just the ad data.
         */
        data class ControlsVisible(override val adUiData: AdUiData, val isPlaying: Boolean): AdUiState
        data class ControlsInvisible(override val adUiData: AdUiData): AdUiState
    }

    /**
     * All five control states share UiData. The isPlaying, isPaused, isControlsStateSeeking and
     * isLoading extensions below derive their flags only from which subclass is in use.
     */
    sealed class PlaybackControls : PlayerUiState {
        abstract val data: UiData

        data class Playing(override val data: UiData) : PlaybackControls()
        data class Paused(override val data: UiData) : PlaybackControls()
        data class Loading(override val data: UiData) : PlaybackControls()
        data class SeekingWhilePlaying(override val data: UiData) : PlaybackControls()
        data class SeekingWhilePaused(override val data: UiData) : PlaybackControls()
    }

    sealed class UpNextOverlay : PlayerUiState {
        /**
         * Seconds until the next item starts, held as a Float, so a value such as 4.5 is allowed.
         */
        abstract val startsInSeconds: Float
        /**
         * ageRating and stillImage default to null in all three overlays, while vibrantColor has
         * no default and must always be passed.
         */
        abstract val ageRating: Int?
        abstract val stillImage: String?
        abstract val vibrantColor: Long

        data class NextVideoOverlay(
            override val startsInSeconds: Float,
            override val ageRating: Int? = null,
            override val stillImage: String? = null,
            override val vibrantColor: Long,
            val playlistTitle: String,
            val upcomingVideoTitle: String,
        ) : UpNextOverlay()

        data class NextCompilationItemOverlay(
            override val startsInSeconds: Float,
            override val ageRating: Int? = null,
            override val stillImage: String? = null,
            override val vibrantColor: Long,
            val compilationTitle: String,
            val upcomingItemTitle: String,
        ) : UpNextOverlay()

        data class NextEpisodeOverlay(
            override val startsInSeconds: Float,
            override val ageRating: Int? = null,
            override val stillImage: String? = null,
            override val vibrantColor: Long,
            val seriesTitle: String,
            val seasonNumber: Int,
            val episodeNumber: Int,
            val episodeTitle: String,
        ) : UpNextOverlay()

        companion object {
            /**
             * A Long held on the companion, reachable as UpNextOverlay.VIBRANT_COLOR_FALLBACK, of
             * the same type as each overlay's vibrantColor.
             */
            const val VIBRANT_COLOR_FALLBACK: Long = 0x33FFFFFF
        }
    }

    /**
     * Both track lists default to empty, so a menu built from data alone holds no audio or
     * subtitle entries.
     */
    data class TrackSelectionMenu(
        val data: UiData,
        val isLiveStream: Boolean = false,
        val audioTracks: List<TrackSelectionEntry> = emptyList(),
        val subtitles: List<TrackSelectionEntry> = emptyList()
    ): PlayerUiState

    /**
     * keyEventProperties gives all three live TV control states the same fixed values, identical
     * to those for LiveTvEpgVisible.
     */
    sealed class LiveTvPlaybackControlsVisible: PlayerUiState {
        abstract val data: UiData

        data class LiveTvLoading(override val data: UiData) : LiveTvPlaybackControlsVisible()
        data class LiveTvPlaying(override val data: UiData) : LiveTvPlaybackControlsVisible()
        data class LiveTvPaused(override val data: UiData) : LiveTvPlaybackControlsVisible()
    }

    /**
     * Holds PersistentUiData, as RegWall does. By default auto-hiding is enabled,
     * shouldShowPlayerView is true, shouldClosePlayerOnBackPressed is false and the background
     * image URL is empty.
     */
    data class LiveTvEpgVisible(
        val data: PersistentUiData,
        val shouldClosePlayerOnBackPressed: Boolean = false,
        val isAutoHidingEnabled: Boolean = true,
        val shouldShowPlayerView: Boolean = true,
        val backgroundImageUrl: String = ""
    ) : PlayerUiState

    /**
     * Mirrors the five PlaybackControls cases but is a separate, non-sealed interface. The
     * PlaybackControls extensions therefore do not apply to these states, and keyEventProperties
     * returns null for them.
     */
    interface OdcPlaybackControlsVisible: PlayerUiState {
        val data: UiData

        data class Loading(
            override val data: UiData
        ): OdcPlaybackControlsVisible

        data class Playing(
            override val data: UiData
        ): OdcPlaybackControlsVisible

        data class Paused(
            override val data: UiData
        ): OdcPlaybackControlsVisible

        data class SeekingWhilePlaying(
            override val data: UiData
        ): OdcPlaybackControlsVisible

        data class SeekingWhilePaused(
            override val data: UiData
        ): OdcPlaybackControlsVisible
    }

    /**
     * The metadata is optional and defaults to null, so ReadyForPlayback() with no arguments is
     * valid.
     */
    data class ReadyForPlayback(
        val mediaSessionMetadata: CustomMediaSessionMetadata? = null
    ): PlayerUiState

    data class Poster(val posterUrl: String, val isLivestream: Boolean = false) : PlayerUiState

    /**
     * bannerImageUrl has no default, so it must always be passed, but it may be null.
     */
    data class InteractiveLiveStream(
        val creatorId: String,
        val creatorName: String,
        val bannerImageUrl: String?,
    ) : PlayerUiState

    /**
     * Like the Odc states, these interactive control states are not listed in keyEventProperties,
     * so they all yield null there.
     */
    interface InteractivePlaybackControls : PlayerUiState {
        val data: UiData

        data class InteractiveStreamLoading(
            override val data: UiData,
        ) : InteractivePlaybackControls

        data class InteractiveStreamPlaying(
            override val data: UiData,
        ) : InteractivePlaybackControls

        data class InteractiveStreamPaused(
            override val data: UiData,
        ) : InteractivePlaybackControls
    }

}


/**
 * Tests the state against each listed family in turn and builds the value from constants plus,
 * where there is one, the state's livestream flag. For example, Poster(url, isLivestream = true)
 * yields (true, false, false, true, true). Every other state reaches else and yields null,
 * including errors, overlays, the track menu and the Odc or interactive controls.
 */
val PlayerUiState.keyEventProperties: PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties?
    get() = when (this) {
        is PlayerUiState.PlaybackControls -> {
            // Only three arguments are passed here. The first is true only for Paused, so
            // SeekingWhilePaused yields false even though isPaused treats it as paused.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                this is PlayerUiState.PlaybackControls.Paused,
                true,
                true,
            )
        }
        is PlayerUiState.LiveTvPlaybackControlsVisible -> {
            // The fourth argument is fixed at true for live TV controls and does not read data.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                true,
                true,
                true,
                false,
            )
        }
        is PlayerUiState.Loading -> {
            // Loading, Poster and RegWall pass identical values, with the last two following the
            // state's own isLivestream.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream,
                isLivestream,
            )
        }

        is PlayerUiState.Poster -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream,
                isLivestream,
            )
        }

        is PlayerUiState.NoPlaybackControls -> {
            // The fourth argument follows data.isLivestream, but the fifth is always true here.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                true,
                false,
                data.isLivestream,
                true,
            )
        }

        is PlayerUiState.AdUiState.ControlsVisible -> {
            // Both ad states read isLivestream from adUiData and always pass false as the fifth
            // argument.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                false,
                true,
                adUiData.isLivestream,
                false,
            )
        }

        is PlayerUiState.AdUiState.ControlsInvisible -> {
            // Compared with ControlsVisible, the invisible ad state swaps the first and third
            // arguments, passing true first and false third.
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                adUiData.isLivestream,
                false,
            )
        }

        is PlayerUiState.LiveTvEpgVisible -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                false,
                true,
                true,
                true,
                false,
            )
        }
        is PlayerUiState.RequiredAction.RegWall -> {
            PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties(
                true,
                false,
                false,
                isLivestream,
                isLivestream,
            )
        }

        else -> null
    }

/**
 * SeekingWhilePlaying counts as playing, so the flag stays set during a seek. Loading is neither
 * playing nor paused.
 */
val PlayerUiState.PlaybackControls.isPlaying
    get() = this is PlayerUiState.PlaybackControls.Playing || this is PlayerUiState.PlaybackControls.SeekingWhilePlaying

/**
 * Each seeking state is also playing or paused by the neighbouring extensions. For example,
 * SeekingWhilePaused gives true for both isControlsStateSeeking and isPaused.
 */
val PlayerUiState.PlaybackControls.isControlsStateSeeking
    get() = this is PlayerUiState.PlaybackControls.SeekingWhilePaused || this is PlayerUiState.PlaybackControls.SeekingWhilePlaying

val PlayerUiState.PlaybackControls.isPaused
    get() = this is PlayerUiState.PlaybackControls.Paused || this is PlayerUiState.PlaybackControls.SeekingWhilePaused

/**
 * True only for PlaybackControls.Loading. PlayerUiState.Loading is not a PlaybackControls and
 * cannot reach this extension.
 */
val PlayerUiState.PlaybackControls.isLoading
    get() = this is PlayerUiState.PlaybackControls.Loading

/**
 * Odc states have no isPlaying extension. isSeeking and isPaused test exact classes, so any other
 * OdcPlaybackControlsVisible implementation gets false.
 */
val PlayerUiState.OdcPlaybackControlsVisible.isSeeking
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePlaying || this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePaused

val PlayerUiState.OdcPlaybackControlsVisible.isPaused
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.Paused || this is PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePaused

val PlayerUiState.OdcPlaybackControlsVisible.isLoading
    get() = this is PlayerUiState.OdcPlaybackControlsVisible.Loading
