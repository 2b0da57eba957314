/*
 * Draws two stacked gradients. An outer Box is filled with a fixed two-stop brush, and an inner
 * Box placed inside it fades the given color from alpha 0 to 0.4. The color defaults to the
 * vibrant color of localPlayerColor, read in the caller's composition.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ui.localPlayerColor
import app.player.ui.testTag
import graphics.Brush
import graphics.Color
import ui.Alignment

@Composable
internal fun vibrantColorGradient(
    modifier: Modifier = Modifier,
    color: Color = localPlayerColor.current.vibrantColor(),
) {
    // The first stop of the outer brush is given as a raw Int passed to Color.
    val vibrantColorGradientDarken = 1275068416

    // This is a plain local and is not remembered, so the brush is rebuilt on every recomposition.
    val vibrantColorGradientBrush = Brush.l(
        listOf(
            Color(vibrantColorGradientDarken),
            Color(0xCC000000),
        )
    )

    // The test tag is set on the unmerged semantics tree, so tests can still find this node if a
    // parent merges its children's semantics. Inside, copy changes only alpha, so both stops keep
    // the color's own channels.
    Box(
        modifier = modifier
            .testTag("vibrant-color-gradient", useUnmergedTree = true)
            .f()
            .background(vibrantColorGradientBrush),
        contentAlignment = Alignment.o(),
    ) {
        // The inner gradient starts from a fresh modifier.
        Box(
            Modifier.align(Alignment.b())
                .h()
                .c(0.5f)
                .background(
                    Brush.l(
                        listOf(
                            color.copy(alpha = 0f),
                            color.copy(alpha = 0.4f),
                        )
                    )
                )
        )
    }
}
