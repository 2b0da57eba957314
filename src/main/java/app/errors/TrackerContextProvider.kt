/*
 * On its first event, fills the tracker client with context maps and keeps it up to date. One
 * coroutine sends the version and installation id, then the advertising ids, then an app context,
 * and sends a new app context each time the access token changes. A second coroutine turns every
 * client state update into a one-line summary for the logger and the breadcrumb trail. Both
 * coroutines run in one scope on the IO dispatcher. Uncaught failures there go to the non-fatal
 * report sink.
 */
package app.errors

import app.advertising3.AdvertisingIdSource
import app.coroutines.DispatcherProvider
import app.easytracker2.EasyTracker
import app.logging.delegateFor
import app.nonfatal.EventLogger
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.prefs.AppPreferences
import app.tracking.module.InstallationIdentity
import app.version.AppVersion
import auth.AuthRepository
import analytics3.FirebaseAnalyticsReporter
import javax.inject.Provider
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TrackerContextProvider(
    private val client: EasyTracker,
    private val sessionIdsProducer: Provider<InstallationIdentity>,
    private val authManager: Provider<AuthRepository>,
    private val firebaseIdsProvider: Provider<FirebaseAnalyticsReporter>,
    private val appVersion: Provider<AppVersion>,
    private val nonFatalReporter: NonFatalReportSink,
    private val advertisingIdClient: AdvertisingIdSource,
    private val devicePreferences: AppPreferences,
    private val breadcrumbTracker: EventLogger,
    dispatchers: DispatcherProvider,
) : Listener {

    private val logger by delegateFor("EasyTrackerContext")
    override fun onEvent() {
        // getAndSet returns the old value, so only the first caller, even under concurrent calls,
        // starts the coroutines. The flag is never reset, so later events do nothing for the life
        // of this instance.
        if (started.getAndSet(true)) return
        // The steps run in order: initial context, then advertising context, then app context.
        // Collect then suspends for as long as the auth flow keeps emitting.
        scope.launch {
            client.addContext(buildInitialContext())
            client.addContext(buildAdvertisingContext())

            // Refresh the app context whenever the access token changes
            authManager.get()
                .observeAuthData()
                .map { it.accessToken }
                .distinctUntilChanged()
                .collect {
                    // distinctUntilChanged means tokens A, A, B trigger two rebuilds. The rebuild
                    // reads the token again through userToken rather than using the emitted value.
                    client.addContext(buildAppContext())
                }
        }
        scope.launch {
            client.getStateUpdates().collect { state ->
                val JSON_PRETTY_WITH_LINE_NUMBERS = buildString {
                    append("{")
                    append("queueSize: ${state.queueSize}, ")
                    append("isQueueFull: ${state.isQueueFull}, ")
                    append("hasConsent: ${state.isConsentApplied}, ")
                    append("queueFlushCount: ${state.queueFlushedItemCount}, ")
                    append("isInitializing: ${state.isInitializingJsBridge}, ")
                    append("jsReady: ${state.isJsApiCreated}")
                    append("}")
                }
                // The message lambda runs only when a sink is active, but the breadcrumb is always
                // logged.
                logger.activeSink()?.logWarning(throwable = null) { "EasyTrackerState: $JSON_PRETTY_WITH_LINE_NUMBERS"}
                breadcrumbTracker.logMessage("EasyTrackerState", JSON_PRETTY_WITH_LINE_NUMBERS)
            }
        }
    }

    /**
     * Declared below onEvent, but property initializers run at construction, so the scope exists
     * before any event arrives.
     */
    private val exceptionHandler = ContextExceptionHandler()
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other, and the
     * handler receives that failure.
     */
    private val scope: CoroutineScope = CoroutineScope(
        dispatchers.ioDispatcher() + SupervisorJob() + exceptionHandler
    )
    private val started = AtomicBoolean(false)

    private suspend fun buildAdvertisingContext(): Map<String, Any> {
        val properties = buildMap<String, Any> {
            // A failed fetch becomes null, which leaves both first-entry fields as empty strings.
            // The ppid entry is always added.
            val advertisingId = advertisingIdClient.fetchAdvertisingId().getOrNull()
            put("advertisingIds", listOf(
                mapOf(
                    "id" to (advertisingId?.value ?: ""),
                    "idType" to (advertisingId?.ifaType ?: "")
                ),
                mapOf(
                    "id" to devicePreferences.getPpid(),
                    "idType" to "ppid"
                )
            ))
        }

        logger.activeSink()
            ?.logWarning(throwable = null) { "AdvertisingContext contains properties: $properties" }

        return properties
    }

    private suspend fun buildAppContext(): Map<String, Any?> {
        val properties = buildMap<String, Any?> {
            val firebaseTracker = firebaseIdsProvider.get()
            put("firebaseAppInstanceId", firebaseTracker.fetchAppInstanceId())
            put("firebaseSessionId", firebaseTracker.fetchSessionId())

            // The token key is present only when a token exists. Without one, the map holds just
            // the two Firebase ids.
            getAccessToken()?.let { token ->
                put("joynAccessToken", token)
            }
        }
        // The access token is masked so it never reaches the log
        val loggedProperties = properties.mapValues { (key, value) -> if (key == "joynAccessToken") "***" else value }
        logger.activeSink()?.logWarning(throwable = null) { "AppContext contains properties: $loggedProperties" }
        return properties
    }

    private fun getAccessToken(): String? {
        return authManager.get().userToken()
    }

    private fun buildInitialContext(): Map<String, Any> {
        val properties = mutableMapOf<String, Any>()
        properties["appVersion"] = appVersion.get().versionName
        properties["sessionInstallationId"] = sessionIdsProducer.get().getInstallationId()

        logger.activeSink()?.logWarning(throwable = null) { "InitialContext contains properties: $properties" }
        return properties
    }

    /**
     * Logs the exception at info level and forwards it, wrapped, to the non-fatal sink. It is the
     * only place this class reports failures.
     */
    private inner class ContextExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.activeSink()?.logInfo(throwable = exception) { "Failed" }
            nonFatalReporter.report(FailedOutcome(exception))
        }
    }

    /**
     * Wraps the cause so that coroutine failures are reported as important non-fatal reports.
     */
    private class FailedOutcome(cause: Throwable) : NonFatalReport.ImportantReport(cause)
}
