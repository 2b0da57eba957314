/*
 * Contract for deeplink processors: matches decides whether a URI belongs to a tab's navigation
 * graph, and createRequests returns the ordered navigation steps for it.
 */
package app.deeplink

import android.net.Uri
import java.io.UnsupportedEncodingException
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

interface DeeplinkProcessor {
    fun matches(
        uri: Uri,
        graphId: Int,
    ): Boolean

    @Throws(UnsupportedEncodingException::class)
    fun createRequests(
        uri: Uri,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>>
}
