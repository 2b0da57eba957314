/*
 * Top-level functions that turn a program union from two query shapes into an EpgEvent. Each maps
 * every variant the program carries through its own mapper: EPG entry, movie, episode, extra,
 * clip, compilation item and sports match. The first mapped content that passes isValidEpgProgram
 * is wrapped with the brand, stream flags, logo and times. When no variant passes, the result is
 * null.
 */
package app.mapper

import app.graphql.query.GetPrimetimeEpgEventsQuery
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.isValidEpgProgram

/**
 * The public entry for a brand fragment's program; it forwards every argument unchanged to
 * mapProgramToEvent.
 */
fun toEpgEvent(
        program: EpgEventBrandFragment.Program,
        brand: Brand,
        quality: StreamQuality,
        vibrantColor: Int?,
        isEventStream: Boolean,
        isSportsLivestream: Boolean,
        isPublicValueLivestream: Boolean,
        liveStreamLogo: Image?,
        startTime: Long?,
        endTime: Long?
): EpgEvent? {
    return program.mapProgramToEvent(
            brand = brand,
            quality = quality,
            vibrantColor = vibrantColor,
            isEventStream = isEventStream,
            isSportsLivestream = isSportsLivestream,
            isPublicValueLivestream = isPublicValueLivestream,
            liveStreamLogo = liveStreamLogo,
            startTime = startTime,
            endTime = endTime
    )
}

private fun EpgEventBrandFragment.Program.mapProgramToEvent(
        brand: Brand,
        quality: StreamQuality,
        vibrantColor: Int?,
        isEventStream: Boolean,
        isSportsLivestream: Boolean,
        isPublicValueLivestream: Boolean,
        liveStreamLogo: Image?,
        startTime: Long?,
        endTime: Long?
): EpgEvent? {
    // Only the EPG-entry variant receives brand, quality, colour, stream flags and logo; the other
    // variants are mapped from their fragment alone.
    val epgEvent = onEpgEntry?.let {
        EpgMapper.toLivestream(
                fragment = it.epgFragment,
                brand = brand,
                quality = quality,
                vibrantColor = vibrantColor,
                isEventStream = isEventStream,
                isSportsLivestream = isSportsLivestream,
                isPublicValueLivestream = isPublicValueLivestream,
                liveStreamLogoImage = liveStreamLogo
        )
    }
    // Every present variant is mapped before validity is checked, so a later variant's mapper runs
    // even when an earlier one wins.
    val movie = onMovie?.let { MovieCoverMapper.map(it.movieCoverFragment) }
    val episode = onEpisode?.let { EpisodeCoverMapper.map(it.episodeCoverFragment) }
    val extra = onExtra?.let { ExtraCoverMapper.map(it.extraCoverFragment) }
    val clip = onClip?.let { ClipCoverMapper.map(it.clipCoverFragment) }
    val compilationItem = onCompilationItem?.let {
        CompilationItemCoverMapper.mapFragment(it.compilationItemCoverFragment)
    }
    val sportsMatch = onSportsMatch?.let {
        SportsMatchCoverMapper.map(it.sportsMatchCoverFragment)
    }

    // The first mapped content that is a valid EPG program wins
    val content = listOfNotNull(epgEvent, movie, episode, extra, clip, compilationItem, sportsMatch)
            .firstOrNull { it.isValidEpgProgram() }
    return if (content != null) {
        // Missing times become 0, so an event without dates starts and ends at 0.
        EpgEvent(startTime = startTime ?: 0, endTime = endTime ?: 0, epgProgram = content, brand = brand,
                isSports = isSportsLivestream, isEventStream = isEventStream,
                liveStreamLogo = liveStreamLogo, isPublicValueStream = isPublicValueLivestream)
    } else null
}

/**
 * The same mapping for a prime-time query's program (EpgEntryMapper): the first variant that maps
 * to a valid EPG program wins, in the order of toEpgEvent; null when none does.
 */
fun toPrimetimeEpgEvent(
        program: GetPrimetimeEpgEventsQuery.Program,
        brand: Brand,
        quality: StreamQuality,
        vibrantColor: Int?,
        isEventStream: Boolean,
        isSportsLivestream: Boolean,
        isPublicValueLivestream: Boolean,
        liveStreamLogo: Image?,
        startTime: Long?,
        endTime: Long?
): EpgEvent? {
    val content = listOfNotNull(
            program.onEpgEntry?.let {
                // These arguments are positional and must stay in the parameter order that
                // toLivestream receives by name in mapProgramToEvent: fragment, brand, quality,
                // colour, the event, sports and public-value flags, then the logo.
                EpgMapper.toLivestream(it.epgFragment, brand, quality, vibrantColor, isEventStream,
                        isSportsLivestream, isPublicValueLivestream, liveStreamLogo)
            },
            program.onMovie?.let { MovieCoverMapper.map(it.movieCoverFragment) },
            program.onEpisode?.let { EpisodeCoverMapper.map(it.episodeCoverFragment) },
            program.onExtra?.let { ExtraCoverMapper.map(it.extraCoverFragment) },
            program.onCompilationItem?.let { CompilationItemCoverMapper.mapFragment(it.compilationItemCoverFragment) },
            program.onSportsMatch?.let { SportsMatchCoverMapper.map(it.sportsMatchCoverFragment) }
    ).firstOrNull { it.isValidEpgProgram() } ?: return null
    // Null start or end times become 0, as in mapProgramToEvent.
    return EpgEvent(startTime = startTime ?: 0, endTime = endTime ?: 0, epgProgram = content, brand = brand,
            isSports = isSportsLivestream, isEventStream = isEventStream,
            liveStreamLogo = liveStreamLogo, isPublicValueStream = isPublicValueLivestream)
}
