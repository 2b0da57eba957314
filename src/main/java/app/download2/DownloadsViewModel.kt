/*
 * Drives the downloads screen: createScreen starts collecting the download manager's entry list
 * and turns each emission into either a content list or an empty-state layout, published through
 * screenState, while dialogState holds at most one dialog model at a time. Tapping an entry's
 * action button picks a cancel, delete or failed/expired dialog from the entry's state. Retry
 * paths check connectivity, may ask to confirm mobile data, then request authorization in
 * coroutineScope. Entitlement errors go through showError, which either removes the download with
 * a toast or builds an age-verification overlay whose PIN feeds another authorization attempt.
 * One-off requests such as opening Wi-Fi settings or a page are posted to the actions sink exposed
 * as playbackState.
 */
package app.download2

import app.pelnefen.ui.AgeVerificationScreen
import app.connectivity.ConnectivityState
import app.coroutines.CoroutineLauncher
import app.coroutines.coroutineLauncher
import app.download.DownloadConfiguration
import app.download.DownloadEntry
import app.download.DownloadError
import app.download.DownloadErrorHandler
import app.download.DownloadEvent2
import app.download.DownloadManager2
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.download.DownloadState
import app.download.DownloadsLayoutConfig
import app.download.ErrorScreen
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.logging.untaggedDelegate
import app.orientation.ListItemBuilder
import app.session2.UserManager
import app.text.TextDecorationFactory
import text.UiText
import app.theme.ColorPalette
import toast.ToastManager
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.download.api.DownloadErrorResult
import de.ixviren.mobile.ui.download.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.LinkedText
import download.dialogs.DownloadDialogUiModel
import download.dialogs.DownloadsContentLayout
import download.dialogs.NoDownloadsLayout
import download.dialogs.showDeletedNotice
import graphics.ColorCodec
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import orientation.RequestedOrientation

/**
 * Implements DownloadErrorHandler; coroutineScope is used only for authorization requests, while
 * list collection and deletion run on the launcher carried in the DownloadsLayoutConfig passed to
 * createScreen.
 */
class DownloadsViewModel(
    private val downloadManager: DownloadManager2,
    private val uiModelMapper: EpisodeItemMapper,
    private val appBarBuilder: ListItemBuilder,
    private val userSessionManager: UserManager,
    private val downloadsConfiguration: DownloadConfiguration,
    private val joynToastController: ToastManager,
    private val downloadAgeRestrictionErrorMapper: PelneFenErrorMapper,
    private val downloadAgeRestrictionLayoutMapper: AgeRestrictionDialogMapper,
    private val connectivityState: ConnectivityState,
    private val downloadAccessPolicy: DownloadModeProvider,
    private val coroutineScope: CoroutineScope,
) : DownloadErrorHandler {

    private val logger by untaggedDelegate()

    /**
     * Receives one-off events from the mobile data dialog, the age-verification mapper's actions
     * and the manage-downloads link; its state is exposed as playbackState.
     */
    private val actions = EventSink<DownloadEvent2?>()
    override val playbackState: StateFlow<EventSource<DownloadEvent2?>> = actions.state

    /**
     * Starts as Loading and is replaced by Content or NoDownloads on each emission of
     * observeDownloads; every screen returned by createScreen reads this same flow.
     */
    private val screenState = MutableStateFlow<DownloadsState>(DownloadsState.Loading)
    /**
     * Null means no dialog; each assignment replaces whatever dialog is present, so only one can
     * be visible at a time.
     */
    private val dialogState = MutableStateFlow<DownloadDialogUiModel?>(null)

    /**
     * The scaffold controller is built before collection starts because the collector needs it to
     * show the deletion notice later. Collection runs on config.coroutinesLauncher, so it lasts as
     * long as that launcher; calling this again starts another collector writing to the same
     * screenState.
     */
    override fun createScreen(config: DownloadsLayoutConfig): ErrorScreen {
        val scaffoldState = AppBarOverlayController(
            coroutinesLauncher = config.coroutinesLauncher,
            orientationRequest = RequestedOrientation.CurrentOrientation
        )

        launchEntryFlow(config, scaffoldState)

        // Read-only views so the layout can observe but not write the state; these locals shadow
        // the mutable fields for the rest of the method.
        val screenState = screenState.asStateFlow()
        val dialogState = dialogState.asStateFlow()

        val avatar = userSessionManager.registeredState?.avatar
        // Falls back to the palette default when there is no registered user, no avatar or no
        // avatar color.
        val backgroundColor = avatar?.color?.let(ColorCodec::parse)
            ?: ColorPalette.defaultBackground
        return DownloadsLayoutImpl(
            scaffoldState = scaffoldState,
            state = screenState,
            dialogState = dialogState,
            backgroundColor = backgroundColor,
            { config.onDismiss() },
        )
    }

    /**
     * Acts only when the error wraps a DownloadError.EntitlementError that the mapper turns into a
     * ParentalPinState; any other error, or a null mapping, is ignored. For NotOldEnough the
     * download is removed and a toast shown, e.g. with minAge 16 the age-specific message is
     * formatted with 16; every other state becomes an age-verification layout handed to
     * onDisplayLayout.
     */
    override suspend fun showError(
        error: JoynError,
        assetId: String,
        minAge: Int?,
        onDismiss: () -> Unit,
        onPinCompleted: (String) -> Unit,
        onDisplayLayout: (AgeVerificationScreen) -> Unit
    ) {
        // Errors that are not a DownloadErrorResult give null here, so the entitlement check below
        // fails and nothing is shown.
        val downloadErrorResult = (error as? DownloadErrorResult)?.cause

        if (downloadErrorResult is DownloadError.EntitlementError) {
            val errorState = downloadAgeRestrictionErrorMapper.mapError(downloadErrorResult)

            if (errorState != null) {
                when (errorState) {
                    is ParentalPinState.NotOldEnough -> {
                        val errorMessage = if (minAge != null) {
                            UiText.fromResource(
                                R.string.age_restriction_toast_message_not_old_enough,
                                minAge
                            ) ?: UiText.fromResource(R.string.age_restriction_toast_message_not_old_enough_age_not_specified)
                        } else {
                            UiText.fromResource(R.string.age_restriction_toast_message_not_old_enough_age_not_specified)
                        }

                        // The entry is removed before the toast, and the toast is shown whatever
                        // removeDownload returns.
                        downloadManager.removeDownload(assetId)
                        joynToastController.show(R.drawable.ic_info, errorMessage)
                    }

                    else -> {
                        showAgeRestrictionLayout(
                            error = errorState,
                            minAge = minAge,
                            onDismiss = onDismiss,
                            onPinCompleted = onPinCompleted,
                            onDisplayLayout = onDisplayLayout
                        )
                    }
                }
            }
        }
    }

    /**
     * If the mapper returns null nothing is displayed. Mapper actions are posted to the actions
     * sink and then close the layout through onDismiss.
     */
    private fun showAgeRestrictionLayout(
        error: ParentalPinState,
        minAge: Int?,
        onDismiss: () -> Unit,
        onPinCompleted: (String) -> Unit,
        onDisplayLayout: (AgeVerificationScreen) -> Unit,
    ) {
        val layout = downloadAgeRestrictionLayoutMapper.createErrorDialog(
            error = error,
            minAge = minAge,
            onDismiss = onDismiss,
            onPinCompleted = onPinCompleted,
            onAction = { event ->
                actions.post(event)
                onDismiss.invoke()
            }
        )

        if (layout != null) {
            onDisplayLayout.invoke(layout)
        }
    }

    private fun clearDialog() {
        dialogState.update { null }
    }

    /**
     * Removal runs asynchronously on the screen's launcher while the dialog is cleared at once, so
     * the dialog closes before the result is known; the deleted notice appears only when removal
     * succeeds.
     */
    private fun removeEpisode(
        entry: DownloadEntry,
        coroutinesLauncher: CoroutineLauncher,
        scaffoldState: AppBarOverlayController
    ) {
        val entryID = entry.entryId

        coroutinesLauncher.launch {
            val result = downloadManager.removeDownload(entryID)
            if (result.isSuccess) {
                scaffoldState.showDeletedNotice()
            }
        }

        clearDialog()
    }

    /**
     * Picks the dialog by entry state: in-progress or queued gets a cancellation confirm,
     * completed gets a delete confirm, and failed gets a retry/delete dialog, using the
     * no-longer-available variant when the failure is a license expiration. Retry starts
     * authorization with no PIN; confirm or delete removes the entry.
     */
    private fun invokeDownloadDialog(
        entry: DownloadEntry,
        coroutinesLauncher: CoroutineLauncher,
        scaffoldState: AppBarOverlayController
    ) {
        val uiModel = when (val state = entry.state) {
            is DownloadState.InProgressState, is DownloadState.QueuedState -> {
                DownloadDialogUiModel.DownloadCancellationDialogUiModel(
                    onConfirm = { removeEpisode(entry, coroutinesLauncher, scaffoldState) },
                    onDismiss = { clearDialog() }
                )
            }

            is DownloadState.CompletedState -> {
                DownloadDialogUiModel.DownloadDeleteDialogUiModel(
                    onDelete = { removeEpisode(entry, coroutinesLauncher, scaffoldState) },
                    onDismiss = { clearDialog() }
                )
            }

            is DownloadState.FailedState2 -> {
                if (state.error is DownloadError.LicenseExpirationError) {
                    DownloadDialogUiModel.DownloadNoMoreAvailableDialogUiModel(
                        onRetry = { authorizeDeletionWithPin(entry, null) },
                        onDelete = { removeEpisode(entry, coroutinesLauncher, scaffoldState) },
                        onDismiss = { clearDialog() }
                    )
                } else {
                    DownloadDialogUiModel.FailedDownloadDialogUiModel(
                        onRetry = { authorizeDeletionWithPin(entry, null) },
                        onDelete = { removeEpisode(entry, coroutinesLauncher, scaffoldState) },
                        onDismiss = { clearDialog() }
                    )
                }
            }
        }
        dialogState.value = uiModel
    }

    /**
     * Only completed entries start playback; taps on queued, running or failed entries do nothing.
     */
    private fun invokeOpenPlayer(entry: DownloadEntry) {
        if (entry.state !is DownloadState.CompletedState) return
        downloadsConfiguration.onPlaybackStart(entry.entryId)
    }

    /**
     * Row click handler; the returned lambda opens the player for completed entries and does not
     * remove anything.
     */
    private fun provideDeleteAction(entry: DownloadEntry): () -> Unit {
        return {
            invokeOpenPlayer(entry)
        }
    }

    /**
     * Row action-button handler; captures the launcher and scaffold so the dialog's remove action
     * can run and show its notice later.
     */
    private fun provideDownloadAction(
        entry: DownloadEntry,
        coroutinesLauncher: CoroutineLauncher,
        scaffoldState: AppBarOverlayController
    ): () -> Unit {
        return {
            invokeDownloadDialog(entry, coroutinesLauncher, scaffoldState)
        }
    }

    /**
     * Authorizes the download, asking for confirmation first when not on Wi-Fi.
     */
    private fun authorizeDeletionWithPin(entry: DownloadEntry, pin: String?) {
        // Clears the open dialog first so that the mobile data dialog, or nothing, takes its
        // place.
        clearDialog()

        // On Wi-Fi, authorize right away.
        if (connectivityState.currentType.isWifiOrEthernet) {
            startAuthorization(entry, pin)
            return
        }

        // Otherwise show the mobile data dialog, then proceed on confirm.
        dialogState.value =
            DownloadDialogUiModel.DownloadMobileDataDialogUiModel(
                onConfirmMobileData = {
                    startAuthorization(entry, pin)
                    clearDialog()
                },
                onOpenWifiSettings = {
                    actions.post(DownloadEvent2.OpenWifiSettings)
                    clearDialog()
                },
                onDismiss = { clearDialog() }
            )
    }

    /** Requests the download authorization and hands any error to [showError]. */
    private fun startAuthorization(entry: DownloadEntry, pin: String?) {
        // Runs on the view model's coroutineScope rather than the screen's launcher. On an error,
        // showError runs; a completed PIN entry clears the overlay and re-enters
        // authorizeDeletionWithPin with that PIN, so the connectivity check and mobile data prompt
        // apply again on every attempt.
        coroutineLauncher(coroutineScope).launch {
            downloadManager.authorizeDownload(entry.entryId, pin.orEmpty())
                .errorOrNull()?.let { downloadError ->
                    showError(
                        error = downloadError,
                        assetId = entry.entryId,
                        minAge = entry.ageRating.minAge,
                        onDismiss = { clearDialog() },
                        onPinCompleted = { pinCode ->
                            clearDialog()
                            authorizeDeletionWithPin(entry, pinCode)
                        },
                        onDisplayLayout = { layout ->
                            displayOverlayDialog(layout)
                        }
                    )
                }
        }
    }

    /**
     * Wraps the age-verification layout in an overlay dialog model, replacing any current dialog;
     * dismissing it clears dialogState.
     */
    private fun displayOverlayDialog(layout: AgeVerificationScreen) {
        dialogState.value =
            DownloadDialogUiModel.DownloadOverlayDialogUiModel(
                overlay = layout,
                onDismiss = { clearDialog() }
            )
    }

    /**
     * The app bar is built once and shared by every emitted layout; its click dismisses the screen
     * through config.onDismiss. Collection stays suspended as long as observeDownloads keeps
     * emitting, and each new list replaces screenState.
     */
    private fun launchEntryFlow(
        config: DownloadsLayoutConfig,
        scaffoldState: AppBarOverlayController
    ) {
        val messageBuilder = appBarBuilder.withResId(R.string.title_downloads)
            .withClick { config.onDismiss() }
            .build()

        config.coroutinesLauncher.launch {
            downloadManager.observeDownloads().collect(
                DownloadsCollector(
                    appBar = messageBuilder,
                    config = config,
                    stateCollector = scaffoldState
                )
            )
        }
    }

    /**
     * Inner class so it can write screenState and post to the actions of the enclosing view model;
     * each emitted list rebuilds a whole new layout rather than patching the previous one.
     */
    private inner class DownloadsCollector(
        private val appBar: JoynAppBar,
        private val config: DownloadsLayoutConfig,
        private val stateCollector: AppBarOverlayController
    ) : FlowCollector<List<DownloadEntry>> {

        override suspend fun emit(value: List<DownloadEntry>) = onDownloadsLoaded(value)

        private suspend fun onDownloadsLoaded(
            entries: List<DownloadEntry>
        ) {
            logger.logWarning {
                "${entries.size} Downloaded assets successfully loaded"
            }

            // Each entry gets fresh lambdas bound to it, e.g. three entries yield three items,
            // each with its own open and action handlers.
            if (entries.isNotEmpty()) {
                val mappedEntries = entries.map { entry ->
                    uiModelMapper.toEpisodeItem(
                        entry = entry,
                        onClick = provideDeleteAction(entry),
                        onActionClick = provideDownloadAction(entry, config.coroutinesLauncher, stateCollector)
                    )
                }

                // Visible index updates are accepted and discarded through ignoreRange.
                val layout = DownloadsContentLayout(
                    appBar = appBar,
                    items = mappedEntries.toPersistentList(),
                    onVisibleIndexesUpdates = ::ignoreRange
                )

                screenState.value = DownloadsState.Content(layout)
            } else {
                val title = UiText.fromResource(R.string.title_no_downloads)

                // Read on every empty emission, so a change of download mode shows on the next
                // one: OfflineDownloadMode gets the plus text, any other mode the vip text.
                val description = if (downloadAccessPolicy.get() == DownloadMode.OfflineDownloadMode) {
                    UiText.fromResource(R.string.description_no_downloads_plus)
                } else {
                    UiText.fromResource(R.string.description_no_downloads_vip)
                }

                // Only the manage-downloads phrase inside the description is clickable; tapping it
                // posts an OpenUrl event.
                val pillsDetails = LinkedText(
                    fullText = description,
                    clickableText = UiText.fromResource(R.string.link_manage_downloads),
                    linkColor = ColorPalette.link,
                    textAlign = TextDecorationFactory.defaultAlign(),
                    onLinkClick = ::openManageDownloads
                )

                val layout = NoDownloadsLayout(
                    appBar = appBar,
                    title = title,
                    linkedText = pillsDetails
                )

                screenState.value = DownloadsState.NoDownloads(layout)
            }
        }

        private fun ignoreRange(range: IntRange) {
            // no-op
        }

        // Opens the download management page
        private fun openManageDownloads() {
            val url = "https://downloads-portal.example/"
            // The page is not opened here; whoever observes playbackState handles the OpenUrl
            // event.
            actions.post(DownloadEvent2.OpenUrl(url))
        }
    }
}
