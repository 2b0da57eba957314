/*
 * Chooses the controls view for the current player state, reusing the view passed in when it
 * already has the wanted class and otherwise building a new one that fills its parent.
 * createControlsView is the only public entry point. It returns null unless the state has both a
 * video and a playback config. Otherwise it checks, in order, an ad break, the vasId overlay flag
 * and the vasId BrariTix flag, and falls back to the live controls. Each private helper makes the
 * same reuse-or-create choice between one or two concrete classes, so a caller that passes back
 * the view it got last time keeps that instance and whatever state it holds.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.view.View
import android.view.ViewGroup
import de.renmezo.pluggable.player.ui.player.PlayerViewState

class ControlsViewFactory {
    /**
     * For ads only isFullscreen matters, so a landscape but non-fullscreen state still gets
     * EmbeddedAdControlsView, unlike the other two-way helpers.
     */
    private fun createFullscreenOrCompactView(isFullscreen: Boolean, currentView: View?, context: Context): View {
        return if (isFullscreen) {
            // The `is` check keeps the existing instance when it already fits, so no new view is
            // inflated on every state change.
            if (currentView is FullscreenAdControlsView) {
                currentView
            } else {
                FullscreenAdControlsView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        } else {
            if (currentView is EmbeddedAdControlsView) {
                currentView
            } else {
                EmbeddedAdControlsView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    /**
     * Fallback path: fullscreen or landscape gives LiveControlsView2, otherwise LiveControlsView.
     * For example, portrait with isFullscreen false gives LiveControlsView, and rotating to
     * landscape switches to LiveControlsView2 even though isFullscreen is still false.
     */
    private fun createStateDependentView(
            isFullscreen: Boolean,
            viewState: PlayerViewState,
            currentView: View?,
            context: Context
    ): View {
        return if ((isFullscreen || viewState.isLandscape)) {
            if (currentView is LiveControlsView2) {
                currentView
            } else {
                LiveControlsView2(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        } else {
            if (currentView is LiveControlsView) {
                currentView
            } else {
                LiveControlsView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    private fun createPlayerOverlayView(
            isFullscreen: Boolean,
            viewState: PlayerViewState,
            currentView: View?,
            context: Context
    ): View {
        return if (isFullscreen || viewState.isLandscape) {
            if (currentView is FullscreenControlsView) {
                currentView
            } else {
                FullscreenControlsView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        } else {
            if (currentView is EmbeddedControlsView) {
                currentView
            } else {
                EmbeddedControlsView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    /**
     * Ignores fullscreen and orientation entirely; the BrariTix path always yields
     * FullscreenBrariTixView.
     */
    private fun createBrariTixView(
            currentView: View?,
            context: Context
    ): View {
        return if (currentView is FullscreenBrariTixView) {
            currentView
        } else {
            FullscreenBrariTixView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    fun createControlsView(context: Context, currentView: View?, viewState: PlayerViewState): View? {
        // The video is only checked for presence; without it, or without a playback config, the
        // caller gets null instead of a view.
        viewState.video ?: return null

        val playbackConfig = viewState.playbackConfig ?: return null

        val isFullscreen = viewState.isFullscreen
        // Order decides overlaps. An ad break wins over both vasId flags, so a BrariTix config
        // still shows ad controls during an ad. Overlay is tested before BrariTix, so a vasId
        // reporting both gets the overlay view.
        return when {
            viewState.playingAdBreak != null -> createFullscreenOrCompactView(isFullscreen, currentView, context)
            playbackConfig.vasId.usesOverlayControls() -> createPlayerOverlayView(isFullscreen, viewState, currentView, context)
            playbackConfig.vasId.usesBrariTix() -> createBrariTixView(currentView, context)
            else -> createStateDependentView(isFullscreen, viewState, currentView, context)
        }
    }
}
