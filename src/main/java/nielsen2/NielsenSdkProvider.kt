/*
 * Builds Nielsen AppSdk instances and keeps one per distinct configuration in a concurrent map.
 * getOrCreateSdk reads the map without locking and, on a miss, falls back to createSdk. createSdk
 * checks the map again under a lock before building the JSON setup, so callers with equal configs
 * share one instance. A failed construction is logged, returns null and is not cached, so the next
 * call tries again.
 */
package nielsen2

import android.content.Context
import app.logging.loggerFor
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class NielsenSdkProvider(
    private val context: Context
) {
    private val logger by loggerFor("Nielsen::")

    private fun onAppSdkEvent(
        configuration: NielsenConfig,
        sdk: NielsenSdkProvider,
        l: Long,
        i: Int,
        s: String?
    ) {
        // SDK callback events are logged only for configs with debug tracking on.
        if (configuration.isTrackingDebug)
            sdk.logger.warning { "onAppSdkEvent() l = $l i = $i s = $s" }
    }

    private val sdkCache: ConcurrentHashMap<NielsenConfig, AppSdk> = ConcurrentHashMap()

    private fun createSdk(configuration: NielsenConfig): AppSdk? {
        synchronized(sdkCache) {
            // Another thread may have stored an instance after the unlocked read in getOrCreateSdk
            // missed, so the map is checked again here.
            sdkCache[configuration]?.let { return it }
            val callback = IAppNotifier { l: Long, i: Int, s: String? ->
                onAppSdkEvent(
                    configuration = configuration,
                    sdk = this,
                    l = l,
                    i = i,
                    s = s
                )
            }

            return try {
                val config = JSONObject().apply {
                    put("appid", configuration.trackingId)
                    put("sfcode", configuration.sfCode)
                    put("appname", configuration.appDomain)
                    put("appversion", configuration.appVersion)
                    // Debug configs add the dev-debug key and log the full JSON, including the
                    // tracking id and sfcode.
                    if (configuration.isTrackingDebug) {
                        put("nol_devDebug", "DEBUG")
                        logger.warning { "Nielsen Config: $this" }
                    }
                }

                logger.warning { "creating new nielsen sdk instance" }

                // The instance enters the cache only after its constructor returns without
                // throwing.
                AppSdk(context, config, callback).also { s ->
                    sdkCache[configuration] = s
                }
            } catch (e: Exception) {
                logger.warning(e) { "error initializing Nielsen" }
                null
            }
        }
    }

    fun getOrCreateSdk(
        configuration: NielsenConfig
    ): AppSdk? {
        val instance = sdkCache[configuration]
        return instance?.also {
            logger.warning { "using cached nielsen sdk instance" }
        } ?: createSdk(configuration)
    }
}
