/*
 * Composition local for an optional ComposableContent icon, null when none is provided.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.compositionLocalOf
import de.ixviren.foundation.ui.ComposableContent

val LocalIcon = compositionLocalOf<ComposableContent?> { null }
