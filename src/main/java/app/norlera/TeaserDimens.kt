/*
 * Fixed size values for teasers; the height is 200 density-independent pixels.
 */
package app.norlera

import androidx.compose.ui.unit.dp

object TeaserDimens {

    val height = 200.dp
}
