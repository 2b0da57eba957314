/*
 * Builds the on-demand controls as a vertical bottom container holding a title, a progress bar and
 * a play/pause button. While attached, it collects the ControlsStore state and re-renders every
 * child on each emission. Clicks dispatch actions back to the same store.
 */
package de.renmezo.oasisplayer.oasisui.vod

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import app.controls.VisibilityFader
import app.player.util.getNowPlayingContent
import app.player.util.setTextOrGone
import controls.ControlsProgressBar
import de.renmezo.oasisplayer.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

/**
 * Controls of on-demand content: title, progress and a play/pause button at the bottom, shown and
 * hidden with the controls' visibility.
 */
class BrariTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only this scope's children are cancelled on detach. The scope stays usable, so a later
     * attach can launch a new collector.
     */
    private val scope = MainScope()
    private val store = context.getServiceLocator().get(ControlsStore::class.java)
    private val title = TextView(context).apply { setTextColor(Color.WHITE) }
    private val progressBar = ControlsProgressBar(context)
    private val playPauseButton = ImageButton(context)
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Converts 16 dp to pixels, e.g. 16 × 2.0 = 32 px on a screen with density 2.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(progressBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(playPauseButton)
    }

    init {
        // The container spans the full width and sits at the bottom of this frame.
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        playPauseButton.setOnClickListener {
            // Reads the store's current value at click time, not the last rendered state.
            store.dispatch(if (store.state.value.isPlaying) ControlsAction.Pause else ControlsAction.Play)
        }
    }

    /**
     * Initialised after the init block. It is used only in render and onAttachedToWindow, which
     * run after construction.
     */
    private val visibilityFader = VisibilityFader(container)

    private fun render(state: ControlsState) {
        visibilityFader.setVisible(state.isControlsVisible())
        title.setTextOrGone(state.getNowPlayingContent()?.title)
        progressBar.bind(state)
        // The icon and the content description both follow isPlaying, so the button shows pause
        // while playing and play otherwise.
        playPauseButton.setImageResource(if (state.isPlaying) R.drawable.ic_pause_28dp else R.drawable.ic_play_28dp)
        playPauseButton.contentDescription =
            context.getString(if (state.isPlaying) R.string.oasis_pause else R.string.oasis_play)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityFader.refresh()
        // Each attach launches one collector. It runs until the children are cancelled on detach.
        scope.launch { store.state.collect { render(it) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel() here would leave the scope cancelled, and launches on a later attach would not
        // run.
        scope.coroutineContext.cancelChildren()
    }
}
