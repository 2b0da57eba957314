/*
 * Turns a prime-time live-stream query result into EPG events. mapResponse routes each listed
 * event. One whose program carries an EPG entry goes through resolveEpgEvent and buildEpgEvent;
 * any other goes through buildLiveEvent and toPrimetimeEpgEvent. Both paths build a Brand with a
 * single Stream from the brand, logo and stream data, and both map unknown stream quality to SD.
 * Null results are dropped, and the remaining events are folded into one head event whose upcoming
 * field chains the rest in their original order.
 */
package app.mapper

import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality
import app.graphql.query.GetPrimetimeEpgEventsQuery
import app.model2.Stream
import app.model2.Tier
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.LivestreamFragment
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.apollo.toAsset
import epg.model.EpgEntry

/**
 * Has no fields; every method works only from its arguments and the response passed to
 * mapResponse.
 */
class EpgEntryMapper : ResponseMapper<GetPrimetimeEpgEventsQuery.LiveStream, List<EpgEvent>> {

    /**
     * Builds the Brand from the query's own brand block. The brand id is reused as channelId. The
     * logo accent colour becomes both a single VIBRANT hex accent and vibrantColor. One Stream
     * carries the live stream id, its quality and its subscription tiers. Null tiers are skipped,
     * and a null marking list stays null rather than becoming empty.
     */
    private fun createBrandFromMarkings(brand: GetPrimetimeEpgEventsQuery.Brand,
        liveStreamId: String,
        liveStreamMarkings: List<SubscriptionTier?>?,
        quality: VideoQuality?): Brand {
        return Brand(
                id = brand.id,
                channelId = brand.id,
                images = listOf(
                    Image(Image.ImageType.BRAND_LOGO,
                            brand.logo.url,
                            listOf(Image.AccentColor(listOf(Image.ColorValue(brand.logo.accentColor, Image.ColorValue.ValueType.HEX)),
                                    Image.AccentColor.ColorType.VIBRANT)), null)),
                vibrantColor = brand.logo.accentColor,
                streams = listOf(Stream(
                        id = liveStreamId,
                        quality = quality.toVideoQuality(),
                        streamMarkings = liveStreamMarkings?.filterNotNull()?.map { Tier.findByName(it.name) }
                )))
    }

    /**
     * Builds the same shape as createBrandFromMarkings, but from the EPG fragment's own
     * livestream, and it also sets path. It returns null when the livestream, its fragment or its
     * brand is missing, which lets buildEpgEvent fall back to the response brand.
     */
    private fun createBrandFromLivestream(livestream: EpgFragment.Livestream?): Brand? {
        return livestream?.livestreamFragment?.let {
            // Inside the markings map below, it names the tier and shadows the livestream
            // fragment, so the stream id and quality are read outside that lambda.
            it.brand?.let { brand ->
                Brand(id = brand.id,
                        channelId = brand.id,
                        images = listOf(
                                Image(Image.ImageType.BRAND_LOGO,
                                        brand.logo.url,
                                        listOf(Image.AccentColor(listOf(Image.ColorValue(brand.logo.accentColor, Image.ColorValue.ValueType.HEX)),
                                                Image.AccentColor.ColorType.VIBRANT)), null)
                        ),
                        vibrantColor = brand.logo.accentColor,
                        streams = listOf(
                                Stream(
                                        id = it.id,
                                        quality = it.quality.toVideoQuality(),
                                        streamMarkings = it.markings?.filterNotNull()?.map { Tier.findByName(it.name) }
                                )
                        ),
                        path = brand.path)
            }
        }
    }

    private fun buildEpgEvent(brand: GetPrimetimeEpgEventsQuery.Brand,
        response: GetPrimetimeEpgEventsQuery.LiveStream,
        epgFragment: EpgFragment,
        liveStream: EpgFragment.Livestream?): EpgEvent? {
        // The brand from the fragment's livestream wins. The response brand, with the response's
        // id, markings and quality, is used only when that lookup yields null.
        val epgBrand: Brand = createBrandFromLivestream(liveStream)
            ?: createBrandFromMarkings(brand = brand,
                    liveStreamId = response.id,
                    liveStreamMarkings = response.markings,
                    quality = response.quality)

        // Each non-null fragment image gets two accent colours: the light one tagged VIBRANT and
        // the dark one tagged DARK_VIBRANT.
        val icons = epgFragment.images.filterNotNull().map { image ->
            Image(type = Image.ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                    accentsColors = listOf(Image.AccentColor(listOf(Image.ColorValue(image.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                            Image.AccentColor.ColorType.VIBRANT), Image.AccentColor(listOf(Image.ColorValue(image.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                            Image.AccentColor.ColorType.DARK_VIBRANT)))
        }
        // The live-stream logo is appended last, and only when its URL is not blank. For example,
        // two fragment images plus a logo URL give three images, with the logo third.
        val allIcons = response.logo.url.takeIf { !it.isBlank() }?.let {
            icons + Image(Image.ImageType.LIVESTREAM_LOGO, it)
        } ?: icons

        // streamQuality follows the fragment's livestream rather than the response, so without a
        // livestream it is SD even when the brand's stream carries another quality.
        return EpgEntry(
                title = epgFragment.title,
                subTitle = epgFragment.secondaryTitle,
                brand = epgBrand,
                startTime = epgFragment.startDate,
                endTime = epgFragment.endDate,
                streamQuality = liveStream?.livestreamFragment?.quality.toVideoQuality(),
                images = allIcons
        ).toAsset()
    }

    /**
     * Returns null when the EPG fragment or the response brand is absent; otherwise buildEpgEvent
     * decides the result.
     */
    private fun resolveEpgEvent(epgFragment: EpgFragment?,
                                brand: GetPrimetimeEpgEventsQuery.Brand?,
                                response: GetPrimetimeEpgEventsQuery.LiveStream): EpgEvent? {
        return when {
            epgFragment == null -> {
                null
            }
            brand == null -> {
                null
            }
            else -> {
                val livestream = epgFragment.livestream
                when (livestream != null) {
                    true -> {
                        buildEpgEvent(brand = brand,
                                response = response,
                                epgFragment = epgFragment,
                                liveStream = livestream) ?: buildEpgEvent(brand = brand,
                                    response = response,
                                    epgFragment = epgFragment,
                                    liveStream = epgFragment.livestream)
                    }
                    else -> {
                        buildEpgEvent(brand = brand,
                                response = response,
                                epgFragment = epgFragment,
                                liveStream = epgFragment.livestream)
                    }
                }
            }
        }
    }

    /**
     * Handles events whose program is not an EPG entry. Returns null when the event, the response
     * brand or the event's program is missing, or when toPrimetimeEpgEvent finds no valid variant.
     */
    private fun buildLiveEvent(epgEvent: GetPrimetimeEpgEventsQuery.EpgEvent?,
                               responseBrand: GetPrimetimeEpgEventsQuery.Brand?,
                               response: GetPrimetimeEpgEventsQuery.LiveStream): EpgEvent? {
        return when {
            epgEvent == null -> {
                null
            }
            responseBrand == null -> {
                null
            }
            else -> {
                // Here the brand always comes from the response, never from a livestream fragment.
                val brand = createBrandFromMarkings(
                        brand = responseBrand,
                        liveStreamId = response.id,
                        liveStreamMarkings = response.markings,
                        quality = response.quality
                )
                // vibrantColor holds the logo accent colour string, converted to an Int for the
                // event.
                val vibrantColor = brand.vibrantColor.colorToInt()
                // Missing values count as false: a null eventStream or a null liveStreamGroups
                // list gives false for the matching flags.
                val isEventStream = response.eventStream ?: false
                val isSportsLivestream = response.liveStreamGroups?.contains(LiveStreamGroup.SPORTS) ?: false
                val isPublicValueLivestream = response.liveStreamGroups?.contains(LiveStreamGroup.PUBLIC_VALUE) ?: false

                // Unlike buildEpgEvent, this creates the logo image even when its URL is blank.
                val livestreamImage = Image(Image.ImageType.LIVESTREAM_LOGO, response.logo.url)

                // This return leaves buildLiveEvent directly, and the start and end times come
                // from the event rather than from its program.
                return epgEvent.program?.let {
                    toPrimetimeEpgEvent(
                            program = it,
                            brand = brand,
                            quality = response.quality.toVideoQuality(),
                            vibrantColor = vibrantColor,
                            isEventStream = isEventStream,
                            isSportsLivestream = isSportsLivestream,
                            isPublicValueLivestream = isPublicValueLivestream,
                            liveStreamLogo = livestreamImage,
                            startTime = epgEvent.startDate,
                            endTime = epgEvent.endDate)
                }
            }
        }
    }

    /**
     * Null quality maps to SD. A rawValue that names no StreamQuality constant also maps to SD.
     */
    private fun VideoQuality?.toVideoQuality(): StreamQuality {
        // Matching is on the exact constant name, case included, so a rawValue spelled differently
        // from every constant falls back to SD.
        return StreamQuality.values().firstOrNull { it.name == (this?.rawValue ?: "SD") } ?: StreamQuality.SD
    }

    // Chains the remaining entries as nested upcoming events of the first one
    private fun nestUpcomingEntries(parentEpgEvent: EpgEvent,
                                    upcomingEntries: List<EpgEvent>): EpgEvent {
        // Recurses once per remaining entry. For parent A and entries [B, C, D] the result is a
        // copy of A whose upcoming is a copy of B, whose upcoming is a copy of C, whose upcoming
        // is D.
        return when {
            // An empty tail returns the parent unchanged, keeping whatever upcoming value it
            // already had.
            upcomingEntries.isEmpty()                      -> {
                parentEpgEvent
            }
            else                                           -> {
                val upcomingEntry = upcomingEntries[0]
                parentEpgEvent.copy(
                        upcoming = when (upcomingEntries.size) {
                            // The last entry is attached as it is, so any upcoming value it
                            // already held is kept.
                            1    -> {
                                upcomingEntry
                            }
                            else -> {
                                nestUpcomingEntries(upcomingEntry,
                                        upcomingEntries.subList(1, upcomingEntries.size))
                            }
                        }
                )
            }
        }
    }

    /**
     * Two or more events collapse into a one-element list headed by the first. For example, [A, B,
     * C] becomes [A] with A to B to C linked through upcoming. Zero or one event passes through
     * untouched.
     */
    private fun nestEntries(epgEntries: List<EpgEvent>): List<EpgEvent> {
        return when {
            epgEntries.size > 1 -> {
                listOf(nestUpcomingEntries(epgEntries.first(),
                        epgEntries.subList(1, epgEntries.size)))
            }
            else                -> {
                epgEntries
            }
        }
    }

    /**
     * The order of response.epgEvents is kept, so the first event that survives becomes the head
     * of the chain.
     */
    override fun mapResponse(response: GetPrimetimeEpgEventsQuery.LiveStream): List<EpgEvent> {
        return response.epgEvents.map {
            // A null list entry makes this check false and goes to buildLiveEvent, which returns
            // null for it, so it is filtered out.
            when (it?.program?.onEpgEntry != null) {
                true -> {
                    resolveEpgEvent(epgFragment = it?.program?.onEpgEntry?.epgFragment,
                            brand = response.brand,
                            response = response)
                }
                else -> {
                    buildLiveEvent(epgEvent = it,
                            responseBrand = response.brand,
                            response = response)
                }
            }
        }.toList().filterNotNull().let { nestEntries(it) }
    }
}
