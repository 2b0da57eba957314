/*
 * Holds composable lambdas: ActionBar variants with a k1 receiver, and ErrorUi screens with a
 * fixed unknown-error message that plug those variants in as adsExo or switch to audio mode.
 */
package app.ui.error

import androidx.compose.runtime.Composable
import app.layout.insets.k1
import app.ui.errormodel.ErrorModel
import app.ui.actionbar.ActionBarUiState
import app.ui.audio.AudioOptions
import oasis.compose.actionbar.ActionBar

object ErrorUiComposables {

    /**
     * Empty body, so it renders nothing wherever a k1-receiver slot takes it.
     */
    val errorUiLambda1: @Composable (k1.() -> Unit) = {}

    /**
     * Turns on close and volume buttons with AudioOptions(false); errorUiLambda3 passes it as
     * adsExo.
     */
    val errorUiLambda2: @Composable (k1.() -> Unit) = {
        ActionBar(
            state = ActionBarUiState(
                showCloseButton = true,
                showVolumeButton = true,
            ),
            audioOptions = AudioOptions(false)
        )
    }

    val errorUiLambda3: @Composable (() -> Unit) = {
        ErrorUi(
            errorModel = ErrorModel("ERROR unknown", "Sorry, this video is not available."),
            adsExo = errorUiLambda2
        )
    }

    /**
     * Same as errorUiLambda2 plus a play/pause button; errorUiLambda5 uses it.
     */
    val errorUiLambda4: @Composable (k1.() -> Unit) = {
        ActionBar(
            state = ActionBarUiState(
                showCloseButton = true,
                showVolumeButton = true,
                showPlayPauseButton = true,
            ),
            audioOptions = AudioOptions(false)
        )
    }

    val errorUiLambda5: @Composable (() -> Unit) = {
        ErrorUi(
            errorModel = ErrorModel("ERROR unknown", "Sorry, this video is not available."),
            adsExo = errorUiLambda4
        )
    }

    /**
     * Passes no adsExo and sets isAudio, unlike errorUiLambda3 and errorUiLambda5.
     */
    val errorUiLambda6: @Composable () -> Unit = {
        ErrorUi(
            errorModel = ErrorModel("ERROR unknown", "Sorry, this video is not available."),
            isAudio = true
        )
    }
}
