package app.editorial.solretra

import androidx.compose.runtime.Composable
import c2.f1_2
import c2.n1_2
import app.orientation.isTablet
import app.theme.ColorPalette
import v1.e_2

object SolreTraCardSpecs {

    // Tablets blend the bright color into the palette color; phones ramp up to the full bright color by 0.7.
    @Composable
    fun backgroundGradient(colorBright: Long): f1_2 =
        if (isTablet()) {
            // Stops 0 and 0.4 share the bright color, so it stays solid over the first 40% before
            // fading to white.
            f1_2.a_2.d(
                f1_2.b,
                arrayOf(
                    0F to n1_2.j(colorBright),
                    0.4f to n1_2.j(colorBright),
                    1f to n1_2.j(ColorPalette.white()),
                ),
                0F, 0F, 0, 14, null,
            )
        } else {
            // Stops 0.7 and 1 share the bright color, keeping the last 30% solid.
            f1_2.a_2.m(
                f1_2.b,
                arrayOf(
                    0F to n1_2.j(n1_2.b.g()),
                    0.3F to n1_2.j(n1_2.n(colorBright, 0.5F, 0F, 0F, 0F, 14, null)),
                    0.7F to n1_2.j(colorBright),
                    1f to n1_2.j(colorBright),
                ),
                0F, 0F, 0, 14, null,
            )
        }

    @Composable
    fun getContentHorizontalFraction(): Float = when {
        // Tablets give the content half the width; phones use the full width.
        isTablet() -> 0.5f
        else -> 1F
    }

    @Composable
    fun getContentVerticalAlignment(): e_2.c_2 {
        return when {
            isTablet() -> e_2.a.i()
            else -> e_2.a.a()
        }
    }
}
