// Stand-in for Compose ui-graphics' vector defaults and brush under minified names (SolidColor,
// StrokeCap.Butt, StrokeJoin.Miter), as the icon files (app/icons) call them.
package graphics

object StrokeCap {
    fun defaultCap(): androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Butt
}

object StrokeJoin {
    fun defaultJoin(): androidx.compose.ui.graphics.StrokeJoin = androidx.compose.ui.graphics.StrokeJoin.Miter
}
