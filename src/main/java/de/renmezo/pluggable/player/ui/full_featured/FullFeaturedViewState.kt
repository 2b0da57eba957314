package de.renmezo.pluggable.player.ui.full_featured

import app.playback.resume.FullFeaturedPlayerState

/**
 * What FullFeaturedPlayerView renders: the screen of the interactor's state (FullFeaturedPlayerViewModel.mapToViewState).
 */
data class FullFeaturedViewState(val screen: FullFeaturedPlayerState.Screen)
