package app.tracking3

import android.content.Intent

/**
 * Receives an intent to handle.
 */
interface IntentListener {
    /**
     * Handles the given intent.
     *
     * @param intent The intent to handle
     * @param isColdBoot True if the intent arrived during a cold boot
     */
    fun handleIntent(intent: Intent?, isColdBoot: Boolean)
}
