/*
 * Draws a tag container marked with ContentLabel.PLUS and filled with onSurface in the shared
 * widget shape, using prebuilt content.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.ixviren.foundation.ui.tag

import app.theme.ColorPalette

@Composable
fun PlusTag(modifier: Modifier = Modifier) {
    MobileTagContainer(modifier = modifier.tag(ContentLabel.PLUS).background(color = ColorPalette.onSurface, shape = WidgetDefaults.shape), content = PlusTagSingletons.content)
}
