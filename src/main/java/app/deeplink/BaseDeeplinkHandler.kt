package app.deeplink

import android.net.Uri
import app.ui.util.StringSource
import de.renmezo.prirodor.R
import java.io.UnsupportedEncodingException
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

/**
 * We receive links with the app's own deeplink scheme and with the https scheme from the website.
 * The host dictates the navigation: for app deeplinks we can use the host, for website links we
 * use the uri path.
 */
abstract class BaseDeeplinkHandler(val resources: StringSource) : DeeplinkProcessor {

    /**
     * Throws IllegalArgumentException when the URI has no host. Scheme and host list are checked
     * only in matches, so callers should check that first.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun createRequests(uri: Uri, graphId: Int): List<Pair<NavDirections, NavOptions?>> {
        val linkHost = requireNotNull(uri.host)
        val deeplinkPath = DeeplinkPathParser.parse(extractPath(linkHost, uri), uri)
        // The host match wins. When it succeeds, matchesPath is never tried, even if the host
        // handler builds nothing.
        return when {
            matchesHost(uri, linkHost, graphId) -> buildUriRequests(uri)
            matchesPath(deeplinkPath, graphId) -> buildPathRequests(deeplinkPath, graphId)
            else -> emptyList()
        }
    }

    override fun matches(uri: Uri, graphId: Int): Boolean {
        // A missing or blank host returns false here instead of throwing.
        val linkHost = uri.host?.takeIf { it.isNotBlank() } ?: return false
        val deeplinkPath = DeeplinkPathParser.parse(extractPath(linkHost, uri), uri)
        return hasSupportedScheme(uri) && isSupportedHost(linkHost) &&
            (matchesHost(uri, linkHost, graphId) || matchesPath(deeplinkPath, graphId))
    }

    open fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean = false

    open fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean = false

    @Throws(UnsupportedEncodingException::class)
    open fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> =
        emptyList()

    open fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>> = emptyList()

    /**
     * extractPath - The path is either the path query parameter of a page deeplink or the uri path
     * otherwise. We also handle fragments, which are appended to the path if present.
     */
    private fun extractPath(host: String, uri: Uri): String? {
        // Web hosts use the "path" query only for /page, the "page" host always uses it, and the
        // "route" host uses the URI path. Other hosts give null to the parser.
        return when (host) {
            "portal-germany.example",
            "portal-austria.example",
            "portal-switzerland.example",
            "mobile-app-preview.example",
            "mobile-app.example",
            -> {
                if (uri.path == RoutePath.PAGE.path) {
                    val fallback = uri.getQueryParameter("path")
                        .takeUnless { it.isNullOrBlank() }
                    fallback.appendFragment(uri.fragment)
                } else {
                    val fallback = uri.path.takeUnless { it.isNullOrBlank() }
                    fallback.appendFragment(uri.fragment)
                }
            }

            "page" -> {
                val fallback = uri.getQueryParameter("path")
                    .takeUnless { it.isNullOrBlank() }
                fallback.appendFragment(uri.fragment)
            }

            "route" -> {
                val fallback = uri.path.takeUnless { it.isNullOrBlank() }
                fallback.appendFragment(uri.fragment)
            }

            else -> null
        }
    }

    /**
     * hasSupportedScheme - Make sure that we handle only the links with the app's deeplink scheme or "https://"
     */
    private fun hasSupportedScheme(uri: Uri): Boolean {
        // Compared with ==, so the scheme must match the resource string exactly, including case.
        return uri.scheme == resources.getString(R.string.deeplink_scheme_joyn) ||
            uri.scheme == resources.getString(R.string.deeplink_scheme_https)
    }

    /**
     * isSupportedHost - Only handle the routes whose hosts are in the configured deeplink host list.
     */
    private fun isSupportedHost(host: String): Boolean {
        return resources.getStringArray2(R.array.deeplink_hosts_joyn).contains(host)
    }

    /**
     * The leading slash yields an empty first segment: "/filme/abc" splits to three parts and
     * passes, while "/filme" gives two and fails.
     */
    protected fun hasThreeSegments(path: String): Boolean {
        val segments = path.split("/")
        return segments.size >= 3
    }
}
