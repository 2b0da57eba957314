/*
 * Wraps the callback-based VvsConfiguration fetch in an RxJava Single, passing the application's
 * cache directory. Each subscription starts one fetch and ends with either the config or the
 * error.
 */
package app.player2

import android.app.Application
import com.velririx.vvsplayer.config.VvsConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger

internal class PlayerConfigLoader(private val application: Application) {

    fun load(playerConfiguration: PlayerConfiguration): Single<VvsPlayerConfig> {
        // Single.create defers the work: nothing is fetched until someone subscribes, and
        // subscribing twice fetches twice.
        return Single.create { emitter -> fetchConfig(playerConfiguration, this, emitter) }
    }

    private fun fetchConfig(
        playerConfiguration: PlayerConfiguration,
        loader: PlayerConfigLoader,
        emitter: SingleEmitter<VvsPlayerConfig>,
    ) {
        Logger.d("AOS-498: Start fetching VvsConfiguration...")
        VvsConfiguration.fetchConfig(playerConfiguration, loader.application.cacheDir, object : VvsConfiguration.Listener {
            override fun onSuccess2(config: VvsPlayerConfig) {
                Logger.d("AOS-498: VvsConfiguration fetched.")
                // Disposing cancels nothing here, so a result that arrives after dispose is
                // dropped.
                if (emitter.isDisposed.not()) emitter.onSuccess(config)
            }

            override fun onError(error: Throwable) {
                Logger.e("AOS-498: VvsConfiguration fetching failed.")
                // Same disposal guard as the success path.
                if (emitter.isDisposed.not()) emitter.onError(error)
            }
        })
    }
}
