/*
 * Fetches the remote app config over the network and wraps the outcome in a Result2. Each call to
 * load runs the request on the IO dispatcher. On failure it logs the error, reports a non-fatal
 * and returns a typed error instead of throwing. The version comes from the app version, and the
 * platform and tenant id come from constructor values.
 */
package de.ixviren.config.service.internal

import app.coroutines.DispatcherProvider
import app.logging.Logger
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.version.AppVersion
import de.ixviren.config.service.SettingJson
import de.ixviren.networking.joynerror.NetworkingJoynError
import kotlinx.coroutines.withContext
import result.Result2
import retrofit2.HttpException
import py.Country

internal class ConfigServiceRemoteDataSource(
    private val api: ConfigServiceApi,
    appVersion: AppVersion,
    private val tenant: Country,
    private val nonFatalReporter: NonFatalReportSink,
    private val platform: String,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Read from the app version on first use, then cached for every later load.
     */
    private val version: String by lazy { appVersion.versionName }

    private val logger: Logger by untaggedDelegate()

    /**
     * The HTTP branch must stay before the general one: HttpException is also an Exception, so
     * swapping them would lose the status code. Throwables that are not Exceptions are not caught.
     */
    suspend fun load(): Result2<SettingJson> = withContext(dispatchers.ioDispatcher()) {
        try {
            val json = api.getAppConfig(platform = platform, version = version, tenant = tenant.id)
            logger.d(null, FetchedSettingsMessage(json))
            Result2.success(json)
        } catch (throwable: HttpException) {
            logger.e(throwable, HttpLoadFailureMessage())
            nonFatalReporter.report(ConfigReadException(throwable))
            // Keeps the HTTP status code in the error for callers.
            Result2.failure(NetworkingJoynError.HTTP(throwable.code(), "Failed to fetch app config", throwable))
        } catch (throwable: Exception) {
            logger.e(throwable, LoadFailureMessage())
            nonFatalReporter.report(ConfigReadException(throwable))
            // Fallback for network, parsing and any other Exception, with the cause kept.
            Result2.failure(LoadJoynError(throwable))
        }
    }

    private class ConfigReadException(cause: Throwable) :
        NonFatalReport.ImportantReport("Failed to read settings from config service.", cause)
}
