/*
 * Overlay shown over ads in fullscreen, with a close button that triggers the hosting activity's
 * back handling. Setup follows the same steps as the embedded variant: inflate, register the
 * play/pause button, close button and background with the animator, and cache the play/pause click
 * stream. In the active state the close listener is attached and the overlay is always shown. In
 * the default state the overlay is shown only while playback is paused and hidden while playing.
 * The close listener is removed on detach and attached again by the next active render.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextSwitcher
import app.ui.util.getActivity
import app.ui.util.show
import logging.Logger
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control view (play/pause and close buttons and time information) for the ad container view.
 *
 * Gets updated from the [PlayerViewState].
 */
class FullscreenAdControlsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdPodOverlayView(context, attrs, defStyleAttr) {

    private val container by container()
    private val backgroundActive by backgroundActive()
    private val adRemainingTime by adRemainingTime()
    private val playPauseButton by playPauseButton()
    private val fullscreenAdCloseButton by fullscreenAdCloseButton()
    /**
     * Created once in init from the play/pause button and returned by getInactiveButtonClicks, so
     * all callers share it.
     */
    private val playPauseClicks: Observable<Unit>

    init {
        inflate(context, R.layout.psdpp_view_ad_controls, this)

        // This must come after inflate, because reading container triggers its lazy lookup.
        mainContainer = container
        animator.animate(playPauseButton, fullscreenAdCloseButton, backgroundActive)

        animator.prepare()

        playPauseClicks = playPauseButton.clicks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener set in renderActiveState, so the detached button no longer holds a
        // lambda referencing this view; the next renderActiveState sets it again.
        fullscreenAdCloseButton.setOnClickListener(null)
    }

    private fun container() = lazy { findViewById<ViewGroup>(R.id.container) }
    private fun backgroundActive() = lazy { findViewById<View>(R.id.background_active) }
    private fun adRemainingTime() = lazy { findViewById<TextSwitcher>(R.id.ad_remaining_time) }
    private fun fullscreenAdCloseButton() = lazy { findViewById<View>(R.id.fullscreen_ad_close_button) }
    private fun playPauseButton() = lazy { findViewById<ImageButton>(R.id.play_pause_button) }

    override fun getInactiveButtonClicks(): Observable<Unit> = playPauseClicks

    private fun onCloseClicked(closeButton: View) {
        // If the button is not inside an activity, getActivity yields null and the click does
        // nothing.
        closeButton.getActivity()?.onBackPressed()
    }

    /**
     * true shows the overlay with animation, false hides it with animation.
     */
    private fun updatePausedState(paused: Boolean) {
        if (paused) {
            showAnimated()
        } else {
            hideAnimated()
        }
    }

    override fun renderActiveState(viewState: PlayerViewState) {
        Logger.info("renderActiveState [fullscreen]")

        viewState.playingAdBreak?.let { playingAdBreak ->
            playingAdBreak.playingAd?.let { playingAd ->
                val closeButton = fullscreenAdCloseButton
                // Set on every active render; setOnClickListener replaces the previous listener,
                // so repeated renders leave only one.
                closeButton.setOnClickListener { onCloseClicked(closeButton) }

                updateAdInfo(playingAd, viewState.position)

                val remainingTimeText = playingAd.formatRemainingTime(viewState.position)
                // A null formatted time sets empty text instead of leaving an old value.
                adRemainingTime.setText(remainingTimeText ?: "")
                adRemainingTime.show()

                if (viewState.playbackState.isPaused) {
                    playPauseButton.setImageResource(R.drawable.ic_play_28dp)
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_pause_28dp)
                }

                // Passes true whatever the playback state, so the active overlay is shown whether
                // the ad is paused or playing.
                updatePausedState(true)
            }
        }
    }

    override fun renderDefaultState(viewState: PlayerViewState) {
        Logger.info("renderDefaultState [fullscreen]")

        viewState.playingAdBreak?.let { playingAdBreak ->
            playingAdBreak.playingAd?.let { playingAd ->
                updateAdInfo(playingAd, viewState.position)

                val remainingTimeText = playingAd.formatRemainingTime(viewState.position)
                adRemainingTime.setText(remainingTimeText ?: "")
                adRemainingTime.show()

                // Example: a default render with isPaused false hides the overlay; after the ad is
                // paused, the next default render shows it.
                updatePausedState(viewState.playbackState.isPaused)
            }
        }
    }
}
