/*
 * Shows the now-playing title and a play/pause toggle driven by the shared ControlsStore. While
 * the view is attached to a window it collects the store's state and redraws on each value. A
 * press sends the opposite of the current playing state back to the store. Collection starts in
 * onAttachedToWindow and is cancelled in onDetachedFromWindow, so the view follows the store only
 * while it is on screen.
 */
package controls.audio

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import app.player.util.getNowPlayingContent
import app.player.util.setTextOrGone
import de.renmezo.oasisplayer.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

/**
 * Controls of the audio-only mode: the title of what plays and a play/pause button.
 */
class AudioControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A main-thread scope. Only its children are cancelled on detach, so a later attach can still
     * launch into it.
     */
    private val scope = MainScope()
    private val store = context.getServiceLocator().get(ControlsStore::class.java)
    private val title = TextView(context).apply { setTextColor(Color.WHITE) }
    private val playPauseButton = ImageButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(playPauseButton)
        playPauseButton.setOnClickListener {
            // Reads the state at the moment of the press: playing gives Pause, and anything else
            // gives Play.
            store.dispatch(if (store.state.value.isPlaying) ControlsAction.Pause else ControlsAction.Play)
        }
    }

    private fun render(state: ControlsState) {
        title.setTextOrGone(state.getNowPlayingContent()?.title)
        playPauseButton.setImageResource(if (state.isPlaying) R.drawable.ic_pause_28dp else R.drawable.ic_play_28dp)
        playPauseButton.contentDescription =
            context.getString(if (state.isPlaying) R.string.oasis_pause else R.string.oasis_play)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch { store.state.collect { render(it) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }
}
