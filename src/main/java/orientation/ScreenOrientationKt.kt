/*
 * Composable-only reading that maps the isLandscape flag to ScreenOrientation, so it can be read
 * only during composition.
 */
package orientation

import androidx.compose.runtime.Composable
import app.orientation.isLandscape

val screenOrientation: ScreenOrientation
    @Composable
    get() = if (isLandscape) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT
