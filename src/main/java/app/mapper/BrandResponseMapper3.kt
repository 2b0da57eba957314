/*
 * Turns a brand from the WatchNextQuery response into a list of EPG events. mapResponse builds one
 * Brand from the response and reads two livestream flags. It then maps each EPG event's program
 * into an EpgEvent that carries that same Brand instance and those flags. toBrand and
 * toExternalLiveStream build the shared Brand, toStreamItem picks the program cover for each
 * event, and toQuality supplies the stream quality.
 */
package app.mapper

import app.graphql.LiveStreamGroup
import app.graphql.query.WatchNextQuery
import app.model2.Stream
import app.model2.Tier
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.brand.ExternalLiveStream
import de.renmezo.pluggable.core.apollo.isValidEpgProgram

class BrandResponseMapper3 : ResponseMapper<WatchNextQuery.Brand, List<EpgEvent>> {

    /**
     * Returns an empty list when the livestream or its EPG events are missing, and silently drops
     * null events and events whose program yields no valid cover.
     */
    override fun mapResponse(response: WatchNextQuery.Brand): List<EpgEvent> {

        // Built once before the loop so every event in the result references the same Brand.
        val brand = response.toBrand()
        val isEventStream: Boolean = response.livestream?.eventStream ?: false
        // The comparison with true makes a missing livestream or group list count as not sports.
        val isSportsLiveStream = response.livestream?.liveStreamGroups?.contains(LiveStreamGroup.SPORTS) == true
        val epgEvents: MutableList<EpgEvent> = ArrayList()

        response.livestream?.epgEvents?.forEach {
            // No logo source is read here, so every event is built with a null live-stream logo.
            val channelLogo: Image? = null
            val programItem = it?.program
                ?.toStreamItem(
                    brand,
                    isEventStream,
                    isSportsLiveStream,
                    liveStreamLogo = channelLogo,
                    startTime = it.startDate,
                    endTime = it.endDate
                )
            if (programItem != null) epgEvents.add(programItem)
        }

        return epgEvents
    }

    /**
     * Stream id becomes an empty string without a livestream; the external live stream and
     * markings stay null when their source is absent. Both id and channelId take the brand id.
     */
    private fun WatchNextQuery.Brand.toBrand(): Brand {
        return Brand(
            id = this.id,
            titles = listOf<Title>(Title(Title2.TitleType.MAIN, this.title)),
            images = listOf(createBrandLogo(this.logo.url, this.logo.accentColor)),
            hasVodContent = this.hasVodContent ?: false,
            channelId = this.id,
            liveAgofCode = this.livestream?.agofCode,
            vibrantColor = this.logo.accentColor,
            streams = listOf(
                Stream(
                    this.livestream?.id ?: "",
                    null,
                    quality = toQuality(brand = this),
                    null,
                    streamMarkings = this.livestream?.markings?.filterNotNull()?.map {
                        // Each non-null marking is resolved by its enum name through
                        // Tier.findByName.
                        Tier.findByName(it.name)
                    })
            ),
            externalLiveStream = this.livestream?.externalIds?.toExternalLiveStream()
        )
    }

    private fun WatchNextQuery.ExternalIds.toExternalLiveStream(): ExternalLiveStream {
        return ExternalLiveStream(
            ait = ait,
            onId = onId,
            tsId = tsId,
            svcId = svcId
        )
    }

    /**
     * Returns null when no cover fragment is present or none passes isValidEpgProgram.
     */
    private fun WatchNextQuery.Program.toStreamItem(
        brand: Brand,
        isEventStream: Boolean,
        isSportsLivestream: Boolean,
        liveStreamLogo: Image?,
        startTime: Long?,
        endTime: Long?
    ):EpgEvent? {

        val onMovie = this.onMovie?.let { MovieCoverMapper.map(it.movieCoverFragment) }
        val onEpisode = this.onEpisode?.let { EpisodeCoverMapper.map(it.episodeCoverFragment) }
        val onExtra = this.onExtra?.let { ExtraCoverMapper.map(it.extraCoverFragment) }
        val onCompilationItem = this.onCompilationItem?.let { CompilationItemCoverMapper.mapFragment(it.compilationItemCoverFragment) }
        val onSportsMatch = this.onSportsMatch?.let { SportsMatchCoverMapper.map(it.sportsMatchCoverFragment) }

        // Order sets precedence: if both a movie and an episode cover were valid, the movie wins
        // because it is checked first.
        val item = listOfNotNull(onMovie, onEpisode, onExtra, onCompilationItem, onSportsMatch)
            .firstOrNull { it.isValidEpgProgram() }
            ?: return null

        // A missing start or end time becomes 0 rather than dropping the event.
        return EpgEvent(
            startTime = startTime ?: 0,
            endTime = endTime ?: 0,
            epgProgram = item,
            brand = brand,
            isSports = isSportsLivestream,
            isEventStream = isEventStream,
            liveStreamLogo = liveStreamLogo
        )
    }

    private fun toQuality(brand: WatchNextQuery.Brand): StreamQuality {
        // Falls back to "SD" when the livestream or quality is missing or the raw value names no
        // StreamQuality constant.
        return StreamQuality.fromString(brand.livestream?.quality?.rawValue) ?: StreamQuality.SD
    }
}
