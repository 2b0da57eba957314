/*
 * Holds three empty composable lambdas that EpgCardUiModel passes to ChannelCard as its markings,
 * image and footer slots.
 */
package app.discovery.channels

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object EpgCardSingletons {
    val slotOne: @Composable RowScope.() -> Unit = {}
    val slotTwo: @Composable BoxScope.() -> Unit = {}
    val slotThree: @Composable RowScope.() -> Unit = {}
}
