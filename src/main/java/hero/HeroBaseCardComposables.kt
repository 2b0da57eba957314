/*
 * Holds fixed composable lambdas that emit nothing, six with a BoxScope receiver and two with a
 * RowScope receiver, for use as empty card content. Each is a single shared instance, since it is
 * an object property.
 */
package hero

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope as i_2
import androidx.compose.foundation.layout.RowScope as k1_2

/**
 * Empty content slots of the hero base card.
 */
object HeroBaseCardComposables {
    val cardScopedSlot118: @Composable k1_2.() -> Unit = {}
    val cardSlot119: @Composable i_2.() -> Unit = {}
    val cardSlot120: @Composable i_2.() -> Unit = {}
    val cardSlot121: @Composable i_2.() -> Unit = {}
    val cardSlot122: @Composable i_2.() -> Unit = {}
    val cardScopedSlot202: @Composable k1_2.() -> Unit = {}
    val cardSlot203: @Composable i_2.() -> Unit = {}
    val cardSlot204: @Composable i_2.() -> Unit = {}
}
