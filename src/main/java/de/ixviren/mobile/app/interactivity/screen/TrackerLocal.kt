/*
 * Supplies the tracker that composables read; with no provider above them, it falls back to
 * NoOpTracker, which discards every event.
 */
package de.ixviren.mobile.app.interactivity.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.tracking10.LegacyTracker

val LocalTracker: ProvidableCompositionLocal<LegacyTracker> = compositionLocalOf {
    createDefaultTracker()
}

private fun createDefaultTracker(): LegacyTracker {
    return NoOpTracker
}
