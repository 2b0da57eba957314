/*
 * Groups the five colors a slider needs for its thumb, tracks and ticks.
 */
package app.controls2

import androidx.compose.ui.graphics.Color as Color2

data class OasisSliderColors(
    val thumbColor: Color2,
    val activeTrackColor: Color2,
    val inactiveTrackColor: Color2,
    val activeTickColor: Color2,
    val secondaryTrackColor: Color2,
)
