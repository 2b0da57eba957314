// Stand-in backend (see StandInBackend.kt): the content API's page(path) for an asset's own page, as the
// service gives one for each movie, series, episode, compilation and compilation item at the asset's path.
package backend

/**
 * The page at [path] of the asset that lives there, for a path that the catalog's pages don't list: the
 * asset's type with "Page" (MoviePage …) holding the asset's id under the type's name (movie …). An asset's
 * path is its own, else the one its kind has on the service, as the catalog's pages give it: /filme/{id},
 * /serien/{id}, /serien/{series}/staffel-{season}/folge-{episode}. A path that names no asset has no page.
 */
internal fun assetPage(assets: List<Map<*, *>>, byId: Map<String, Any?>, pageTypes: Set<String>, path: String?): Map<String, Any?>? {
    val asset = assets.firstOrNull { path != null && pathOf(it, byId) == path } ?: return null
    val type = asset["__typename"] as String
    if (type + "Page" !in pageTypes) return null
    return mapOf("__typename" to type + "Page", "path" to path, type.replaceFirstChar { it.lowercase() } to asset["id"])
}

private fun pathOf(asset: Map<*, *>, byId: Map<String, Any?>): String? = asset["path"] as? String ?: when (asset["__typename"]) {
    "Movie" -> "/filme/${asset["id"]}"
    "Series" -> "/serien/${asset["id"]}"
    "Episode" -> (byId[asset["season"]] as? Map<*, *>)?.let { season ->
        "/serien/${asset["series"]}/staffel-${season["number"]}/folge-${asset["number"]}"
    }
    else -> null
}
