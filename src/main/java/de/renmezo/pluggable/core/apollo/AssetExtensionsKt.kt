/*
 * Extension functions that read display data (images, live stills, titles, subtitles, genres,
 * stream quality, brand, content kind) from an EpgEvent or ParcelableItem whose program can be one
 * of six model types, choosing the field by a type check in a when. The *ByAssetId variants find
 * which linked event holds a given asset id and call the plain getter on that event. The linked
 * events are the event itself, its upcoming event, its prime time event, or that event's upcoming
 * event. toAsset and toAssets build nested EpgEvent trees from EpgEntry values, and
 * filterEpgEntries turns events back into entries with their linked entries copied in.
 * isValidEpgProgram reports playables that lack an asset id as non-fatal errors.
 */
package de.renmezo.pluggable.core.apollo

import app.model2.CompilationItem
import app.model2.ContentItem
import app.model2.Episode
import app.model2.Movie
import app.model2.ParcelableItem
import app.model2.Playable
import app.model2.SportsMatch
import app.nonfatal.ErrorReportRegistry
import app.teaser2.VideoKind
import de.renmezo.pluggable.core.apollo.brand.Brand
import device2.DeviceType as DeviceType2
import epg.model.EpgEntry
import epg.model.findLivestreamLogo

// Looks the asset id up in this event, its upcoming event, the prime time event and that one's upcoming event.
fun EpgEvent.findImageUrlByAssetId(odcAssetId: String?, deviceType: DeviceType2) : String? {
    // A null id skips the lookup, so the event's own image is used.
    return if (odcAssetId == null) {
        getImageUrl(deviceType)
    } else {
        // Branches are tried top to bottom, so if two linked events carry the same id, the first
        // in this order wins. The id is non-null here, so a branch whose chain yields null can
        // never match.
        when (odcAssetId) {
            epgProgram.getOdcAssetId() -> {
                getImageUrl(deviceType)
            }
            upcoming?.epgProgram?.getOdcAssetId() -> {
                upcoming?.getImageUrl(deviceType)
            }
            primeTimeEvent?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.getImageUrl(deviceType)
            }
            primeTimeEvent?.upcoming?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.upcoming?.getImageUrl(deviceType)
            }
            else -> {
                // An id found on no linked event gives null here. The subtitle, title and genre
                // lookups fall back to this event's own value instead.
                null
            }
        }
    }
}

fun EpgEvent.getImageUrl(deviceType: DeviceType2): String? {
    // Each branch returns only when the program has an image list. A null list drops out of the
    // when and reaches the final null, as does any program of another type.
    when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).images?.let {
            return it.findArtLogoUrl(deviceType)
        }

        is Episode -> (epgProgram as Episode).images?.let {
            return it.findArtLogoUrl(deviceType)
        }
        is ContentItem -> (epgProgram as ContentItem).images?.let {
            return it.findArtLogoUrl(deviceType)
        }
        is Movie -> (epgProgram as Movie).images?.let {
            return it.findArtLogoUrl(deviceType)
        }
        is CompilationItem -> (epgProgram as CompilationItem).images?.let {
            return it.findArtLogoUrl(deviceType)
        }
        is SportsMatch -> (epgProgram as SportsMatch).images?.let {
            return it.findArtLogoUrl(deviceType)
        }
    }
    return null
}

/**
 * The image list goes to findRawImageUrl without a null check, asking for the LIVE_STILL type.
 * Programs of other types give null.
 */
fun EpgEvent.getLiveStillUrl(): String? {
    return when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        is Episode -> (epgProgram as Episode).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        is ContentItem -> (epgProgram as ContentItem).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        is Movie -> (epgProgram as Movie).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        is CompilationItem -> (epgProgram as CompilationItem).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        is SportsMatch -> (epgProgram as SportsMatch).images.findRawImageUrl(Image.ImageType.LIVE_STILL)
        else -> null
    }
}

/**
 * EpgEntry carries its quality directly. The other types map details.quality and fall back to SD
 * when details are missing or the mapping gives null, so an Episode without details reports SD.
 */
fun EpgEvent.getStreamQuality(): StreamQuality = when (epgProgram) {
    is EpgEntry -> (epgProgram as EpgEntry).streamQuality
    is Episode -> (epgProgram as Episode).details?.quality.mapQuality() ?: StreamQuality.SD
    is ContentItem -> (epgProgram as ContentItem).details?.quality.mapQuality() ?: StreamQuality.SD
    is Movie -> (epgProgram as Movie).details?.quality.mapQuality() ?: StreamQuality.SD
    is CompilationItem -> (epgProgram as CompilationItem).details?.quality.mapQuality()
        ?: StreamQuality.SD
    is SportsMatch -> (epgProgram as SportsMatch).details?.quality.mapQuality() ?: StreamQuality.SD
    else -> StreamQuality.SD
}

/**
 * For an Episode this is the episode title, while getAssetTitle gives the series title. A
 * CompilationItem uses its compilation title, and the other types use their main title.
 */
fun EpgEvent.getSubTitle(): String? {
    return when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).subTitle
        is Episode -> (epgProgram as Episode).episodeTitle
        is ContentItem -> (epgProgram as ContentItem).getMainTitle()
        is Movie -> (epgProgram as Movie).getMainTitle()
        is CompilationItem -> (epgProgram as CompilationItem).compilationTitle
        is SportsMatch -> (epgProgram as SportsMatch).getMainTitle()
        else -> null
    }
}

/**
 * An Episode yields its series title here. Together with getSubTitle, an episode shows as series
 * name over episode name.
 */
fun EpgEvent.getAssetTitle() : String? {
    return when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).title
        is Episode -> (epgProgram as Episode).seriesTitle
        is ContentItem -> (epgProgram as ContentItem).getMainTitle()
        is Movie -> (epgProgram as Movie).getMainTitle()
        is CompilationItem -> (epgProgram as CompilationItem).getMainTitle()
        is SportsMatch -> (epgProgram as SportsMatch).getMainTitle()
        else -> null
    }
}

/**
 * Events whose program is not an EpgEntry are dropped. For each kept entry, copy overwrites
 * upcoming and primeTimeEntry with the linked events' programs. If a linked event is missing or
 * not an EpgEntry, that field becomes null.
 */
fun List<EpgEvent>.filterEpgEntries(): List<EpgEntry> =
    this.filter { it.epgProgram is EpgEntry }.map {
        val epgProgram = it.epgProgram as EpgEntry
        epgProgram.copy(
            upcoming = (it.upcoming?.epgProgram as? EpgEntry),
            primeTimeEntry = (it.primeTimeEvent?.epgProgram as? EpgEntry)
        )
    }

@JvmName("toAssetEpgEntry")
fun EpgEntry.toAsset() : EpgEvent {
    // The prime time event is built without an upcoming argument. It takes brand and
    // isPublicValueStream from this root entry rather than from the prime time entry.
    val primeTimeEvent = this.primeTimeEntry?.let {
        EpgEvent(
            startTime = it.startTime,
            endTime = it.endTime,
            epgProgram = it,
            brand = this.brand,
            isSports = it.isSports,
            isEventStream = it.isEventStream,
            liveStreamLogo = it.images?.findLivestreamLogo(),
            isPublicValueStream = this.isPublicValueStream
        )
    }
    val upcomingEntry = this.upcoming?.let {
        // The upcoming entry's own upcoming becomes a second level, so the tree can reach root,
        // then upcoming, then upcoming again.
        val upcoming = it.upcoming
        val upcomingEntry =
            if (upcoming != null) {
                EpgEvent(
                    startTime = upcoming.startTime,
                    endTime = upcoming.endTime,
                    epgProgram = upcoming,
                    brand = this.brand,
                    isSports = upcoming.isSports,
                    isEventStream = upcoming.isEventStream,
                    liveStreamLogo = upcoming.images?.findLivestreamLogo(),
                    isPublicValueStream = this.isPublicValueStream
                )
            } else null
        EpgEvent(
            startTime = it.startTime,
            endTime = it.endTime,
            epgProgram = it,
            brand = this.brand,
            upcoming = upcomingEntry,
            isSports = it.isSports,
            isEventStream = it.isEventStream,
            liveStreamLogo = it.images?.findLivestreamLogo(),
            isPublicValueStream = this.isPublicValueStream
        )
    }
    // The root links both nested events. Every level shares the root's brand and public value
    // flag, while the sports, event stream and logo values come from each level's own entry.
    return EpgEvent(
        startTime = this.startTime,
        endTime = this.endTime,
        epgProgram = this,
        brand = this.brand,
        upcoming = upcomingEntry,
        primeTimeEvent = primeTimeEvent,
        isSports = this.isSports,
        isEventStream = this.isEventStream,
        liveStreamLogo = this.images?.findLivestreamLogo(),
        isPublicValueStream = this.isPublicValueStream
    )
}

@JvmName("toAssetsEpgEntry")
fun List<EpgEntry>.toAssets() : List<EpgEvent> = mutableListOf<EpgEvent>().apply {
        // Order is kept, one event per entry, and each entry builds its own nested tree through
        // toAsset.
        this@toAssets.forEach { this@apply.add(it.toAsset()) }
}

fun ParcelableItem.getFirstBrand() : Brand? {
    // EpgEntry holds a single brand. The other types take the first of their brand list, giving
    // null when the list is null or empty.
    return when (this) {
        is EpgEntry -> this.brand
        is Episode -> this.brands?.firstOrNull()
        is ContentItem -> this.brands?.firstOrNull()
        is Movie -> this.brands?.firstOrNull()
        is CompilationItem -> this.brands?.firstOrNull()
        is SportsMatch -> this.brands?.firstOrNull()
        else -> null
    }
}

fun ParcelableItem.getTitle() : String? {
    // Unlike getAssetTitle, an Episode yields its episode title here.
    return when (this) {
        is EpgEntry -> this.title
        is Episode -> this.episodeTitle
        is ContentItem -> this.getMainTitle()
        is Movie -> this.getMainTitle()
        is CompilationItem -> this.getMainTitle()
        is SportsMatch -> this.getMainTitle()
        else -> null
    }
}

fun ParcelableItem.getContentType() : VideoKind? {
    // ContentItem maps to EXTRA_ITEM. Any type outside the six gives null.
    return when (this) {
        is EpgEntry -> VideoKind.LIVESTREAM
        is Episode -> VideoKind.EPISODE
        is ContentItem -> VideoKind.EXTRA_ITEM
        is Movie -> VideoKind.MOVIE
        is CompilationItem -> VideoKind.COMPILATION_ITEM
        is SportsMatch -> VideoKind.SPORTS_MATCH
        else -> null
    }
}

// The asset id is taken from the playable's details.
fun ParcelableItem.getOdcAssetId(): String? {
    // Items that are not Playable, or have no details, yield null.
    return (this as? Playable)?.details?.id
}

fun ParcelableItem.getProgramId(): String? {
    // This is the playable's own id, not the details id used as the asset id.
    return (this as? Playable)?.id
}

/**
 * Items that are not Playable always pass. Playables pass only with a non-null asset id. A failure
 * is reported as an IllegalStateException on every call and returns false, so checking the same
 * item twice reports it twice.
 */
fun ParcelableItem.isValidEpgProgram(): Boolean =
    (this !is Playable || this.getOdcAssetId() != null).also { isValid ->
        if (!isValid) {
            "Excluding an invalid epg program $this due to missing asset id".also {
                ErrorReportRegistry.instance.reportNonFatal(
                    IllegalStateException(it), it
                )
            }
        }
    }

/**
 * The matching follows findImageUrlByAssetId, including null for an unknown id.
 */
fun EpgEvent.getLiveStillUrlByAssetId(assetId: String?): String? {
    return if (assetId == null) {
        getLiveStillUrl()
    } else {
        when (assetId) {
            epgProgram.getOdcAssetId() -> {
                getLiveStillUrl()
            }
            upcoming?.epgProgram?.getOdcAssetId() -> {
                upcoming?.getLiveStillUrl()
            }
            primeTimeEvent?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.getLiveStillUrl()
            }
            primeTimeEvent?.upcoming?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.upcoming?.getLiveStillUrl()
            }
            else -> {
                null
            }
        }
    }
}

/**
 * An id found on no linked event falls back to this event's own subtitle.
 */
fun EpgEvent.getSubTitleByAssetId(odcAssetId: String?) : String? {
    return if (odcAssetId == null) {
        getSubTitle()
    } else {
        when (odcAssetId) {
            epgProgram.getOdcAssetId() -> {
                getSubTitle()
            }
            upcoming?.epgProgram?.getOdcAssetId() -> {
                upcoming?.getSubTitle()
            }
            primeTimeEvent?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.getSubTitle()
            }
            primeTimeEvent?.upcoming?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.upcoming?.getSubTitle()
            }
            else -> {
                getSubTitle()
            }
        }
    }
}

/**
 * The matching follows getSubTitleByAssetId, and an unknown id falls back to this event's title.
 */
fun EpgEvent.getTitleByAssetId(odcAssetId: String?) : String? {
    return if (odcAssetId == null) {
        getAssetTitle()
    } else {
        when (odcAssetId) {
            epgProgram.getOdcAssetId() -> {
                getAssetTitle()
            }
            upcoming?.epgProgram?.getOdcAssetId() -> {
                upcoming?.getAssetTitle()
            }
            primeTimeEvent?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.getAssetTitle()
            }
            primeTimeEvent?.upcoming?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.upcoming?.getAssetTitle()
            }
            else -> {
                getAssetTitle()
            }
        }
    }
}

/**
 * The nullable return type is wider than the result. A branch can only match when its linked event
 * exists and has a non-null id, so every path returns a list.
 */
fun EpgEvent.getGenresByAssetId(odcAssetId: String?): List<String>? {
    return if (odcAssetId == null) {
        getGenres2()
    } else {
        when (odcAssetId) {
            epgProgram.getOdcAssetId() -> {
                getGenres2()
            }
            upcoming?.epgProgram?.getOdcAssetId() -> {
                upcoming?.getGenres2()
            }
            primeTimeEvent?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.getGenres2()
            }
            primeTimeEvent?.upcoming?.epgProgram?.getOdcAssetId() -> {
                primeTimeEvent?.upcoming?.getGenres2()
            }
            else -> {
                getGenres2()
            }
        }
    }
}

/**
 * EpgEntry already holds genre names, and the other types convert through genreNameList. Any null,
 * including a program of another type, becomes an empty list.
 */
fun EpgEvent.getGenres2(): List<String> =
    when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).genres
        is Episode -> (epgProgram as Episode).genres.genreNameList()
        is ContentItem -> (epgProgram as ContentItem).genres.genreNameList()
        is Movie -> (epgProgram as Movie).genres.genreNameList()
        is CompilationItem -> (epgProgram as CompilationItem).genres.genreNameList()
        is SportsMatch -> (epgProgram as SportsMatch).genres.genreNameList()
        else -> null
    } ?: listOf()


/**
 * The raw image list is returned. It is null for programs of other types or when the program has
 * no images.
 */
fun EpgEvent.getImages2(): List<Image>? =
    when (epgProgram) {
        is EpgEntry -> (epgProgram as EpgEntry).images
        is Episode -> (epgProgram as Episode).images
        is ContentItem -> (epgProgram as ContentItem).images
        is Movie -> (epgProgram as Movie).images
        is CompilationItem -> (epgProgram as CompilationItem).images
        is SportsMatch -> (epgProgram as SportsMatch).images
        else -> null
    }
