/*
 * Reads and writes GetNextEpisodeNewPlayerQuery.NextEpisode, which has fourteen fields. fromJson
 * fills one nullable local per name in RESPONSE_NAMES, each through its own adapter chain, and
 * stops at the first reader.b2 result outside 0 to 13. Four values, __typename, id, title and
 * licenseTypes, then go through the pb.f_2.a fallback; the other ten reach the constructor as read
 * and are null if absent. toJson writes every field, null or not, in the same order and with the
 * same chain that fromJson uses for it.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.query.GetNextEpisodeNewPlayerQuery
import app.graphql.LicenseType

object ContentItemAdapter3 : pb.a_2<GetNextEpisodeNewPlayerQuery.NextEpisode> {
    /**
     * The order matters because the when branches in fromJson use these positions: "cast" at
     * position 13 is branch 13, and inserting a name here shifts every branch after it.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "__typename",
        "id",
        "number",
        "title",
        "productPlacement",
        "ageRating",
        "resumePosition",
        "season",
        "video",
        "tracking",
        "licenseTypes",
        "series",
        "stillImage",
        "cast"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetNextEpisodeNewPlayerQuery.NextEpisode {
        var typename_: String? = null
        var id_: String? = null
        var number_: Int? = null
        var title_: String? = null
        var productPlacement_: Boolean? = null
        var ageRating_: GetNextEpisodeNewPlayerQuery.AgeRating? = null
        var resumePosition_: GetNextEpisodeNewPlayerQuery.ResumePosition? = null
        var season_: GetNextEpisodeNewPlayerQuery.Season? = null
        var video_: GetNextEpisodeNewPlayerQuery.Video? = null
        var tracking_: GetNextEpisodeNewPlayerQuery.Tracking? = null
        var licenseTypes_: List<LicenseType?>? = null
        var series_: GetNextEpisodeNewPlayerQuery.Series? = null
        var stillImage_: GetNextEpisodeNewPlayerQuery.StillImage? = null
        var cast_: List<GetNextEpisodeNewPlayerQuery.Cast?>? = null

        // If a name comes up twice, the later value overwrites the earlier one, since each branch
        // is a plain assignment.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> number_ = pb.b_2.k.fromJson(reader, customScalarAdapters)
                3 -> title_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                4 -> productPlacement_ = pb.b_2.l.fromJson(reader, customScalarAdapters)
                // ageRating, resumePosition, tracking and series pass a second argument of true to
                // pb.b_2.c, while season, video, stillImage and cast pass one argument. toJson
                // repeats each call exactly, so change both sides together.
                5 -> ageRating_ =
                    pb.b_2.b(pb.b_2.c(AgeRatingAdapter4, true)).fromJson(reader, customScalarAdapters)
                6 -> resumePosition_ =
                    pb.b_2.b(pb.b_2.c(ResumePositionFragmentAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                7 -> season_ = pb.b_2.b(pb.b_2.c(SeasonAdapter2)).fromJson(reader, customScalarAdapters)
                8 -> video_ = pb.b_2.b(pb.b_2.c(IdDurationAdapter4)).fromJson(reader, customScalarAdapters)
                9 -> tracking_ =
                    pb.b_2.b(pb.b_2.c(TrackedWrapperResponseAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                // licenseTypes is the only list whose outer call is pb.b_2.a with no pb.b_2.b
                // around it, and it is one of the four values given the fallback below.
                10 -> licenseTypes_ = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter))
                    .fromJson(reader, customScalarAdapters)
                11 -> series_ =
                    pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter3, true)).fromJson(reader, customScalarAdapters)
                12 -> stillImage_ =
                    pb.b_2.b(pb.b_2.c(UrlAdapter11)).fromJson(reader, customScalarAdapters)
                // cast nests three wrappers around NameAdapter2 to produce List<Cast?>?, so both
                // the list and each of its elements are typed nullable.
                13 -> cast_ =
                    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter2)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only these four values get the pb.f_2.a fallback with their field name; number,
        // productPlacement and the nested objects stay nullable.
        val typename = typename_ ?: pb.f_2.a(reader, "__typename")
        val id = id_ ?: pb.f_2.a(reader, "id")
        val title = title_ ?: pb.f_2.a(reader, "title")
        val licenseTypes = licenseTypes_ ?: pb.f_2.a(reader, "licenseTypes")

        return GetNextEpisodeNewPlayerQuery.NextEpisode((typename), (id), number_, (title), productPlacement_, ageRating_, resumePosition_, season_, video_, tracking_, (licenseTypes), series_, stillImage_, cast_) }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetNextEpisodeNewPlayerQuery.NextEpisode
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingAdapter4, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(ResumePositionFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("season")
        pb.b_2.b(pb.b_2.c(SeasonAdapter2)).toJson(writer, customScalarAdapters, value.season)
        writer.G("video")
        pb.b_2.b(pb.b_2.c(IdDurationAdapter4)).toJson(writer, customScalarAdapters, value.video)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackedWrapperResponseAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("licenseTypes")
        pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("series")
        pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter3, true)).toJson(writer, customScalarAdapters, value.series)
        writer.G("stillImage")
        pb.b_2.b(pb.b_2.c(UrlAdapter11)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("cast")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter2)))).toJson(writer, customScalarAdapters, value.cast)
    }
}
