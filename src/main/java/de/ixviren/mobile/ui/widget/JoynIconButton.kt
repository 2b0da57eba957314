/*
 * Holds an icon drawable, enabled flag and click handler as ComposableContent data, which Content
 * later renders as a button.
 */
package de.ixviren.mobile.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.R

data class JoynIconButton(
	@DrawableRes val iconResId: Int,
	val enabled: Boolean = true,
	val onClick: () -> Unit,
) : ComposableContent {

	@Composable
	override fun Content(modifier: Modifier) {
		// The qualified name reaches the same-named composable function, not this constructor,
		// because the call passes a modifier.
		de.ixviren.mobile.ui.widget.JoynIconButton(
			iconResId = iconResId,
			modifier = modifier,
			enabled = enabled,
			onClick = onClick
		)
	}

	companion object {

		/**
		 * Leaves enabled at its default of true.
		 */
		fun closeButton(onClick: () -> Unit): JoynIconButton = JoynIconButton(
			iconResId = R.drawable.ic_close_28dp,
			onClick = onClick
		)
	}
}
