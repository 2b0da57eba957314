/*
 * Maps an episode object of the series query to and from GetSeriesQuery.OnEpisode. fromJson
 * collects twelve fields into nullable locals, then checks the required ones and drops null list
 * elements. toJson writes every field using the same adapter expression as the matching read
 * branch, so a change to one side must be made on both.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.query.GetSeriesQuery

object EpisodeAdapter3 : pb.a_2<GetSeriesQuery.OnEpisode> {
    /**
     * Index n in this list is branch n of the when in fromJson. For example, "airdate" at position
     * 2 is read by branch 2, so a new name needs a branch numbered with its position.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "airdate", "season", "video",
            "number", "resumePosition", "genres", "tracking", "markings",
            "licenseTypes", "productPlacement")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSeriesQuery.OnEpisode {
        var _id: String? = null
        var _title: String? = null
        var _airdate: Long? = null
        var _season: GetSeriesQuery.Season? = null
        var _video: GetSeriesQuery.Video? = null
        var _number: Int? = null
        var _resumePosition: GetSeriesQuery.ResumePosition? = null
        var _genres: List<GetSeriesQuery.Genre?>? = null
        var _tracking: GetSeriesQuery.Tracking? = null
        var _markings: List<Marking?>? = null
        var _licenseTypes: List<LicenseType?>? = null
        var _productPlacement: Boolean? = null
        // Each index read assigns one local and loops again. Any index outside 0 to 11 stops
        // reading, and a repeated index overwrites the earlier value.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> _title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // The airdate adapter is taken from customScalarAdapters for TimestampType.type,
                // so the Long stored here depends on what the caller passes in. toJson uses the
                // same lookup.
                2 -> _airdate = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                3 -> _season = pb.b_2.b(pb.b_2.d(SeasonAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                4 -> _video = pb.b_2.b(pb.b_2.d(MediaVariantAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                5 -> _number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                6 -> _resumePosition = pb.b_2.b(pb.b_2.d(PositionAdapter6, false, 1, null)).fromJson(reader, customScalarAdapters)
                7 -> _genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter7, false, 1, null))).fromJson(reader, customScalarAdapters)
                8 -> _tracking = pb.b_2.b(pb.b_2.c(TrackingAdapter, true)).fromJson(reader, customScalarAdapters)
                9 -> _markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                10 -> _licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
                11 -> _productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, title, genres and licenseTypes are required and fall back to pb.f_2.a with their
        // field name when absent. Every other field passes through as null.
        val __id = _id ?: pb.f_2.a(reader, "id")
        val __title = _title ?: pb.f_2.a(reader, "title")
        val __genres = _genres ?: pb.f_2.a(reader, "genres")
        val __licenseTypes = _licenseTypes ?: pb.f_2.a(reader, "licenseTypes")
        // Null elements are removed from genres and licenseTypes, and from markings when that list
        // is present. For example, genres [a, null, b] becomes [a, b], while a null markings stays
        // null.
        return GetSeriesQuery.OnEpisode(
            id = __id,
            title = __title,
            airdate = _airdate,
            season = _season,
            video = _video,
            number = _number,
            resumePosition = _resumePosition,
            genres = __genres.filterNotNull(),
            tracking = _tracking,
            markings = _markings?.filterNotNull(),
            licenseTypes = __licenseTypes.filterNotNull(),
            productPlacement = _productPlacement,
        )
    }

    /**
     * Fields go out in RESPONSE_NAMES order, each name passed to writer.G right before its value's
     * adapter runs. The lists written are the filtered ones, so null elements dropped on read are
     * not written back.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSeriesQuery.OnEpisode) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("airdate")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.airdate)
        writer.G("season")
        pb.b_2.b(pb.b_2.d(SeasonAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.season)
        writer.G("video")
        pb.b_2.b(pb.b_2.d(MediaVariantAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.video)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.d(PositionAdapter6, false, 1, null)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter7, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("markings")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.G("licenseTypes")
        pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }

}
