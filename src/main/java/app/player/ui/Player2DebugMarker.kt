/*
 * Shows a short label, "DemoMarker" by default, on a translucent white background with horizontal
 * padding, styled from timestampStyle with its color replaced.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import c2.b

@Composable
fun Player2DebugMarker(
    modifier: Modifier = Modifier,
    text: String = "DemoMarker",
) {
    // testTag here resolves to this package's extension, which adds a plain tag because merging is
    // left off.
    Text(
        text = text,
        modifier =
            modifier
                .background(Color(0x55FFFFFF))
                .padding(horizontal = 6.dp)
                .testTag("debug-marker"),
        style =
            timestampStyle.copy(
                color = Color.b.i(),
            ),
    )
}
