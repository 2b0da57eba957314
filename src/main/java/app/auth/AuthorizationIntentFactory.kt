package app.auth

import android.content.Intent

/**
 * Factory interface for creating authorization intents.
 */
interface AuthorizationIntentFactory {
    /**
     * Creates an authorization request intent.
     *
     * @param authorizationUrl The login URL with OAuth parameters
     * @param redeemTokenUrl The token redeem URL
     * @return Intent for Custom Tabs authorization
     */
    fun createIntent(authorizationUrl: String, redeemTokenUrl: String): Intent
}
