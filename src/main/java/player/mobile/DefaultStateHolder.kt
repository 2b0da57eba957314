package player.mobile

import androidx.compose.runtime.compositionLocalOf

/** Composition local holding a boolean flag that is false unless provided. */
val state = compositionLocalOf { false }
