/*
 * Loads a player configuration and passes its toolkit loader URL and settings to the player
 * toolkit. initialize starts an Rx load only when the toolkit reports neither isInitialized nor
 * l(), and returns that subscription's Disposable so the caller can cancel it; otherwise it
 * returns pp0.c_2.a(). destroy logs the toolkit instance and then destroys it.
 */
package app.player2

import android.content.Context
import com.velririx.commons.models.input.DeviceType
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import com.velririx.vvsplayer.toolkit.g_2
import io.reactivex.disposables.Disposable

class ToolkitInitializer internal constructor(
    private val context: Context,
    private val playerToolkit: g_2,
    private val configuration: PlayerConfiguration,
    private val deviceType: DeviceType,
    private val vvsPlayerConfigProvider: PlayerConfigLoader,
    private val isToolkitLoggingForProdEnabled: Boolean
) {

    fun initialize(): Disposable {
        return if (!playerToolkit.isInitialized && !playerToolkit.l()) {
            vvsPlayerConfigProvider.load(configuration)
                .subscribeOn(mq0.a_2.b())
                .observeOn(mq0.a_2.b())
                .subscribe(::initializeToolkit, { e -> br0.a_2.a.d(e) })
        } else {
            pp0.c_2.a()
        }
    }

    fun destroy() {
        br0.a_2.a.r("Player toolkit instance ($playerToolkit) destroyed.")
        playerToolkit.destroy()
    }

    private fun initializeToolkit(config: VvsPlayerConfig) {
        // The loaded config is passed to nk.b_2.a only when the logging flag is set.
        if (isToolkitLoggingForProdEnabled) {
            nk.b_2.a(config)
        }
        playerToolkit.k(config.toolkitLoaderURL, config.toolkitConfiguration, null, deviceType, context)
    }
}
