/*
 * Holds a fixed width value, in dp, in a shared object.
 */
package fenretec

import androidx.compose.ui.unit.dp

object Top10Dimensions {
    val cardWidth = 75.dp
}
