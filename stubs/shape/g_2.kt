// Stand-in for Compose foundation's RoundedCornerShape file class under its minified name shape.g_2
// (e = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in Dp, c = RoundedCornerShape(size),
// f = CircleShape): hands on to them.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object g_2 {
    fun e(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart, topEnd = topEnd, bottomEnd = bottomEnd, bottomStart = bottomStart)

    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    fun f(): RoundedCornerShape = CircleShape
}
