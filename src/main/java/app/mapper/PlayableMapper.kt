/*
 * Converts a primetime EPG program into an EpgEvent. Each fragment the program carries is mapped
 * by its own mapper, and the first candidate that passes isValidEpgProgram is wrapped together
 * with the brand, logo, flags and times. toPlayable only forwards its arguments to buildPlayable.
 * The result is null when the program carries no fragment or none of them is valid.
 */
package app.mapper

import app.graphql.query.GetPrimetimeEpgEventsQuery
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.isValidEpgProgram

fun toPlayable(program: GetPrimetimeEpgEventsQuery.Program,
               brand: Brand,
               quality: StreamQuality,
               vibrantColor: Int?,
               isEventStream: Boolean,
               isSportsLivestream: Boolean,
               isPublicValueLivestream: Boolean,
               liveStreamLogo: Image?,
               startTime: Long?,
               endTime: Long?): EpgEvent? = buildPlayable(
        program, brand, quality, vibrantColor, isEventStream, isSportsLivestream,
        isPublicValueLivestream, liveStreamLogo, startTime, endTime)

private fun buildPlayable(program: GetPrimetimeEpgEventsQuery.Program,
                          brand: Brand,
                          quality: StreamQuality,
                          vibrantColor: Int?,
                          isEventStream: Boolean,
                          isSportsLivestream: Boolean,
                          isPublicValueLivestream: Boolean,
                          liveStreamLogo: Image?,
                          startTime: Long?,
                          endTime: Long?): EpgEvent? {
    // Only the EPG entry fragment uses the brand, quality, colour and stream flags; the other
    // fragments are mapped from their own data alone.
    val epgEntry = program.onEpgEntry?.let {
        EpgMapper.toLivestream(
                it.epgFragment,
                brand,
                quality,
                vibrantColor,
                isEventStream,
                isSportsLivestream,
                isPublicValueLivestream,
                liveStreamLogo
        )
    }

    val movie = program.onMovie?.let {
        MovieCoverMapper.map(it.movieCoverFragment)
    }

    val episode = program.onEpisode?.let {
        EpisodeCoverMapper.map(it.episodeCoverFragment)
    }

    val extra = program.onExtra?.let {
        ExtraCoverMapper.map(it.extraCoverFragment)
    }

    val compilation = program.onCompilationItem?.let {
        CompilationItemCoverMapper.mapFragment(it.compilationItemCoverFragment)
    }

    val sportsMatch = program.onSportsMatch?.let {
        SportsMatchCoverMapper.map(it.sportsMatchCoverFragment)
    }

    // priority mapping: the first valid EPG program in this order wins
    val playable = listOf(epgEntry, movie, episode, extra, compilation, sportsMatch)
            .filterNotNull()
            .firstOrNull { it.isValidEpgProgram() }

    // A missing start or end time becomes 0. If no candidate was valid, no event is built and null
    // is returned.
    return playable?.let {
        EpgEvent(
                startTime = startTime ?: 0,
                endTime = endTime ?: 0,
                brand = brand,
                liveStreamLogo = liveStreamLogo,
                isSports = isSportsLivestream,
                isPublicValueStream = isPublicValueLivestream,
                epgProgram = it,
                isEventStream = isEventStream
        )
    }
}
