package lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger
import app.session.ExtraMetadata
import app.session.featureLoggerProperty

/**
 * Controls the activation state of a client that operates on behalf of a PlaybackOwner.
 *
 * This controller manages the connection state and activation lifecycle of clients
 */
internal class ClientActivationController(
    private val owner: ExtraMetadata,
    private val onActivated: () -> Unit,
    private val onDeactivated: () -> Unit,
    private val onDisconnected: () -> Unit
) : Activatable {
    private val logger: Logger by featureLoggerProperty()

    private val connected = MutableStateFlow(true)
    private val activated = MutableStateFlow(false)
    private val isActivated get() = activated.value

    /**
     * Activates the client, making it ready for playback operations.
     */
    override fun activate() {
        if (isActivated) return
        // The callback runs before the flag flips, so isActivated still reads false inside it. If
        // onActivated throws, the client stays inactive.
        onActivated()
        activated.value = true
        logger.activeSink()?.logWarning(null) { "client for $owner is now activated" }
    }

    /**
     * Deactivates the client without disconnecting it.
     * The client remains connected but inactive.
     */
    fun deactivate() {
        if (!isActivated) return
        // The client still reads as activated while onDeactivated runs.
        onDeactivated()
        activated.value = false
        logger.activeSink()?.logWarning(null) { "client for $owner is now deactivated" }
    }

    /**
     * Fully disconnects the client, ending its lifecycle.
     */
    fun disconnect() {
        // If the client is active, deactivating first makes onDeactivated run before
        // onDisconnected.
        deactivate()
        onDisconnected()
        connected.value = false
    }
}
