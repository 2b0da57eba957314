/*
 * Draws a drawable resource inside an icon button on the palette's button background, tagged as an
 * icon button for tests.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.ixviren.foundation.ui.testTag
import app.theme.ColorPalette

/**
 * An icon button that automatically adapts to the app colors.
 */
@Composable
public fun JoynIconButton(
    iconResId: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Caller modifiers come first in the chain, so any padding they add lies outside the painted
    // background.
    IconButton(
        onClick = onClick,
        modifier = modifier.background(ColorPalette.iconButtonBackground)
            .testTag(ButtonKind.ICON_BUTTON),
        enabled = enabled,
    ) {
        // A null description marks the icon as decorative for screen readers.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
        )
    }
}
