/*
 * Answers player queries about connectivity and cellular-usage permission. Each query starts a
 * coroutine in the injected scope and returns a deferred JSON-wrapped result.
 */
package de.ixviren.player.core.js

import app.core.app.LogConfigBuilder
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.network.NetworkInfoEmitter
import analytics4.FlagController

/**
 * Provides network information for player
 */
class JsNetworkInformationApi(
    private val scope: CoroutineScope,
    private val connectivityChangeHandler: NetworkInfoEmitter,
    private val usageSettingsPreferences: FlagController,
) : JsPlayerContracts.NativeNetworkInformationApi {

    /**
     * Reads the emitter's current connection info on each call and reports the jsName of its
     * effective type and network type.
     */
    override fun getConnectionInformation() = scope.async {
        val connectionInfo = connectivityChangeHandler.connectionInfo
        LogConfigBuilder.config().build()
        JsonObjectWrapper(
            mapOf(
                "effectiveType" to connectionInfo.effectiveType.jsName,
                "type" to connectionInfo.networkType.jsName,
            )
        )
    }

    /**
     * The flag controller's isEnabled value becomes cellularConnectionUsagePermitted, wrapped from
     * a single pair rather than a map.
     */
    override fun getUsageSettings() = scope.async {
        val usageSettings = usageSettingsPreferences.isEnabled()
        LogConfigBuilder.config().build()
        JsonObjectWrapper("cellularConnectionUsagePermitted" to usageSettings)
    }
}
