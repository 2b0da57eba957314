/*
 * Holds ready-made composable lambdas in one object: slot bodies that draw an error icon or error
 * text inside a BoxScope or ColumnScope, and full error screens built by calling mobileErrorScreen
 * with fixed PlaybackError values. Each lambda is a val, so it is built once when the object
 * initializes, and every caller gets the same instance. The screen lambdas pass a publisher that
 * discards any PlayerUiAction it receives. No mutable state is shared, so these lambdas can be
 * invoked in any order.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R

/**
 * Being internal, these lambdas are visible only within this module.
 */
internal object MobileErrorComposables {

    // Slot contents passed to MobileErrorUi
    val errorTitleSlot: @Composable BoxScope.() -> Unit = {
        showErrorIcon()
    }

    val errorIconSlot: @Composable BoxScope.() -> Unit = {
        showErrorIcon()
    }

    /**
     * Calls mobileErrorText with no arguments, whereas errorTitleMessageSlot supplies a title and
     * message from resources.
     */
    val errorTextSlot: @Composable ColumnScope.() -> Unit = {
        mobileErrorText()
    }

    /**
     * Emits no content, which lets a caller fill a ColumnScope slot without adding any layout.
     */
    val emptySlot: @Composable ColumnScope.() -> Unit = {}

    val errorBodySlot: @Composable BoxScope.() -> Unit = {
        showErrorIcon()
    }

    val errorBodyAltSlot: @Composable BoxScope.() -> Unit = {
        showErrorIcon()
    }

    /**
     * This also uses a ColumnScope receiver, so it fits the same slots as emptySlot.
     */
    val emptyBoxSlot: @Composable ColumnScope.() -> Unit = {}

    /**
     * When isPlayer2Tablet is false, this lambda emits nothing and the box slot stays empty.
     */
    val errorImageSlot: @Composable BoxScope.() -> Unit = {
        if (isPlayer2Tablet) {
            // Passes the OTA error drawable as the icon argument.
            showErrorIcon(icon = R.drawable.ic_ota_error)
        }
    }

    /**
     * Both strings are resolved through stringResource during composition, so they follow the
     * current locale and configuration.
     */
    val errorTitleMessageSlot: @Composable ColumnScope.() -> Unit = {
        mobileErrorText(title = stringResource(R.string.ota_error_title), message = stringResource(R.string.ota_error_message))
    }

    // Sample error screens with a no-op action handler
    val genericErrorLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.GenericError(isLivestream = false, ErrorUiData("Hoppla! Da ist etwas schief gelaufen.", "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter.", mustShowRetryButton = true)),
            publisher = {}
        )
    }

    /**
     * Unlike the GenericError samples, this passes no ErrorUiData and no isLivestream flag, only
     * the InitErrorType.MetadataFetchError case.
     */
    val initErrorLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError),
            publisher = {}
        )
    }

    val genericErrorRetryLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.GenericError(isLivestream = false, ErrorUiData("Hoppla! Da ist etwas schief gelaufen.", "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter.", mustShowRetryButton = true)),
            publisher = {}
        )
    }

    val initErrorRetryLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError),
            publisher = {}
        )
    }

    val genericErrorPreviewLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.GenericError(isLivestream = false, ErrorUiData("Hoppla! Da ist etwas schief gelaufen.", "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter.", mustShowRetryButton = true)),
            publisher = {}
        )
    }

    val initErrorPreviewLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError),
            publisher = {}
        )
    }

    /**
     * The title and message are hardcoded literals rather than resources, so they do not change
     * with the locale.
     */
    val contentErrorLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.ContentError(isLivestream = false, ErrorUiData("Hoppla! Da ist etwas schief gelaufen.", "Aus Lizenzgr\u00fcnden kannst du das hier in Polen nicht anschauen. Solltest du gerade mit einem VPN verbunden sein, so trenne diese Verbindung bitte und versuche es dann erneut. [8ffcf35d]", mustShowRetryButton = true)),
            publisher = {}
        )
    }

    /**
     * Omits mustShowRetryButton, so that setting takes ErrorUiData's default value. The publisher
     * names its PlayerUiAction parameter type but still ignores it.
     */
    val concurrentStreamLambda: @Composable () -> Unit = {
        mobileErrorScreen(
            error = PlayerUiState.PlaybackError.ConcurrentStreamLimitReached(isLivestream = false, ErrorUiData("Hoppla! Da ist etwas schief gelaufen.", "Du kannst diesen Stream nicht weiterschauen, weil mit deinem Account ein anderer Stream gestartet wurde. Du kannst PLUS+ Inhalte nur mit einem Ger\u00e4t gleichzeitig streamen.")),
            publisher = { _: PlayerUiAction -> }
        )
    }
}
