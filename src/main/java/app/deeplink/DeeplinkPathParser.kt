/*
 * Classifies a deeplink path by its second slash-separated segment, passed through stripQuery,
 * into a DeeplinkType.
 */
package app.deeplink

import android.net.Uri

object DeeplinkPathParser {

    fun parse(
        path: String?,
        uri: Uri,
    ): DeeplinkPath = if (path != null) {
        val segments = path.split("/")
        if (segments.isEmpty()) {
            DeeplinkPath(
                type = DeeplinkType.HOME,
                path = path,
                uri = uri,
            )
        } else {
            // A leading slash leaves the first segment empty, so "/filme/123" gives ["", "filme",
            // "123"] and segments[1] yields MOVIE.
            if (segments.size >= 2) {
                DeeplinkPath(
                    type = DeeplinkType.fromRoute(segments[1].stripQuery()),
                    path = path,
                    uri = uri,
                )
            } else {
                DeeplinkPath(
                    type = DeeplinkType.HOME,
                    path = path,
                    uri = uri,
                )
            }
        }
    } else {
        // A null path yields UNKNOWN with "/" as the path.
        DeeplinkPath(
            type = DeeplinkType.UNKNOWN,
            path = "/",
            uri = uri,
        )
    }
}
