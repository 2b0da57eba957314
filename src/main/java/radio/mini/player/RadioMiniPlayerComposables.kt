/*
 * Supplies composable icon slots for the radio mini player and draws fixed sample states through
 * RadioMiniPlayerUiState's own Content function. Each icon lives in a private val lambda created
 * once with the object. Its getter returns that same instance on every call, so a caller passing
 * it as a slot parameter gets an identical reference each time. Every icon draws a drawable
 * resource tinted with ColorPalette.iconTint and carries a RadioMiniPlayerLayoutElement tag. The
 * state-rendering objects build one hard-coded UiState whose callbacks do nothing.
 */
package radio.mini.player

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.testTag as elementTag
import de.ixviren.mobile.radio.mini.player.R
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import text.UiText
import app.theme.ColorPalette

internal object RadioMiniPlayerComposables {

    /**
     * This lambda is built once, when the object is initialised. getMiniPlayerCloseLambda returns
     * this reference rather than a fresh lambda on each call.
     */
    private val miniPlayerCloseLambda: @Composable () -> Unit = {
        MiniPlayerCloseIconComposable.render()
    }

    fun getMiniPlayerCloseLambda(): @Composable () -> Unit {
        return miniPlayerCloseLambda
    }

    /**
     * The close icon is sized 24dp and tagged CLOSE_ICON. A null contentDescription
     * keeps it from being announced on its own.
     */
    private object MiniPlayerCloseIconComposable {
        @Composable
        fun render() {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .elementTag(RadioMiniPlayerLayoutElement.CLOSE_ICON),
                tint = ColorPalette.iconTint
            )
        }
    }

    private val closeIconLambda: @Composable () -> Unit = {
        CloseIconComposable.render()
    }

    fun getCloseIconLambda(): @Composable () -> Unit {
        return closeIconLambda
    }

    /**
     * This icon uses the same close drawable, 24dp size, CLOSE_ICON tag and tint as
     * MiniPlayerCloseIconComposable, so both getters yield icons that look the same and match the
     * same tag.
     */
    private object CloseIconComposable {
        @Composable
        fun render() {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .elementTag(RadioMiniPlayerLayoutElement.CLOSE_ICON),
                tint = ColorPalette.iconTint
            )
        }
    }

    private val retryIconLambda: @Composable () -> Unit = {
        RetryIconComposable.render()
    }

    fun getRetryIconLambda(): @Composable () -> Unit {
        return retryIconLambda
    }

    private object RetryIconComposable {
        @Composable
        fun render() {
            // The icon is tagged RETRY_ICON and gets the same tint as the close icons; its null
            // contentDescription likewise keeps it from being announced on its own.
            Icon(
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = null,
                modifier = Modifier
                    .f()
                    .elementTag(RadioMiniPlayerLayoutElement.RETRY_ICON),
                tint = ColorPalette.iconTint
            )
        }
    }

    private object PlayerComposable {
        @Composable
        fun render() {
            // Builds a Content state fixed at PLAYING, with an empty logo from
            // MediaSource2.empty() and a literal title string, then lets that state draw itself
            // with a plain Modifier.
            RadioMiniPlayerUiState.Content(
                playerState = RadioMiniPlayerUiState.PlayerState.PLAYING,
                logo = MediaSource2.empty(),
                title = UiText.fromString("ZDF Neo Radio"),
                onPlayPauseClicked = remember { { onPlayClick() } },
                onCloseClicked = remember { { onCloseClick() } }
            ).Content(Modifier)
        }

        private fun onPlayClick() {
            // Intentionally empty.
        }

        private fun onCloseClick() {
            // Intentionally empty.
        }
    }

    private object ErrorMessageComposable {
        @Composable
        fun render() {
            // Shows the network error message resource; remember keeps the retry and close lambdas
            // stable across recompositions, and both point at empty handlers.
            RadioMiniPlayerUiState.Error(
                errorMessage = UiText.fromResource(R.string.radio_player_network_error_message),
                onRetryClicked = remember { { onRetryClick() } },
                onCloseClicked = remember { { onDismissClick() } }
            ).Content(Modifier)
        }

        private fun onRetryClick() {
            // Intentionally empty.
        }

        private fun onDismissClick() {
            // Intentionally empty.
        }
    }

    private val playerLambda: @Composable () -> Unit = {
        PlayerComposable.render()
    }

    private val errorMessageLambda: @Composable () -> Unit = {
        ErrorMessageComposable.render()
    }
}
