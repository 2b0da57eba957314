/*
 * Reads and writes a NextCompilationItem as an object of nine fields. Scalar fields go straight
 * through pb.b_2 members, and each nested object field uses another adapter wrapped by pb.b_2.b
 * together with pb.b_2.c or pb.b_2.d. On read, only id and title are required. toJson writes all
 * nine names in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object ContentItemAdapter2 : pb.a_2<PlayerMetadataByAssetIdQuery.NextCompilationItem> {
    /**
     * Positions here match the branch numbers 0 to 8 in fromJson. For example, "stillImage" at
     * position 7 selects the UrlAdapter6 branch.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "productPlacement",
        "ageRating",
        "resumePosition",
        "video",
        "tracking",
        "stillImage",
        "compilation"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerMetadataByAssetIdQuery.NextCompilationItem {
        var id: String? = null
        var title: String? = null
        // productPlacement and the six nested fields below stay null when the response leaves them
        // out, and NextCompilationItem receives them as null.
        var productPlacement: Boolean? = null
        var ageRating: PlayerMetadataByAssetIdQuery.AgeRating6? = null
        var resumePosition: PlayerMetadataByAssetIdQuery.ResumePosition4? = null
        var video: PlayerMetadataByAssetIdQuery.Video6? = null
        var tracking: PlayerMetadataByAssetIdQuery.Tracking6? = null
        var stillImage: PlayerMetadataByAssetIdQuery.StillImage6? = null
        var compilation: PlayerMetadataByAssetIdQuery.Compilation1? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> productPlacement =
                    pb.b_2.l.fromJson(reader, customScalarAdapters)
                // Most nested fields pair their adapter with pb.b_2.c(…, true), but video and
                // stillImage use pb.b_2.d(…, false, 1, null). toJson builds the same wrapping for
                // each field, so both sides must be changed together.
                3 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingDataAdapter2, true))
                    .fromJson(reader, customScalarAdapters)
                4 -> resumePosition = pb.b_2.b(pb.b_2.c(ResumePositionAdapter4, true))
                    .fromJson(reader, customScalarAdapters)
                5 -> video = pb.b_2.b(pb.b_2.d(IdDurationAdapter2, false, 1, null))
                    .fromJson(reader, customScalarAdapters)
                6 -> tracking = pb.b_2.b(pb.b_2.c(TrackingAdapter8, true))
                    .fromJson(reader, customScalarAdapters)
                // UrlAdapter6 requires url itself, so a stillImage object without url fails there,
                // even though stillImage is optional in this item.
                7 -> stillImage = pb.b_2.b(pb.b_2.d(UrlAdapter6, false, 1, null))
                    .fromJson(reader, customScalarAdapters)
                8 -> compilation = pb.b_2.b(pb.b_2.c(TypedFragmentAdapter2, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // These are the only two checks, so a response that carries just id and title yields an
        // item with seven null fields.
        check(id != null) { pb.f_2.a(reader, "id") }
        check(title != null) { pb.f_2.a(reader, "title") }
        return PlayerMetadataByAssetIdQuery.NextCompilationItem(
            id,
            title,
            productPlacement,
            ageRating,
            resumePosition,
            video,
            tracking,
            stillImage,
            compilation
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerMetadataByAssetIdQuery.NextCompilationItem
    ) {
        // Every name is written whatever its value, so null values are passed on to the field
        // adapters.
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingDataAdapter2, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(ResumePositionAdapter4, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("video")
        pb.b_2.b(pb.b_2.d(IdDurationAdapter2, false, 1, null)).toJson(writer, customScalarAdapters, value.video)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingAdapter8, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("stillImage")
        pb.b_2.b(pb.b_2.d(UrlAdapter6, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("compilation")
        pb.b_2.b(pb.b_2.c(TypedFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.compilation)
    }
}
