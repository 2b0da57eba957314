package app.download2

import app.coroutines.coroutineLauncher
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.download.DownloadEntry
import app.download.DownloadErrorHandler
import app.download.DownloadEvent2
import app.download.DownloadLayout
import app.download.DownloadManager2
import app.download.DownloadState
import app.download.DownloadsLayoutConfig
import app.download2.DownloadOutcome.Cancellation
import app.download2.DownloadOutcome.Completed
import app.download2.DownloadOutcome.Failed
import app.download2.DownloadOutcome.MobileData
import app.download2.RetryPhase.Retry
import app.download2.RetryPhase.Start
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.connectivity.ConnectivityState
import de.ixviren.foundation.result.JoynError
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.download.R
import download.dialogs.DownloadDialogUiModel.CompletedDownloadDialogUiModel
import download.dialogs.DownloadDialogUiModel.DownloadCancellationDialogUiModel
import download.dialogs.DownloadDialogUiModel.DownloadLimitDialogUiModel
import download.dialogs.DownloadDialogUiModel.DownloadMobileDataDialogUiModel
import download.dialogs.DownloadDialogUiModel.FailedDownloadDialogUiModel
import download.dialogs.DownloadProgressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import toast.ToastManager as ToastController
import text.UiText

/**
 * Drives the download button of an asset: maps the downloads of [DownloadManager2] to button
 * states and shows the download dialogs and layouts through the callbacks given to [createLayout].
 * Errors go to [DownloadErrorHandler], toasts to [ToastController], connectivity comes from
 * [ConnectivityState].
 */
class DownloadPresenter2(
    private val downloadManager: DownloadManager2,
    private val joynToastController: ToastController,
    private val downloadsController: DownloadErrorHandler,
    private val connectivityState: ConnectivityState,
    private val coroutineScope: CoroutineScope
) : DownloadButtonController {

    /**
     * Both callbacks stay null until createLayout runs, and every dialog or layout call goes
     * through ?.invoke. Before that, for example when a completion arrives through the collector
     * started in init, nothing is shown. A later createLayout replaces both callbacks, so only the
     * most recent caller receives content.
     */
    private var displayLayoutCallback: ((ComposableContent?) -> Unit)? = null
    private var displayDialogCallback: ((ComposableContent?) -> Unit)? = null

    /**
     * One-shot events for the view, such as OpenWifiSettings from the mobile data dialog, are
     * posted here and exposed through state.
     */
    private val stateHolder = EventSink<DownloadEvent2>()
    private val stateFlow = stateHolder.state

    override val state: StateFlow<EventSource<DownloadEvent2>>
        get() = stateFlow

    /**
     * Collecting completions begins during construction, inside coroutineScope, so it runs for as
     * long as that scope is active.
     */
    init {
        observeDownloadState()
    }

    /**
     * The callbacks are stored before the button is built, so click handling that opens dialogs
     * has somewhere to send them. The button's state then follows only config.assetId.
     */
    override fun createLayout(config: DownloadButtonConfig, onDisplayDownloadLayout: (ComposableContent?) -> Unit, onDisplayDownloadDialog: (ComposableContent?) -> Unit): DownloadLayout {
        displayLayoutCallback = onDisplayDownloadLayout
        displayDialogCallback = onDisplayDownloadDialog
        return StatefulDownloadButton(
            stateFlow = buttonStateFlow(config.assetId),
            onButtonClicked = { content, onAction ->
                handleButtonState(config, content, onAction)
            }
        )
    }

    /**
     * distinctUntilChanged keeps the button quiet when only other assets change. For example,
     * progress on another entry still maps to IdleState for this one, so nothing new is emitted.
     */
    private fun buttonStateFlow(assetId: String): Flow<DownloadProgressState> =
        downloadManager.observeDownloads()
            .map { findButtonStateFor(it, assetId) }
            .distinctUntilChanged()

    private fun handleButtonState(
        config: DownloadButtonConfig,
        state: DownloadProgressState,
        onAction: (ButtonStateEvent) -> Unit
    ) {
        // The branch depends on what the button currently shows. Idle starts a download, subject
        // to connectivity. Queued and in progress both ask to cancel. Completed and failed open
        // their own dialogs.
        when (state) {
            is DownloadProgressState.CompletedState -> showDialog(Completed, onAction, config)
            is DownloadProgressState.FailedState -> showDialog(Failed, onAction, config)
            is DownloadProgressState.IdleState -> performAction(Start, config, onAction)
            is DownloadProgressState.InProgressState -> showDialog(Cancellation, onAction, config)
            is DownloadProgressState.QueuedState -> showDialog(Cancellation, onAction, config)
        }
    }

    private fun startDownload(config: DownloadButtonConfig, pin: String?, onCallback: () -> Unit) {
        // Authorization runs in coroutineScope, and a null pin is turned into an empty one by
        // orEmpty. On failure the error handler takes over. onCallback runs after either outcome,
        // and that is where callers clear their button override.
        coroutineScope.launch {
            downloadManager.authorizeDownload(config.assetId, pin.orEmpty())
                .onFailure {
                    showError(it, config)
                }
            onCallback()
        }
    }

    private fun observeDownloadState() {
        coroutineScope.launch {
            // Each completion emission opens the download limit dialog through the dialog
            // callback.
            downloadManager.observeCompletions()
                .collect {
                    onDialogEvent()
                }
        }
    }

    private fun refreshDownloadLayout() {
        // The open dialog is closed before the downloads screen fills the layout slot. The
        // screen's onDismiss clears that slot again.
        dismissDialog()
        val downloadsLayout = downloadsController.createScreen(
            DownloadsLayoutConfig(
                coroutinesLauncher = coroutineScope.coroutineLauncher(),
                onDismiss = this::dismissLayout
            )
        )
        displayLayoutCallback?.invoke(downloadsLayout)
    }

    /**
     * Off Wi-Fi and Ethernet, nothing starts here. The mobile data dialog decides instead.
     */
    private fun performAction(action: RetryPhase, config: DownloadButtonConfig, onAction: (ButtonStateEvent) -> Unit) {
        when {
            // On Wi-Fi or Ethernet the button is forced to QueuedState at once, before
            // authorization finishes. The callback then resets it with UpdateButtonState(null).
            connectivityState.currentType.isWifiOrEthernet -> {
                onAction.invoke(ButtonStateEvent.UpdateButtonState(DownloadProgressState.QueuedState))

                // Start and Retry differ only in their route, since Retry goes through
                // startDownloadWithPin. Both pass a null pin.
                when (action) {
                    Start -> startDownload(config, null) {
                        onAction.invoke(ButtonStateEvent.UpdateButtonState(null))
                    }

                    Retry -> startDownloadWithPin(config, null) {
                        onAction.invoke(ButtonStateEvent.UpdateButtonState(null))
                    }
                }
            }
            else -> showDialog(MobileData, onAction, config)
        }
    }

    /**
     * A thin alias used by retries and by the pin entry flow of the error handler.
     */
    private fun startDownloadWithPin(config: DownloadButtonConfig, pin: String?, onCallback: () -> Unit) =
        startDownload(config, pin, onCallback)

    /**
     * A null dialogType passes null to the callback, which has the same effect as dismissing.
     */
    private fun showDialog(dialogType: DownloadOutcome?, onAction: (ButtonStateEvent) -> Unit, config: DownloadButtonConfig) {
        displayDialogCallback?.invoke(
            when (dialogType) {

                // Confirming here starts the download without another connectivity check, because
                // the user has accepted mobile data. The button shows QueuedState until
                // authorization ends, then its override is cleared.
                MobileData -> DownloadMobileDataDialogUiModel(
                    onConfirmMobileData = {
                        dismissDialog()
                        onAction.invoke(ButtonStateEvent.UpdateButtonState(DownloadProgressState.QueuedState))
                        startDownload(config, null) {
                            onAction.invoke(ButtonStateEvent.UpdateButtonState(null))
                        }
                    },
                    onOpenWifiSettings = {
                        dismissDialog()
                        stateHolder.post(DownloadEvent2.OpenWifiSettings)
                    },
                    onDismiss = {
                        dismissDialog()
                        onAction.invoke(ButtonStateEvent.UpdateButtonState(null))
                    }
                )

                // This dialog serves both queued and in-progress entries. On confirm, the button
                // is reset before the entry's job is launched and the dialog closes. Dismissing
                // leaves the download as it is.
                Cancellation -> DownloadCancellationDialogUiModel(
                    onConfirm = {
                        onAction.invoke(ButtonStateEvent.UpdateButtonState(null))
                        abortDownload(config.assetId)
                        dismissDialog()
                    },
                    onDismiss = { dismissDialog() },
                )

                // Retry dismisses this dialog first and then re-enters performAction, so the
                // connectivity check applies again. Off Wi-Fi, the mobile data dialog takes its
                // place.
                Failed -> FailedDownloadDialogUiModel(
                    onRetry = {
                        dismissDialog()
                        performAction(Retry, config, onAction)
                    },
                    onDelete = {
                        dismissDialog()
                        deleteDownload(config.assetId)
                    },
                    onDismiss = { dismissDialog() }
                )

                // onNavigate does not dismiss the dialog itself, because refreshDownloadLayout
                // closes it before showing the downloads screen.
                Completed -> CompletedDownloadDialogUiModel(
                    onNavigate = { refreshDownloadLayout() },
                    onDelete = {
                        dismissDialog()
                        deleteDownload(config.assetId)
                    },
                    onDismiss = { dismissDialog() },
                )

                null -> null
            }
        )
    }

    private suspend fun showError(
        it: JoynError,
        config: DownloadButtonConfig
    ) {
        // The error, asset id and age rating go to the handler. If the handler collects a pin,
        // authorization runs again with it. That retry gets an empty onCallback, so no button
        // reset follows it. Dismissing clears the layout slot.
        downloadsController.showError(
            error = it,
            assetId = config.assetId,
            minAge = config.ageRating,
            onDismiss = this@DownloadPresenter2::dismissLayout,
            onPinCompleted = {
                startDownloadWithPin(
                    config = config,
                    pin = it
                ) {}
            },
            onDisplayLayout = {
                displayLayoutCallback?.invoke(it)
            }
        )
    }

    /**
     * If no entry matches, the result is IdleState. If several entries share the id, the first
     * one wins.
     */
    private fun findButtonStateFor(downloads: List<DownloadEntry>, assetId: String): DownloadProgressState {
        // Example: with entries [a: Completed, b: InProgress(0.4)] and assetId b, the result is
        // InProgressState(0.4). With assetId c, it is IdleState.
        return downloads
            .firstOrNull { it.entryId == assetId }
            ?.toButtonState()
            ?: DownloadProgressState.IdleState
    }

    private fun onDialogEvent() {
        // This dialog appears for every completion event, whichever asset the button belongs to.
        // Navigating from it opens the downloads screen, and dismissing only closes the dialog.
        displayDialogCallback?.invoke(
            DownloadLimitDialogUiModel(
                onNavigate = this@DownloadPresenter2::refreshDownloadLayout,
                onDismiss = this@DownloadPresenter2::dismissDialog
            )
        )
    }

    private fun dismissDialog() {
        // Passing null clears the dialog slot, and every dialog handler in this class closes
        // itself through this call.
        displayDialogCallback?.invoke(null)
    }

    private fun dismissLayout() {
        displayLayoutCallback?.invoke(null)
    }

    /**
     * Runs in coroutineScope and returns the Job. The toast shows only on success, and failures
     * produce no message here.
     */
    private fun abortDownload(entryId: String) = coroutineScope.launch {
        downloadManager.startDownload(entryId)
            .onSuccess {
                joynToastController.show(
                    R.drawable.ic_delete,
                    UiText.fromResource(R.string.text_download_was_aborted)
                )
            }
    }

    private fun deleteDownload(entryId: String) = coroutineScope.launch {
        // Works like abortDownload but shows the removal icon and the deleted text on success.
        downloadManager.startDownload(entryId)
            .onSuccess {
                joynToastController.show(
                    R.drawable.ic_remove,
                    UiText.fromResource(R.string.text_download_was_deleted)
                )
            }
    }

    /**
     * A queued manager entry is shown as in progress at 0, so tapping it opens the cancellation
     * dialog. findButtonStateFor never yields QueuedState; the button shows that state only
     * through UpdateButtonState.
     */
    private fun DownloadEntry.toButtonState() =
        when (val downloadState = state) {
            is DownloadState.QueuedState -> DownloadProgressState.InProgressState(0.0f)
            is DownloadState.InProgressState -> DownloadProgressState.InProgressState(downloadState.progress)
            is DownloadState.CompletedState -> DownloadProgressState.CompletedState
            is DownloadState.FailedState2 -> DownloadProgressState.FailedState
        }
}
