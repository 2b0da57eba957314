package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.Padding

/** A token padding as dp sides, in layout terms (left = start, right = end); a missing side stays null. */
data class Paddings(val start: Dp?, val top: Dp?, val end: Dp?, val bottom: Dp?)

/** A missing padding gives four missing sides. */
fun Padding?.toPaddings(): Paddings =
    Paddings(this?.left?.dp, this?.top?.dp, this?.right?.dp, this?.bottom?.dp)
