/*
 * Turns compilation deeplinks into navigation requests for the home tab. A raw Uri is matched
 * through the injected AssetUriMatcher with the prefix "c_". It becomes one compilationDetail
 * direction that carries the id query parameter and the full Uri. A parsed DeeplinkPath of type
 * COMPILATION with three segments becomes one deeplinkProxy direction instead. Every request here
 * carries null NavOptions.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import de.renmezo.prirodor.R
import directions.NavigationDirections as NavActions
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class AssetDeeplinkHandler(
    resources: StringSource,
    private val assetDeeplinkMatcher: AssetUriMatcher
) : BaseDeeplinkHandler(resources) {

    private fun createCompilationEntries(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // Throws IllegalArgumentException when id is absent or blank, so the !! below cannot fail;
        // for example "?id=" throws here instead of building a cover with an empty id.
        require(!uri.getQueryParameter("id").isNullOrBlank()) { "URI asset ID must not be null or blank." }
        return listOf(
            NavActions.compilationDetail(
                cover = CompilationCover(uri.getQueryParameter("id")!!),
                uri = uri.toString()
            ) to null
        )
    }

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        // The host argument is not used: matching rests on the matcher, given the "c_" prefix and
        // the graph id.
        return assetDeeplinkMatcher.matchesAssetUri(uri, "c_", graphId)
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        // All three conditions must hold, so compilation paths are accepted only on the home graph
        // and only with three segments.
        return graphId == R.id.bottom_nav_menu_home &&
            DeeplinkType.COMPILATION == deeplinkPath.type &&
            hasThreeSegments(deeplinkPath.path)
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // A Uri without a usable id throws from createCompilationEntries rather than returning an
        // empty list.
        return createCompilationEntries(uri)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // Unlike the Uri branch, no id is read or checked here; the raw path and Uri are passed on
        // inside a DetailPageDeeplink.
        return listOf(NavActions.deeplinkProxy(DetailPageDeeplink(deeplinkPath.path, deeplinkPath.uri)) to null)
    }

    companion object
}
