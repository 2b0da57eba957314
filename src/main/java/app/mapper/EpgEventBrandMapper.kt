/*
 * Turns a brand fragment into the list of EPG events for its livestream. mapResponse computes the
 * brand, quality, color, logo and livestream flags once and passes them unchanged into every event
 * it builds. Each schedule entry with a program becomes an event whose upcoming field holds the
 * next entry's event. toFallbackEvent supplies zero-time placeholders when a single event stream
 * has no next entry or when no entry produced an event.
 */
package app.mapper

import app.graphql.LiveStreamGroup
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.brand.ExternalLiveStream
import de.renmezo.pluggable.core.apollo.colorToInt
import epg.model.EpgEntry
import app.model2.OfferType
import app.model2.Stream
import app.model2.Tier

class EpgEventBrandMapper: ResponseMapper<EpgEventBrandFragment, List<EpgEvent>> {

    /**
     * Builds the one Brand shared by all events: id doubles as channelId, the logo accent color
     * feeds both the logo image and vibrantColor, hasVodContent defaults to false, and the
     * livestream becomes a one-element stream list.
     */
    private fun toBrand(brand: EpgEventBrandFragment): Brand {
        return Brand(
                id = brand.id,
                brandMarkings = brand.markings?.filterNotNull()
                        ?.map {
                            // Null markings are dropped; a missing markings list stays null rather
                            // than empty.
                            OfferType.fromName(it.name)
                        },
                titles = listOf(Title2(Title2.TitleType.MAIN, brand.title)),
                images = listOf(createBrandLogo(brand.logo.url, brand.logo.accentColor)),
                hasVodContent = brand.hasVodContent ?: false,
                channelId = brand.id,
                liveAgofCode = brand.livestream?.agofCode,
                vibrantColor = brand.logo.accentColor,
                streams = Stream(
                        id = brand.livestream?.id ?: "",
                        quality = toQuality(brand),
                        streamMarkings = brand.livestream?.markings?.filterNotNull()?.map {
                            Tier.findByName(it.name)
                        }
                ).let {
                    listOf(it)
                },
                path = brand.path,
                gracenoteId = brand.livestream?.gracenoteId,
                externalLiveStream = toExternalLiveStream(brand.livestream?.externalIds)
        )
    }

    /**
     * Null when the fragment has no external ids, otherwise the four ids are copied one to one.
     */
    private fun toExternalLiveStream(externalIds: EpgEventBrandFragment.ExternalIds?): ExternalLiveStream? {
        return externalIds?.let {
            ExternalLiveStream(
                ait = it.ait,
                onId = it.onId,
                svcId = it.svcId,
                tsId = it.tsId
            )
        }
    }

    /**
     * Used by toBrand and by mapResponse, so the brand's stream and every event share one quality.
     */
    private fun toQuality(brand: EpgEventBrandFragment): StreamQuality {
        // A missing quality, or a raw value that is not a StreamQuality constant name, defaults
        // to "SD".
        val quality = brand.livestream?.quality?.rawValue ?: "SD"

        return StreamQuality.fromString(quality) ?: StreamQuality.SD
    }

    /**
     * Builds a placeholder event: start and end are 0 and the entry has no title, subtitle or
     * images, while the flags and logo come from the caller so it still matches the livestream.
     */
    fun toFallbackEvent(
        brand: Brand,
        quality: StreamQuality,
        vibrantColor: Int?,
        isSportsLivestream: Boolean = false,
        isEventStream: Boolean = false,
        liveStreamLogo: Image?,
        isPublicValueLivestream: Boolean = false): EpgEvent {

        val fallbackEpgEntry = EpgEntry(
                title = null,
                subTitle = null,
                brand = brand,
                startTime = 0,
                endTime = 0,
                streamQuality = quality,
                false,
                vibrantColor = vibrantColor,
                images = null,
                isEventStream = isEventStream,
                isSports = isSportsLivestream,
                isPublicValueStream = isPublicValueLivestream
        )

        return EpgEvent(
                startTime = 0,
                endTime = 0,
                epgProgram = fallbackEpgEntry,
                brand = brand,
                isSports = isSportsLivestream,
                isEventStream = isEventStream,
                isPublicValueStream = isPublicValueLivestream,
                liveStreamLogo = liveStreamLogo
        )
    }

    override fun mapResponse(response: EpgEventBrandFragment): List<EpgEvent> {
        val brand = toBrand(response)
        val vibrantColor = brand.vibrantColor.colorToInt()
        val quality = toQuality(response)

        val events = mutableListOf<EpgEvent>()
        val isEventStream = response.livestream?.eventStream == true
        // True only for an event stream with exactly one schedule entry; such a stream gets a
        // placeholder upcoming event instead of the list-level fallback.
        val hasSingleEventStream = response.livestream?.epgEvents?.size == 1 && isEventStream
        val isSportsLivestream = response.livestream?.liveStreamGroups?.contains(LiveStreamGroup.SPORTS) == true
        val isPublicValueLivestream = response.livestream?.liveStreamGroups?.contains(LiveStreamGroup.PUBLIC_VALUE) == true
        // Exists only when the livestream has a logo URL, and is passed to every event,
        // placeholders included.
        val liveStreamLogoImage: Image? = response.livestream?.logo?.url?.let { url -> Image(Image.ImageType.LIVESTREAM_LOGO, url) }

        // A missing livestream or empty schedule skips the loop and ends in the fallback branch
        // below.
        response.livestream?.epgEvents?.forEach { epgEvent ->
            val index = response.livestream?.epgEvents?.indexOf(epgEvent)?.plus(1) ?: 0

            // The following event becomes the upcoming one; a single event stream falls back instead
            val upcomingEvent: EpgEvent? =
                if (response.livestream?.epgEvents?.size ?: 0 > index) {
                    // index is the position after the current entry, found by indexOf. With three
                    // entries, the first gives index 1 and takes entry 1 as upcoming since 3 > 1;
                    // the last gives 3, fails 3 > 3 and goes to the else branch. A next entry
                    // without a program yields a null upcoming.
                    response.livestream?.epgEvents?.getOrNull(index)?.program?.let {
                        toEpgEvent(
                        program = it,
                        brand = brand,
                        quality = quality,
                        vibrantColor = vibrantColor,
                        isEventStream = isEventStream,
                        isSportsLivestream = isSportsLivestream,
                        isPublicValueLivestream = isPublicValueLivestream,
                        liveStreamLogo = liveStreamLogoImage,
                        startTime = response.livestream?.epgEvents?.getOrNull(index)?.startDate,
                        endTime = response.livestream?.epgEvents?.getOrNull(index)?.endDate
                    ) }
                } else {
                    // A single event stream has no next entry, so its only event gets a
                    // placeholder upcoming; in other streams the last event has none.
                    if (hasSingleEventStream) {
                        toFallbackEvent(
                            brand = brand,
                            quality = quality,
                            vibrantColor = vibrantColor,
                            isSportsLivestream = isSportsLivestream,
                            isEventStream = isEventStream,
                            liveStreamLogo = liveStreamLogoImage,
                            isPublicValueLivestream = isPublicValueLivestream
                        )
                    } else {
                        null
                    }
                }

            // Events without a program are dropped. The event's own start and end go into the
            // date parameters here, while the following event is attached through copy.
            val event: EpgEvent? = epgEvent?.program?.let {
                // copy attaches the upcoming event computed above; a null from toEpgEvent is
                // skipped like a missing program.
                toEpgEvent(
                    program = it,
                    brand = brand,
                    quality = quality,
                    vibrantColor = vibrantColor,
                    isEventStream = isEventStream,
                    isSportsLivestream = isSportsLivestream,
                    isPublicValueLivestream = isPublicValueLivestream,
                    liveStreamLogo = liveStreamLogoImage,
                    startTime = epgEvent.startDate,
                    endTime = epgEvent.endDate
                )?.copy(upcoming = upcomingEvent)
            }

            // Appending in loop order keeps the list in schedule order.
            event?.let {
                events += it
            }
        }
        // When nothing was produced, the result is one placeholder whose upcoming is a second
        // placeholder. A single event stream skips this, so if its one entry lacks a program the
        // list comes back empty.
        if (events.isEmpty() && !hasSingleEventStream) {
            events += toFallbackEvent(
                brand = brand,
                quality = quality,
                vibrantColor = vibrantColor,
                isSportsLivestream = isSportsLivestream,
                isEventStream = isEventStream,
                liveStreamLogo = liveStreamLogoImage,
                isPublicValueLivestream = isPublicValueLivestream
            )
                .copy(upcoming = toFallbackEvent(brand = brand,
                    quality = quality,
                    vibrantColor = vibrantColor,
                    isSportsLivestream = isSportsLivestream,
                    isEventStream = isEventStream,
                    liveStreamLogo = liveStreamLogoImage,
                    isPublicValueLivestream = isPublicValueLivestream)
                )
        }

        return events
    }
}
