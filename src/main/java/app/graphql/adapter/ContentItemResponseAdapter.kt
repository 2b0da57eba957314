/*
 * Reads and writes an episode (GetNextEpisodeQuery.OnEpisode) field by field. fromJson keeps one
 * nullable local for each entry in RESPONSE_NAMES and fills whichever fields the reader reports by
 * index. Only after the loop does it build the episode, deciding field by field whether an absence
 * is tolerated. toJson emits all thirteen names in RESPONSE_NAMES order, each followed by its
 * value through the same adapter chain the reader uses, so the two methods must be changed
 * together.
 */
package app.graphql.adapter

import java.io.IOException
import app.adapters.EnumValueFourteenAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType as Marking
import app.adapters.MarkingAdapter
import app.graphql.query.GetNextEpisodeQuery

object ContentItemResponseAdapter : pb.a_2<GetNextEpisodeQuery.OnEpisode> {
    /**
     * The position of each name is the index matched in fromJson's when: 0 is id and 12 is
     * productPlacement. Reordering or inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "number", "markings", "season", "brands", "video", "resumePosition", "genres", "licenseTypes", "tracking", "series", "productPlacement")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2) : GetNextEpisodeQuery.OnEpisode {
        var id: String? = null
        var title: String? = null
        var number: Int? = null
        var markings: List<Marking?>? = null
        var season: GetNextEpisodeQuery.Season? = null
        var brands: List<GetNextEpisodeQuery.Brand?>? = null
        var video: GetNextEpisodeQuery.Video? = null
        var resumePosition: GetNextEpisodeQuery.ResumePosition? = null
        var genres: List<GetNextEpisodeQuery.Genre?>? = null
        var licenseTypes: List<LicenseType?>? = null
        var tracking: GetNextEpisodeQuery.Tracking? = null
        var series: GetNextEpisodeQuery.Series? = null
        var productPlacement: Boolean? = null

        // The branch taken depends only on the returned index. Each branch just overwrites its
        // local, so a field reported twice keeps its last value. Any index outside 0..12 ends the
        // loop.
        loop@ while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // markings is wrapped differently from brands and genres (b around a around b,
                // instead of a around b around c), and unlike them it may stay null.
                3 -> markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                4 -> season = pb.b_2.b(pb.b_2.c(SeasonAdapter4, false)).fromJson(reader, customScalarAdapters)
                5 -> brands = pb.b_2.a(pb.b_2.b(pb.b_2.c(TitlePathAdapter, false))).fromJson(reader, customScalarAdapters)
                6 -> video = pb.b_2.b(pb.b_2.c(PlaybackAssetAdapter, false)).fromJson(reader, customScalarAdapters)
                7 -> resumePosition = pb.b_2.b(pb.b_2.c(NextEpisodeResumePositionAdapter, false)).fromJson(reader, customScalarAdapters)
                8 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.c(NamedTypeAdapter2, false))).fromJson(reader, customScalarAdapters)
                9 -> licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
                // tracking is the only nested object here whose adapter gets true as the second
                // argument of pb.b_2.c; toJson passes the same flag.
                10 -> tracking = pb.b_2.b(pb.b_2.c(TrackingAdapter9, true)).fromJson(reader, customScalarAdapters)
                11 -> series = pb.b_2.b(pb.b_2.c(ProductAdapter2, false)).fromJson(reader, customScalarAdapters)
                12 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, title, brands, genres and licenseTypes are required: if never read, they are passed
        // to pb.f_2.a with their name. The other eight fields may be null. Lists have their null
        // elements removed, so a genres array read as [a, null, b] is stored as [a, b]. markings
        // is filtered only when it is present.
        return GetNextEpisodeQuery.OnEpisode(
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            number = number,
            markings = markings?.filterNotNull(),
            season = season,
            brands = (brands ?: pb.f_2.a(reader,"brands")).filterNotNull(),
            video = video,
            resumePosition = resumePosition,
            genres = (genres ?: pb.f_2.a(reader, "genres")).filterNotNull(),
            licenseTypes = (licenseTypes ?: pb.f_2.a(reader, "licenseTypes")).filterNotNull(),
            tracking = tracking,
            series = series,
            productPlacement = productPlacement
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetNextEpisodeQuery.OnEpisode) {
        // Every name is written even when its value is null; in that case the null is handed to
        // the value adapter.
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("markings")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.G("season")
        pb.b_2.b(pb.b_2.c(SeasonAdapter4, false)).toJson(writer, customScalarAdapters, value.season)
        writer.G("brands")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(TitlePathAdapter, false))).toJson(writer, customScalarAdapters, value.brands)
        writer.G("video")
        pb.b_2.b(pb.b_2.c(PlaybackAssetAdapter, false)).toJson(writer, customScalarAdapters, value.video)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(NextEpisodeResumePositionAdapter, false)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(NamedTypeAdapter2, false))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("licenseTypes")
        pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingAdapter9, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("series")
        pb.b_2.b(pb.b_2.c(ProductAdapter2, false)).toJson(writer, customScalarAdapters, value.series)
        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
}
