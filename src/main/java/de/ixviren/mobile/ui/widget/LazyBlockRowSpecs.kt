/*
 * Supplies layout measures for horizontal rows of cards, choosing phone or larger-screen values,
 * plus a shimmer placeholder header. dynamicCardWidth decides how many cards fit on the screen
 * from device type and orientation. It passes that count, the screen width, the item spacing and
 * the padding to calculateCardWidth.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.Shimmer
import de.ixviren.foundation.ui.calculateCardWidth
import app.orientation.isLandscape
import app.orientation.isPhone
import app.orientation.isTablet
import app.theme.MobileTypography

object LazyBlockRowSpecs {

    @Composable
    fun DefaultHeader() {
        Shimmer(
            modifier = Modifier.fillMaxWidth(fraction = 0.7f),
            color = MobileTypography.title3.book.color,
        )
    }

    val itemsSpacing: Dp
        @Composable get() = (if (isPhone) 12 else 18).dp

    val paddingHorizontal: Dp
        @Composable get() = (if (isPhone) 20 else 40).dp

    val horizontalPadding: Dp
        @Composable get() = paddingHorizontal

    @Composable
    fun dynamicCardWidth(
        phone: Number = 1,
        tablet: Number = 2,
        landscape: Number = 3,
    ): Dp {
        // Non-tablets use phone even in landscape. A landscape tablet with the defaults gets 3
        // cards, with 18.dp spacing and 40.dp padding on each side.
        val slidesNumber = if (isTablet) {
            if (isLandscape) landscape
            else tablet
        } else phone

        val horizontalPadding = paddingHorizontal
        val spacePadding = itemsSpacing
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

        // The width is recomputed only when the count or the screen width changes, for example on
        // rotation.
        return remember(slidesNumber, screenWidthDp) {
            calculateCardWidth(screenWidthDp, slidesNumber, spacePadding, horizontalPadding, horizontalPadding)
        }
    }
}
