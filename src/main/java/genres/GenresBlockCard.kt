package genres

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import de.ixviren.mobile.ui.widget.VerticalSpacer
import app.theme.MobileShapes

@Composable
fun GenresBlockCardContent(
    modifier: Modifier = Modifier,
    header: @Composable BoxScope.() -> Unit = {},
    title: @Composable BoxScope.() -> Unit = {},
    subtitle: @Composable BoxScope.() -> Unit = {},
    image: @Composable BoxScope.() -> Unit = {},
    badge: @Composable RowScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {},
    extra: @Composable ColumnScope.() -> Unit = {},
    action: @Composable BoxScope.() -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
) {
    // Width comes from the row specs and height from GenresBlockCardSpecs; the clip keeps every
    // slot, header and overlay included, inside the shape.
    Box(
        modifier = modifier.width(LazyBlockRowSpecs.dynamicCardWidth())
            .height(GenresBlockCardSpecs.cardHeight)
            .clip(MobileShapes.small)
    ) {
        // Placed first in the Box, so the header draws behind every other slot.
        header.invoke(this)
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Leading area taking 22.5 % of the card width
            Box(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.225f),
                contentAlignment = Alignment.Center
            ) {
                title.invoke(this)
                // Centred in the same Box as title, so subtitle's 42dp area stacks over it.
                Box(modifier = Modifier.size(42.dp)) {
                    subtitle.invoke(this)
                }
            }
            // Takes the width left after the leading area, e.g. 155dp of a 200dp card.
            Box(modifier = Modifier.fillMaxSize()) {
                // Placed before the text row, so the image stays underneath it.
                image.invoke(this)
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the action keep its own width while this column takes the
                    // rest.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            badge.invoke(this)
                        }
                        // These spacers stay even when the slots are empty.
                        VerticalSpacer(12.dp)
                        footer.invoke(this)
                        VerticalSpacer(2.dp)
                        extra.invoke(this)
                    }
                    Box(contentAlignment = Alignment.Center) {
                        action.invoke(this)
                    }
                }
                // Placed last, so the overlay covers this area but not the leading one.
                overlay.invoke(this)
            }
        }
    }
}
