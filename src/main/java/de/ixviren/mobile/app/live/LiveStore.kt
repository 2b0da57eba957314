package de.ixviren.mobile.app.live

import app.catalog.EpgRepository
import app.catalog.EpgResult
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.rx.SubjectTransformer
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.ixviren.mobile.app.live.LiveScreenState.LoadedState
import de.ixviren.mobile.app.live.LiveScreenState.LoadedState.PlaybackState
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.getAssetTitle
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The live TV screen's store, shared by its view model and its programme guide (both compose it): the channels on
 * air come from the programme guide ([EpgRepository]); the actions select a channel (remembered as the last selected
 * one), move its playback along, open and close the guide, switch its tab, search it, and raise or clear the
 * screen's overlays and errors. Actions are applied one after another; a (re)load of the guide holds the later ones
 * back until its channels are there.
 */
class LiveStore(
    private val epgRepository: EpgRepository,
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
) : SubjectTransformer<LiveAction, LiveScreenState>() {

    // The view model (from an IO thread), the programme guide (main and debounce threads) and direct accepts push
    // into the subject at the same time: serialized, so that concatMap's single-producer queue loses no action.
    private val states: Observable<LiveScreenState> = subject
        .serialize()
        .concatMap(::changeOf)
        .scan(LiveScreenState.LoadingState as LiveScreenState) { state, change -> change(state) }
        .replay(1)
        .autoConnect()

    override fun asObservable(): Observable<LiveScreenState> = states

    private fun changeOf(action: LiveAction): Observable<(LiveScreenState) -> LiveScreenState> = when (action) {
        LiveAction.Reload, LiveAction.OnRefreshEpgList, LiveAction.RefreshPrimeTimeEpg -> load()
        else -> Observable.just { state -> if (state is LoadedState) reduce(state, action) else state }
    }

    /** The guide's channels on air; a failed load with no channels kept from before fails the screen. */
    private fun load(): Observable<(LiveScreenState) -> LiveScreenState> = epgRepository.loadEpgEventsWithFallback()
        .subscribeOn(Schedulers.io())
        .toObservable()
        .map<(LiveScreenState) -> LiveScreenState> { result -> { state -> loaded(state, result) } }
        .onErrorReturn { error -> { LiveScreenState.FailedState(error) } }

    private fun loaded(state: LiveScreenState, result: EpgResult): LiveScreenState {
        val events = result.events
        if (result is EpgResult.Error && events.allEpgEvents.isEmpty()) {
            return LiveScreenState.FailedState(EpgRepository.EpgException("The programme guide has no channels on air"))
        }
        val loaded = (state as? LoadedState) ?: LoadedState(nowOnAir = events.allEpgEvents)
        return loaded.copy(nowOnAir = events.allEpgEvents, publicValueEpgEvents = events.publicValueEpgEvents).withVisibleEvents()
    }

    private fun reduce(state: LoadedState, action: LiveAction): LiveScreenState = when (action) {
        is LiveAction.SelectChannel -> selectChannel(state, action)
        is LiveAction.PreparePlayback -> state.copy(
            selectedChannel = action.channelId ?: state.selectedChannel,
            error = if (action.eraseErrorBeforeLocalPlayback) null else state.error,
            playbackState = PlaybackState.ReadyForLocalPlayback,
            isPlaybackPaused = false,
        )
        is LiveAction.StartPlayback -> state.copy(
            error = if (action.eraseErrorBeforeLocalPlayback) null else state.error,
            playbackState = PlaybackState.LocalPlayback(),
            isPlaybackPaused = false,
        )
        LiveAction.StopPlayback -> state.copy(playbackState = PlaybackState.StoppedLocalPlayback)
        LiveAction.AudioFocusLost -> state.copy(isPlaybackPaused = true)
        LiveAction.CheckRemotePlayback ->
            if (state.isChromecastConnected) state.copy(playbackState = PlaybackState.ReadyForRemotePlayback) else state
        is LiveAction.ActivityStateChanged -> state.copy(activityResumed = action.resumed)
        LiveAction.EnableOtaToast -> state.copy(shouldShowOtaToastNextTime = true)
        LiveAction.DisableOtaToast -> state.copy(shouldShowOtaToastNextTime = false)
        LiveAction.EnableEpgAutoDisplay -> state.copy(epgAutoDisplayEnabled = true)
        LiveAction.DisableEpgAutoDisplay -> state.copy(epgAutoDisplayEnabled = false)
        LiveAction.ShowEpgOverlay -> state.copy(epgVisibleSince = state.epgVisibleSince ?: Date())
        LiveAction.HideEpgOverlay -> state.copy(epgVisibleSince = null)
        LiveAction.DelayedEpgSlideIn ->
            if (state.epgAutoDisplayEnabled) state.copy(epgVisibleSince = state.epgVisibleSince ?: Date()) else state
        LiveAction.ShowAlsalor -> state.copy(shouldShowAlsaLorOverlay = true)
        LiveAction.ClearAlsaLorOverlay -> state.copy(shouldShowAlsaLorOverlay = false, isChannelAlsalorDismissed = true)
        LiveAction.ShowRegWall -> state.copy(shouldShowRegWallScreen = true)
        LiveAction.ClearRegWall -> state.copy(shouldShowRegWallScreen = false)
        LiveAction.ShowRunningProgramEpg -> state.copy(shouldShowPrimeTimeEpg = false)
        LiveAction.ShowPrimeTimeEpg -> state.copy(shouldShowPrimeTimeEpg = true)
        LiveAction.ResetPrimeTimeEpgSelectedTimeslot -> state.copy(shouldResetPrimeTimeEpgSelectedTimeslot = false)
        LiveAction.ResolvedNoMobileDataError -> state.copy(error = null)
        is LiveAction.UpdateErrorState -> state.copy(error = action.throwable as? Exception ?: Exception(action.throwable))
        is LiveAction.OnSearchText -> state.copy(searchText = action.text).withVisibleEvents()
        is LiveAction.OnSearchFilterEnabled -> state.copy(isSearchFilterEnabled = action.isEnabled).withVisibleEvents()
        is LiveAction.SelectChannelTab -> state.copy(selectedChannelTab = action.tab).withVisibleEvents()
        LiveAction.NoOp, LiveAction.OnEpgInteraction, LiveAction.HidePlayerUi, is LiveAction.EntitlementCheckRequired,
        LiveAction.Reload, LiveAction.OnRefreshEpgList, LiveAction.RefreshPrimeTimeEpg -> state
    }

    /** The channel becomes the selected and remembered one; it is ready to play when direct playback is allowed. */
    private fun selectChannel(state: LoadedState, action: LiveAction.SelectChannel): LiveScreenState {
        action.channelId?.let {
            lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(it, action.isOnDemandChannel, action.odcVideoId)
        }
        return state.copy(
            selectedChannel = action.channelId,
            nowPlaying = action.channelId,
            odcAssetId = action.odcVideoId,
            assetContentType = action.assetContentType,
            eventId = action.eventId,
            isPlaybackRequestedFromDeeplink = action.isPlaybackRequestedFromDeeplink,
            playbackState = if (action.isDirectPlaybackAllowed) PlaybackState.ReadyForLocalPlayback else state.playbackState,
        )
    }

    /** The guide shows the tab's channels, narrowed to the search text while the search filter is on. */
    private fun LoadedState.withVisibleEvents(): LoadedState {
        val tabEvents = if (selectedChannelTab == EpgChannelTab.PUBLIC_VALUE) publicValueEpgEvents else nowOnAir
        val text = searchText?.takeIf { isSearchFilterEnabled && it.isNotBlank() }
        return copy(visibleEpgEvents = text?.let { tabEvents.filter { event -> event.matches(it) } } ?: tabEvents)
    }

    private fun EpgEvent.matches(text: String): Boolean =
        brand.mainTitle?.contains(text, ignoreCase = true) == true || getAssetTitle()?.contains(text, ignoreCase = true) == true
}
