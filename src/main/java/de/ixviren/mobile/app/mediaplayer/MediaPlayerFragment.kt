/*
 * Runs a full-screen video player screen, starting playback from a navigation key or, after
 * recreation, from a saved copy of that key holding the last position. The view model gets lazy
 * builders for playback config, metadata and the tracking event, and this fragment serves as the
 * player view's age-rating and registration-wall callback. Audio focus is requested on resume and
 * released on pause, and losing it stops playback or leaves the screen. Network error snackbars
 * come from the player's error LiveData and are held back while controls show: `snackbar` and
 * `snackbarShownWhileControlsVisible` are shared by both observers and restore them once controls
 * hide.
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import app.ui.binding.FragmentMediaPlayerBinding
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.fsk.OverlayType
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedAction
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerViewModel
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerErrorCallbacks
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.ViewStateListener
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import device2.DevicePlatform
import app.errors3.ErrorPresentation
import app.events3.ScreenEvent
import app.legacy.navigation.NavigationController
import orientation.RequestedOrientation
import app.catalog2.VibrantColor
import app.player.AudioFocusController
import app.player.KeyEventHandler
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.playback.resume.FullFeaturedPlayerConfig
import app.teaser2.BrandData
import app.teaser2.VideoKind
import app.tracking.screen.TrackingKey
import app.ui.util.SystemUiHelper
import app.snackbar.createErrorSnackbar
import app.snackbar.createWarningSnackbar
import javax.inject.Inject

@AndroidEntryPoint
class MediaPlayerFragment : BaseMobileFragment(), PlayerViewStateProvider.Factory, ViewStateListener, PlayerErrorCallbacks, KeyEventHandler, AudioFocusController.Callback {

    private val args: MediaPlayerFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: NavigationController
    @Inject
    lateinit var systemUiHelper: SystemUiHelper
    private val viewModel: FullFeaturedPlayerViewModel by viewModels()
    private val binding by viewBinding(FragmentMediaPlayerBinding::bind)
    /**
     * Assigned in onCreate, which runs before the onPause and onResume calls that use it.
     */
    private lateinit var audioFocusDelegate: AudioFocusController
    /**
     * The last snackbar created; its isShownOrQueued state blocks duplicates, and it is dismissed
     * when the view is destroyed or controls appear.
     */
    private var snackbar: Snackbar? = null
    // Set when a snackbar had to be held back while the player controls were visible
    private var snackbarShownWhileControlsVisible = false

    override val screenName: String
        get() = "Video Player"

    override val pageName: String
        get() = "Video Player"

    override val presenter: PlayerViewStateProvider get() = viewModel.viewStateProvider

    override fun createAnalyticsPage() = TrackingKey.Blank

    override fun onCreate(savedInstanceState: Bundle?) {
        deeplink = args.uri
        super.onCreate(savedInstanceState)

        audioFocusDelegate = AudioFocusController(requireContext(), this)

        // Present only if onSaveInstanceState stored a positive position; on first creation it is
        // null and buildPlayerConfig falls back to the navigation key.
        val mediaPlayerKey = savedInstanceState?.getParcelable<MediaPlayerKey>(KEY_MEDIA_PLAYER_KEY)
        // Lambdas, so the config, metadata and tracking event are built only when the view model
        // calls them.
        viewModel.handleIntent(
            FullFeaturedAction.Initialize(
                { buildPlayerConfig(mediaPlayerKey) },
                { buildExtraMetadata() },
                { requestedTrackingEvent() }
            )
        )
    }

    /**
     * Tablets, or any device where the view model allows streaming, follow the sensor; otherwise a
     * pending orientation from the view model wins, with landscape as the default.
     */
    override val orientationConfig: RequestedOrientation get() {
        return if (
            DevicePlatform.fromFragment(this).isTablet ||
            viewModel.isStreamingAllowed()
        ) {
            RequestedOrientation.UnspecifiedOrientation
        } else {
            viewModel.getPendingAction()
                ?: RequestedOrientation.LandscapeOrientation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root returned here is what the viewBinding delegate binds in the later callbacks.
        val view = FragmentMediaPlayerBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        ).root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reg-wall callback is cleared again in onDestroyView; the FSK callback is not.
        binding.playerView.setFskCallback(this@MediaPlayerFragment)
        binding.playerView.setRegWallCallback(this@MediaPlayerFragment)
        observeErrorType()
        observeControlsVisibility()
    }

    /**
     * System UI is restored only on destroy, while each onResume hides it again, so pausing keeps
     * it hidden.
     */
    override fun onDestroy() {
        super.onDestroy()

        systemUiHelper.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackbar?.dismiss()
        binding.playerView.setRegWallCallback(null)
    }

    override fun onPause() {
        super.onPause()
        audioFocusDelegate.abandonFocus()
    }

    override fun onResume() {
        super.onResume()
        systemUiHelper.hideSystemUi(100L)
        audioFocusDelegate.requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position is scaled by 1000 before storing, e.g. 42 becomes 42000; a null or zero
        // position saves nothing, so a restart uses the navigation key's own position.
        val playbackPosition = presenter.state.value?.position?.times(1000L)

        if (
            playbackPosition != null &&
            playbackPosition > 0
        ) {
            outState.putParcelable(KEY_MEDIA_PLAYER_KEY, args.mediaPlayerKey.copy(position = playbackPosition))
        }

        super.onSaveInstanceState(outState)
    }

    // Regaining audio focus leaves playback as it is.
    override fun onGainFocus() = Unit

    /**
     * A highlights asset is only stopped, keeping the screen open; any other content leaves the
     * player through a back press.
     */
    override fun onLoseFocus() {
        val viewStateViewModel = presenter
        val viewState = viewStateViewModel.state.value
        if (viewState?.highlightsAsset != null) {
            viewStateViewModel.sendIntent(PlayerAction.Stop)
        } else {
            activity?.onBackPressed()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent) = binding.playerView.dispatchKeyEvent(event)

    /**
     * Opens authentication in on-demand registration-wall mode with this fragment named as the
     * entry point.
     */
    override fun onStateChanged() {
        findNavController().let { navigator.navigate(it, AuthenticationFragmentDirections.actionAuthenticationFragment(AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.MEDIA_PLAYER_FRAGMENT))) }
    }

    /**
     * Shows the dismissible not-old-enough overlay and tracks it as an FSK screen event.
     */
    override fun onRetry() {
        binding.playerView.showNotOldEnoughOverlay(OverlayType.DISMISSIBLE)
        tracker.track(ScreenEvent("FSK", "not old enough"))
    }

    /**
     * Shows the persistable PIN settings overlay and tracks the start of PIN entry.
     */
    override fun onDismiss() {
        binding.playerView.showPinSettingsOverlay(OverlayType.PERSISTABLE)
        tracker.track(ScreenEvent("FSK", "pin entry start"))
    }

    private fun observeControlsVisibility() {
        // Bound to viewLifecycleOwner, so observation ends with the view; if the inner player view
        // is null nothing is observed.
        binding.playerView.playerView?.controlsVisibilityLiveData?.observe(viewLifecycleOwner) {
            handleControlsVisibility(it)
        }
    }

    @Suppress("detekt.UnsafeCast")
    private fun observeErrorType() {
        binding.playerView.playerView?.errorTypeLiveData?.observe(viewLifecycleOwner) {
            showErrorSnackbar(it)
        }
    }

    @Suppress("detekt.UnsafeCast")
    private fun showErrorSnackbar(errorType: ErrorPresentation?) {
        // A non-null error is dropped while a snackbar is shown or queued, so only one is visible;
        // null skips this check and reaches the dismiss branch.
        if (errorType != null && snackbar?.isShownOrQueued == true) return
        val framelayout = binding.playerView
        val bottomNavigation = bottomNavigationView()
        // A missing value counts as hidden, so the snackbar is shown at once.
        val controlsVisibility = binding.playerView.controlsVisibilityLiveData.value == true
        when (errorType) {
            is ErrorPresentation.NoInternetError -> {
                // No-internet errors stay until dismissed; when controls are visible the snackbar
                // is created but only flagged, not shown.
                snackbar = framelayout.createErrorSnackbar(message = errorType.title, duration = Snackbar.LENGTH_INDEFINITE, bottomNavigationView = bottomNavigation)
                if (controlsVisibility) {
                    snackbarShownWhileControlsVisible = true
                } else {
                    snackbar?.show()
                }
            }
            is ErrorPresentation.SlowInternetError,
            is ErrorPresentation.StreamingOnMobileDataError -> {
                // Slow-connection and mobile-data errors share one warning snackbar using the
                // helper's default duration.
                snackbar = framelayout.createWarningSnackbar(message = errorType.message, bottomNavigationView = bottomNavigation)
                if (controlsVisibility) {
                    snackbarShownWhileControlsVisible = true
                } else {
                    snackbar?.show()
                }
            }
            else -> {
                // Any other error type, or null, clears the current snackbar.
                snackbar?.dismiss()
            }
        }
    }

    /**
     * Example: a no-internet snackbar is showing and controls appear, so the flag becomes true and
     * the snackbar is dismissed; when controls hide, showErrorSnackbar runs with the current
     * error, passes the guard because the old snackbar is gone, and shows a fresh one; then the
     * flag resets.
     */
    private fun handleControlsVisibility(visible: Boolean) {
        if (visible) {
            snackbarShownWhileControlsVisible = snackbar?.isShownOrQueued == true
            snackbar?.dismiss()
        } else {
            if (snackbarShownWhileControlsVisible) {
                showErrorSnackbar(binding.playerView.playerView?.errorTypeLiveData?.value)
            }
            snackbarShownWhileControlsVisible = false
        }
    }

    /**
     * Null when detached or when the activity has no such view; passed straight to the snackbar
     * helpers.
     */
    private fun bottomNavigationView() = activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

    private fun requestedTrackingEvent(): BaseTrackingEvent? {
        return args.mediaPlayerKey.videoRequestedTrackingEvent
    }

    private fun buildExtraMetadata(): ExtraMetadata {
        val mediaPlayerKey = args.mediaPlayerKey
        return ExtraMetadata(
            vibrantColor = VibrantColor(mediaPlayerKey.vibrantColor),
            seriesTitle = mediaPlayerKey.seriesTitle,
            seasonNumber = mediaPlayerKey.seasonNumber,
            episodeNumber = mediaPlayerKey.episodeNumber,
            artLogoUrl = mediaPlayerKey.artLogoUrl,
            assetContentType = mediaPlayerKey.assetContentType,
            assetId = mediaPlayerKey.assetId,
            trackingAssetId = if (mediaPlayerKey.assetContentType == VideoKind.EXTRA_ITEM) mediaPlayerKey.videoRequestedTrackingEvent?.assetId else mediaPlayerKey.assetId,
            assetPosition = mediaPlayerKey.assetPosition,
            listName = mediaPlayerKey.listName,
            listPosition = mediaPlayerKey.listPosition,
            listType = mediaPlayerKey.listType,
            ageRating = mediaPlayerKey.video?.ageRating,
            parentAssetId = mediaPlayerKey.parentAssetId,
            playlistItemType = mediaPlayerKey.playlistItemType
        )
    }

    /**
     * A saved key takes priority over the navigation argument. Without a playback state, playback
     * starts at the key's position; with one, it is a handover from a cast device and uses that
     * state's position, tracker state and lifecycle id.
     */
    private fun buildPlayerConfig(mediaPlayerKey: MediaPlayerKey?): FullFeaturedPlayerConfig {
        val key = mediaPlayerKey ?: args.mediaPlayerKey
        val brandData = BrandData(channelId = null, brandTitle = key.video?.brand, logo = key.video?.brandLogoUrl)

        return if (key.playbackState == null) {
            FullFeaturedPlayerConfig(
                playbackConfig = PlaybackConfig(
                    vasId = key.vasId,
                    brandData = brandData,
                    position = key.position
                )
            )
        } else {
            FullFeaturedPlayerConfig(
                playbackConfig = PlaybackConfig(
                    vasId = key.vasId,
                    isVideoLifecycleHandoverFromCastDevice = true,
                    position = key.playbackState!!.position,
                    trackerState = key.playbackState!!.trackerState,
                    videoLifecycleId = key.playbackState!!.videoLifecycleId,
                    brandData = brandData
                )
            )
        }
    }

    companion object {
        /**
         * Bundle key written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_MEDIA_PLAYER_KEY = "mediaPlayerKey"
    }
}
