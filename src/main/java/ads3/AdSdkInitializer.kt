/*
 * Builds a single ad SDK controller from injected configuration, the user agent and an error
 * listener. It then prepares the controller on the supplied coroutine scope and reports the
 * outcome through the caller's success or failure callback. An atomic flag lets initializeAdSdk
 * proceed only once per instance; later calls log a warning and invoke neither callback.
 * getInitializationStatus returns the controller as soon as it is created, before prepare
 * finishes, so a non-null result does not mean preparation succeeded.
 */
package ads3

import ads4.PlayerController
import adsdk.AdClientBuilderWrapper
import android.content.Context
import app.ads.AdSdkConfiguration
import app.ads.AdUserContext
import asset.model.createPlayer3Logger
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.error.NonInterruptingErrorListener
import java.util.concurrent.atomic.AtomicBoolean

internal class AdSdkInitializer(
    private val context: Context,
    private val adSdkConfigurationProvider: Provider<AdSdkConfiguration>,
    private val nonInterruptingErrorListener: NonInterruptingErrorListener,
    private val scope: CoroutineScope,
    private val adUserContext: AdUserContext,
) : app.ads.AdSdkInitializer {
    private val logger by createPlayer3Logger()

    private var adSdk: PlayerController? = null

    private val initialized = AtomicBoolean(false)

    override fun getInitializationStatus(): PlayerController? {
        return adSdk
    }

    override fun initializeAdSdk(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // compareAndSet flips false to true once, so of any concurrent first calls only one gets
        // past this check.
        if (!initialized.compareAndSet(false, true)) {
            logger.logWarning { "Ad SDK initialization already triggered" }
            return
        }

        val adSdk = createAdSdk()
        // Stored before the coroutine starts, so getInitializationStatus returns the controller
        // while prepare is still running or even if it later fails.
        this.adSdk = adSdk

        // The callbacks run on the scope's dispatcher, not necessarily on the thread that called
        // initializeAdSdk.
        scope.launch {
            adSdk.prepare()
                .onSuccess {
                    onSuccess()
                    logger.logWarning { "Ad SDK is successfully initialized." }
                }
                .onFailure {
                    onFailure()
                    // If activeSink returns null the failure is not logged, but onFailure has
                    // already been called.
                    logger.activeSink()?.logInfo(it) { "Ad SDK initialization failed!" }
                }
        }
    }

    private fun createAdSdk(): PlayerController {
        val config = adSdkConfigurationProvider.get()

        return AdClientBuilderWrapper(context)
            .setUserAgent(adUserContext.userAgent())
            .setPauseAdsEnabled(config.enablePauseAds)
            .setJsLogsEnabled(config.enableJsLogging)
            .addListener(nonInterruptingErrorListener)
            .apply {
                setTimeout(config.initializationTimeout)
            }
            .build().also {
                logger.logWarning { "Ad SDK instance is created successfully." }
            }
    }
}
