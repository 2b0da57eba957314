package de.ixviren.mobile.app.alsalor

import zalvalor.AlsalorResult

/** What the alsalor screen does once its layout reports a result (posted by [AlsalorViewModel]). */
sealed interface AlsalorEvent {
    /** Opened from the bottom navigation: the screen closes by switching to the home tab. */
    data object CloseToHome : AlsalorEvent

    /** Opened from any other entry: the result goes back to the caller. */
    data class ResultReceived(val result: AlsalorResult) : AlsalorEvent
}
