/*
 * Turns a stream of UI player actions into a stream of view states for a cast screen. Actions from
 * the subject take two routes. Three action types become commands that pass through
 * chromecastInteractor, and the ChromecastState values it emits come back as state changes. The
 * other action types map straight to local StateChange values. Both routes merge and fold through
 * reduceState, starting from a default ChromecastViewState; the seed emission is skipped and
 * repeated equal states are dropped. Some reductions also send commands to chromecastInteractor
 * while they run, so reducing has side effects.
 */
package app.cast.dialog

import app.rx.SubjectTransformer
import app.teaser2.LanguageData
import chromecast2.ChromecastState
import chromecast2.ChromecastStatus
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import com.velririx.vvsplayer.player.Track2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ChromecastStateStore(
    private val chromecastInteractor: ChromecastView,
) : SubjectTransformer<PlayerAction, ChromecastViewState>() {
    override fun asObservable(): Observable<ChromecastViewState> = states

    //region Actions
    private fun toShowStartCommand(action: PlayerAction.PlayPauseToggle): chromecast2.PlayerAction = chromecast2.PlayerAction.Resume

    /**
     * Stop always maps to ReturnToLive, whatever the action carries.
     */
    private fun toShowEndCommand(action: PlayerAction.Stop): chromecast2.PlayerAction = chromecast2.PlayerAction.ReturnToLive

    /**
     * ToggleMute always maps to ExitPlayer, whatever the action carries.
     */
    private fun toShowPauseCommand(action: PlayerAction.ToggleMute): chromecast2.PlayerAction = chromecast2.PlayerAction.ExitPlayer

    private fun toChromecastStateChange(state: ChromecastState) = StateChange.ChromecastStateChange(state)

    private fun toUserSeekingAction(action: PlayerAction.Seeking) = StateChange.UserSeeking(action.position)

    private fun toUserSeekingFinishedAction(action: PlayerAction.SeekingFinished) = StateChange.UserSeekingFinished

    private fun toReplayAction(action: PlayerAction.Replay) = StateChange.Replay

    private fun toExpandAction(action: PlayerAction.ExpandMiniController) = StateChange.ExpandMiniController

    private fun toCollapseAction(action: PlayerAction.CollapseToMiniController) = StateChange.CollapseToMiniController

    private fun toShowLanguageDialogAction(action: PlayerAction.ShowChangeAudioDialog) = StateChange.ShowLanguageChangeDialog

    private fun toChangeAudioDialogDismissedAction(action: PlayerAction.ChangeAudioDialogDismiss) = StateChange.ChangeAudioDialogDismissed

    private fun toAudioTrackChangedAction(action: PlayerAction.ChangeAudioTrack) = StateChange.AudioTrackChanged(action.selectedAudioTrack)

    private fun toSubtitleTrackChangedAction(action: PlayerAction.ChangeSubtitlesTrack) = StateChange.SubtitleTrackChanged(action.selectedSubtitlesTrack)

    /**
     * Each listed action type is filtered with ofType and mapped to one StateChange, and the merge
     * forwards them in arrival order. PlayPauseToggle, Stop and ToggleMute are not listed here;
     * toPlaybackCommands handles them.
     */
    private fun Observable<PlayerAction>.mapToActions(): Observable<StateChange> {
        val seekingStateChanges: Observable<StateChange> = ofType(PlayerAction.Seeking::class.java).map { toUserSeekingAction(it) }
        val seekingFinishedStateChanges: Observable<StateChange> = ofType(PlayerAction.SeekingFinished::class.java).map { toUserSeekingFinishedAction(it) }
        val replayAction: Observable<StateChange> = ofType(PlayerAction.Replay::class.java).map { toReplayAction(it) }
        val expandActionStateChanges: Observable<StateChange> = ofType(PlayerAction.ExpandMiniController::class.java).map { toExpandAction(it) }
        val collapseToMiniControllerActionStateChanges: Observable<StateChange> = ofType(PlayerAction.CollapseToMiniController::class.java).map { toCollapseAction(it) }
        val chooseAudioStateChanges = ofType(PlayerAction.ShowChangeAudioDialog::class.java).map { toShowLanguageDialogAction(it) }
        val chooseAudioDialogDismissedStateChanges = ofType(PlayerAction.ChangeAudioDialogDismiss::class.java).map { toChangeAudioDialogDismissedAction(it) }
        val audioTrackChangeStateChanges = ofType(PlayerAction.ChangeAudioTrack::class.java).map { toAudioTrackChangedAction(it) }
        val subtitleTrackChangeStateChanges = ofType(PlayerAction.ChangeSubtitlesTrack::class.java).map { toSubtitleTrackChangedAction(it) }
        return Observable.merge(
            listOf(
                seekingStateChanges,
                seekingFinishedStateChanges,
                replayAction,
                expandActionStateChanges,
                collapseToMiniControllerActionStateChanges,
                chooseAudioStateChanges,
                chooseAudioDialogDismissedStateChanges,
                audioTrackChangeStateChanges,
                subtitleTrackChangeStateChanges,
            )
        )
    }

    /**
     * Emits only receiver commands, which are later composed through chromecastInteractor rather
     * than reduced directly.
     */
    private fun Observable<PlayerAction>.toPlaybackCommands() = run {
        val showStartCommands: Observable<chromecast2.PlayerAction> = ofType(PlayerAction.PlayPauseToggle::class.java).map { toShowStartCommand(it) }
        val showEndCommands: Observable<chromecast2.PlayerAction> = ofType(PlayerAction.Stop::class.java).map { toShowEndCommand(it) }
        val showPauseCommands: Observable<chromecast2.PlayerAction> = ofType(PlayerAction.ToggleMute::class.java).map { toShowPauseCommand(it) }
        Observable.merge(showStartCommands, showEndCommands, showPauseCommands)
    }

    /**
     * Folds one StateChange into the previous state and returns the new copy. The two seek and
     * track cases also send a command to chromecastInteractor before returning.
     */
    private fun reduceState(state: ChromecastViewState, stateChange: StateChange): ChromecastViewState {
        return when (stateChange) {
            is StateChange.UserSeeking -> state.copy(seekHeadPosition = stateChange.position, isUserSeeking = true, shouldNavigateToLiveTab = false, shouldShowChangeAudioDialog = false)
            is StateChange.UserSeekingFinished -> {
                // Seeks to the position stored by the last UserSeeking change, read as seconds.
                // The 'Playing' status set below is local only, and the next receiver update
                // replaces it.
                chromecastInteractor.accept(chromecast2.PlayerAction.SeekTo(state.seekHeadPosition.toLong(), TimeUnit.SECONDS))
                state.copy(playbackState = ChromecastStatus.Playing, isUserSeeking = false, shouldNavigateToLiveTab = false, shouldShowChangeAudioDialog = false)
            }

            is StateChange.Replay -> {
                // With nothing previously played, the same instance is returned, so
                // distinctUntilChanged suppresses any emission.
                if (state.previouslyPlayed == null) {
                    state
                } else {
                    state.copy(
                        previouslyPlayed = null,
                        shouldNavigateToLiveTab = false,
                    )
                }
            }

            is StateChange.ChromecastStateChange -> {
                val chromecastState: ChromecastState = stateChange.state

                val vasId = chromecastState.vasId
                val playbackState = chromecastState.playbackState

                // Worked cases: Buffering with a VOD/ODC id gives a fresh snapshot of that video.
                // Any other status while pendingRequest is non-null gives null. Otherwise the
                // previous snapshot is carried over unchanged.
                val previouslyPlayed: ChromecastViewState.PreviouslyPlayed? =
                    if (playbackState == ChromecastStatus.Buffering && vasId != null && vasId.isVodOrOdc) {
                        // Starting a new VOD or ODC video
                        ChromecastViewState.PreviouslyPlayed(
                            vasId = vasId,
                            title = chromecastState.title,
                            subtitle = chromecastState.subtitle,
                            imageUrl = chromecastState.imageUrl,
                        )
                    } else {
                        if (chromecastState.pendingRequest != null) {
                            // Trying to start a video
                            null
                        } else {
                            // Keeping the previous value
                            state.previouslyPlayed
                        }
                    }

                val isReadyToPlay = isReadyToPlay(chromecastState)

                val currentLanguagesState = chromecastState.currentLanguagesState

                // A null languages state yields empty audio and subtitle lists.
                val availableAudioTracks = mapLanguagesToTracks(
                    chromecastLanguages = currentLanguagesState?.availableAudioLanguages,
                    chromecastCurrentLanguage = currentLanguagesState?.currentAudioLanguage,
                ).toMutableList()

                val availableSubtitleTracks = mapLanguagesToTracks(
                    chromecastLanguages = currentLanguagesState?.availableTextLanguages,
                    chromecastCurrentLanguage = currentLanguagesState?.currentTextLanguage,
                ).toMutableList()

                // Both lists are changed in place so that at most one track stays selected in
                // each.
                val availableAudioTracksAfterDeselection = deselectOtherTracks(availableAudioTracks)
                val availableSubtitleTracksAfterDeselection = deselectOtherTracks(availableSubtitleTracks)

                // Reads isSeekingEnabled from the previous state, because the new value is only
                // set in the copy below. Every receiver update therefore recomputes expansion and
                // overrides any earlier Expand or Collapse change.
                val isMiniControllerExpanded = isReadyToPlay && state.isSeekingEnabled

                // Example: a live id with status Playing is stoppable. The same id while Loading,
                // or any non-live id, is not.
                val isStoppable = vasId != null && vasId.isLive && playbackState != ChromecastStatus.Loading

                // Waiting only counts as loading when no previously played video is being shown.
                val isLoading = chromecastState.isWaitingForPlayback() && previouslyPlayed == null

                val isChangeAudioEnabled =
                    when {
                        // isWebReceiver is nullable, and null is treated the same as false.
                        chromecastState.isWebReceiver == true -> {
                            // Change audio is enabled only for web receivers.
                            if (isMiniControllerExpanded) {
                                // Changing audio during LIVE is disabled.
                                vasId == null || !vasId.isLive
                            } else {
                                false
                            }
                        }
                        else -> {
                            false
                        }
                    }

                // vasId falls back to the pending request. Position and duration arrive in
                // timeUnit and are truncated to whole seconds, for example 90500 ms becomes 90.
                // Both one-shot flags are reset on every receiver update.
                state.copy(
                    vasId = vasId ?: chromecastState.pendingRequest,
                    title = chromecastState.title,
                    subtitle = chromecastState.subtitle,
                    imageUrl = chromecastState.imageUrl,
                    brandLogoUrl = chromecastState.brandLogoUrl,
                    deviceInfo = chromecastState.friendlyDeviceName,
                    playHeadPosition = timeUnit.toSeconds(chromecastState.position).toInt(),
                    liveProgressPercentage = chromecastState.liveProgress,
                    duration = timeUnit.toSeconds(chromecastState.duration).toInt(),
                    isStoppable = isStoppable,
                    playbackState = playbackState,
                    isConnected = chromecastState.connectionState == ConnectionState.Connected,
                    isLoading = isLoading,
                    previouslyPlayed = previouslyPlayed,
                    shouldShowChromecastMiniController = isReadyToPlay,
                    vibrantColor = chromecastState.vibrantColor,
                    isMute = chromecastState.isMute,
                    isChangeAudioEnabled = isChangeAudioEnabled,
                    channelId = chromecastState.channelId,
                    isMiniControllerExpanded = isMiniControllerExpanded,
                    shouldNavigateToLiveTab = false,
                    shouldShowChangeAudioDialog = false,
                    isSeekingEnabled = !chromecastState.isPlayingAdOnReceiver,
                    availableAudioTracks = availableAudioTracksAfterDeselection,
                    availableSubtitleTracks = availableSubtitleTracksAfterDeselection,
                )
            }

            is StateChange.ExpandMiniController -> {
                // For a live video the controller stays collapsed and the state asks for
                // navigation to the live tab instead. Otherwise it expands only when some vasId is
                // known.
                if (state.vasId != null && state.vasId.isLive) {
                    state.copy(isMiniControllerExpanded = false, shouldNavigateToLiveTab = true)
                } else {
                    state.copy(isMiniControllerExpanded = state.vasId != null, shouldNavigateToLiveTab = false)
                }
            }

            is StateChange.CollapseToMiniController -> state.copy(isMiniControllerExpanded = false, shouldNavigateToLiveTab = false)

            is StateChange.ShowLanguageChangeDialog -> state.copy(shouldShowChangeAudioDialog = true)

            is StateChange.ChangeAudioDialogDismissed -> state.copy(shouldShowChangeAudioDialog = false)

            is StateChange.AudioTrackChanged -> {
                // A null track sends no command, yet the dialog flag is still cleared.
                val audioTrack: Track2? = stateChange.selectedAudioLanguage
                if (audioTrack != null) {
                    val selectedLanguage = LanguageData(
                        language = audioTrack.language,
                        role = LanguageData.Role.parse(audioTrack.role.name),
                    )
                    chromecastInteractor.accept(chromecast2.PlayerAction.ChangeAudioTrack(selectedLanguage))
                }
                state.copy(shouldShowChangeAudioDialog = false)
            }

            is StateChange.SubtitleTrackChanged -> {
                val subtitleTrack: Track2? = stateChange.selectedSubtitleLanguage
                // A null subtitle track is forwarded to the receiver as a null language.
                if (subtitleTrack == null) {
                    chromecastInteractor.accept(chromecast2.PlayerAction.ChangeSubtitleTrack(null))
                } else {
                    val selectedLanguage = LanguageData(
                        language = subtitleTrack.language,
                        role = LanguageData.Role.parse(subtitleTrack.role.name),
                    )
                    chromecastInteractor.accept(chromecast2.PlayerAction.ChangeSubtitleTrack(selectedLanguage))
                }
                state.copy(shouldShowChangeAudioDialog = false)
            }
        }
    }

    /**
     * All five conditions must hold. Example: a VOD pending request while the live screen is
     * displayed is still ready, but a live vasId on the live screen is not. Any Error status makes
     * it not ready.
     */
    private fun isReadyToPlay(chromecastState: ChromecastState): Boolean =
        !chromecastState.isAccountAreaDisplayed && // Not displaying user profiles
            !chromecastState.isLoginOrRegistrationScreenDisplayed && // Not displaying login and registration popup
            (chromecastState.vasId != null || chromecastState.pendingRequest != null) && // Currently trying to view some video
            ((chromecastState.vasId ?: chromecastState.pendingRequest)?.isVodOrOdc == true || !chromecastState.isLiveScreenDisplayed) && // Currently watching vod or odc, or not on the live screen
            chromecastState.playbackState !is ChromecastStatus.Error


    /**
     * Uses structural equality of the view state.
     */
    private fun areStatesEqual(a: ChromecastViewState, b: ChromecastViewState) = a == b

    /**
     * publish with a selector lets the several ofType filters in each helper share one
     * subscription to subject. scan seeds with a default state, and skip(1) drops that seed, so
     * the first emission follows the first real change.
     */
    private val states: Observable<ChromecastViewState> = run {
        val playbackCommands = subject.publish { it.toPlaybackCommands() }
        // chromecastInteractor acts as a transformer: it consumes the commands and emits receiver
        // states, and each receiver state is wrapped for the reducer.
        val stateChanges = playbackCommands.compose<ChromecastState>(chromecastInteractor).map { toChromecastStateChange(it) }
        val uiStateChanges = subject.publish { it.mapToActions() }
        Observable
            .merge<StateChange>(stateChanges, uiStateChanges)
            .scan(ChromecastViewState(), ::reduceState)
            .skip(1)
            .distinctUntilChanged(::areStatesEqual)
    }

    //region StateChanges
    private sealed class StateChange {
        /**
         * Carries a full receiver snapshot, which replaces most fields of the view state.
         */
        data class ChromecastStateChange(val state: ChromecastState) : StateChange()

        /**
         * Only stores the position; the seek command is sent later, on UserSeekingFinished.
         */
        data class UserSeeking(val position: Int) : StateChange()

        data object UserSeekingFinished : StateChange()

        data object Replay : StateChange()

        data object ExpandMiniController : StateChange()

        data object CollapseToMiniController : StateChange()

        data object ShowLanguageChangeDialog : StateChange()

        data object ChangeAudioDialogDismissed : StateChange()

        /**
         * A null track closes the dialog without sending an audio command.
         */
        data class AudioTrackChanged(val selectedAudioLanguage: Track2? = null) : StateChange()

        /**
         * A null track is still sent to the receiver, unlike the audio case.
         */
        data class SubtitleTrackChanged(val selectedSubtitleLanguage: Track2? = null) : StateChange()
    }

    /**
     * Acts only when the list has two or more tracks that are selected. Example: [true,
     * true, false] keeps index 0 and deselects indices 1 and 2. [false, true, true] keeps
     * index 1 and deselects indices 0 and 2. The list is changed in place, and the same instance
     * is returned on both branches.
     */
    private fun deselectOtherTracks(tracksToCheck: MutableList<Track2>): MutableList<Track2> =
        if (tracksToCheck.count { it.isSelected } > 1) {
            // The first selected track is the one kept; every other index is cleared.
            val firstSelected = tracksToCheck.indexOfFirst { it.isSelected }

            tracksToCheck.forEachIndexed { index, track ->
                if (index != firstSelected) track.isSelected = false
            }

            tracksToCheck
        } else {
            tracksToCheck
        }

    private fun mapLanguagesToTracks(
        chromecastLanguages: List<LanguageData>?,
        chromecastCurrentLanguage: LanguageData?,
    ): List<Track2> = chromecastLanguages?.map {
        // A track is selected when its language equals the current language by LanguageData
        // equality, so at most duplicates of that language can be selected together.
        Track2(
            it.language,
            Track2.Role.fromRoleName(it.role.name),
            it == chromecastCurrentLanguage,
        )
    } ?: run { emptyList() }

    /**
     * Counts as waiting while connecting, or while the status is Idle or Loading.
     */
    private fun ChromecastState.isWaitingForPlayback(): Boolean = connectionState == ConnectionState.Connecting || playbackState == ChromecastStatus.Idle || playbackState == ChromecastStatus.Loading

    /**
     * Positions and durations in ChromecastState are converted from this unit into seconds in
     * reduceState.
     */
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
    //endregion StateChanges
}
