/*
 * Holds link text settings as ComposableContent data; Content resolves both UiText values during
 * composition and draws them with a fixed subhead book style.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import de.ixviren.foundation.ui.ComposableContent
import app.theme.MobileTypography
import text.UiText

data class LinkedText(
	val fullText: UiText,
	val clickableText: UiText,
	val linkColor: Color,
	val textAlign: TextAlign,
	val onLinkClick: () -> Unit,
) : ComposableContent {

	@Composable
	override fun Content(modifier: Modifier) {
		// This call takes strings and a modifier, so it reaches a same-named composable function
		// rather than this constructor; linkColor goes in as color.
		LinkedText(
			fullText = fullText.text(),
			clickableText = clickableText.text(),
			modifier = modifier,
			textStyle = MobileTypography.subhead.book,
			color = linkColor,
			textAlign = textAlign,
			onClick = onLinkClick
		)
	}
}
