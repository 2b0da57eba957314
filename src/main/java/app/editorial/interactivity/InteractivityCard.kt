/*
 * Lays out an interactivity tile as a square, clickable MobileCard built from slots that the
 * caller supplies. The background image and the background content each fill the card, one layered
 * after the other. The title slots sit at the bottom, and the markings sit in the top-start
 * corner.
 */
package app.editorial.interactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.MobileSpacings

@Composable
fun InteractivityCard(
    modifier: Modifier,
    backgroundContent: @Composable BoxScope.() -> Unit,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    markingsContent: @Composable RowScope.() -> Unit,
    titleContent: @Composable ColumnScope.() -> Unit,
    showTitleContent: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit
) {
    // size with a single value makes the card square, with cardWidth on both sides; the test tag
    // is added after the caller's modifier.
    MobileCard(
        modifier = modifier
            .size(InteractivityCardSpecs.cardWidth)
            .withTestTag(InteractivityCardTag.ROOT),
        contentAlignment = Alignment.BottomCenter,
        onClick = onClick
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            backgroundImageContent()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            backgroundContent()
        }
        // The column has no alignment of its own, so it takes the card's BottomCenter alignment.
        // The show title therefore sits above the title at the bottom edge, inset by medium.
        Column(
            modifier = Modifier.padding(
                start = MobileSpacings.medium,
                end = MobileSpacings.medium,
                bottom = MobileSpacings.medium
            ),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.small, Alignment.CenterVertically)
        ) {
            showTitleContent()
            titleContent()
        }
        // align overrides the card's BottomCenter alignment and pins the markings to the top-start
        // corner.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = MobileSpacings.medium, top = MobileSpacings.medium),
            content = markingsContent
        )
    }
}
