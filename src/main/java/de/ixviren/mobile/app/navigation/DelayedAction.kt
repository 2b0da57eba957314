package de.ixviren.mobile.app.navigation

import kotlinx.coroutines.delay

// This function will call your callback after the configured delay time if the time gets not
// interrupted.
private suspend fun delayedAction(
    delay: Long,
    block: () -> Unit,
) {
    // If the coroutine is cancelled during the delay, block never runs.
    delay(delay)
    block()
}
