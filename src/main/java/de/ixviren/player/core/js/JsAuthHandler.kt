package de.ixviren.player.core.js

/**
 * Hands the signed-in user's token to the JS player.
 */
interface JsAuthHandler {
    fun setUserToken(token: String)
}
