package alignment

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/** Turns a horizontal alignment into the box alignment and the text alignment that match it. */
object AdEventController {
    fun toAlignment(alignment: Alignment.Horizontal): Alignment = when (alignment) {
        Alignment.CenterHorizontally -> Alignment.TopCenter
        Alignment.End -> Alignment.TopEnd
        else -> Alignment.TopStart
    }

    fun toTextAlign(alignment: Alignment.Horizontal): TextAlign = when (alignment) {
        Alignment.CenterHorizontally -> TextAlign.Center
        Alignment.End -> TextAlign.End
        else -> TextAlign.Start
    }
}
