/*
 * Abstracts row and column measuring into a main axis and a cross axis. It reads a placeable's
 * size on each axis, packs min and max bounds plus a prioritizing flag into a Long constraint
 * value, and arranges children's main-axis positions. It also builds a MeasureResult for the
 * children indexed from startIndex to endIndex.
 */
package app.layout.insets

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasureResult

internal interface RowColumnMeasurePolicy {
    fun measure(
        placeables: Array<Placeable>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): MeasureResult

    fun Placeable.getMainAxisSize(): Int

    fun Placeable.getCrossAxisSize(): Int

    /**
     * Callers that omit isPrioritizing get false.
     */
    fun createConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean = false
    ): Long

    fun arrangeChildren(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope,
    )
}
