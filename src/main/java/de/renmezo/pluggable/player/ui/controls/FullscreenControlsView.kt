/*
 * Fullscreen player controls for on-demand content. The view inflates its layout, finds its
 * widgets lazily, and hands them to a PlayerControls instance together with the navigation and
 * orientation controllers. That instance is created on the first attach, bound on each attach and
 * disposed on each detach, so the same object is reused across attach cycles. navigator and
 * currentOrientation are lateinit and must be assigned before the view is first attached, because
 * building the controls reads them.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.legacy.navigation.NavigationController
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.MarkerTextSeekBar
import de.renmezo.pluggable.player.ui.player.playerViewState
import device2.DevicePlatform
import orientation.OrientationController

class FullscreenControlsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseControlsView(context, attrs, defStyleAttr) {

    /**
     * Must be set before the first onAttachedToWindow; otherwise creating controls throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: NavigationController
    lateinit var currentOrientation: OrientationController

    /**
     * Read only once, when controls is created.
     */
    private val viewState by playerViewState()
    private val container by container()
    private val languageButton by languageButton()
    private val assetArtLogo by assetArtLogo()
    private val loadingView by loadingView()
    private val muteButton by muteButton()
    private val fullscreenButton by fullscreenButton()
    private val mediaRouteButton by mediaRouteButton()
    private val assetSubtitle by assetSubtitle()
    private val assetTitle by assetTitle()
    private val fullscreenVodCloseButton by fullscreenVodCloseButton()
    private val playPauseButton by playPauseButton()
    private val remainingTimeLabel by remainingTimeLabel()
    private val seekbar by seekbar()
    private val seekBackwardButton by seekBackwardButton()
    private val seekForwardButton by seekForwardButton()
    private val vodBackground by vodBackground()
    private val brariTixVibrantBottomGradient by brariTixVibrantBottomGradient()
    private val channelsButton by channelsButton()
    /**
     * Created on first access, which is the first attach, so the lateinit fields and the inflated
     * layout are in place by then. isTablet is evaluated once, from this view's platform, at that
     * moment and not re-read later.
     */
    private val controls by lazy {
        PlayerControls(this, viewState, container, navigator, currentOrientation, seekbar, playPauseButton, fullscreenVodCloseButton, muteButton, fullscreenButton, languageButton, null, null, brariTixVibrantBottomGradient, remainingTimeLabel, loadingView, assetSubtitle, assetTitle, assetArtLogo, seekBackwardButton, seekForwardButton, chromecastButton = mediaRouteButton, backgroundView = vodBackground, channelsButton = channelsButton, isTablet = DevicePlatform.fromView(this).isTablet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds the controls each time the view enters a window; this is paired with dispose in
        // onDetachedFromWindow.
        controls.bind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases what bind set up; a later reattach calls bind again on the same instance.
        controls.dispose()
    }

    /**
     * Runs during construction, before any attach. The property initializers above only create
     * lazy delegates, so no view is looked up before this inflate.
     */
    init {
        inflate(context, R.layout.psdpp_view_odc_fullscreen_controls, this)
    }

    /**
     * Each lookup runs on first read and is then cached; most of these views are first read when
     * controls is built on attach.
     */
    private fun container() = lazy { findViewById<ViewGroup>(R.id.container) }
    private fun channelsButton() = lazy { findViewById<View>(R.id.channels_button) }
    private fun languageButton() = lazy { findViewById<ImageButton>(R.id.language_button) }
    private fun assetArtLogo() = lazy { findViewById<ImageView>(R.id.asset_art_logo) }
    private fun fullscreenButton() = lazy { findViewById<ImageButton>(R.id.fullscreen_button) }
    private fun mediaRouteButton() = lazy { findViewById<View>(R.id.media_route_button) }
    private fun muteButton() = lazy { findViewById<ImageButton>(R.id.mute_button) }
    private fun assetSubtitle() = lazy { findViewById<TextView>(R.id.asset_sub_title) }
    private fun assetTitle() = lazy { findViewById<TextView>(R.id.asset_title) }
    private fun fullscreenVodCloseButton() = lazy { findViewById<ImageButton>(R.id.fullscreen_vod_close_button) }
    private fun loadingView() = lazy { findViewById<View>(R.id.loading_view) }
    private fun playPauseButton() = lazy { findViewById<ImageButton>(R.id.play_pause_button) }
    private fun remainingTimeLabel() = lazy { findViewById<TextView>(R.id.remaining_time_label) }
    private fun seekbar() = lazy { findViewById<MarkerTextSeekBar>(R.id.seek_bar) }
    private fun seekBackwardButton() = lazy { findViewById<ImageButton>(R.id.seek_backward_button) }
    private fun seekForwardButton() = lazy { findViewById<ImageButton>(R.id.seek_forward_button) }
    private fun vodBackground() = lazy { findViewById<View>(R.id.vod_background) }
    private fun brariTixVibrantBottomGradient() = lazy { findViewById<View>(R.id.vod_controls_vibrant_bottom_gradient) }
}
