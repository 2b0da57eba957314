package insets

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.view.WindowInsetsCompat

/**
 * The window insets of the display the content is drawn on, with its display cutout. A screen that
 * lays content out around the cutout provides them; without a provider there is no cutout data.
 */
val LocalDisplayInsets = staticCompositionLocalOf { WindowInsetsCompat.Builder().build() }
