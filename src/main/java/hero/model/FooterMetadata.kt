/*
 * Models footer variants as a sealed hierarchy. Each variant builds a composable lambda instead of
 * rendering directly, so a caller can hold the lambda and invoke it later.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import hero.widgets.FooterImage
import hero.widgets.FooterText

sealed class FooterMetadata {
    data class BrandIconFooter(val iconUrl : String, val title: String) : FooterMetadata() {
        fun content(): @Composable @UiComposable () -> Unit {
            // The lambda captures this instance's fields.
            return { FooterImage(iconUrl, title) }
        }
    }

    data class TextInfoFooter(val text: String, val testTagSuffix: String = "") : FooterMetadata() {
        fun content(): @Composable @UiComposable () -> Unit {
            return { FooterText(text, testTagSuffix) }
        }
    }
}
