/*
 * Adds a modifier that sends a banner-viewed event to LocalTracker's tracker once while it stays
 * in composition, and returns the receiver unchanged.
 */
package de.ixviren.mobile.app.interactivity.screen

import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import app.events3.BannerViewedEvent
import logging.Logger

internal fun Modifier.trackBannerViewedEvent(
    event: BannerViewedEvent,
    enabled: Boolean = true,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "trackBannerViewedEvent"
        value = enabled
    }
) {
    val tracker = LocalTracker.current
    // The flag is remembered, so the side effect runs on every recomposition but tracks only the
    // first time; leaving and re-entering composition resets it.
    val tracked = remember { mutableStateOf(false) }

    val track: () -> Unit = {
        if (!tracked.value) {
            Logger.tag("Tracker::").verbose("track >> event: $event")
            tracker.track(event)
            tracked.value = true
        }
    }

    SideEffect(track)

    return@composed this
}
