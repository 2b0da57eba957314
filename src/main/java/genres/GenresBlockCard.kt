/*
 * Lays out a fixed-size, clipped card from nine optional composable slots, each defaulting to an
 * empty lambda. The header is drawn first, and then a row splits the card into a leading logo area
 * and a content area. The content area stacks the background, a text column with the reminder
 * beside it, and the progress bar, in that order, so later slots draw above earlier ones.
 */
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
fun GenresBlockCard(
    modifier: Modifier = Modifier,
    header: @Composable BoxScope.() -> Unit = {},
    logoBackground: @Composable BoxScope.() -> Unit = {},
    logo: @Composable BoxScope.() -> Unit = {},
    background: @Composable BoxScope.() -> Unit = {},
    tags: @Composable RowScope.() -> Unit = {},
    title: @Composable ColumnScope.() -> Unit = {},
    subtitle: @Composable ColumnScope.() -> Unit = {},
    reminder: @Composable BoxScope.() -> Unit = {},
    progressBar: @Composable BoxScope.() -> Unit = {},
) {
    // Width comes from LazyBlockRowSpecs and height from GenresBlockCardSpecs, and the clip trims
    // every slot, the header included, to MobileShapes.small.
    Box(
        modifier = modifier.width(LazyBlockRowSpecs.dynamicCardWidth())
            .height(GenresBlockCardSpecs.cardHeight)
            .clip(MobileShapes.small)
    ) {
        // The header is invoked before the Row, so everything else in the card draws above it.
        header.invoke(this)
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Leading area taking 22.5 % of the card width
            Box(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.225f),
                contentAlignment = Alignment.Center
            ) {
                logoBackground.invoke(this)
                // Centred in the same Box as logoBackground, so logo's 42dp area stacks over it.
                Box(modifier = Modifier.size(42.dp)) {
                    logo.invoke(this)
                }
            }
            // Row measures its children in order, so fillMaxSize here gets only the width the
            // leading area left, for example 232.5dp of a 300dp card.
            Box(modifier = Modifier.fillMaxSize()) {
                // Placed before the text row, so the background stays underneath it.
                background.invoke(this)
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the reminder keep its own width while this column takes the
                    // rest.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            tags.invoke(this)
                        }
                        // The gaps are fixed at 12dp between tags and title and 2dp between title
                        // and subtitle, and they stay even when a slot draws nothing.
                        VerticalSpacer(12.dp)
                        title.invoke(this)
                        VerticalSpacer(2.dp)
                        subtitle.invoke(this)
                    }
                    // This box is sized to its content, and Row measures unweighted children
                    // before weighted ones, so the reminder's width is taken out before the column
                    // gets the rest.
                    Box(contentAlignment = Alignment.Center) {
                        reminder.invoke(this)
                    }
                }
                // Placed last, so the progress bar covers this area but not the leading one.
                progressBar.invoke(this)
            }
        }
    }
}
