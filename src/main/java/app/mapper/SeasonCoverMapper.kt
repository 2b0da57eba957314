package app.mapper

import app.model2.Season
import de.ixviren.graphql.schema.fragment.SeasonCoverFragment

/**
 * Maps a season cover, which carries only the season's id, to a Season (the parent of an extra or
 * a clip).
 */
object SeasonCoverMapper {
    fun map(fragment: SeasonCoverFragment): Season = Season(id = fragment.id)
}
