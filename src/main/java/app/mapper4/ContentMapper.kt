/*
 * Turns two shapes of EPG entry fragment into Scheduled.Live values. Ids and titles are copied
 * directly, while age rating, images and genres go through the injected mappers. The two methods
 * differ in where times and age rating come from: one decodes epoch milliseconds and passes no age
 * rating, the other takes both from its caller.
 */
package app.mapper4

import app.catalog2.Scheduled
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.PlaybackMapper
import app.graphql.mapper.TitleMapper
import app.graphql.response.EpgEntry2Fragment
import app.graphql.response.EpgEntryFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import java.time.Instant

internal class ContentMapper(
    private val genreV2Mapper: TitleMapper,
    private val ageRatingMapper: AgeRatingMapper,
    private val assetImagesMapper: LabelMapper,
) : PlaybackMapper {

    /**
     * Age rating is always mapped from null here, so it depends only on how the age rating mapper
     * handles a missing fragment. Null image entries are dropped, and a null genre list yields no
     * genres.
     */
    override fun mapPlayback(
        fragment: EpgEntryFragment,
    ): Scheduled.Live {
        return Scheduled.Live(
            id = fragment.id,
            title = fragment.title,
            secondaryTitle = fragment.secondaryTitle.orEmpty(),
            startTime = Instant.ofEpochMilli(fragment.startDate),
            endTime = Instant.ofEpochMilli(fragment.endDate),
            ageRating = ageRatingMapper.mapAgeRating(null),

            images = fragment.images.mapNotNull { it?._assetImageFragment }.let(assetImagesMapper::mapLabels),

            genres = fragment.epgGenres.orEmpty().mapNotNull { genreV2Mapper.mapTitle(it.genreV2Fragment) },
        )
    }

    /**
     * The caller supplies start, end and age rating; epgGenres is read without orEmpty.
     */
    override fun mapAvailability(
        fragment: EpgEntry2Fragment,
        ageRatingFragment: AgeRatingFragment?,
        start: Instant,
        end: Instant,
    ): Scheduled.Live {
        return Scheduled.Live(
            id = fragment.id,
            title = fragment.title,
            secondaryTitle = fragment.secondaryTitle.orEmpty(),
            startTime = start,
            endTime = end,
            ageRating = ageRatingMapper.mapAgeRating(ageRatingFragment),

            images = fragment.images.mapNotNull { it?._assetImageFragment }.let(assetImagesMapper::mapLabels),

            genres = fragment.epgGenres.mapNotNull { genreV2Mapper.mapTitle(it.genreV2Fragment) },
        )
    }
}
