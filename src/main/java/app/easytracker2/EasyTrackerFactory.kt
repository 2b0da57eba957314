/*
 * Creates EasyTracker clients: it applies the caller's configuration scope, validates and builds
 * the config, rejects duplicate tracker classes, picks a context provider and hands everything to
 * EasyTrackerClientImpl. createClient wires the default JS bridge factory and TC string
 * preferences, while createClientWith takes both as parameters.
 */
package app.easytracker2

import android.app.Application
import app.easytracker.AdvertisingIdProvider
import app.easytracker.TcStringPreferences
import app.easytracker.TcStringProvider
import app.easytracker.EchoTracker
import app.easytracker.Tracker
import app.easytracker.TrackerException
import de.jalrovik.easytracking.client.EasyTrackerClientImpl
import de.jalrovik.easytracking.js.DefaultJsBridgeWrapperFactory
import de.jalrovik.easytracking.js.JsBridgeWrapperFactory

class EasyTrackerFactory(private val application: Application) {
    private fun verifyTrackers(trackers: List<Tracker>) {
        // Counts same-class trackers for each entry; two instances of one class throw
        // AssertionError unless the instance is an EchoTracker, so several EchoTracker instances
        // are allowed.
        trackers.forEach { tracker ->
            val counter = trackers.count { it.javaClass == tracker.javaClass }
            if (counter > 1 && tracker !is EchoTracker) {
                throw AssertionError("2 tracker classes are duplicated: ${tracker.javaClass.name}")
            }
        }
    }

    private fun reportSetupError(
        configBuilder: EasyTrackerConfigBuilder,
        throwable: Throwable,
    ) {
        // Setup failures reach the caller only through onError, wrapped as UnknownException;
        // without that callback nothing is reported.
        configBuilder.onError?.invoke(TrackerException.UnknownException(throwable))
    }

    fun createClient(scope: EasyTrackerConfigBuilder.() -> Unit): EasyTracker {
        // The scope runs here on one builder to read bootstrapFileName, url and jsBridge, then
        // again in createClientWith on a fresh builder, so its side effects happen twice. A null
        // url becomes an empty string here, before validate() rejects it.
        val configBuilder = EasyTrackerConfigBuilder().apply(scope)

        return createClientWith(
            scope,
            DefaultJsBridgeWrapperFactory(
                application,
                configBuilder.bootstrapFileName,
                configBuilder.url.orEmpty(),
                configBuilder.jsBridge,
            ),
            tcfStringProvider = TcStringPreferences(application),
        )
    }

    internal fun createClientWith(
        scope: EasyTrackerConfigBuilder.() -> Unit,
        jsBridgeWrapperFactory: JsBridgeWrapperFactory,
        tcfStringProvider: TcStringProvider,
    ): EasyTracker {
        val configBuilder = EasyTrackerConfigBuilder().apply(scope)
        configBuilder.validate()

        val config = configBuilder.build()
        verifyTrackers(config.trackers)

        // A supplied contextProvider replaces the default entirely, so initialContext is merged
        // into collected context only by the default provider built here.
        val contextProvider =
            config.contextProvider ?: DefaultContextProvider(
                deviceProvider = AndroidDeviceInfoProvider(application),
                advertisingIdProvider =
                    AdvertisingIdProvider(application) {
                        reportSetupError(configBuilder, it)
                    },
                userContext = config.initialContext,
            )

        val client =
            EasyTrackerClientImpl(
                application,
                jsBridgeWrapperFactory,
                config,
                tcfStringProvider,
                contextProvider,
            )
        return client
    }
}
