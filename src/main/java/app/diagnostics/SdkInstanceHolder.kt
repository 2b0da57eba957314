/*
 * Lazily captures an SDK object through SdkInstances and hands it out until it reports itself
 * inactive. getInstance reads the AtomicReference without locking, and only the capture path
 * synchronizes. Because of that, concurrent first calls still create and announce a single
 * instance.
 */
package app.diagnostics

import app.download.model.DownloadItem
import app.sdk.SdkInstances
import digest.ExpiringDownloadItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Caches one optional SDK object and optionally notifies callers the first time an instance is available.
 */
class SdkInstanceHolder(
    private val instanceName: String?,
    private val onInstanceCaptured: (DownloadItem) -> Unit = {},
) {
    private val cachedInstance = AtomicReference<DownloadItem?>(null)

    private fun captureInstance(): DownloadItem? = synchronized(cachedInstance) {
        // Re-checks inside the lock so a thread that lost the race returns the winner's instance
        // instead of creating a second one.
        cachedInstance.get()?.let { return it }

        if (!SdkInstances.isAvailable(instanceName)) return null
        val created = SdkInstances.create(instanceName)
        cachedInstance.set(created)
        onInstanceCaptured(created)
        return created
    }

    fun getInstance(): DownloadItem? {
        val current = cachedInstance.get() ?: return captureInstance()

        val staleInstance = current as? ExpiringDownloadItem
        // Only an ExpiringDownloadItem whose isActive() returns false counts as expired; any other
        // cached type is kept.
        val isExpired = staleInstance?.isActive() == false
        if (isExpired) {
            // compareAndSet clears the slot only if no other thread has replaced it. This call
            // returns null, and the next call captures afresh and fires the callback again.
            cachedInstance.compareAndSet(current, null)
            return null
        }

        return current
    }
}
