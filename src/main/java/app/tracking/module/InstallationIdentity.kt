/*
 * Supplies two identifiers: the installation id, read again from the injected supplier on every
 * call, and a random UUID session id that is created lazily and stays fixed for this instance's
 * lifetime.
 */
package app.tracking.module

import device2.DeviceNameSupplier
import java.util.UUID

class InstallationIdentity(
    private val installationIdProvider: DeviceNameSupplier
) {

    // Generated once per instance, on first access
    private val sessionIdLazy = lazy { generateUuid() }

    private val sessionId
        @JvmName("sessionIdValue") get() = sessionIdLazy.value

    fun getInstallationId(): String {
        return installationIdProvider.get()
    }

    fun getSessionId(): String {
        return sessionId
    }

    companion object {
        private fun generateUuid() = UUID.randomUUID().toString()
    }
}
