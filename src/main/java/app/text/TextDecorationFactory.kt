package app.text

import androidx.compose.ui.text.style.TextAlign

/** The text decorations of the app's screens; the downloads screen's linked text takes the default alignment. */
object TextDecorationFactory {
    /** Centred, as the empty downloads screen's title above the linked text. */
    fun defaultAlign(): TextAlign = TextAlign.Center
}
