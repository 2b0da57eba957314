/*
 * Shows a promotion value in the promotion colour with the secondary subhead style, optionally
 * struck through.
 */
package alsalor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import de.ixviren.foundation.ui.ComposableContent
import app.theme.ColorPalette
import app.theme.MobileTypography
import app.theme.secondary

/**
 * A suggested [ComposableContent.Content] to display a plan promotion value.
 */
data class PlanPromotion(
    private val text: String,
    private val strikeThrough: Boolean,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Text(
            text = text,
            color = ColorPalette.promotionText,
            style = MobileTypography.subhead.secondary.copy(
                textDecoration = when (strikeThrough) {
                    // copy keeps the rest of the subhead style and replaces only its decoration,
                    // and false sets None explicitly, removing any decoration from the base style.
                    true -> TextDecoration.LineThrough
                    else -> TextDecoration.None
                },
            ),
        )
    }
}
