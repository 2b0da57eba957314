/*
 * Picks which installed browser package should host Custom Tabs for web links, and remembers that
 * choice. findCustomTabsPackage lists the activities that can view an http URL and keeps those
 * whose package also offers the Custom Tabs service. It then chooses among them, with
 * hasSpecializedHandler deciding one branch. A non-null choice is cached and returned on later
 * calls without querying the package manager again; a null result is not kept, so the lookup runs
 * again next time.
 */
package app.browser.launch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import app.logging.Logger

internal class CustomTabsHelper(private val context: Context) {

    /**
     * Null means no package has been found yet, so the elvis below repeats the whole lookup.
     */
    private var cachedPackage: String? = null

    // True when an app other than a plain browser handles the intent's data (e.g. a deep link handler)
    private fun hasSpecializedHandler(intent: Intent) =
        try {
            // GET_RESOLVED_FILTER fills in each ResolveInfo's matched filter, which the authority
            // and path counts below read.
            val resolveAllResolveInfo: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )

            resolveAllResolveInfo.any { resolveInfo ->
                (resolveInfo.filter.countDataAuthorities() > 0 ||
                        resolveInfo.filter.countDataPaths() > 0) &&
                        resolveInfo.activityInfo != null
            }
        } catch (e: Throwable) {
            // A failure counts as no specialized handler, so the default-browser branch can still
            // be taken.
            Logger.defaultLogger.error(e) { "Exception while getting specialized handlers" }
            false
        }

    fun findCustomTabsPackage(): String? = cachedPackage
        ?: run {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val packageManager = context.packageManager

            val defaultBrowserPackage =
                packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName

            val installedBrowsersPackages =
                packageManager.queryIntentActivities(intent, 0)
                    .map { it.activityInfo }
                    .filter { activityInfo ->
                        val serviceIntent =
                            Intent("android.support.customtabs.action.CustomTabsService")
                        // Pinning the service intent to one package asks whether that browser
                        // itself exposes Custom Tabs.
                        serviceIntent.`package` = activityInfo.packageName
                        packageManager.resolveService(serviceIntent, 0) != null
                    }
                    .map { it.packageName }

            // Branch order matters. A lone capable browser is taken whatever the default. With
            // capable [A, B] and default B, B wins only when no specialized handler exists;
            // otherwise the fixed package names are tried in turn, and null results if none match.
            val packageName =
                when {
                    installedBrowsersPackages.isEmpty() -> null
                    installedBrowsersPackages.size == 1 -> installedBrowsersPackages[0]
                    !defaultBrowserPackage.isNullOrEmpty() &&
                            !hasSpecializedHandler(intent) &&
                            installedBrowsersPackages.contains(defaultBrowserPackage)
                    -> defaultBrowserPackage
                    installedBrowsersPackages.contains("com.android.chrome") -> "com.android.chrome"
                    installedBrowsersPackages.contains("com.chrome.beta") -> "com.chrome.beta"
                    installedBrowsersPackages.contains("com.chrome.dev") -> "com.chrome.dev"
                    installedBrowsersPackages.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
                    else -> null
                }

            cachedPackage = packageName

            packageName
        }
}
