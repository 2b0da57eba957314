/*
 * Builds the controls view for a player mode and returns it paired with that mode, or paired with
 * null while enabledCheck returns true. Any view that is built gets match-parent layout params
 * before it is returned.
 */
package app.controls

import android.content.Context
import android.view.View
import android.view.ViewGroup
import controls.ControlsView
import controls.audio.AudioControlsView
import controls.ad.AdControlsView
import error.display.ErrorControlsView
import controls.loading.LoadingControlsView
import controls.recommendations.RecommendationsView
import de.renmezo.oasisplayer.oasisui.vod.BrariTixView

class ControlsViewFactory: ControlsEventDispatcher {

    /**
     * The first element of the result is always the requested mode, so callers can tell which mode
     * the null or view belongs to. enabledCheck is called on each request, so a replaced lambda
     * affects the next call.
     */
    override fun createControlsView(context: Context, controlsType: OasisControlsView.PlayerMode): Pair<OasisControlsView.PlayerMode, View?> {
        return when (controlsType) {
             OasisControlsView.PlayerMode.Error ->
                controlsType to if (!enabledCheck()) ErrorControlsView(context) else null
            OasisControlsView.PlayerMode.VoD ->
                controlsType to if (!enabledCheck()) BrariTixView(context) else null
            OasisControlsView.PlayerMode.Live ->
                controlsType to if (!enabledCheck()) ControlsView(context) else null
            OasisControlsView.PlayerMode.Ad ->
                controlsType to if (!enabledCheck()) AdControlsView(context) else null
            OasisControlsView.PlayerMode.Audio ->
                controlsType to if (!enabledCheck()) AudioControlsView(context) else null
            OasisControlsView.PlayerMode.Loading ->
                controlsType to if (!enabledCheck()) LoadingControlsView(context) else null
            OasisControlsView.PlayerMode.Recommendations ->
                controlsType to if (!enabledCheck()) RecommendationsView(context) else null
        }.also { (_, view) ->
            view?.also {
                // Set here, in one place, so each view fills whatever parent it is later added to.
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * The default returns false, so every mode gets a view until a caller assigns a different
     * predicate.
     */
    override var enabledCheck: () -> Boolean = { false }

}
