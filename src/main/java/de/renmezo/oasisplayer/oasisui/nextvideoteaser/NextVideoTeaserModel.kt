package de.renmezo.oasisplayer.oasisui.nextvideoteaser

import app.controls.ControlsStore
import app.player.util.ConfigurationProvider
import app.player.util.PlayerHolder
import nextvideo.NextVideoTeaser
import nextvideo.TeaserItemProvider
import app.controls.OasisControlsView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import nextvideo.NextVideoTeaserState
import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * Model of the teaser for the next video; the adapter decides what comes next and how it shows.
 */
class NextVideoTeaserModel(
    private val configurationProvider: ConfigurationProvider,
    private val controlsStore: ControlsStore,
    private val playerHolder: PlayerHolder,
    teaserItemProvider: TeaserItemProvider
) {
    private var adapter = NextVideoTeaser(teaserItemProvider).also { it.setListener(controlsStore) }

    private val dismissed = MutableStateFlow<ContentResource?>(null)

    /**
     * The teaser shows over the last [OasisControlsView.Configuration.nextVideoTeaserDuration] seconds
     * of a video that has a next one, unless it was dismissed for that next video; progress is
     * (teaser seconds, seconds left).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<NextVideoTeaserState> = combine(controlsStore.state, dismissed, ::Pair)
        .mapLatest { (state, dismissedResource) ->
            val teaserSeconds = configurationProvider.state.value.nextVideoTeaserDuration
            val duration = state.duration
            val position = state.position
            val secondsLeft = if (duration != null && position != null) duration - position else null
            val next = if (!state.isAd && !state.isLivestream && secondsLeft != null &&
                secondsLeft > 0 && secondsLeft <= teaserSeconds
            ) adapter.getNextResource(state) else null
            if (next == null || next == dismissedResource) NextVideoTeaserState()
            else NextVideoTeaserState(true, next, teaserSeconds to secondsLeft!!.toInt())
        }
        .stateIn(MainScope(), SharingStarted.Eagerly, NextVideoTeaserState())

    /** A click or play goes to the adapter with the current player; dismiss hides the teaser. */
    fun dispatch(action: NextVideoTeaserAction) {
        when (action) {
            is NextVideoTeaserAction.Click -> playerHolder.player?.let {
                adapter.onTeaserClicked(action.resource, it, action.autoPlay)
            }
            is NextVideoTeaserAction.Play -> playerHolder.player?.let {
                adapter.onTeaserClicked(action.resource, it, action.autoPlay)
            }
            NextVideoTeaserAction.Dismiss -> dismissed.value = state.value.contentResource
        }
    }

    fun teaserAdapter(): NextVideoTeaser = adapter

    /**
     * The replaced adapter stops dispatching to the store.
     */
    fun updateTeaserAdapter(teaserAdapter: NextVideoTeaser) {
        adapter.setListener(null)
        adapter = teaserAdapter.also { it.setListener(controlsStore) }
    }
}
