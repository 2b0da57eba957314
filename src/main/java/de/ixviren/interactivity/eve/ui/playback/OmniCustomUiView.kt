/*
 * Drives the spinner and pause icon from a PlaybackStatus passed to setState, and forwards taps as
 * pause or play calls to the PlaybackControls given through setUiActions. It also reports progress
 * as a whole percentage to the update listener. Each setState compares against the stored
 * currentState and replaces it last. Until setUiActions runs, taps do nothing because uiActions is
 * read with a safe call.
 */
package de.ixviren.interactivity.eve.ui.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import app.playback.PlaybackControls
import de.ixviren.interactivity.eve.R
import kotlin.jvm.JvmOverloads
import io.reactivex.disposables.Disposable

internal class OmniCustomUiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var currentState: PlaybackStatus? = null
    private var uiActions: PlaybackControls? = null
    private var updateListener: ((progress: Int) -> Unit)? = null
    private val progress by lazy { findViewById<ProgressBar>(R.id.ui_progress) }
    private val pauseButton by lazy { findViewById<ImageButton>(R.id.ui_pause_icon) }
    private var subscription: Disposable? = null

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.voting_player_ui_omni, this, false))

        // Starts with the spinner showing and the pause icon hidden until the first real status
        // arrives.
        setState(PlaybackStatus.Initial)

        // Returning true consumes ACTION_DOWN so ACTION_UP arrives, and performClick runs the
        // button's listener even while the icon is hidden.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) pauseButton.performClick()
            true
        }

        pauseButton.setOnClickListener { togglePlayback() }
    }

    private fun togglePlayback() {
        // Only Playing counts as playing, so a tap pauses it. Every other state, including
        // Initial and Paused, makes a tap call play.
        when (currentState) {
            is PlaybackStatus.Playing -> uiActions?.pause()
            else -> uiActions?.play()
        }
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        super.onDetachedFromWindow()
    }

    fun setState(state: PlaybackStatus) {
        when (state) {
            PlaybackStatus.Initial -> {
                this.progress.visibility = View.VISIBLE
                this.pauseButton.visibility = View.GONE
            }

            is PlaybackStatus.Paused -> {
                this.progress.visibility = View.GONE
                this.pauseButton.visibility = View.VISIBLE
            }

            is PlaybackStatus.Playing -> {
                this.progress.visibility = View.GONE
                this.pauseButton.visibility = View.GONE
                // Progress needs two Playing states in a row. The first one after Initial or
                // Paused only records the position.
                val prev = (currentState as? PlaybackStatus.Playing)
                if (prev != null) {
                    val currentPosition = state.position
                    val duration = state.duration
                    // An unchanged position reports nothing, and non-positive values are skipped
                    // so division by zero cannot happen. toInt truncates, so 45 of 60 gives 75, 1
                    // of 3 gives 33, and values past the end clamp to 100.
                    if (prev.position != currentPosition) {
                        if (currentPosition > 0f && duration > 0f) {
                            updateListener?.invoke(
                                (currentPosition * 100 / duration).toInt().coerceIn(0..100)
                            )
                        }
                    }
                }

            }
        }
        // Stored for every status, including Initial and Paused, so a Playing that follows them
        // counts as the first in a row.
        currentState = state
    }

    fun setUiActions(actions: PlaybackControls) {
        this.uiActions = actions
    }

    fun setUpdateListener(callback: ((position: Int) -> Unit)) {
        this.updateListener = callback
    }
}
