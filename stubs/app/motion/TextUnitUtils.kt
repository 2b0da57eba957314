// Stand-in for minified Compose text-unit accessors (androidx.compose.ui.unit.TextUnit's raw type and
// value of a packed Long; see SpUtils).
package app.motion

object TextUnitUtils {
    fun type(packed: Long): Long = packed and 0xFF_0000_0000L

    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFF_FFFFL).toInt())
}
