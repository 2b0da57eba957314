/*
 * Contract for reading and changing the user's consent level and registering listeners for
 * changes.
 */
package consent

import privacy.ConsentLevel
import privacy.ConsentListener

internal interface ConsentManager {
    fun reset()
    fun setConsent(consent: ConsentLevel)
    fun addCallback(callback: ConsentListener)
    fun getConsent(): ConsentLevel
    fun removeCallback(callback: ConsentListener)
}
