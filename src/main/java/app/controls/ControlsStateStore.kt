package app.controls

import android.content.Context
import android.view.View
import app.recommendations.CastStateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Turns the controls state and the themed breakpoint into the player mode, its context and the
 * view made for it (null when the mode is drawn with Compose).
 */
class ControlsStateStore(
    private val controlsStore: ControlsStore,
    private val castStateStore: CastStateStore,
    private val themeProducer: ScreenBreakpointThemeProducer,
    private val dispatcher: ControlsEventDispatcher
) {
    fun viewStates(): Flow<Triple<OasisControlsView.PlayerMode, Context, View?>> =
        combine(
            combine(controlsStore.stateFlow(), castStateStore.state) { state, options ->
                OasisControlsView.PlayerMode.resolve(state, options)
            }.distinctUntilChanged(),
            themeProducer.themedBreakpoints
        ) { mode, (_, context) ->
            val (_, view) = dispatcher.createControlsView(context, mode)
            Triple(mode, context, view)
        }
}
