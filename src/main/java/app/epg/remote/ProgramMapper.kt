/*
 * Converts EPG event fragments, in two fragment variants, into Scheduled entries. Each map
 * overload first tries to build an on-demand entry from the program's content. Only when that
 * gives null does it fall back to the live EPG entry through liveProgramMapper. It returns null
 * when the program or both of those parts are missing.
 */
package app.epg.remote

import app.catalog2.Content
import app.catalog2.Scheduled
import app.epg.EpgEvent2Fragment
import app.epg.EpgEventFragment
import app.epg.Program2Fragment
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.PlaybackMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper
import java.time.Instant

/**
 * Maps GraphQL fragments to [Scheduled] domain types.
 */
class ProgramMapper(
    private val liveProgramMapper: PlaybackMapper,
    private val playableVodAssetMapper: ImageMapper,
    private val movieMapper: CastMapper,
    private val episodeMapper: TrailerMapper,
    private val sportsMatchMapper: SubtitleMapper,
    private val extraMapper: RatingMapper,
    private val clipMapper: ThumbnailMapper,
    private val compilationItemMapper: BadgeMapper,
) {

    /**
     * Tries the content fragments in a fixed order: movie, episode, extra, sports match,
     * compilation item, clip. A present fragment whose mapper returns null does not stop the
     * chain, so the next present fragment is tried, and the result is null only when none produces
     * a value.
     */
    private fun Program2Fragment.mapInner(): Content.ContentDetails? {
        return _movieFragment?.let { movieMapper.mapCast(it) }
            ?: _episodeFragment?.let { episodeMapper.mapTrailer(it) }
            ?: _extraFragment?.let { extraMapper.mapRating(it) }
            ?: _sportsMatchFragment?.let { sportsMatchMapper.mapSubtitle(it) }
            ?: _compilationItemFragment?.let { compilationItemMapper.mapBadge(it) }
            ?: _clipFragment?.let { clipMapper.mapThumbnail(it) }
    }

    /**
     * Newer fragment variant: start and end are read as epoch milliseconds and reused for both the
     * on-demand and the live result.
     */
    fun map(input: EpgEvent2Fragment): Scheduled? {
        // On-demand
        val program = input.program?.program2Fragment
        val inner = program?.mapInner()
        // On-demand content takes precedence even when an epgEntry2Fragment is present too.
        if (inner != null) {
            return Scheduled.OnDemand(
                startTime = Instant.ofEpochMilli(input.start),
                endTime = Instant.ofEpochMilli(input.end),
                asset = inner,
            )
        }

        // Fall back to the live program
        val entry = program?.epgEntry2Fragment ?: return null
        // The age rating is optional and is passed on as null when the entry has none.
        val ageFragment = entry.ageRating?.ageRatingFragment
        // Unlike the other overload, the live mapper here receives the event's own start and end
        // times.
        return liveProgramMapper.mapAvailability(
            entry,
            ageFragment,
            Instant.ofEpochMilli(input.start),
            Instant.ofEpochMilli(input.end)
        )
    }

    /**
     * Older variant, used by ProgramGrouper.mapEvents; its times come from startDate and endDate
     * in epoch milliseconds.
     */
    fun map(input: EpgEventFragment): Scheduled? {
        // Try the VOD asset first
        val vodAsset = input.program?.programFragment?.playableVodAssetFragment
        // A null result from mapImage, like a missing VOD fragment, sends the event to the live
        // fallback.
        val vodPlayback = vodAsset?.let { playableVodAssetMapper.mapImage(it) }
        if (vodPlayback != null) {
            return Scheduled.OnDemand(
                startTime = Instant.ofEpochMilli(input.startDate),
                endTime = Instant.ofEpochMilli(input.endDate),
                asset = vodPlayback,
            )
        }

        // Fall back to the live program
        val epgEntry = input.program?.programFragment?.epgEntryFragment ?: return null
        // Only the EPG entry is passed here; the event's startDate and endDate are not handed to
        // mapPlayback.
        return liveProgramMapper.mapPlayback(epgEntry)
    }
}
