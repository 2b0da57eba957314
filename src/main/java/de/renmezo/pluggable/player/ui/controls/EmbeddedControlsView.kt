/*
 * Builds the embedded player controls: the constructor inflates a layout into this view, each
 * child widget is looked up lazily by id, and all of them are handed to one PlayerControls
 * instance. That instance is bound when the view is attached to a window and disposed when it is
 * detached. Because creating the controls reads navigator and currentOrientation, both lateinit
 * fields must be set before the view is attached. Otherwise the first access throws
 * UninitializedPropertyAccessException.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.MarkerTextSeekBar
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import app.legacy.navigation.NavigationController
import orientation.OrientationController
import device2.DevicePlatform

class EmbeddedControlsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseControlsView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs findViewById once, on first use, which normally happens inside the controls
     * initializer after init has inflated the layout.
     */
    private val container by lazy { findContainer() }
    private val languageButton by lazy { findLanguageButton() }
    private val assetArtLogo by lazy { findAssetArtLogo() }
    private val loadingView by lazy { findLoadingView() }
    private val muteButton by lazy { findMuteButton() }
    private val fullscreenButton by lazy { findFullscreenButton() }
    private val assetSubtitle by lazy { findAssetSubtitle() }
    private val assetTitle by lazy { findAssetTitle() }
    private val playPauseButton by lazy { findPlayPauseButton() }
    private val remainingTimeLabel by lazy { findRemainingTimeLabel() }
    private val seekbar by lazy { findSeekBar() }
    private val seekBackwardButton by lazy { findSeekBackwardButton() }
    private val seekForwardButton by lazy { findSeekForwardButton() }
    private val vodBackground by lazy { findVodBackground() }
    private val brariTixVibrantBottomGradient by lazy { findBrariTixVibrantBottomGradient() }

    private val viewState: PlayerViewStateProvider by playerViewState()

    /**
     * Built on the first bind call. The three bare null arguments fill positional slots that this
     * layout does not provide. isTablet is read only once, at creation.
     */
    private val controls by lazy {
        PlayerControls(
            view = this,
            viewState = viewState,
            container = container,
            navigator = navigator,
            currentOrientation = currentOrientation,
            seekBar = seekbar,
            playPauseButton = playPauseButton,
            null,
            muteButton = muteButton,
            fullScreenButton = fullscreenButton,
            languageButton = languageButton,
            null,
            null,
            bottomGradient = brariTixVibrantBottomGradient,
            remainingTimeLabel = remainingTimeLabel,
            loadingView = loadingView,
            assetSubTitle = assetSubtitle,
            assetTitle = assetTitle,
            assetArtLogo = assetArtLogo,
            seekBackwardButton = seekBackwardButton,
            seekForwardButton = seekForwardButton,
            backgroundView = vodBackground,
            isTablet = DevicePlatform.fromView(this).isTablet
        )
    }

    /**
     * Must be assigned before onAttachedToWindow, because the controls initializer captures this
     * value.
     */
    lateinit var navigator: NavigationController
    lateinit var currentOrientation: OrientationController

    init {
        // Inflating in init puts the layout's children under this view before any lazy lookup can
        // run.
        inflate(context, R.layout.psdpp_view_odc_embedded_controls, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Calling super first means the view is already attached when the controls bind. A later
        // reattach reuses the same lazy instance, so bind can run again after dispose.
        controls.bind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposal comes after super, on every detach.
        controls.dispose()
    }

    private fun findLanguageButton(): ImageButton = findViewById(R.id.language_button)

    private fun findLoadingView(): View = findViewById(R.id.loading_view)

    private fun findMuteButton(): ImageButton = findViewById(R.id.mute_button)

    private fun findPlayPauseButton(): ImageButton = findViewById(R.id.play_pause_button)

    /**
     * A nullable return type, as here and in the lookups below, lets the layout leave out that
     * widget, and PlayerControls then receives null for it.
     */
    private fun findRemainingTimeLabel(): TextView? = findViewById(R.id.remaining_time_label)

    private fun findSeekBackwardButton(): ImageButton = findViewById(R.id.seek_backward_button)

    private fun findSeekForwardButton(): ImageButton = findViewById(R.id.seek_forward_button)

    private fun findSeekBar(): MarkerTextSeekBar = findViewById(R.id.seek_bar)

    private fun findVodBackground(): View = findViewById(R.id.vod_background)

    private fun findBrariTixVibrantBottomGradient(): View? =
        findViewById(R.id.vod_controls_vibrant_bottom_gradient)

    private fun findAssetArtLogo(): ImageView? = findViewById(R.id.asset_art_logo)

    private fun findAssetSubtitle(): TextView? = findViewById(R.id.asset_sub_title)

    private fun findAssetTitle(): TextView? = findViewById(R.id.asset_title)

    private fun findContainer(): ViewGroup = findViewById(R.id.container)

    private fun findFullscreenButton(): ImageButton? = findViewById(R.id.fullscreen_button)
}
