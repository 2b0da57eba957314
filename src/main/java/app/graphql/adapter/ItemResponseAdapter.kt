/*
 * Reads and writes one Episode of a season's episode list, which has eighteen fields. fromJson
 * fills one nullable local per field from whichever key comes next, handing nested objects to
 * adapters such as ImageAdapter, CardResponseAdapter and ChannelLogoAdapter. It then checks six
 * fields that must be present and strips null entries from three lists before building the
 * Episode. toJson writes all eighteen fields in RESPONSE_NAMES order with the same adapter chains,
 * so each field's read chain and write chain must stay identical.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery.Image2 as Image

import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.query.EpisodeListForSeasonQuery.AgeRating2
import app.graphql.query.EpisodeListForSeasonQuery.Brand2
import app.graphql.query.EpisodeListForSeasonQuery.Episode
import app.graphql.query.EpisodeListForSeasonQuery.Genre
import app.graphql.query.EpisodeListForSeasonQuery.Image2
import app.graphql.query.EpisodeListForSeasonQuery.ResumePosition
import app.graphql.query.EpisodeListForSeasonQuery.SeasonSummary
import app.graphql.query.EpisodeListForSeasonQuery.Series
import app.graphql.query.EpisodeListForSeasonQuery.Tracking
import app.graphql.query.EpisodeListForSeasonQuery.Video

object ItemResponseAdapter : pb.a_2<Episode> {
    /**
     * Index n here is when-branch n in fromJson, for example "endsAt" at 8 and "productPlacement"
     * at 17. A new field needs an entry here plus a matching branch, an Episode argument and a
     * toJson write.
     */
    private val RESPONSE_NAMES = listOf("id", "number", "markings", "preview", "resumePosition", "ageRating", "images", "series", "endsAt", "airdate", "title", "video", "brands", "season", "genres", "licenseTypes", "tracking", "productPlacement")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Episode {
        var id: String? = null
        var number: Int? = null
        // markings, brands and genres are read as lists that may hold null entries, and those
        // nulls are removed when the Episode is built.
        var markings: List<Marking?>? = null
        var preview: Boolean? = null
        var resumePosition: ResumePosition? = null
        var ageRating: AgeRating2? = null
        var images: List<Image?>? = null
        var series: Series? = null
        var endsAt: Long? = null
        var airdate: Long? = null
        var title: String? = null
        var video: Video? = null
        var brands: List<Brand2?>? = null
        var season: SeasonSummary? = null
        var genres: List<Genre?>? = null
        var licenseTypes: List<LicenseType?>? = null
        var tracking: Tracking? = null
        var productPlacement: Boolean? = null
        // Keys may arrive in any order. The loop stops at the first result outside 0 to 17, and a
        // repeated key overwrites the earlier value.
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // markings is wrapped in pb.b_2.b both outside and inside pb.b_2.a, whereas
                // images, brands and genres have only the inner wrap. markings is also the only
                // one of these four lists not checked after the loop.
                2 -> markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                3 -> preview = pb.b_2.l.fromJson(reader, customScalarAdapters)
                4 -> resumePosition = pb.b_2.b(pb.b_2.d(ProgressPositionAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                // ageRating and tracking use pb.b_2.c with true, while the other nested objects
                // use pb.b_2.d with false, 1, null; toJson repeats the exact same call for each
                // field, so the two must change together.
                5 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                6 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.d(ImageAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                7 -> series = pb.b_2.b(pb.b_2.d(CardResponseAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                // endsAt and airdate are both read as Long through customScalarAdapters.h with
                // TimestampType.type, so reading and writing depend on the customScalarAdapters
                // passed in.
                8 -> endsAt = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                9 -> airdate = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                10 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                11 -> video = pb.b_2.b(pb.b_2.d(AssetAdapter8, false, 1, null)).fromJson(reader, customScalarAdapters)
                12 -> brands = pb.b_2.a(pb.b_2.b(pb.b_2.d(ChannelLogoAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                13 -> season = pb.b_2.b(pb.b_2.d(NumberIdEpisodesAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                14 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter2, false, 1, null))).fromJson(reader, customScalarAdapters)
                // licenseTypes keeps its null entries, because unlike brands and genres it is
                // passed to Episode without filterNotNull.
                15 -> licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
                16 -> tracking = pb.b_2.b(pb.b_2.c(TrackedEntityAdapter, true)).fromJson(reader, customScalarAdapters)
                // productPlacement is the last index, 17; the braces make no difference to how
                // this branch behaves.
                17 -> {
                    productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // Only these six fields are checked. number, preview, series, video, season and the
        // remaining fields may stay null and reach Episode as null.
        if(id == null) pb.f_2.a(reader, "id")
        if(images == null) pb.f_2.a(reader, "images")
        if(title == null) pb.f_2.a(reader, "title")
        if(brands == null) pb.f_2.a(reader, "brands")
        if(genres == null) pb.f_2.a(reader, "genres")
        if(licenseTypes == null) pb.f_2.a(reader, "licenseTypes")
        // The arguments follow RESPONSE_NAMES order. With brands read as [x, null], the Episode
        // receives [x], while images and licenseTypes keep any null entries.
        return Episode(id, number, markings?.filterNotNull(), preview, resumePosition, ageRating, images, series, endsAt, airdate, title, video, brands.filterNotNull(), season, genres.filterNotNull(), licenseTypes, tracking, productPlacement)
    }

    /**
     * Every key is written, including keys whose value is null, in RESPONSE_NAMES order, so the
     * set of output keys never depends on which fields are set.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Episode) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("markings")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.G("preview")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.preview)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.d(ProgressPositionAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("images")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(ImageAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
        writer.G("series")
        pb.b_2.b(pb.b_2.d(CardResponseAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.series)
        writer.G("endsAt")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
        writer.G("airdate")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.airdate)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("video")
        pb.b_2.b(pb.b_2.d(AssetAdapter8, false, 1, null)).toJson(writer, customScalarAdapters, value.video)
        writer.G("brands")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(ChannelLogoAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.brands)
        writer.G("season")
        pb.b_2.b(pb.b_2.d(NumberIdEpisodesAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.season)
        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(NameTypeAdapter2, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("licenseTypes")
        pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackedEntityAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
}
