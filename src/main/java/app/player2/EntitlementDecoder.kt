/*
 * Function object that turns a JWT string into a nullable Entitlement by delegating to the
 * injected JwtDecoder.
 */
package app.player2

import app.core2.JwtDecoder
import de.renmezo.tracking.model.Entitlement

class EntitlementDecoder(private val decoder: JwtDecoder) : (String) -> Entitlement? {
    override fun invoke(string: String): Entitlement? = decoder.decodeJwt(string, Entitlement::class.java)
}
