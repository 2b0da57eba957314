/*
 * Drives the cast player panel by watching the cast controller's state and rebuilding one layout
 * state from it, the current compact or full mode and any open guide dialog. Input from the built
 * layout comes back through handleChromecastLayoutActions. That handler forwards a PlayerAction to
 * the controller, changes the local mode and rebuilds, opens the guide dialog, or posts a one-off
 * event. updateUiState reads the controller's current state on each call, so any change to
 * layoutMode must be followed by a call to it before the UI sees it.
 */
package app.chromecast.layout

import android.net.Uri
import app.chromecast.ui.PlaybackLayout
import app.coroutines.coroutineLauncher
import app.eventsink.EventSink
import app.favorites2.FavoriteChannelsContentHost
import cast.player.CastController
import cast.player.CastState
import cast.player.ChromecastEvent
import cast.player.ChromecastLayout
import cast.player.ChromecastLayoutState
import cast.player.Disconnect
import cast.player.LoadContent
import cast.player.Mute
import cast.player.OpenContentLink
import cast.player.PausePlayback
import cast.player.PlayerAction
import cast.player.ResumePlayback
import cast.player.SeekBy
import cast.player.SeekForward
import cast.player.StopPlayback
import cast.player.UnMute
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.ui.widget.DismissSource
import epg.layout.EpgLayout
import epg.layout.EpgLayoutAction
import epg.layout.EpgLayoutConfig
import epg.layout.EpgLayoutFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChromecastLayoutViewModel(
	private val scope: CoroutineScope,
	private val chromecastController: CastController,
	private val layoutUiMapper: PlayerLayoutMapper,
	private val epgController: EpgLayoutFactory,
	private val channelSelectionStore: FavoriteChannelsContentHost,
) : ChromecastLayout {

	private val uiStateFlow = MutableStateFlow<ChromecastLayoutState>(ChromecastLayoutState.Idle)
	override val uiState: StateFlow<ChromecastLayoutState> = uiStateFlow.asStateFlow()

	private val actionChannel = EventSink<ChromecastEvent>()
	override val eventFlow = actionChannel.state

	/**
	 * Holds the guide dialog while it is open and null otherwise; showDialog sets it and a dismiss
	 * from the dialog clears it.
	 */
	private val pendingDialog = MutableStateFlow<EpgLayout?>(null)

	private var layoutMode = PlaybackLayout.COMPACT

	init {
		scope.launch {
			// Every cast state emission rebuilds the layout, and the mode is reset before that
			// rebuild so a disconnect never leaves the full layout in the new state.
			chromecastController.state.collectLatest {
				// Fall back to the compact layout once the cast state is disconnected.
				if (it is CastState.Disconnected) {
					layoutMode = PlaybackLayout.COMPACT
				}
				updateUiState()
			}
		}
	}

	private fun dispatch(action: PlayerAction) {
		chromecastController.dispatch(action)
	}

	/**
	 * Receives every action from the built layout; most map one to one onto a controller action,
	 * while Collapse and Expand only change local state and rebuild.
	 */
	private fun handleChromecastLayoutActions(action: ChromecastLayoutAction) {
		when (action) {
			is ChromecastLayoutAction.Download -> {
				dispatch(cast.player.DownloadState(action.download))
			}

			is ChromecastLayoutAction.Rewind -> {
				// Both seeks use a fixed magnitude of 10000: rewind passes it negated to SeekBy,
				// while fast-forward passes it to SeekForward.
				dispatch(SeekBy(-10000))
			}

			is ChromecastLayoutAction.FastForward -> {
				dispatch(SeekForward(10000))
			}

			is ChromecastLayoutAction.Mute -> {
				dispatch(Mute)
			}

			is ChromecastLayoutAction.Unmute -> {
				dispatch(UnMute)
			}

			is ChromecastLayoutAction.Pause -> {
				dispatch(PausePlayback)
			}

			is ChromecastLayoutAction.Resume -> {
				dispatch(ResumePlayback)
			}

			is ChromecastLayoutAction.Stop -> {
				dispatch(StopPlayback)
			}

			is ChromecastLayoutAction.ShowDialog -> {
				showDialog()
			}

			is ChromecastLayoutAction.Dismiss -> {
				dispatch(Disconnect)
			}

			is ChromecastLayoutAction.Collapse -> {
				layoutMode = PlaybackLayout.COMPACT
				updateUiState()
			}

			is ChromecastLayoutAction.Expand -> {
				layoutMode = PlaybackLayout.FULL
				updateUiState()
			}

			is ChromecastLayoutAction.OpenUrl -> {
				// The URL string is parsed into a Uri and handed to the host as an event rather
				// than being opened here.
				val uri = Uri.parse(action.url)
				actionChannel.post(ChromecastEvent.OpenUri(uri))
			}

			is ChromecastLayoutAction.PlayContent -> {
				dispatch(LoadContent(action.content))
			}

			is ChromecastLayoutAction.ContentLink -> {
				dispatch(OpenContentLink(action.content, action.link))
			}

			is ChromecastLayoutAction.PlayRequest -> dispatch(PlayerAction.StartPlayback(action.request))
		}
	}

	/**
	 * Creates a fresh guide layout on each call and publishes it without calling updateUiState,
	 * because updateUiState hands the mapper pendingDialog as a read-only flow rather than its
	 * current value.
	 */
	private fun showDialog() {
		val layout = epgController.createLayout(
			EpgLayoutConfig(
				launcher = coroutineLauncher(scope),
				dismissSource = DismissSource.CLOSE,
				onAction = { action ->
					when (action) {
						is EpgLayoutAction.DismissAction -> {
							// The dialog is cleared whether or not a channel was chosen; a chosen
							// channel is also stored as the shown content and then started on the
							// cast device, while a null selection only closes the dialog.
							pendingDialog.value = null
							action.selectedContent?.let {
								channelSelectionStore.showContent(it)
								dispatch(PlayerAction.StartPlayback(PlaybackIdentifier.ContentIdentifier(it)))
							}
						}
						is EpgLayoutAction.ProcessReminderAction -> actionChannel.post(ChromecastEvent.ProcessReminder(action.reminder))
					}
				},
			),
		)
		pendingDialog.value = layout
	}

	private fun updateUiState() {
		uiStateFlow.value = layoutUiMapper.createLayout(
			appState = chromecastController.state.value,
			layout = layoutMode,
			dialogState = pendingDialog.asStateFlow(),
			onAction = ::handleChromecastLayoutActions,
		)
	}
}
