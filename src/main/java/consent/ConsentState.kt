/*
 * Holds the current consent level and notifies registered listeners synchronously when it changes.
 * Mutating methods are synchronized on the instance, so listeners run while the lock is held.
 * getConsent reads the volatile field without locking.
 */
package consent

import privacy.ConsentLevel
import privacy.ConsentListener
import java.util.LinkedList

internal class ConsentState(consent: ConsentLevel) : ConsentManager {
    private val callbacks = LinkedList<ConsentListener>()

    /**
     * Volatile so the unsynchronized getConsent sees the latest value written under the lock.
     */
    @Volatile
    private var consent: ConsentLevel = consent

    private fun notifyConsentChanged(previous: ConsentLevel, current: ConsentLevel) {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            iterator.next().onConsentUpdated(previous, current)
        }
    }

    @Synchronized
    override fun reset() {
        // Only the listeners are cleared; the consent level keeps its current value.
        callbacks.clear()
    }

    @Synchronized
    override fun setConsent(consent: ConsentLevel) {
        // Setting the same level again does nothing, so listeners never receive an update where
        // previous equals current.
        if (consent == this.consent) {
            return
        }

        val previous = this.consent

        this.consent = consent
        notifyConsentChanged(previous, this.consent)
    }

    @Synchronized
    override fun addCallback(callback: ConsentListener) {
        // Duplicates are kept: a listener added twice is called twice, and removeCallback drops
        // only its first occurrence.
        callbacks.add(callback)
    }

    override fun getConsent(): ConsentLevel {
        return consent
    }

    @Synchronized
    override fun removeCallback(callback: ConsentListener) {
        callbacks.remove(callback)
    }
}
