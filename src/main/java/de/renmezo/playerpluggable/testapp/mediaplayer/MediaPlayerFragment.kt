/*
 * Hosts a full-screen media player: the launch params from navigation (or a key saved before
 * recreation) are turned into a player model and a playback config, which are handed to the view
 * model as deferred providers in onCreate. The lifecycle callbacks then drive the player delegate
 * and audio focus: pause and release on pause, resume and request on resume, detach on view
 * destruction. Error snackbars are tied to controls visibility through the shared snackbar and
 * snackbarPending fields, so an error raised while the controls are visible is held back until
 * they hide. It also handles navigation to the reg wall, shows age-restriction and PIN overlays
 * with tracking events, and forwards key events to the player view.
 */
package de.renmezo.playerpluggable.testapp.mediaplayer

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ci0.FskCallback
import ci0.RegWallCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.common.setLifeCycleAwareEvent
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.pluggable.player.ui.player.PlayerViewModelDelegate
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.CustomEvent
import de.renmezo.tracking.segment.event.TrackingEvent
import ff0.FeatureFlags
import gg0.SystemUiHelper
import hg0.ErrorMessageMapper
import j30.OverlayMode
import je0.AudioFocusDelegate
import je0.PlayerCallback
import jg0.OrientationRequest
import jh0.Navigator
import kk0.TrackingConstants
import nf0.PlaybackSource
import nf0.StreamUrls
import nf0.VibrantColorInfo
import sk0.ClassQualifier
import sk0.Injector
import t80.makeTextSnackbar
import t80.makeTitleSnackbar
import tb0.MediaPlayerBinding
import th0.PlaybackConfig
import uh0.PlaybackSetup
import uh0.PlayerModel
import uk0.GraphContextWrapper
import vd0.PlayerArgs
import w80.BindingHolder
import w80.BindingOwner
import zh0.FullFeaturedPlayerViewModel
import zh0.MediaPlayerIntent

class MediaPlayerFragment : BaseFragment(), RegWallCallback, FskCallback, PlayerCallback,
    AudioFocusDelegate.Listener, BindingOwner<MediaPlayerBinding> by BindingHolder() {

    // Injected dependencies
    private val systemUiHelper: SystemUiHelper by injector.provideLazy(
        Injector.Request(ClassQualifier(SystemUiHelper::class.java, null), Unit)
    )
    private val playerViewModelDelegate: PlayerViewModelDelegate by injector.provideLazy(
        Injector.Request(ClassQualifier(PlayerViewModelDelegate::class.java, null), Unit)
    )
    private val navigator: Navigator by injector.provideLazy(
        Injector.Request(ClassQualifier(Navigator::class.java, null), Unit)
    )
    private val args by navArgs<PlayerArgs>()
    /**
     * Assigned in onCreate, so it is ready before onResume and onPause use it.
     */
    private lateinit var audioFocusDelegate: AudioFocusDelegate
    private val fullFeaturedPlayerViewModel: FullFeaturedPlayerViewModel by injector.provideLazy(
        Injector.Request(ClassQualifier(FullFeaturedPlayerViewModel::class.java, null), Unit)
    )
    /**
     * Holds the most recently created error snackbar, even after it has been dismissed, so later
     * code can check isShown or dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * True when an error snackbar should be shown as soon as the player controls hide.
     */
    private var snackbarPending = false

    // Tracking
    override fun trackingName(): String = "Video Player"

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.VIDEO

    override fun trackingScreenName(): String = "Video Player"

    private fun buildPlayerModel(): PlayerModel {
        val launchParams = args.getLaunchParams()

        // extra items are tracked with the asset id of the requested video
        var trackingAssetId: String? = launchParams.assetId
        // For extra items the tracking id comes from the requested-video tracking event, and it
        // becomes null if that event is absent.
        if (launchParams.assetContentType == PlaybackSource.EXTRA_ITEM) {
            trackingAssetId = launchParams.videoRequestedTrackingEvent?.assetId
        }

        return PlayerModel(
            vibrantColor = VibrantColorInfo(
                launchParams.vibrantColor,
                launchParams.vibrantColorHexString
            ),
            seriesName = launchParams.seriesTitle,
            seasonNumber = launchParams.seasonNumber,
            episodeNumber = launchParams.episodeNumber,
            artLogoUrl = launchParams.artLogoUrl,
            assetId = launchParams.assetId,
            trackingAssetId = trackingAssetId,
            assetContentType = launchParams.assetContentType,
            assetPosition = launchParams.assetPosition,
            listName = launchParams.listName,
            listPosition = launchParams.listPosition,
            listType = launchParams.listType,
            ageRating = launchParams.video?.ageRating,
            parentAssetId = launchParams.parentAssetId,
            playlistItemType = launchParams.playlistItemType
        )
    }

    private fun buildPlaybackConfig(mediaPlayerKey: MediaPlayerKey?): PlaybackConfig {
        // A key saved in onSaveInstanceState takes precedence over the launch params. For example,
        // after recreation at position 42000, the saved copy carries position 42000 instead of the
        // original start position.
        val key = mediaPlayerKey ?: args.getLaunchParams()
        val streamUrls = StreamUrls(videoId = null, hlsUrl = key.video?.hlsUrl, dashUrl = key.video?.dashUrl)
        val setup: PlaybackSetup
        val vasId = key.vasId
        // Without a playback state, playback starts at key.position with the setup's default
        // startPlaying. With a state, its position, tracker state and lifecycle id are restored
        // and playback starts immediately.
        if (key.playbackState == null) {
            setup = PlaybackSetup(
                streamUrls = streamUrls,
                vasId = vasId,
                position = key.position
            )
        } else {
            setup = PlaybackSetup(
                streamUrls = streamUrls,
                vasId = vasId,
                position = key.playbackState!!.position,
                trackerState = key.playbackState!!.trackerState,
                videoLifecycleId = key.playbackState!!.videoLifecycleId,
                startPlaying = true
            )
        }
        return PlaybackConfig(setup)
    }

    private fun getTrackingEvent(): TrackingEvent? = args.getLaunchParams().videoRequestedTrackingEvent
    private fun getBottomNavigationView(): BottomNavigationView? = activity?.findViewById(R.id.bottom_navigation_view)

    private fun observeControlsVisibility() {
        // If the inner player view or its LiveData is null, nothing is observed and snackbars are
        // never deferred or restored by visibility.
        binding.playerView.playerView?.controlsVisibilityLiveData?.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                // Records whether a snackbar was on screen so it can be brought back once the
                // controls hide again.
                snackbarPending = snackbar?.isShown == true
                snackbar?.dismiss()
            } else {
                if (snackbarPending) {
                    val playerView = binding.playerView.playerView
                    // Rebuilds the snackbar from the current error value. If that value is now
                    // null, showErrorSnackbar only dismisses.
                    showErrorSnackbar(playerView?.errorTypeLiveData?.value)
                }
                snackbarPending = false
            }
        }
    }

    private fun observeErrorType() {
        binding.playerView.playerView?.errorTypeLiveData?.observe(viewLifecycleOwner) { errorType ->
            showErrorSnackbar(errorType)
        }
    }

    private fun showErrorSnackbar(errorType: ErrorMessageMapper?) {
        // A non-null error is ignored while a snackbar is already showing. A null error always
        // continues to the dismiss branch.
        if (errorType != null && snackbar?.isShown == true) {
            return
        }
        // A null visibility value counts as hidden, so the snackbar is shown at once.
        val controlsVisible = binding.playerView.controlsVisibilityLiveData.value ?: false

        when (errorType) {
            is ErrorMessageMapper.TitledError -> {
                // Titled errors stay until dismissed, because they use LENGTH_INDEFINITE. All
                // three error kinds anchor above the bottom navigation when the activity has one.
                snackbar = binding.playerView.makeTitleSnackbar(errorType.title, Snackbar.LENGTH_INDEFINITE, anchorView = getBottomNavigationView())
                // While the controls are visible, the snackbar is only created and marked pending.
                // The hide branch of the visibility observer shows it later.
                if (!controlsVisible) snackbar?.show() else snackbarPending = true
            }
            is ErrorMessageMapper.MessageError -> {
                snackbar = binding.playerView.makeTextSnackbar(errorType.message, anchorView = getBottomNavigationView())
                if (!controlsVisible) snackbar?.show() else snackbarPending = true
            }
            is ErrorMessageMapper.NoticeMessage -> {
                snackbar = binding.playerView.makeTextSnackbar(errorType.message, anchorView = getBottomNavigationView())
                if (!controlsVisible) snackbar?.show() else snackbarPending = true
            }
            else ->
                snackbar?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        uri = args.getUri()
        super.onCreate(savedInstanceState)
        audioFocusDelegate = AudioFocusDelegate(requireContext(), this)
        // A key is only present if the position was above zero when the state was saved.
        val mediaPlayerKey: MediaPlayerKey? = if (savedInstanceState != null)
            savedInstanceState.getParcelable("mediaPlayerKey")
        else null
        // The lambdas defer building the config, the model and the tracking event to the view
        // model, and the saved key is captured for the config.
        fullFeaturedPlayerViewModel.onIntent(
            MediaPlayerIntent.LoadPlayer(playbackConfigProvider = { buildPlaybackConfig(mediaPlayerKey) },
                playerViewModelProvider = { buildPlayerModel() },
                trackingEventProvider = { getTrackingEvent() })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through GraphContextWrapper around the fragment context, so views created by
        // this inflater get a context that also carries graph.
        bindViewBinding(
            MediaPlayerBinding.inflate(
                LayoutInflater.from(GraphContextWrapper(requireContext(), graph)),
                container,
                false
            )
        )
        return binding.root
    }

    override fun requestCustomOrientation(): OrientationRequest {
        return when {
            // The feature flag or a locked state forces Locked. Otherwise the view model's
            // override applies, falling back to Unspecified when it returns null.
            FeatureFlags.isEnabled() || fullFeaturedPlayerViewModel.isOrientationLocked() -> OrientationRequest.Locked
            else -> fullFeaturedPlayerViewModel.orientationOverride() ?: OrientationRequest.Unspecified
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        systemUiHelper.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any snackbar before its views go away, then detaches the delegate and clears
        // the reg wall callback set in onViewCreated.
        snackbar?.dismiss()
        playerViewModelDelegate.detach()
        binding.playerView.setRegWallCallback(null)
    }

    override fun onPause() {
        super.onPause()
        playerViewModelDelegate.pause()
        // Audio focus is released on every pause and requested again in onResume.
        audioFocusDelegate.release()
    }

    override fun onResume() {
        super.onResume()
        playerViewModelDelegate.resume()
        // Hides the system UI after a 100 ms delay on each resume.
        systemUiHelper.scheduleHide(100L)
        audioFocusDelegate.request()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // save the current player position so the media item can be loaded from that point again
        val currentPosition = playerViewModelDelegate.currentPosition()
        // A position of zero or less saves nothing, so recreation falls back to the launch params
        // unchanged.
        if (currentPosition > 0) {
            outState.putParcelable("mediaPlayerKey", args.getLaunchParams().copy(position = currentPosition))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the delegate from the saved bundle before the callbacks and observers are
        // attached.
        playerViewModelDelegate.restore(savedInstanceState)
        binding.playerView.setFskCallback(this)
        binding.playerView.setRegWallCallback(this)
        // Both observers use viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view.
        observeErrorType()
        observeControlsVisibility()
    }

    override fun defineCustomWindowInsetsHandling() {
        // no custom window insets handling
    }

    /**
     * Called through RegWallCallback and opens the reg wall with the mobile VOD flow, entered from
     * this fragment.
     */
    override fun toRegWall() {
        navigator.navigate(
            navController = findNavController(),
            direction = MediaPlayerFragmentDirections.toRegWall(
                regWallArgs = RegWallArgs(
                    regWallFlow = RegWallFlow.MOBILE_VOD,
                    entryPoint = EntryPoint.MEDIA_PLAYER_FRAGMENT
                )
            )
        )
    }

    /**
     * Shows a dismissible age-restriction overlay and sends an FSK tracking event once the
     * lifecycle allows it.
     */
    override fun showWarning() {
        binding.playerView.showAgeRestriction(
            overlayMode = OverlayMode.DISMISSIBLE
        )
        setLifeCycleAwareEvent(
            CustomEvent(
                category = TrackingConstants.Category.PLAYER,
                action = "FSK",
                label = "not old enough"
            )
        )
    }

    /**
     * Unlike the warning, the PIN entry overlay is persistable. It also sends its own FSK tracking
     * event.
     */
    override fun onPinEntryStarted() {
        binding.playerView.showPinEntry(
            overlayMode = OverlayMode.PERSISTABLE
        )
        setLifeCycleAwareEvent(
            CustomEvent(
                category = TrackingConstants.Category.PLAYER,
                action = "FSK",
                label = "pin entry start"
            )
        )
    }

    override fun onCloseRequested() {
        playerViewModelDelegate.close()
    }

    /**
     * Every key event goes to the player view, and whether it was handled is whatever the player
     * view returns.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = binding.playerView.dispatchKeyEvent(event)

    companion object
}
