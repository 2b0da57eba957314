/*
 * Provides two fixed composable lambdas for the feedback screen: a centered title and a small
 * filled square used as a divider. Both are stored as values on a single object rather than
 * declared as composable functions, so they can be passed around wherever a `@Composable () ->
 * Unit` slot is expected.
 */
package app.userfeedback.inject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.userfeedback.R
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileTypography

/**
 * Because these are properties of an object, every caller receives the same two lambda instances.
 */
object FeedbackScreenSingletons {

    /**
     * Full-width title, centered, read from the string resources and drawn in the body regular
     * style.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.feedback_page_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MobileTypography.body.regular
        )
    }

    /**
     * A 32 dp square clipped to the medium shape and filled with the palette's background colour.
     */
    val dividerContent: @Composable () -> Unit = {
        Box(
            Modifier
                .size(32.dp)
                .clip(MobileShapes.medium)
                .background(ColorPalette.backgroundColor())
        )
    }
}
