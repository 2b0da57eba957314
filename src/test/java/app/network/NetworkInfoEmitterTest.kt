package app.network

import de.ixviren.player.core.models.js.EffectiveType
import de.ixviren.player.core.models.js.NetworkConnectionInfo
import de.ixviren.player.core.models.js.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.zendezo.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The connection the legacy player reports to the JS player: every change is kept, and a registered JS listener
 * is told of connection and usage-setting changes.
 */
class NetworkInfoEmitterTest {
    @Test
    fun connectionChangesAreKeptAndAnnouncedToTheJsListener() {
        val emitter = NetworkInfoEmitter(CoroutineScope(Dispatchers.Unconfined))
        // Before a listener exists the change is still kept.
        emitter.updateNetworkState(NetworkState.Mobile5G)
        assertEquals(NetworkConnectionInfo(NetworkType.CELLULAR, EffectiveType.UNKNOWN), emitter.connectionInfo)

        val announced = mutableListOf<String>()
        emitter.registerEmitter { announced += it }
        emitter.updateNetworkState(NetworkState.Offline)
        emitter.emitUsageSettings()

        assertEquals(NetworkType.NONE, emitter.connectionInfo.networkType)
        assertEquals(listOf("connectionInformationChange", "usageSettingsChange"), announced)
    }
}
