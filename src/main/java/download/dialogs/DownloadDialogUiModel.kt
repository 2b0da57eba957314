/*
 * Models the dialogs of the download flow as a sealed set of data classes. Each case holds only
 * the callbacks its buttons and dismissal need, and draws itself through Content. A caller picks
 * one case, fills in its lambdas and renders it. The model keeps no state and makes no decisions,
 * so every user choice goes back out through a callback, and closing the dialog is up to whoever
 * stops rendering it. All cases but the overlay build an AppDialog with a title, a description in
 * most cases, the dialog background colour and a DialogButtonContainer whose DialogTextButtons
 * appear in declaration order.
 */
package download.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.popup.AppDialog
import app.theme.ColorPalette
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.download.R

/**
 * Sealed, so a when over a DownloadDialogUiModel is exhaustive, and a new case must be handled
 * wherever such a when is used. Because every case is a data class of lambdas, equality compares
 * the lambda references, so two instances built from fresh lambdas are not equal even when they
 * show the same dialog.
 */
sealed class DownloadDialogUiModel : ComposableContent {

    /**
     * Hosts any ComposableContent full screen instead of an AppDialog, with onDismiss as its only
     * exit from inside this class.
     */
    data class DownloadOverlayDialogUiModel(
        val overlay: ComposableContent,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {

        @Composable
        override fun Content(modifier: Modifier) {
            // Back press and a tap outside both end in onDismiss. usePlatformDefaultWidth = false
            // lets the window span the full width, and decorFitsSystemWindows = false lets it draw
            // under the system bars, which is why the insets are handled by hand below.
            Dialog(
                onDismissRequest = onDismiss,
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false
                )
            ) {
                // The outer box fills the whole window, bars included, so the overlay background
                // also shows behind the status and navigation bars.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.overlayBackground)
                ) {
                    // Inner box keeps the overlay clear of the system bars
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(ColorPalette.overlayBackground)
                        .windowInsetsPadding(WindowInsets.safeDrawing)
                    ) {
                        // The overlay is laid out inside the inset-padded box, so the size it
                        // measures against is the safe drawing area, not the full screen.
                        overlay.Content()
                    }
                }
            }
        }
    }

    /**
     * Asks before stopping a running download. onConfirm is the only path that stops it; the
     * second button reuses onDismiss, so choosing to keep the download and dismissing the dialog
     * reach the caller as the same event.
     */
    data class DownloadCancellationDialogUiModel(
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.stopDownloadTitle,
                text = DownloadDialogLambdas.stopDownloadDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_stop_download,
                            onClick = onConfirm
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

    /**
     * Offered for a finished download. It has a title but no description text and no abort button,
     * so leaving without acting goes only through the AppDialog dismissal.
     */
    data class CompletedDownloadDialogUiModel(
        val onNavigate: () -> Unit,
        val onDelete: () -> Unit,
        val onDismiss: () -> Unit,
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.showAndManageDownloadsTitle,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_to_my_downloads,
                            onClick = onNavigate,
                        )
                        DialogTextButton(
                            textRes = R.string.text_delete_download,
                            onClick = onDelete
                        )
                    }
                }
            )
        }
    }

    /**
     * Shown before downloading over mobile data, with three choices in this order: go ahead on
     * mobile data, open Wi-Fi settings, or abort. The first two callbacks are wired directly to
     * their buttons, so whether the dialog also closes after them depends on what the caller does
     * in those lambdas.
     */
    data class DownloadMobileDataDialogUiModel(
        val onConfirmMobileData: () -> Unit,
        val onOpenWifiSettings: () -> Unit,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.mobileDataTitle,
                text = DownloadDialogLambdas.mobileDataDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_download_with_mobile_data,
                            onClick = onConfirmMobileData,
                        )
                        DialogTextButton(
                            textRes = R.string.text_open_wifi_settings,
                            onClick = onOpenWifiSettings
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

    /**
     * Offered after a failed download. Retry is labelled as starting a new download, and the third
     * button again reuses onDismiss, so aborting equals dismissing.
     */
    data class FailedDownloadDialogUiModel(
        val onRetry: () -> Unit,
        val onDelete: () -> Unit,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.downloadFailedTitle,
                text = DownloadDialogLambdas.downloadFailedDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_start_new_download,
                            onClick = onRetry
                        )
                        DialogTextButton(
                            textRes = R.string.text_delete_download,
                            onClick = onDelete
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

    /**
     * Same layout and callback names as the failed-download case, but with its own title, text and
     * restart label, so a caller can pass the same retry, delete and dismiss lambdas to either
     * case.
     */
    data class DownloadNoMoreAvailableDialogUiModel(
        val onRetry: () -> Unit,
        val onDelete: () -> Unit,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.noMoreAvailableTitle,
                text = DownloadDialogLambdas.noMoreAvailableDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_restart_download,
                            onClick = onRetry
                        )
                        DialogTextButton(
                            textRes = R.string.text_delete_download,
                            onClick = onDelete
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

    /**
     * Confirms a deletion. onDelete runs only from the first button, and every other way out ends
     * in onDismiss.
     */
    data class DownloadDeleteDialogUiModel(
        val onDelete: () -> Unit,
        val onDismiss: () -> Unit
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.deleteDownloadTitle,
                text = DownloadDialogLambdas.deleteDownloadDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_delete_download,
                            onClick = onDelete
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

    /**
     * Shown when the download limit is reached. It offers only a way to the downloads list, wired
     * to onNavigate, or to abort through onDismiss.
     */
    data class DownloadLimitDialogUiModel(
        val onNavigate: () -> Unit,
        val onDismiss: () -> Unit,
    ) : DownloadDialogUiModel() {
        @Composable
        override fun Content(modifier: Modifier) {
            AppDialog(
                onDismiss = onDismiss,
                title = DownloadDialogLambdas.downloadLimitReachedTitle,
                text = DownloadDialogLambdas.downloadLimitReachedDescription,
                containerColor = ColorPalette.dialogBackground,
                content = {
                    DialogButtonContainer {
                        DialogTextButton(
                            textRes = R.string.text_to_my_downloads,
                            onClick = onNavigate,
                        )
                        DialogTextButton(
                            textRes = R.string.text_abort_download,
                            onClick = onDismiss
                        )
                    }
                }
            )
        }
    }

}
