/*
 * Opens a URI in a Custom Tab when a capable browser is found, and otherwise hands it to the plain
 * URL opener. accept asks CustomTabsHelper for a package, then builds a tab intent pinned to that
 * package with brand toolbar colours and an extra header bundle, and launches it. Any throwable
 * from either route goes to reportFailure, which notifies MutableBrowserErrorEvents and the
 * non-fatal sink.
 */
package app.browser.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.nonfatal.NonFatalReportSink
import browser.UriConsumer
import browser.UrlOpener
import de.ixviren.mobile.browser.R

// Intent extra holding the headers the browser adds to the request
private const val CUSTOM_TABS_GATEWAY_EXTRA_NAME = "com.android.browser.headers"
/**
 * Header name under which the API gateway key string resource is added to the tab's request.
 */
private const val CUSTOM_TABS_GATEWAY_HEADER_NAME = "X-API-Key"

internal class CustomTabsUriLauncher(
    private val context: Context,
    private val uriLauncher: UrlOpener,
    private val customTabsHelper: CustomTabsHelper,
    private val nonFatalReporter: NonFatalReportSink,
    private val mutableBrowserErrorEvents: MutableBrowserErrorEvents,
) : UriConsumer {

    override fun accept(uri: Uri) {
        try {
            val customTabsPackage = customTabsHelper.findCustomTabsPackage()
            // Null means no browser passed the Custom Tabs service check in CustomTabsHelper.
            if (customTabsPackage == null) {
                uriLauncher.openUrl(uri.toString())
            } else {
                val customTagsIntent = buildCustomTabsIntent(customTabsPackage)
                customTagsIntent.launchUrl(context, uri)
            }
        } catch (e: Throwable) {
            reportFailure("Failed to open uri: $uri", e, uri)
        }
    }

    private fun buildCustomTabsIntent(customTabsPackage: String): CustomTabsIntent {
        val customTabsSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.brand_background))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.brand_element_background))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(customTabsSchemeParams)
            .build()
            .apply { intent.setPackage(customTabsPackage) }
            // The launcher holds the application context, which can start an activity only in a new task.
            .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .apply { intent.putExtra(CUSTOM_TABS_GATEWAY_EXTRA_NAME, customTabsGatewayExtra) }

        return customTabsIntent
    }

    /**
     * As a getter, it builds a new Bundle and reads the key resource on each tab build.
     */
    private val customTabsGatewayExtra
        get() = Bundle().apply {
            putString(
                CUSTOM_TABS_GATEWAY_HEADER_NAME,
                context.getString(R.string.api_gateway_key)
            )
        }

    private fun reportFailure(message: String, error: Throwable, uri: Uri) {
        // The error event fires only for ActivityNotFoundException on http or https URIs; other
        // throwables reach only the non-fatal report.
        mutableBrowserErrorEvents.reportNoBrowserFound(error, uri.toString())
        nonFatalReporter.report(OpenUriFailure(message, error))
    }
}
