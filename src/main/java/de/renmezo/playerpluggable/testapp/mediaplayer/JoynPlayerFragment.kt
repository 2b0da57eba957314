/*
 * Hosts the video player as a Compose screen inside a fragment, driven by a view model built from
 * the navigation arguments. The view model's state picks what the screen shows, either the FSK PIN
 * screen or the player. Its one-shot interactions are collected in onViewCreated and turned into
 * navigation, dialogs, browser, media-session and tracking side effects. Hardware keys travel from
 * dispatchKeyEvent through a channel into the composition, where they are mapped against the
 * current state and sent back as actions. A Chromecast visibility subscription lives from
 * onCreateView to onDestroyView, and system UI is hidden on resume and shown again on destroy.
 */
package de.renmezo.playerpluggable.testapp.mediaplayer

import activitymode.ActivityModeHandler
import advertising.AdvertisingIdState
import android.media.session.MediaController
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.AuthManager
import browser.Browser
import chromecast.ChromecastAction
import chromecast.ChromecastInteractor
import chromecast.isCastAvailable
import chromecast.isChromecastButtonVisible
import composenav.ComposeNavigator
import core.AppConfig
import core.FeatureFlags
import core.Option
import core.currentScreen
import core.isLargeScreen
import coreui.EpisodeNameFormatter
import coreui.SystemUiHelper
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.common.setLifeCycleAwareEvent
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ScreenViewEvent
import devicepreferences.DevicePreferences
import io.reactivex.disposables.Disposable
import joynplayer.JoynPlayerArgs
import joynplayer.JoynPlayerViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lifecycleutils.repeatOnViewLifecycle
import pindialog.PinDialogFragment
import playerinput.FskPinScreen
import playerinput.KeyEventDispatcher
import playerinput.KeyEventMapper
import playerpreferences.PlayerPreferences
import playerstate.PlayerAction
import playerstate.PlayerInteraction
import playerstate.PlayerState
import playerui.PlayerScreen
import session.SessionIdProvider
import trackingstate.TrackingEnabledState
import trackingvalue.TrackingValue
import uilocals.GlassColorsProvider
import uilocals.LocalGlassColors
import uilocals.LocalNavController
import uilocals.LocalToggles
import uilocals.ToggleConfig
import videomodel.AssetContentType

class JoynPlayerFragment :
  BaseFragment(),
  KeyEventDispatcher {

  private val navArgs by navArgs<JoynPlayerArgs>()

  /**
   * Chosen once when the fragment is constructed and used only for ApplyActivityMode; the PIN
   * paths always apply Active regardless of the flag.
   */
  private val pinDialogLauncher: ActivityModeHandler =
    if (FeatureFlags.isActiveModeEnabled()) ActivityModeHandler.Active else ActivityModeHandler.Passive
  private val appConfig: AppConfig by inject()
  private val navigator: Navigator by inject()
  private val systemUiHelper: SystemUiHelper by inject()
  private val chromecastInteractor: ChromecastInteractor by inject()
  private val devicePreferences: DevicePreferences by inject()
  private val trackingEnabledState: TrackingEnabledState by inject()
  private val advertisingIdState: AdvertisingIdState by inject()
  private val episodeNameFormatter: EpisodeNameFormatter by inject()
  private val playerPreferences: PlayerPreferences by inject()
  private val authManager: AuthManager by inject()
  private val sessionIdProvider: SessionIdProvider by inject()
  private val browser: Browser by inject()

  override var shouldUseDefaultRotationMechanism: Boolean = false

  override fun defineCustomWindowInsetsHandling() {}

  /**
   * Buffered, so dispatchKeyEvent's send suspends only when the buffer is full, and events wait
   * here while no collector is running.
   */
  private val keyEventChannel = Channel<KeyEvent>(Channel.BUFFERED)
  /**
   * Assigned in onCreateView and disposed in onDestroyView, so onDestroyView relies on
   * onCreateView having run first.
   */
  private lateinit var chromecastButtonVisibilityDisposable: Disposable

  /**
   * The lazy argument defers reading navArgs until the view model is first resolved.
   */
  private val viewModel: JoynPlayerViewModel by inject(arg = lazy { navArgs.playerData })

  /**
   * Shared by the interactions collector and the player's close button, so both go through the
   * same back navigation.
   */
  private val interactionHandler: (PlayerInteraction) -> Unit = { interaction ->
    when (interaction) {
      PlayerInteraction.NavigateBack -> navigator.navigateBack(findNavController())
      PlayerInteraction.ShowRegWall -> showRegWall()
      is PlayerInteraction.ShowPinDialog -> {
        // A dialog restored by the fragment manager after recreation is reused under the same tag,
        // and its listeners are attached again. show is called only when it isn't already added,
        // so a repeated ShowPinDialog never stacks a second dialog.
        ActivityModeHandler.Active.applyTo(requireActivity())
        val existingPinDialogInstance = findPinDialog()
        val pinDialog = existingPinDialogInstance ?: PinDialogFragment.newInstance(interaction.fskInfo)
        attachPinDialog(pinDialog)
        if (!pinDialog.isAdded) {
          pinDialog.show(childFragmentManager, "TAG_FSK_PIN_DIALOG")
        }
      }
      PlayerInteraction.NoOp -> Unit
      PlayerInteraction.ApplyActivityMode -> pinDialogLauncher.applyTo(requireActivity())
      PlayerInteraction.Idle -> Unit
      is PlayerInteraction.OpenUrl -> {
        browser.open(Uri.parse(interaction.url))
      }
      is PlayerInteraction.AttachMediaSession -> {
        (MediaControllerCompat(context, interaction.sessionToken).mediaController as? MediaController)?.let {
          activity?.setMediaController(it)
        }
      }
      is PlayerInteraction.TrackScreenView -> setLifeCycleAwareEvent(
        ScreenViewEvent(
          screenName = "Video Player",
          screenTitle = "New Video Player",
          screenPresentingMode = referrer,
          playId = interaction.playId,
          playbackSessionType =
          if (interaction.sessionType.isNotEmpty()) {
            // A non-empty session type such as "vod" is tracked as Value("vod"), while "" is
            // tracked as NoValue instead of an empty value.
            TrackingValue.Value(
              interaction.sessionType
            )
          } else {
            TrackingValue.NoValue
          }
        )
      )
      // Leaves the player first; if the fragment has no context by then, only the back navigation
      // happens and no URL is opened.
      PlayerInteraction.OpenSetPinPage -> {
        navigator.navigateBack(findNavController())
        context?.let {
          val setPinUrl = when {
            appConfig.isAustria -> it.applicationContext.getString(R.string.set_pin_url_at)
            else -> it.applicationContext.getString(R.string.set_pin_url_de)
          }
          browser.open(Uri.parse(setPinUrl))
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the base class already sees the value during its own onCreate.
    uri = navArgs.uri
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(inflater.context).apply {
      val navHostController = ComposeNavigator()
      // A plain captured variable, not Compose state: updates from the subscription don't trigger
      // recomposition and are only seen when PlayerScreen next calls the lambda.
      var chromecastButtonVisible = false
      chromecastButtonVisibilityDisposable =
        chromecastInteractor.isChromecastButtonVisible().subscribe {
          chromecastButtonVisible = it
        }
      // After recreation, the restored dialog has lost its listener lambdas, so they are
      // re-attached before anything can be entered.
      findPinDialog()?.run(::attachPinDialog)
      val colors = GlassColorsProvider(this).provide()

      setContent {
        // The two navigation toggles are forced off on large screens, and the hide-delay toggle is
        // forced off on TV.
        CompositionLocalProvider(
          LocalNavController provides navHostController,
          LocalToggles provides ToggleConfig(
            !isLargeScreen(currentScreen()) && toggleRouter.isLargeNavigationEnabled(),
            !isLargeScreen(currentScreen()) && toggleRouter.isCompactNavigationEnabled(),
            !appConfig.isTv && toggleRouter.isEnabled(R.id.toggle_large_navigation_hide_delay)
          ),
          LocalGlassColors provides colors
        ) {
          val playerState = viewModel.state.collectAsState().value
          // While a PIN is required, the player and the key collector aren't composed, so hardware
          // key events stay buffered in the channel. Back is delegated to the activity.
          if (playerState is PlayerState.Blocked.Pin.Required) {
            ActivityModeHandler.Active.applyTo(requireActivity())
            FskPinScreen(graph) {
              requireActivity().onBackPressed()
            }
          } else {
            // Hardware key events are mapped against the current state and passed to the view model.
            LaunchedEffect(keyEventChannel, playerState) {
              // Because the effect is keyed on playerState, each state change cancels this
              // collector and starts a new one. Unconsumed events remain in the channel for the
              // new one, and events the mapper returns null for are dropped.
              keyEventChannel.receiveAsFlow().collect { event ->
                KeyEventMapper.map(playerState, event)?.let {
                  viewModel.onAction(it)
                }
              }
            }
            PlayerScreen(
              viewModel = viewModel,
              isChromecastVisible = { chromecastInteractor.isCastAvailable() },
              isChromecastButtonVisible = { chromecastButtonVisible },
              onCastClick = { castMediaToChromecast() },
              onClose = { interactionHandler(PlayerInteraction.NavigateBack) }
            )
          }
        }
      }
    }
  }

  /**
   * Uses the same tag that ShowPinDialog shows the dialog under.
   */
  private fun findPinDialog(): PinDialogFragment? {
    return childFragmentManager.findFragmentByTag("TAG_FSK_PIN_DIALOG") as? PinDialogFragment
  }

  /**
   * A null dialog leaves nothing attached. On entry, the PIN is sent to the view model before the
   * dialog is dismissed; on cancel, back navigation uses the dialog's own nav controller.
   */
  private fun attachPinDialog(pinDialog: PinDialogFragment?) {
    pinDialog?.setOnPinEnteredListener {
      viewModel.onAction(
        PlayerAction.User.PinEntered(it)
      )
      pinDialog.dismiss()
    }

    pinDialog?.setOnCancelListener {
      navigator.navigateBack(pinDialog.findNavController())
    }
  }

  /**
   * The player is popped before the reg-wall navigation runs, using a non-skippable MOBILE_VOD
   * flow entered from this fragment.
   */
  private fun showRegWall() {
    navigator.navigateBack(findNavController())
    navigator.navigate(
      findNavController(),
      JoynPlayerFragmentDirections.toRegWall(
        RegWallArgs(
          false,
          RegWallFlow.MOBILE_VOD,
          EntryPoint.NEW_PLAYER_FRAGMENT
        )
      )
    )
  }

  /**
   * Builds the load request from the navigation key plus device, auth and session values. Missing
   * optional strings become "", while duration and age rating stay null. For the publisher id,
   * Option.None becomes null and then "", and Option.Some yields its id.
   */
  private fun castMediaToChromecast() {
    val key = navArgs.mediaPlayerKey
    chromecastInteractor.execute(
      ChromecastAction.Load(
        vasId = key.vasId,
        mediaId = key.video?.id ?: "",
        audioLanguage = key.video?.audioLanguages ?: emptyList(),
        encodedAssetMediaType = key.video?.assetMediaType?.encoded ?: "",
        durationInMilliSeconds = key.video?.duration,
        startPositionInMilliSeconds = key.position,
        advertisingId = devicePreferences.deviceId,
        trackingEnabled = trackingEnabledState.isEnabled,
        aggregatedDevicePublisherId = when (val advertisingId = advertisingIdState.advertisingId) {
          is Option.None -> null
          is Option.Some -> advertisingId.value
        }?.id ?: "",
        seriesTitle = key.seriesTitle ?: "",
        episodeTitle = episodeNameFormatter.format(
          key.seasonNumber,
          key.episodeNumber,
          key.video?.title ?: ""
        ),
        playerVersion = playerPreferences.playerVersion,
        seriesLogoUrl = key.artLogoUrl ?: "",
        vibrantColorHex = key.vibrantColorHexString,
        seriesBackdropUrl = key.chromecastBackgroundImage ?: "",
        deviceName = devicePreferences.deviceId,
        joynDeviceId = authManager.deviceId,
        session = sessionIdProvider.sessionId,
        limitedAdTracking = devicePreferences.isLimitAdTrackingEnabled,
        licenseType = devicePreferences.licenseType,
        ageRating = key.video?.ageRating,
        isEpisode = key.assetContentType == AssetContentType.EPISODE,
        type = key.assetContentType.contentType,
        assetId = key.assetId,
        parentAssetId = key.parentAssetId
      )
    )
  }

  /**
   * The event is queued asynchronously on lifecycleScope, and false is always returned, so the
   * caller's own key handling still runs.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    lifecycleScope.launch {
      keyEventChannel.send(event)
    }

    return false
  }

  /**
   * Constant placeholders; the player reports its screen view through the TrackScreenView
   * interaction instead.
   */
  override fun trackingName(): String = "No Value"

  override fun trackingScreenName(): String = "No Value"

  override fun trackingAgofCode(): TrackingValue.NoAgofCode = TrackingValue.NoAgofCode

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Interactions are handled only from here, after the view exists, so handlers may safely call
    // findNavController and requireActivity.
    repeatOnViewLifecycle {
      viewModel.interactions.collect {
        interactionHandler(it)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Hidden again on every resume; it is restored only in onDestroy, not on pause.
    systemUiHelper.hideSystemUi(100L)
  }

  override fun onDestroy() {
    super.onDestroy()
    systemUiHelper.showSystemUi()
  }

  override fun onDestroyView() {
    // Disposed per view because onCreateView creates a new subscription each time the view is
    // rebuilt.
    chromecastButtonVisibilityDisposable.run {
      dispose()
    }

    super.onDestroyView()
  }

  companion object
}
