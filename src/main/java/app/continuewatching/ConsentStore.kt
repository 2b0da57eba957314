/*
 * Reads and writes a single yes-or-no consent flag through synchronous get and set calls.
 */
package app.continuewatching

interface ConsentStore {

    fun hasConsent(): Boolean

    fun setConsent(consent: Boolean)
}
