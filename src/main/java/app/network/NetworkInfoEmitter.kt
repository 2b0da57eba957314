/*
 * Keeps the latest network connection info and reports changes by event name to a single
 * registered suspend callback. Each state update replaces connectionInfo first, then launches the
 * callback in the given scope. Without a registered callback, updates only change the stored
 * value.
 */
package app.network

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.js.EffectiveType
import de.ixviren.player.core.models.js.NetworkConnectionInfo
import de.ixviren.player.core.models.js.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.zendezo.NetworkState

class NetworkInfoEmitter(private val scope: CoroutineScope) {
    private var emitter: (suspend (String) -> Unit)? = null

    var connectionInfo: NetworkConnectionInfo = NetworkConnectionInfo(
        NetworkType.UNKNOWN,
        EffectiveType.UNKNOWN
    )
        private set

    fun updateNetworkState(state: NetworkState) {
        LogConfigBuilder.getListener()

        val effectiveType = state.effectiveType
        val networkType = state.toNetworkType()

        connectionInfo = NetworkConnectionInfo(
            networkType,
            effectiveType
        )

        // Each call starts a separate coroutine in scope and returns without waiting for the
        // callback to finish.
        emitter?.also { scope.launch { it("connectionInformationChange") } }
    }

    fun registerEmitter(emitter: suspend (String) -> Unit) {
        this.emitter = emitter
    }

    fun emitUsageSettings() {
        emitter?.also { scope.launch { it("usageSettingsChange") } }
    }
}
