/*
 * A compact player bar whose look is set from outside through show and set calls, which toggle the
 * control button, progress bar, title, logo, error text and background colour. The binding is
 * inflated into this layout and registered in init, so getBinding works from construction onward.
 * Clicks are forwarded to a callbacks object passed to setUpMiniPlayer. On a tap, the control
 * button asks that object for the current playback state and picks which callback to fire. The
 * Glide request manager is also set in setUpMiniPlayer, and release clears both references.
 */
package de.renmezo.playerpluggable.testapp.radioplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import b60.PlayerError
import b60.RadioCover
import b60.RadioPlaybackState

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import de.renmezo.prirodor.R

import tb0.RadioMiniPlayerBinding

import w80.BindingHolder
import w80.BindingOwner

class RadioMiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindingOwner<RadioMiniPlayerBinding> {

    private val bindingHolder = BindingHolder<RadioMiniPlayerBinding>()

    private var requestManager: RequestManager? = null

    private var callbacks: MiniPlayerActionsCallbacks? = null

    init {
        val binding = RadioMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        this.bind(binding)
        setupClickListeners()
    }

    // Never returns normally; every call throws.
    private fun errorMessage(error: PlayerError): String =
        throw NullPointerException()

    private fun setupClickListeners() {
        getBinding().run {
            miniPlayerContainer.setOnClickListener {
                callbacks?.onMiniPlayerClicked()
            }

            playbackControlButton.setOnClickListener {
                // If callbacks is null, state is null and falls through to else, so the click does
                // nothing. The same happens for any state other than the three listed. An
                // error-with-details state whose radioCover is null is also ignored.
                when (val state = callbacks?.playbackState()) {
                    is RadioPlaybackState.ChromecastErrorState -> notifyChromecastClicked()
                    is RadioPlaybackState.WarningState -> notifyWarningClicked(state.radioCover)
                    is RadioPlaybackState.ErrorWithDetailsState -> {
                        state.radioCover?.let { radioCover -> notifyErrorDetailsClicked(radioCover) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Keeps the control button and progress bar mutually exclusive: true shows the button and
     * hides the progress bar, false does the reverse.
     */
    private fun setPlaybackControlsVisible(isVisible: Boolean) {
        with(getBinding()) {
            playbackControlButton.isVisible = isVisible
            progressBar.isVisible = !isVisible
        }
    }

    /**
     * Title and logo share one visibility, and the error text takes the opposite; for example,
     * false hides both and shows radioErrorText.
     */
    private fun setRadioInfoVisible(isVisible: Boolean) {
        with(getBinding()) {
            radioErrorText.isVisible = !isVisible
            radioTitle.isVisible = isVisible
            radioLogo.isVisible = isVisible
        }
    }

    private fun notifyWarningClicked(radioCover: RadioCover) {
        callbacks?.onWarningClicked(radioCover)
    }

    private fun notifyErrorDetailsClicked(radioCover: RadioCover) {
        callbacks?.onErrorDetailsClicked(radioCover)
    }

    private fun notifyChromecastClicked() {
        callbacks?.onChromecastClicked()
    }

    private fun setPlayerBackground(isError: Boolean) {
        val backgroundColor = if (isError) {
            ContextCompat.getColor(context, R.color.mini_player_error_background)
        } else {
            ContextCompat.getColor(context, R.color.mini_player_background)
        }
        getBinding().backgroundView.setBackgroundColor(backgroundColor)
    }

    fun BindingOwner<RadioMiniPlayerBinding>.bind(viewBinding: RadioMiniPlayerBinding): RadioMiniPlayerBinding =
        bindingHolder.bind(this, viewBinding)

    /**
     * After this call, clicks reach no callback and setUpRadioCover stops loading logos until
     * setUpMiniPlayer runs again.
     */
    fun release() {
        requestManager = null
        callbacks = null
    }

    override fun BindingOwner<RadioMiniPlayerBinding>.getBinding(): RadioMiniPlayerBinding =
        bindingHolder.getBinding(this)

    fun showLoading() {
        setPlaybackControlsVisible(isVisible = false)
        setRadioInfoVisible(isVisible = true)
        setPlayerBackground(isError = false)
    }

    fun showStopButton() {
        with(getBinding()) {
            setPlayerBackground(isError = false)
            setRadioInfoVisible(isVisible = true)
            setPlaybackControlsVisible(isVisible = true)
            playbackControlButton.setImageResource(R.drawable.ic_radio_stop)
        }
    }

    fun showPlayButton() {
        with(getBinding()) {
            playbackControlButton.setImageResource(R.drawable.ic_radio_play)
            setPlaybackControlsVisible(isVisible = true)
            setRadioInfoVisible(isVisible = true)
            setPlayerBackground(isError = false)
        }
    }

    fun setErrorState(error: PlayerError) {
        with(getBinding()) {
            setPlayerBackground(isError = true)
            setRadioInfoVisible(isVisible = false)
            setPlaybackControlsVisible(isVisible = true)
            radioErrorText.text = errorMessage(error)
            playbackControlButton.setImageResource(R.drawable.ic_restart)
        }
    }

    fun setUpMiniPlayer(miniPlayerActionsCallbacks: MiniPlayerActionsCallbacks) {
        callbacks = miniPlayerActionsCallbacks
        requestManager = Glide.with(this)
    }

    fun setUpRadioCover(radioCover: RadioCover) {
        with(getBinding()) {
            radioTitle.text = radioCover.title
            // The title is always set, but the logo is requested only while a request manager
            // exists, that is, after setUpMiniPlayer and before release.
            requestManager?.load(radioCover.logoUrl)?.X(R.drawable.logo_placeholder)?.into(radioLogo)
        }
    }

    /**
     * The host implements this interface. playbackState is queried on each control-button click,
     * so the button's action follows the state at the moment of the click.
     */
    interface MiniPlayerActionsCallbacks {
        fun playbackState(): RadioPlaybackState
        fun onMiniPlayerClicked()
        fun onChromecastClicked()
        fun onErrorDetailsClicked(radioCover: RadioCover)
        fun onWarningClicked(radioCover: RadioCover)
    }
}
