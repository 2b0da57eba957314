/*
 * Turns a trailer fragment into an Episode whose video is marked TRAILER. It returns null when the
 * fragment or its video is absent.
 */
package app.mapper

import app.model2.Episode
import de.ixviren.graphql.schema.fragment.TrailerFragment
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video

object TrailerCoverMapper {
    fun map(fragment: TrailerFragment?): Episode? {
        fragment ?: return null
        val video = fragment.video ?: return null

        // A missing duration becomes 0.
        return Episode(
            id = fragment.id,
            duration = video.duration?.toLong() ?: 0,
            titles = listOf(Title(Title2.TitleType.MAIN, fragment.title)),
            video = Video(video.id, type = Video.VideoType.TRAILER)
        )
    }
}
