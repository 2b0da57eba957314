/*
 * Lays out one square discovery card from slots the caller supplies: the accent color fills the
 * card, the background image is drawn over it, and the title sits in the bottom-start corner.
 */
package app.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.MobileSpacings

/**
 * One discovery card: the accent color behind the background image, the title at the bottom, and
 * the whole card clickable.
 */
@Composable
fun DiscoveryCard(
    modifier: Modifier,
    title: @Composable () -> Unit,
    backgroundImage: @Composable () -> Unit,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first. aspectRatio(1f) then makes the height match the filled
    // width, so a card 160dp wide is 160dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(accentColor)
            .clickable(onClick = onClick),
    ) {
        backgroundImage()
        Box(modifier = Modifier.align(Alignment.BottomStart).padding(MobileSpacings.small)) {
            title()
        }
    }
}
