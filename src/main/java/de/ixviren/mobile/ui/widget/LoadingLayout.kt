/*
 * Shows a centred progress spinner with an optional message beneath it. The LoadingLayout data
 * class lets callers pass this screen around as a ComposableContent value, resolving its UiText
 * message during composition and delegating to the top-level LoadingLayout composable, which does
 * the drawing. The spinner colour is read from the LoadingBackground composition local, so a
 * surrounding provider can recolour it without changing this code.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import text.UiText

data class LoadingLayout(
    val message: UiText? = null,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The package-qualified name selects the top-level composable rather than this data
        // class's own constructor; a null message becomes null text, which hides the label.
        de.ixviren.mobile.ui.widget.LoadingLayout(modifier, message?.text())
    }
}

// Color of the progress indicator shown by LoadingLayout.
val LoadingBackground = compositionLocalOf { ColorPalette.loadingIndicator }

@Composable
fun LoadingLayout(
    modifier: Modifier,
    text: String? = null,
) {
    Box(modifier = modifier.padding(MobileSpacings.double), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.single),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp)
                    .testTag(LoadingPart.PROGRESS_INDICATOR),
                color = LoadingBackground.current,
            )

            // Without text only the spinner is laid out, so no node carries the MESSAGE test tag
            // in that state.
            if (text != null) {
                Text(
                    modifier = Modifier.testTag(LoadingPart.MESSAGE),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = MobileTypography.body.book,
                )
            }
        }
    }
}
