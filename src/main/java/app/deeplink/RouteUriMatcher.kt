package app.deeplink

import android.net.Uri

/**
 * The same web hosts as extractPath, plus "route"; a host missing here never matches a route.
 */
private val knownHosts = setOf(
    "portal-germany.example",
    "portal-austria.example",
    "portal-switzerland.example",
    "mobile-app-preview.example",
    "mobile-app.example",
    "route",
)

/**
 * Matches URIs whose host is one of the known hosts and whose path equals the given route path.
 */
fun Uri.matchesRoute(path: RoutePath): Boolean {
    // A null host or any path variation, such as a trailing slash, fails the match.
    return knownHosts.contains(host) && this.path == path.path
}
