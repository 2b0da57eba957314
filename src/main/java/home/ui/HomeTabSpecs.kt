/*
 * Exposes the home background overlay height, taken from Dimens, for use inside composition.
 */
package home.ui

import androidx.compose.runtime.Composable
import app.motion.Dimens

internal object HomeTabSpecs {

    @Composable
    fun getBackgroundColorOverlayHeight(): Float = Dimens.of(587)
}
