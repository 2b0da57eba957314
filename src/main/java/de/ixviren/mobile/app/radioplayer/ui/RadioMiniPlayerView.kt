/*
 * Compact radio player bar that shows the station title and logo normally, or an error text with a
 * playback button on failure. The layout is inflated and attached in init, so binding is usable
 * from construction on. setUpMiniPlayer must run before setUpRadioCover, because requestManager
 * stays null until then and the logo load is skipped. The private helpers toggle visibility in
 * pairs, so each state shows one of two opposing sets of views.
 */
package de.ixviren.mobile.app.radioplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.k_2
import databinding.RadioMiniPlayerViewBinding
import de.ixviren.mobile.radio.RadioPlaybackContent
import playback.PlaybackError
import playback.PlaybackErrorType
import viewbinding.ViewBindingDelegate
import viewbinding.ViewBindingHolder

class RadioMiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewBindingHolder<RadioMiniPlayerViewBinding> by ViewBindingDelegate() {

    interface MiniPlayerActionsCallbacks

    /**
     * Null until setUpMiniPlayer runs.
     */
    private var requestManager: k_2? = null

    init {
        initBinding(RadioMiniPlayerViewBinding.inflate(LayoutInflater.from(context), this, true))
        setUpClickListeners()
    }

    fun setUpMiniPlayer(miniPlayerActionsCallbacks: MiniPlayerActionsCallbacks) {
        requestManager = com.bumptech.glide.b_2.u(this)
    }

    fun setUpRadioCover(radioPlaybackContent: RadioPlaybackContent) {
        binding.radioTitle.text = radioPlaybackContent.name
        // Each step is null-safe, so before setUpMiniPlayer only the title is set.
        requestManager?.u(radioPlaybackContent.iconUrl)?.Y(2131232055)?.B0(binding.radioLogo)
    }

    /**
     * Switches to the error look: error background, error text in place of title and logo, and the
     * control button in place of the progress bar.
     */
    fun setErrorState(error: PlaybackError) {
        val binding = binding
        setPlayerBackground(true)
        setContentVisible(false)
        showPlaybackControls(true)
        binding.radioErrorText.text = getErrorMessage(error)
        binding.playbackControlButton.setImageResource(2131231862)
        binding.playbackControlButton.contentDescription = resources.getString(2132086926)
    }

    private fun onPlaybackContentChanged(radioPlaybackContent: RadioPlaybackContent) {
    }

    private fun setUpClickListeners() {
        binding.closeButton.setOnClickListener { }
        binding.playbackControlButton.setOnClickListener { }
    }

    private fun onPlaybackContentUpdated(radioPlaybackContent: RadioPlaybackContent) {
    }

    /**
     * Chooses between two color resources by isError and paints the container with the result.
     */
    private fun setPlayerBackground(isError: Boolean) {
        val backgroundColor = if (isError) {
            w1.b_2.c(context, 2131100599)
        } else {
            w1.b_2.c(context, 2131100597)
        }
        binding.playerContainer.setBackgroundColor(backgroundColor)
    }

    private fun getErrorMessage(error: PlaybackError): String {
        // As a returned expression, this when must cover every PlaybackErrorType, so adding an
        // enum value will not compile until a branch is added here.
        return when (error.type) {
            PlaybackErrorType.NETWORK_CONNECTION_ERROR ->
                getResources().getString(2132086931)
            PlaybackErrorType.GENERIC_ERROR ->
                getResources().getString(2132086930)
        }
    }

    private fun showPlaybackControls(isVisible: Boolean) {
        val binding = binding
        // The button and the progress bar are always in opposite states.
        binding.playbackControlButton.visibility = if (isVisible) VISIBLE else GONE
        binding.progressBar.visibility = if (isVisible) GONE else VISIBLE
    }

    private fun setContentVisible(isVisible: Boolean) {
        val binding = binding
        // The error text is always hidden exactly when the title and logo are shown.
        binding.radioErrorText.visibility = if (isVisible) GONE else VISIBLE
        binding.radioTitle.visibility = if (isVisible) VISIBLE else GONE
        binding.radioLogo.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun onPlaybackStopped() {
    }
}
