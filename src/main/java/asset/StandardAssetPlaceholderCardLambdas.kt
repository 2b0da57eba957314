/*
 * Supplies two shimmer placeholder slots for a loading card: one fills a box-scoped slot with a
 * rectangle, and the other shows a centred, text-shaped shimmer in a column-scoped slot.
 */
package asset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.LocalTextStyle
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText

/** Shimmer slot contents used by the placeholder variant of StandardAssetCard. */
object StandardAssetPlaceholderCardLambdas {
    /**
     * Fills all the space the enclosing box gives, in the tertiary shimmer color.
     */
    val lambda20: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(modifier = Modifier.fillMaxSize(), color = ShimmerDefaults.Colors.tertiary)
    }

    val lambda26: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Reads the ambient text style so the shimmer follows the surrounding text style.
            val style = LocalTextStyle.current
            // Takes half the row width, and the Box centres it.
            ShimmerText(modifier = Modifier.fillMaxWidth(0.5f), textStyle = style)
        }
    }
}
