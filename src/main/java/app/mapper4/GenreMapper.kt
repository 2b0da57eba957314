/*
 * Maps an asset-parent fragment to an AssetParent carrying its id, title and genres. The genres
 * come from the first non-null variant among series, episode, movie, compilation and compilation
 * item, checked in that order. Each genre's fragment is converted by the injected TagMapper.
 */
package app.mapper4

import app.catalog2.AssetParent
import app.graphql.mapper.ProgressMapper
import app.graphql.mapper.TagMapper
import app.graphql.response.AssetParentFragment

class GenreMapper(private val genreMapper: TagMapper) : ProgressMapper {
    override fun mapProgress(fragment: AssetParentFragment): AssetParent {
        // When no variant is set, the parent gets an empty genre list.
        val genres = when {
            fragment.onSeries != null -> {
                // A null genre entry passes null to mapTag, and any null result from mapTag is
                // dropped, so the list holds only mapped tags.
                fragment.onSeries.genres.mapNotNull { genre ->
                    genreMapper.mapTag(genre?._genreFragment)
                }
            }
            fragment.onEpisode != null -> {
                fragment.onEpisode.genres.mapNotNull { genre ->
                    genreMapper.mapTag(genre?._genreFragment)
                }
            }
            fragment.onMovie != null -> {
                fragment.onMovie.genres.mapNotNull { genre ->
                    genreMapper.mapTag(genre?._genreFragment)
                }
            }
            fragment.onCompilation != null -> {
                fragment.onCompilation.genres.mapNotNull { genre ->
                    genreMapper.mapTag(genre?._genreFragment)
                }
            }
            fragment.onCompilationItem != null -> {
                fragment.onCompilationItem.genres.mapNotNull { genre ->
                    genreMapper.mapTag(genre?._genreFragment)
                }
            }
            else -> emptyList()
        }
        return AssetParent(
            id = fragment.id,
            title = fragment.title,
            genres = genres
        )
    }
}
