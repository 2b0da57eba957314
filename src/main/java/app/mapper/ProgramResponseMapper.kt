/*
 * Maps the sports-match highlights query onto a single Episode built from the match's first extra.
 * The result is null when there are no extras or that extra has no video.
 */
package app.mapper

import app.graphql.query.GetSportsMatchHighlightsQuery
import app.model2.Episode
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import java.util.concurrent.TimeUnit

class ProgramResponseMapper : ResponseMapper<GetSportsMatchHighlightsQuery.OnSportsMatch, Episode?>{

    override fun mapResponse(response: GetSportsMatchHighlightsQuery.OnSportsMatch): Episode? {
        // Only the first extra is used; any further extras are ignored.
        val mainExtra = response.extras.firstOrNull()?: return null
        val video = mainExtra.video ?: return null

        // Episode duration is in milliseconds (90 seconds gives 90000), while the Video keeps the
        // raw seconds value, with 0 when it is missing.
        return Episode(
            id = mainExtra.id,
            titles = listOf(Title(Title2.TitleType.MAIN, mainExtra.title)),
            duration = TimeUnit.SECONDS.toMillis(mainExtra.video?.duration?.toLong() ?: 0), // mapping from seconds to millisecond
            video = Video(
                id = video.id,
                duration = video.duration ?: 0,
                type = Video.VideoType.fromName(mainExtra.type?.name)
            )
        )
    }
}
