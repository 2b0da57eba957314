package app.rubik.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.Padding

/** A token padding as dp values; a missing padding or side is 0dp. */
fun Padding?.toPaddingValues(): PaddingValues = PaddingValues(
    start = (this?.left ?: 0f).dp,
    top = (this?.top ?: 0f).dp,
    end = (this?.right ?: 0f).dp,
    bottom = (this?.bottom ?: 0f).dp,
)
