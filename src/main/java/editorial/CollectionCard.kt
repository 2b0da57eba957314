/*
 * Builds a square, clickable card whose width comes from CollectionCardSpecs and which stacks
 * three caller-supplied layers inside MobileCard. The layers are a background image, then a
 * gradient, then a title pinned bottom-left with 10 dp of padding.
 */
package editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.mobile.ui.widget.MobileCard

@Composable
fun CollectionCard(
    modifier: Modifier = Modifier,
    backgroundImageContent: @Composable () -> Unit,
    backgroundGradientContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    MobileCard(
        modifier = modifier
            .width(CollectionCardSpecs.cardWidth)
            .aspectRatio(1f),
        onClick = onClick,
    ) {
        // The order of these three calls sets the stacking, since in a Box later children draw
        // over earlier ones: the gradient covers the image, and the title sits above both.
        backgroundImageContent()
        backgroundGradientContent()
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(10.dp),
        ) {
            titleContent()
        }
    }
}
