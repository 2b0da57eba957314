/*
 * Reads and writes SingleBlockQuery.EpisodeData, the largest object here, with fourteen fields. It
 * mixes plain scalars from pb.b_2, nested object adapters, list adapters, enum-style adapters from
 * app.adapters, and a timestamp adapter obtained at call time from customScalarAdapters. fromJson
 * collects fields until reader.b2 gives an index outside the list. It then checks id, title,
 * genres and licenseTypes and builds the result inside the loop. toJson writes the same fourteen
 * names in list order, each with the chain fromJson used for it.
 */
package app.graphql.adapter

import app.graphql.LicenseType

import app.graphql.MarkingType

import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.TimestampType
import app.graphql.query.SingleBlockQuery

object EpisodeAdapter2 : pb.a_2<SingleBlockQuery.EpisodeData> {
    /**
     * Positions 0 to 13 are the branch numbers in fromJson. Adding a name means adding a branch
     * with the matching index, a variable, a constructor argument and a toJson entry.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "markings",
        "resumePosition",
        "ageRating",
        "video",
        "number",
        "season",
        "title",
        "endsAt",
        "genres",
        "licenseTypes",
        "tracking",
        "airdate",
        "productPlacement"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): SingleBlockQuery.EpisodeData {
        var id: String? = null
        // markings, genres and licenseTypes are lists whose elements may each be null, matching
        // the innermost pb.b_2.b in their adapter chains.
        var markings: List<MarkingType?>? = null
        var resumePosition: SingleBlockQuery.EpisodeResumePosition? = null
        var ageRating: SingleBlockQuery.EpisodeAgeRating? = null
        var video: SingleBlockQuery.EpisodeVideo? = null
        var number: Int? = null
        var season: SingleBlockQuery.Season? = null
        var title: String? = null
        var endsAt: Long? = null
        var genres: List<SingleBlockQuery.EpisodeGenre?>? = null
        var licenseTypes: List<LicenseType?>? = null
        var tracking: SingleBlockQuery.EpisodeTracking? = null
        var airdate: Long? = null
        var productPlacement: Boolean? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // markings wraps MarkingAdapter three deep: pb.b_2.b around pb.b_2.a around
                // pb.b_2.b. genres and licenseTypes lack that outermost pb.b_2.b, and those two
                // lists are the ones checked after the loop.
                1 -> markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                2 -> resumePosition = pb.b_2.b(pb.b_2.d(PlaybackPositionAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters)

                3 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingAdapter2, true)).fromJson(reader, customScalarAdapters)
                4 -> video = pb.b_2.b(pb.b_2.d(StreamInfoAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                5 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                6 -> season = pb.b_2.b(pb.b_2.d(NumberAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters)

                7 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // endsAt and airdate get their adapter from customScalarAdapters.h keyed by
                // TimestampType.type. How a timestamp becomes a Long therefore depends on what the
                // caller registered for that type, not on code in this file. The lookup repeats on
                // every read and write of either field.
                8 -> endsAt = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
                    .fromJson(reader, customScalarAdapters)

                9 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter4, false, 1, null)))
                    .fromJson(reader, customScalarAdapters)

                10 -> licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter))
                    .fromJson(reader, customScalarAdapters)

                11 -> tracking = pb.b_2.b(pb.b_2.c(TrackingWrapperAdapter, true))
                    .fromJson(reader, customScalarAdapters)

                12 -> airdate = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
                    .fromJson(reader, customScalarAdapters)

                13 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
                else -> {
                    // The four checks run in the order id, title, genres, licenseTypes. markings,
                    // resumePosition, video, number, season, endsAt, tracking, airdate and
                    // productPlacement get no check and may reach the constructor as null.
                    if (id == null) {
                        pb.f_2.a(reader, "id")
                    }
                    if (title == null) {
                        pb.f_2.a(reader, "title")
                    }
                    if (genres == null) {
                        pb.f_2.a(reader, "genres")
                    }
                    if (licenseTypes == null) {
                        pb.f_2.a(reader, "licenseTypes")
                    }
                    return SingleBlockQuery.EpisodeData(
                        id = id,
                        markings = markings,
                        resumePosition = resumePosition,
                        ageRating = ageRating,
                        video = video,
                        number = number,
                        season = season,
                        title = title,
                        endsAt = endsAt,
                        genres = genres,
                        licenseTypes = licenseTypes,
                        tracking = tracking,
                        airdate = airdate,
                        productPlacement = productPlacement
                    )
                }
            }
        }
    }

    /**
     * The field order here follows RESPONSE_NAMES. Every field is written even when null, so the
     * output always carries all fourteen names.
     */
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SingleBlockQuery.EpisodeData
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("markings")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)

        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.d(PlaybackPositionAdapter, false, 1, null))
            .toJson(writer, customScalarAdapters, value.resumePosition)

        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingAdapter2, true))
            .toJson(writer, customScalarAdapters, value.ageRating)

        writer.G("video")
        pb.b_2.b(pb.b_2.d(StreamInfoAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.video)

        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)

        writer.G("season")
        pb.b_2.b(pb.b_2.d(NumberAdapter, false, 1, null))
            .toJson(writer, customScalarAdapters, value.season)

        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)

        writer.G("endsAt")
        // endsAt is written through the same registered timestamp adapter that read it, so the
        // read and write conversions stay paired through that one registration.
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)

        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter4, false, 1, null)))
            .toJson(writer, customScalarAdapters, value.genres)

        writer.G("licenseTypes")
        pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter))
            .toJson(writer, customScalarAdapters, value.licenseTypes)

        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingWrapperAdapter, true))
            .toJson(writer, customScalarAdapters, value.tracking)

        writer.G("airdate")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
            .toJson(writer, customScalarAdapters, value.airdate)

        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
}
