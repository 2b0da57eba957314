/*
 * Supplies Compose content for download dialogs. Nested objects each expose a content() composable
 * that does one of two things: it shows a localized title or description as Text, or it builds a
 * DownloadDialogUiModel variant with no-op callbacks and renders it through Content(). The vals at
 * the bottom wrap these content() calls in @Composable () -> Unit lambdas. Each lambda is created
 * once, when DownloadDialogLambdas is initialized, so every read returns the same reference.
 * Titles use MobileTypography.title3.bold and descriptions use body.book.
 */
package download.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.ixviren.mobile.ui.download.R
import app.theme.MobileTypography

/**
 * Singleton object to keep Compose lambdas stable across recompositions.
 */
object DownloadDialogLambdas {
    /**
     * The three private functions have empty bodies, so every button wired here does nothing.
     * Their references are passed to the model by position, not by matching name: onDismiss fills
     * onNavigate, onConfirm fills onDelete and onCancel fills onDismiss.
     */
    object DownloadOptionsDialog {
        private fun onDismiss() {}
        private fun onConfirm() {}
        private fun onCancel() {}

        /**
         * Each call builds a fresh CompletedDownloadDialogUiModel and renders it with Content().
         * The model decides what appears on screen.
         */
        @Composable
        fun content() = DownloadDialogUiModel.CompletedDownloadDialogUiModel(
            onNavigate = ::onDismiss,
            onDelete = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * Same pattern as DownloadOptionsDialog, using FailedDownloadDialogUiModel. Here onDismiss is
     * bound to onRetry, onConfirm to onDelete and onCancel to onDismiss.
     */
    object DownloadPromptDialog {
        private fun onDismiss() {}
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.FailedDownloadDialogUiModel(
            onRetry = ::onDismiss,
            onDelete = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * Uses the same retry, delete and dismiss slots as DownloadPromptDialog, but builds
     * DownloadNoMoreAvailableDialogUiModel.
     */
    object NoMoreAvailableDialog {
        private fun onDismiss() {}
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.DownloadNoMoreAvailableDialogUiModel(
            onRetry = ::onDismiss,
            onDelete = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * onDismiss feeds onConfirmMobileData and onConfirm feeds onOpenWifiSettings. Since both are
     * empty, neither choice has any effect.
     */
    object MobileDataDialog {
        private fun onDismiss() {}
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.DownloadMobileDataDialogUiModel(
            onConfirmMobileData = ::onDismiss,
            onOpenWifiSettings = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * The remaining dialog objects declare only onConfirm and onCancel, because their models take
     * two callbacks instead of three.
     */
    object DeleteDownloadDialog {
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.DownloadDeleteDialogUiModel(
            onDelete = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * onConfirm is passed as onNavigate, so navigating from this dialog runs an empty function.
     */
    object DownloadLimitDialog {
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.DownloadLimitDialogUiModel(
            onNavigate = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    /**
     * This is the only two-callback dialog whose confirm slot is also named onConfirm on the
     * model.
     */
    object CancellationDialog {
        private fun onConfirm() {}
        private fun onCancel() {}

        @Composable
        fun content() = DownloadDialogUiModel.DownloadCancellationDialogUiModel(
            onConfirm = ::onConfirm,
            onDismiss = ::onCancel
        ).Content()
    }

    // Title lambdas
    object DeleteDownloadTitle {
        /**
         * Each title reads its string through stringResource at composition time, so the text
         * follows the current locale and configuration. All titles share the title3.bold style.
         */
        @Composable
        fun content() = Text(stringResource(R.string.title_delete_download), style = MobileTypography.title3.bold)
    }

    object NoMoreAvailableTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_download_no_more_available), style = MobileTypography.title3.bold)
    }

    object DownloadLimitReachedTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_download_limit_reached), style = MobileTypography.title3.bold)
    }

    object DownloadFailedTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_download_failed), style = MobileTypography.title3.bold)
    }

    object ShowAndManageDownloadsTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_show_and_manage_downloads), style = MobileTypography.title3.bold)
    }

    object MobileDataTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_download_mobile_data), style = MobileTypography.title3.bold)
    }

    object StopDownloadTitle {
        @Composable
        fun content() = Text(stringResource(R.string.title_stop_download), style = MobileTypography.title3.bold)
    }

    // Description lambdas
    object DeleteDownloadDescription {
        /**
         * Descriptions follow the same shape as titles but use the body.book style. Both the
         * single-line and wrapped forms below behave the same way.
         */
        @Composable
        fun content() =
            Text(stringResource(R.string.description_delete_download), style = MobileTypography.body.book)
    }

    object NoMoreAvailableDescription {
        @Composable
        fun content() = Text(
            stringResource(R.string.description_download_no_more_available),
            style = MobileTypography.body.book
        )
    }

    object DownloadLimitReachedDescription {
        @Composable
        fun content() = Text(
            stringResource(R.string.description_download_limit_reached),
            style = MobileTypography.body.book
        )
    }

    object DownloadFailedDescription {
        @Composable
        fun content() = Text(
            stringResource(R.string.description_download_failed),
            style = MobileTypography.body.book
        )
    }

    object MobileDataDescription {
        @Composable
        fun content() = Text(
            stringResource(R.string.description_download_mobile_data),
            style = MobileTypography.body.book
        )
    }

    /**
     * This is the last description object. Its text is read with stringResource like the others.
     */
    object StopDownloadDescription {
        @Composable
        fun content() =
            Text(stringResource(R.string.description_stop_download), style = MobileTypography.body.book)
    }

    // Shared lambda references
    val downloadLimitReachedTitle: @Composable () -> Unit =
        { DownloadLimitReachedTitle.content() }
    /**
     * Each val stores one lambda object, built when DownloadDialogLambdas is first accessed.
     * Passing the val to a composable parameter therefore hands over the same reference on every
     * recomposition, instead of a new lambda created inline.
     */
    val downloadLimitReachedDescription: @Composable () -> Unit =
        { DownloadLimitReachedDescription.content() }
    val mobileDataDescription: @Composable () -> Unit = { MobileDataDescription.content() }
    val noMoreAvailableTitle: @Composable () -> Unit = { NoMoreAvailableTitle.content() }
    val downloadFailedTitle: @Composable () -> Unit = { DownloadFailedTitle.content() }
    val downloadFailedDescription: @Composable () -> Unit = { DownloadFailedDescription.content() }
    val stopDownloadDescription: @Composable () -> Unit = { StopDownloadDescription.content() }
    val deleteDownloadDescription: @Composable () -> Unit = { DeleteDownloadDescription.content() }
    /**
     * The body spans three lines, but the result is the same as the one-line vals: it calls the
     * matching content().
     */
    val noMoreAvailableDescription: @Composable () -> Unit = {
        NoMoreAvailableDescription.content()
    }
    /**
     * Bound to ShowAndManageDownloadsTitle, which has a title object but no description or dialog
     * object.
     */
    val showAndManageDownloadsTitle: @Composable () -> Unit =
        { ShowAndManageDownloadsTitle.content() }
    val deleteDownloadTitle: @Composable () -> Unit = { DeleteDownloadTitle.content() }
    val mobileDataTitle: @Composable () -> Unit = { MobileDataTitle.content() }
    val stopDownloadTitle: @Composable () -> Unit = { StopDownloadTitle.content() }

    // Dialog lambdas with no-op callbacks
    private val noMoreAvailableDialogLambda: @Composable () -> Unit = { NoMoreAvailableDialog.content() }
    /**
     * Being private, these dialog lambdas can only be read from inside DownloadDialogLambdas. Each
     * wraps a dialog object's content(), so whatever renders through it carries that object's
     * no-op callbacks.
     */
    private val mobileDataDialogLambda: @Composable () -> Unit = { MobileDataDialog.content() }
    private val deleteDownloadDialogLambda: @Composable () -> Unit = { DeleteDownloadDialog.content() }
    private val downloadLimitDialogLambda: @Composable () -> Unit = { DownloadLimitDialog.content() }
    private val cancellationDialogLambda: @Composable () -> Unit = { CancellationDialog.content() }
    private val downloadPromptDialogLambda: @Composable () -> Unit = { DownloadPromptDialog.content() }
    /**
     * Wraps DownloadOptionsDialog, which is the CompletedDownloadDialogUiModel variant, not an
     * options list.
     */
    private val downloadOptionsDialogLambda: @Composable () -> Unit = { DownloadOptionsDialog.content() }
}
