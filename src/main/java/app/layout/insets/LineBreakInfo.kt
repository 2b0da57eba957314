/*
 * A mutable record of an item's line index, its position in the line, and maximum main- and
 * cross-axis sizes in Dp; set overwrites all four together so one instance can be reused.
 */
package app.layout.insets

import androidx.compose.ui.unit.Dp

internal class LineBreakInfo(
    private var lineIndex: Int,
    private var positionInLine: Int,
    private var maxMainAxisSize: Dp,
    private var maxCrossAxisSize: Dp,
) {
    fun set(
        lineIndex: Int,
        positionInLine: Int,
        maxMainAxisSize: Dp,
        maxCrossAxisSize: Dp,
    ) {
        this.lineIndex = lineIndex
        this.positionInLine = positionInLine
        this.maxMainAxisSize = maxMainAxisSize
        this.maxCrossAxisSize = maxCrossAxisSize
    }
}
