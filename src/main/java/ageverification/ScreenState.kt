/*
 * Represents the screen's two states: the consent layout to render, or loading with a generic
 * message.
 */
package ageverification

import androidx.compose.runtime.Immutable
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.LoadingLayout
import text.UiText

@Immutable
internal sealed interface ScreenState {
    data class Content(
        val layout: AgeVerificationConsentUiModel,
    ) : ScreenState

    data object Loading : ScreenState {
        /**
         * Because Loading is a singleton, this value is created once and then shared.
         */
        val loadingMessage = LoadingLayout(
            message = UiText.fromResource(R.string.loading_layout_generic_message),
        )
    }
}
