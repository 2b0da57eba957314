/*
 * Takes the data URI from an incoming intent and, on the main coroutine scope, tries each bottom
 * navigation tab in enum order. For each tab it looks for a processor that matches the URI for
 * that tab's graph and builds its navigation requests without error. The matching processor first
 * records any recognised utm_source as the session's business context. Then the tab is selected
 * and the requests are navigated. If no tab handles the URI, the home tab is selected, and
 * processing failures are sent as non-fatal reports.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import business.BusinessContext
import business.BusinessContextSession
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.BottomNavMenu
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink

class DeeplinkHandler(
    deeplinkProcessorProvider: Provider<DeeplinkProcessors>,
    private val bottomNavController: BottomNavController,
    private val nonFatalReporter: NonFatalReportSink,
    private val businessContextSession: BusinessContextSession,
    private val mainCoroutineScope: CoroutineScope,
) {

    /**
     * Resolved on first access, so the processor list is built only once a deeplink needs
     * processing and is reused afterwards.
     */
    private val processors: List<DeeplinkProcessor> by lazy {
        deeplinkProcessorProvider.get().getProcessors()
    }

    fun handleIntent(intent: Intent) {
        val uri = intent.data ?: return
        // Cleared so the same deeplink is not handled a second time
        intent.data = null
        // Open first matching tab and return only the first result
        mainCoroutineScope.launch {
            // any stops at the first tab whose processUri returns true; a processor that matches
            // but throws yields false, so later tabs are still tried.
            val hasHandledUri = BottomNavMenu.entries.any { menu ->
                processUri(uri, menu)
            }
            if (!hasHandledUri) {
                bottomNavController.selectMenu(BottomNavMenu.HOME, true)
            }
        }
    }

    private suspend fun processUri(
        uri: Uri,
        menu: BottomNavMenu,
    ): Boolean {
        val graphId = menu.menuId()
        // Processors are checked in list order and only the first match for this graph is used,
        // even if a later one would also match.
        val uriProcessor = processors.firstOrNull { processor -> processor.matches(uri, graphId) }
            ?: return false
        trackUtmSource(uri, uriProcessor)
        // Selected before requests are built, so the tab stays switched even when building the
        // requests fails.
        bottomNavController.selectMenu(menu, true)
        return try {
            val navRequests = uriProcessor.createRequests(uri, graphId)
            // Give the tab switch time to complete before navigating
            delay(100)
            // Requests are navigated in list order; if no NavController is available each navigate
            // is skipped, yet the URI still counts as handled.
            navRequests.forEach { (directions, navOptions) ->
                bottomNavController.getNavController()?.navigate(directions, navOptions)
            }
            true
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a deeplink failure.
            if (error is CancellationException) throw error
            val currentDestination = bottomNavController.getNavController()?.currentDestination
            nonFatalReporter.report(
                DeeplinkProcessingException(
                    deeplinkUri = uri.toString(),
                    deeplinkProcessor = uriProcessor.javaClass.simpleName,
                    currentDestination = currentDestination?.toString(),
                    cause = error,
                ),
            )
            false
        }
    }

    private fun trackUtmSource(
        uri: Uri,
        processor: DeeplinkProcessor,
    ) {
        val utmSourceValue = uri.getQueryParameter(KEY_QUERY_UTM_SOURCE)
        // Only processors implementing ContentAvailability set a business context; a missing or
        // unrecognised utm_source leaves the session unchanged.
        if (utmSourceValue != null && processor is ContentAvailability) {
            val businessContext: BusinessContext? = when (utmSourceValue) {
                VALUE_UTM_SOURCE_TELEKOM -> BusinessContext.MAGENTA_TV
                VALUE_UTM_SOURCE_HDPLUS -> BusinessContext.HD_PLUS
                VALUE_UTM_SOURCE_1UND1 -> BusinessContext.ONE_AND_ONE
                else -> null
            }
            if (businessContext != null) {
                businessContextSession.setBusinessContext(businessContext)
            }
        }
    }

    private class DeeplinkProcessingException(
        private val deeplinkUri: String,
        private val deeplinkProcessor: String,
        private val currentDestination: String?,
        cause: Throwable,
    ) : NonFatalReport.ImportantReport(cause) {
        override val metadata: Map<String, String>
            get() = buildMap {
                put("Deeplink Uri", deeplinkUri)
                put("Deeplink Processor", deeplinkProcessor)
                // The destination entry is left out when no NavController or destination was known
                // at failure time.
                currentDestination?.let { dest -> put("Current Destination", dest) }
            }
    }

    companion object {
        private const val KEY_QUERY_UTM_SOURCE = "utm_source"
        private const val VALUE_UTM_SOURCE_TELEKOM = "telekom"
        private const val VALUE_UTM_SOURCE_HDPLUS = "hdplus"
        private const val VALUE_UTM_SOURCE_1UND1 = "1und1"
    }
}
