/*
 * Renders playback controls from a store's state. While the view is attached, a main-thread
 * coroutine collects the store's state flow, and a private collector passes each emission to
 * render, which updates title, progress, back-to-live button and info label. Render compares each
 * state with the previous one and dispatches an action back to the store when play/pause flips.
 * Attaching starts the fader and collection; detaching stops both.
 */
package controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import app.controls.VisibilityFader
import app.player.util.getNowPlayingContent
import app.player.util.setTextOrGone
import databinding.ControlsBinding
import fading.ControlsLifecycle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

class ControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the children are cancelled on detach, not the scope itself, so a later attach can
     * launch collection again.
     */
    private val scope = MainScope()
    private val controller = context.getServiceLocator().get(ControlsStore::class.java)
    private val binding: ControlsBinding =
        ControlsBinding.inflate(LayoutInflater.from(context), this)

    private val containerFader: ControlsLifecycle = ControlsLifecycle(
        scope,
        binding.container,
        tapTargetViews = listOf(binding.tappableArea),
    )

    private val visibilityHelper = VisibilityFader(binding.container)

    /**
     * Null until the first render, so the first state never counts as a play/pause switch.
     */
    private var currentState: ControlsState? = null

    init {
        binding.backToLiveButton.setOnClickListener { onBackToLiveClick(it) }
    }

    private fun onBackToLiveClick(view: View) {
        controller.dispatch(ControlsAction.BackToLive)
    }

    private fun render(state: ControlsState) {
        val oldState = currentState
        currentState = state
        visibilityHelper.setVisible(state.isControlsVisible())

        // Playback switched between paused and playing
        if (oldState?.isPaused == true && state.isPlaying || oldState?.isPlaying == true && state.isPaused) {
            // Fires only on a transition between two rendered states, for example paused before
            // and playing now; two playing states in a row dispatch nothing.
            controller.dispatch(ControlsAction.PlayPauseToggled)
        }

        var title = state.getNowPlayingContent()?.title

        // A title "News" with subtitle "Late" becomes "News - Late"; without a subtitle the title
        // stays as it is.
        state.getNowPlayingContent()?.subtitle?.let {
            title = "$title - $it"
        }

        binding.videoTitle.setVisibility(if (state.isFullscreen) VISIBLE else GONE)
        binding.videoTitle.setText(title)

        binding.progressBar.bind(state)

        // Shown only when playback is behind the live edge and not casting to Chromecast.
        binding.backToLiveButton.setVisibility(if (!state.isLiveEdge && !state.isChromecast) VISIBLE else GONE)

        binding.infoLabel.setTextOrGone(state.infoText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityHelper.refresh()
        containerFader.start()
        scope.launch {
            controller
                .state
                .collect(ControlsStateCollector(this@ControlsView))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        containerFader.stop()
        scope.coroutineContext.cancelChildren()
    }

    private class ControlsStateCollector(
        private val view: ControlsView,
    ) : FlowCollector<ControlsState> {
        override suspend fun emit(value: ControlsState) {
            collectState(value)
        }

        private fun collectState(state: ControlsState) {
            view.render(state)
        }
    }
}
