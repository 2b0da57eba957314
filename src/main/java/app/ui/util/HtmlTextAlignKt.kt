package app.ui.util

import alignment.AdEventController
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/** The text alignment that matches this horizontal alignment: start, center or end. */
fun Alignment.Horizontal.htmlTextAlign(): TextAlign = AdEventController.toTextAlign(this)
