/*
 * Shows one playback control that sends each tap to a view model from the service locator as a
 * toggle event, and redraws itself from the view model's state stream. Collecting starts each time
 * the view is attached to a window. Detaching cancels only the running coroutines and leaves the
 * scope alive, so attaching the view again starts a new collection.
 */
package de.renmezo.oasisplayer.widget.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.renmezo.oasisplayer.R
import el0.PlayPauseState
import el0.PlayPauseViewModel
import ij0.PlayPauseBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

internal class PlayPauseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val scope = MainScope()
    private val viewModel = this.context.getServiceLocator().get(PlayPauseViewModel::class.java)
    private val binding = PlayPauseBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.playPauseButton.setOnClickListener { onPlayPauseClick(it) }
    }

    private fun onPlayPauseClick(view: View) {
        viewModel.send(ControlEvent.Toggle)
    }

    private fun render(state: PlayPauseState) {
        // Hidden collapses the whole view. Every other state shows it and then chooses between the
        // spinner and the button.
        visibility = (if (state == PlayPauseState.Hidden) View.GONE else View.VISIBLE)

        if (state == PlayPauseState.ShowLoading) {
            binding.loadingSpinner.visibility = View.VISIBLE
            binding.playPauseButton.visibility = View.GONE
        } else {
            binding.playPauseButton.visibility = View.VISIBLE
            binding.loadingSpinner.visibility = View.GONE

            // Only Pause and Replay have their own icons. Any other state that reaches here,
            // Hidden included, falls back to the play icon.
            val (drawable, tag) =
                when (state) {
                    PlayPauseState.ShowPause -> R.drawable.ic_pause to "pause"
                    PlayPauseState.ShowReplay -> R.drawable.ic_replay to "replay"
                    else -> R.drawable.ic_play to "play"
                }
            binding.playPauseButton.setImageResource(drawable)
            // The tag stores the mode as a string ("pause", "replay" or "play"), so the button's
            // current mode can be read back from the view.
            binding.playPauseButton.tag = tag
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch { viewModel.states.collect { render(it) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren, unlike cancel, keeps the MainScope usable, so onAttachedToWindow can
        // launch again after the view is reattached.
        scope.coroutineContext.cancelChildren()
    }
}
