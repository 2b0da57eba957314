/*
 * Wraps a Material Button with 2 dp rounded corners and one styled Text label, leaving colors and
 * text style to the caller.
 */
package player.mobile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.player.ui.testTag

@Composable
fun PlayerButton(
	modifier: Modifier = Modifier,
	text: String,
	colors: ButtonColors,
	style: TextStyle,
	elevation: ButtonElevation = ButtonDefaults.elevation(),
	tag: String = "",
	onClick: () -> Unit = {}
) {
	// The test-tag modifier comes first, and the caller's modifier is chained after it with then.
	Button(
		onClick,
		Modifier.testTag(tag, true).then(modifier),
		shape = RoundedCornerShape(2.dp),
		elevation = elevation,
		colors = colors
	) {
		Text(
			text,
			style = style
		)
	}
}
