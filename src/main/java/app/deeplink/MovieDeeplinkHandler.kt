/*
 * Opens movie pages from two link forms. Asset links (host asset or the /asset route, with an id
 * starting b_) go straight to the movie detail screen built from that id. Path links parsed as
 * MOVIE with at least three segments go through the deeplink proxy as a detail page. The base
 * class tries the asset form first.
 */
package app.deeplink

import android.net.Uri
import app.ui.util.StringSource
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class MovieDeeplinkHandler(
    resources: StringSource,
    private val assetDeeplinkMatcher: AssetUriMatcher,
) : BaseDeeplinkHandler(resources) {

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        return assetDeeplinkMatcher.matchesAssetUri(
            uri = uri,
            assetPrefix = PREFIX_MOVIE,
            graphId = graphId,
        )
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home
            && DeeplinkType.MOVIE == deeplinkPath.type
            && hasThreeSegments(deeplinkPath.path)
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        return buildMovieRequests(uri)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>> {
        val direction =
            HomeDirections.deeplinkProxy(DetailPageDeeplink(deeplinkPath.path, deeplinkPath.uri))
        return listOf(direction to null)
    }

    private fun buildMovieRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val assetId = uri.getQueryParameter("id")
        // Throws IllegalArgumentException when id is missing or blank; createRequests reaches this
        // only after matchesAssetUri has found a non-blank id.
        require(!assetId.isNullOrBlank()) { "URI asset ID must not be null or blank." }
        val direction = HomeDirections.movieDetail(cover = MovieCover(assetId), uri = uri.toString())
        return listOf(direction to null)
    }

    companion object {
        private const val PREFIX_MOVIE = "b_"
    }
}
