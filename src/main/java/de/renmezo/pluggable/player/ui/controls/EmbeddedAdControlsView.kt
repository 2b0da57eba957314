/*
 * Overlay shown over ads in the embedded player. It inflates its layout, registers the play/pause
 * button and background with the inherited animator, and exposes play/pause clicks through
 * getInactiveButtonClicks. The base class calls renderActiveState or renderDefaultState with a
 * PlayerViewState. Both refresh the ad info and remaining time, but only the active state updates
 * the play/pause icon and shows the overlay, while the default state hides it. Either render does
 * nothing unless the state carries both an ad break and a playing ad.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextSwitcher
import app.player2.PlayingAd
import app.ui.util.setGone
import app.ui.util.show
import logging.Logger
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control view (play/pause buttons and time information) for the embedded ad container view.
 *
 * Gets updated from the [PlayerViewState].
 */
class EmbeddedAdControlsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdPodOverlayView(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up lazily by id, so none may be read before the inflate call in init; an
     * earlier read would find nothing and cache null.
     */
    private val container by container()
    private val backgroundActive by backgroundActive()
    private val adRemainingTime by adRemainingTime()
    private val playPauseButton by playPauseButton()
    private val fullscreenButton by fullscreenButton()
    private val playTimePosition by playTimePosition()
    private val playPauseClicks: Observable<Unit>

    init {
        inflate(context, R.layout.psdpp_view_embedded_ad_controls, this)

        // This must follow inflate, because reading container triggers its lazy lookup.
        mainContainer = container

        animator.animate(playPauseButton, backgroundActive)

        // On tablets the play-time position and fullscreen button are hidden once here, and
        // nothing in this class shows them again.
        if (isTablet()) {
            playTimePosition.setGone()
            fullscreenButton.setGone()
        }

        animator.prepare()

        // Built once, so every caller of getInactiveButtonClicks gets the same Observable.
        playPauseClicks = playPauseButton.clicks()
    }

    private fun container() = lazy { findViewById<ViewGroup>(R.id.container) }
    private fun backgroundActive() = lazy { findViewById<View>(R.id.background_active) }
    private fun adRemainingTime() = lazy { findViewById<TextSwitcher>(R.id.ad_remaining_time)}
    private fun playPauseButton() = lazy { findViewById<ImageButton>(R.id.play_pause_button) }
    private fun fullscreenButton() = lazy { findViewById<View>(R.id.fullscreen_button) }
    private fun playTimePosition() = lazy { findViewById<View>(R.id.play_time_position) }

    override fun getInactiveButtonClicks(): Observable<Unit> = playPauseClicks

    override fun renderActiveState(viewState: PlayerViewState) {
        Logger.debug("renderActiveState [embedded]")

        viewState.playingAdBreak?.let { adBreak ->
            adBreak.playingAd?.let { playingAd ->

                updateAdInfo(playingAd, viewState.position)

                updateRemainingTime(playingAd, viewState)

                // The icon shows the action a tap would take: play while paused, pause while
                // playing.
                if (viewState.playbackState.isPaused) {
                    playPauseButton.setImageResource(R.drawable.ic_play_28dp)
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_pause_28dp)
                }

                showAnimated()
            }
        }
    }

    override fun renderDefaultState(viewState: PlayerViewState) {
        Logger.debug("renderDefaultState [embedded]")

        viewState.playingAdBreak?.let { adBreak ->
            adBreak.playingAd?.let { playingAd ->
                updateAdInfo(playingAd, viewState.position)

                updateRemainingTime(playingAd, viewState)

                hideAnimated()
            }
        }
    }

    private fun updateRemainingTime(playingAd: PlayingAd, viewState: PlayerViewState) {
        // A null formatted time sets empty text rather than leaving a stale value, and the view is
        // shown either way.
        adRemainingTime.setText(playingAd.formatRemainingTime(viewState.position) ?: "")
        adRemainingTime.show()
    }
}
