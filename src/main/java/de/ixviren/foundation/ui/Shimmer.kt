/*
 * Shared defaults for the shimmer placeholders: a 4 dp rounded shape, an easing curve, and colors
 * built from one base color at fixed alpha levels.
 */
package de.ixviren.foundation.ui

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.i
import t.n0_2

object Shimmer {
    val shape: Shape = RoundedCornerShape(4.dp)
    val animationSpec: Easing = n0_2.c()

    @Suppress("MagicNumber")
    object Colors {
        private val baseColor = Color.Companion.i()
        val primary: Color
            // The remember caches each copy per call site, so it is built once for that position
            // in the composition.
            @Composable get() = remember { baseColor.copy(alpha = 0.8F) }

        val secondary: Color
            @Composable get() = remember { baseColor.copy(alpha = 0.6F) }

        val tertiary: Color
            @Composable get() = remember { baseColor.copy(alpha = 0.5F) }

        // The tint is a fixed opaque literal and is not derived from baseColor.
        val tintColor: Color
            @Composable get() =
                remember {
                    Color(0xFF343434L)
                }
    }
}
