package app.layout.insets

import androidx.compose.foundation.layout.WindowInsets

/** Insets that a modifier adds to the insets it is given (the modifier-local ones), as PaddingValuesInsets does. */
internal abstract class SubtitleTrack {
    abstract fun applyTo(modifierLocalInsets: WindowInsets): WindowInsets
}
