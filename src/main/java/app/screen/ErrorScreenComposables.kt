/*
 * Keeps the retry button label as a composable lambda on an object, so ErrorScreen passes the same
 * shared instance as its Button content.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.interactions.font
import c2.b
import androidx.compose.ui.graphics.Color
import de.ixviren.interactivity.dalradex.R

object ErrorScreenComposables {
    /**
     * The RowScope receiver matches Button's content slot, and the 4dp horizontal padding widens
     * the label inside the button.
     */
    val retryButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.b.a(),
            fontSize = 14.sp,
            fontFamily = font,
        )
    }
}
