package app.auth

import android.content.Intent

/**
 * Holds the current pending authentication state and the associated authorization intent.
 */
data class PendingAuthenticationData(
    val flow: AuthScope,
    val intent: Intent,
)
