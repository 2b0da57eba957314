/*
 * ConsentManager that ignores every change and listener and always reports GRANTED, so callers
 * behave as if full consent were given.
 */
package consent

import privacy.ConsentLevel
import privacy.ConsentListener

internal class NoOpConsentManager : ConsentManager {
    override fun reset() {
        // NOOP
    }

    override fun setConsent(consent: ConsentLevel) {
        // NOOP
    }

    override fun addCallback(callback: ConsentListener) {
        // NOOP
    }

    override fun getConsent(): ConsentLevel {
        return ConsentLevel.GRANTED
    }

    override fun removeCallback(callback: ConsentListener) {
        // NOOP
    }
}
