package de.ixviren.mobile.app.splash

import app.advertising3.AdvertisingIdSource
import android.app.Application
import config.model.AppConfig
import config.model.AppConfigImpl
import config2.ConfigOverrides
import config2.ConfigRepository
import config2.TaggedException
import de.renmezo.prirodor.R
import featureflags.FeatureFlags
import features.FeatureFlag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.await
import app.localization.LocalizationLoader
import logging.taggedLogger
import app.nonfatal.NonFatalReportSink
import notifications.NotificationChannelHelper

/**
 * Primary initialization controller for the splash screen sequence.
 * 
 * Coordinates configuration loading, localization fetching, and notification
 * channel setup to ensure the environment is ready before entering the core app.
 */
class AppStartupController(
    private val application: Application,
    private val configServiceRepository: ConfigRepository,
    private val localizationLoader: LocalizationLoader,
    private val advertisingIdClient: AdvertisingIdSource,
    private val nonFatalReporter: NonFatalReportSink,
    private val appConfigStore: ConfigOverrides,
    private val featureFlags: FeatureFlags,
    private val notificationChannelHelper: NotificationChannelHelper,
) {
    private val logger by taggedLogger()

    /**
     * Creates the default notification channel.
     */
    private fun createDefaultChannel() {
        notificationChannelHelper.createChannel(
            DEFAULT_CHANNEL_ID,
            application.getString(R.string.app_name),
        )
    }
    /**
     * Fetches application-wide settings from the configuration service.
     */
    suspend fun loadAppConfig(): Result<AppConfig> = try {
        // A null value from the fetch falls back to a default AppConfigImpl, so a missing config
        // still counts as success.
        val config = configServiceRepository.fetchSettings().valueOrNull()
        Result.success(config ?: AppConfigImpl())
    } catch (e: Throwable) {
        // Rethrow if the calling coroutine itself was cancelled
        if (e is CancellationException) {
            // Throws only if this coroutine's own job is cancelled. A CancellationException from
            // the callee while still active becomes a failure result.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(e)
    }

    /**
     * Triggers asynchronous localization data fetching and returns success status.
     */
    suspend fun isLocalizationLoaded(): Boolean {
        // Suspends until the Single emits. An error from it is thrown here rather than turned into
        // false.
        return localizationLoader.fetchLocalization().await()
    }

    /**
     * Prepares notification channels and fetches the device advertising ID.
     */
    suspend fun prepareNotifications() {
        // The default channel is created first. If fetchAdvertisingId throws, the download channel
        // is skipped and the exception propagates, since nothing here catches it.
        createDefaultChannel()
        advertisingIdClient.fetchAdvertisingId()

        // Create download channel only if the corresponding feature is enabled
        if (featureFlags.isEnabled(FeatureFlag.DOWNLOADS)) {
            createDownloadChannel()
        }
    }

    /**
     * Creates the download-specific notification channel.
     */
    private fun createDownloadChannel() {
        val downloadChannelName = application.getString(R.string.download_channel_name)
        val downloadChannelDescription = application.getString(R.string.download_channel_description)
        notificationChannelHelper.createChannelWithDescription(
            DOWNLOAD_CHANNEL_ID,
            downloadChannelName,
            downloadChannelDescription,
        )
    }

    /**
     * Reloads application configuration and localization data concurrently.
     */
    suspend fun reloadConfig(): Result<Unit> = try {
        coroutineScope<Unit> {
            // Config failures are reported as non-fatal and replaced with defaults, so this branch
            // never fails the reload.
            val configDeferred = async {
                val result = loadAppConfig()
                result.exceptionOrNull()?.let {
                    nonFatalReporter.report(TaggedException(it))
                }
                result.getOrNull() ?: AppConfigImpl()
            }

            // A false result does not fail the reload; only a thrown exception does.
            val localizationDeferred = async {
                isLocalizationLoaded()
            }

            // Inside coroutineScope, a failure in either child cancels the other and is caught
            // below as a failure result.
            configDeferred.await()
            localizationDeferred.await()
            logger.warn { "Reload config completed" }
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        // Rethrow if the calling coroutine itself was cancelled
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Result.failure(e)
    }

    /**
     * Checks whether the stored config or the localization data is missing.
     */
    fun needsInitialization(): Boolean {
        return appConfigStore.serviceImages == null || localizationLoader.isLocalizationEmpty()
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "default_channel_id"
        private const val DOWNLOAD_CHANNEL_ID = "download_channel"
    }
}
