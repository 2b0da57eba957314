/*
 * Composable that lays out up to three single-line labels side by side in a Row, emitting a Text
 * only for each argument that is non-null, so a null slot leaves no gap. All three share the
 * bodySmall style. The left label takes the theme's primary color while the middle and right take
 * secondary, and each carries its own test tag so tests can find it.
 */
package app.controls2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.MaterialTheme as AppTheme
import androidx.compose.material3.Text

@SuppressLint("VisibleForTests")
@Composable
fun TimestampUi(
    modifier: Modifier = Modifier,
    leftText: String? = null,
    middleText: String? = null,
    rightText: String? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        leftText?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("timestampLeftText"),
                color = AppTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = AppTheme.typography.bodySmall
            )
        }
        middleText?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("timestampMiddleText"),
                color = AppTheme.colorScheme.secondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = AppTheme.typography.bodySmall
            )
        }
        // Only this label sets ellipsis overflow. TextAlign.End aligns text within the label's own
        // width, not at the Row's far edge, because the Row packs its children from the start.
        rightText?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("timestampRightText"),
                color = AppTheme.colorScheme.secondary,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}
