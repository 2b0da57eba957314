/*
 * Renders the HD marking as a MarkingTag whose text comes from a string resource and whose text
 * and background colours come from the palette's tag colours.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette

@Composable
fun HDTag(modifier: Modifier = Modifier) {
	MarkingTag(
		modifier = modifier,
		text = stringResource(R.string.hd_tag_text),
		contentColor = ColorPalette.tagTextColor(),
		containerColor = ColorPalette.tagBackgroundColor()
	)
}
