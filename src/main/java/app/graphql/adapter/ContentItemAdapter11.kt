/*
 * Builds a GetNextCompilationItemNewPlayerQuery.NextCompilationItem from JSON and writes one back.
 * fromJson loops over reader.b2 and routes each index to a scalar adapter from pb.b_2 or to a
 * nested object adapter in this package. It checks id and title and returns from inside the loop
 * once the reader gives an index outside the list. toJson mirrors fromJson: it writes every field
 * by name with the same adapter chain that reads it, so a change to how a field is read must be
 * made in both methods.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery

object ContentItemAdapter11 : pb.a_2<GetNextCompilationItemNewPlayerQuery.NextCompilationItem> {
    /**
     * The when branches are numbered by position in this list, so indices 0 to 8 map to id through
     * compilation. Inserting or reordering a name here without renumbering the branches would
     * store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "title",
        "productPlacement",
        "ageRating",
        "resumePosition",
        "video",
        "tracking",
        "stillImage",
        "compilation",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetNextCompilationItemNewPlayerQuery.NextCompilationItem {
        // Every field starts as null. A field the reader never reports stays null in the result;
        // only id and title are then checked.
        var id: String? = null
        var title: String? = null
        var productPlacement: Boolean? = null
        var ageRating: GetNextCompilationItemNewPlayerQuery.AgeRating? = null
        var resumePosition: GetNextCompilationItemNewPlayerQuery.ResumePosition? = null
        var video: GetNextCompilationItemNewPlayerQuery.Video? = null
        var tracking: GetNextCompilationItemNewPlayerQuery.Tracking? = null
        var stillImage: GetNextCompilationItemNewPlayerQuery.StillImage? = null
        var compilation: GetNextCompilationItemNewPlayerQuery.Compilation? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
                // Object fields take one of two wrapper chains. ageRating, resumePosition,
                // tracking and compilation use pb.b_2.b(pb.b_2.c(X, true)); video and stillImage
                // use pb.b_2.b(pb.b_2.d(X, false, 1, null)).
                3 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingAdapter11, true))
                    .fromJson(reader, customScalarAdapters)

                4 -> resumePosition = pb.b_2.b(pb.b_2.c(ResumePositionAdapter7, true))
                    .fromJson(reader, customScalarAdapters)

                5 -> video = pb.b_2.b(pb.b_2.d(DurationAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters)

                6 -> tracking = pb.b_2.b(pb.b_2.c(TrackingFragmentAdapter, true))
                    .fromJson(reader, customScalarAdapters)

                7 -> stillImage = pb.b_2.b(pb.b_2.d(UrlAdapter14, false, 1, null))
                    .fromJson(reader, customScalarAdapters)

                8 -> compilation = pb.b_2.b(pb.b_2.c(ContentFragmentDataAdapter, true))
                    .fromJson(reader, customScalarAdapters)

                else -> {
                    // Any index outside 0 to 8 ends reading. Unlike ColorUrlAdapter2, this adapter
                    // runs the checks and returns from inside the loop instead of breaking out
                    // first.
                    if (id == null) {
                        pb.f_2.a(reader, "id")
                    }
                    if (title == null) {
                        pb.f_2.a(reader, "title")
                    }
                    // productPlacement and the six object fields are passed through exactly as
                    // read, null included.
                    return GetNextCompilationItemNewPlayerQuery.NextCompilationItem(
                        id = id,
                        title = title,
                        productPlacement = productPlacement,
                        ageRating = ageRating,
                        resumePosition = resumePosition,
                        video = video,
                        tracking = tracking,
                        stillImage = stillImage,
                        compilation = compilation
                    )
                }
            }
        }
    }

    /**
     * Writes all nine names in list order, including those whose value is null. Each name is
     * followed by its value, written with the chain fromJson used for that field.
     */
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetNextCompilationItemNewPlayerQuery.NextCompilationItem
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)

        writer.G("productPlacement")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)

        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingAdapter11, true))
            .toJson(writer, customScalarAdapters, value.ageRating)

        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(ResumePositionAdapter7, true))
            .toJson(writer, customScalarAdapters, value.resumePosition)

        writer.G("video")
        pb.b_2.b(pb.b_2.d(DurationAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.video)

        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.tracking)

        writer.G("stillImage")
        pb.b_2.b(pb.b_2.d(UrlAdapter14, false, 1, null))
            .toJson(writer, customScalarAdapters, value.stillImage)

        writer.G("compilation")
        pb.b_2.b(pb.b_2.c(ContentFragmentDataAdapter, true))
            .toJson(writer, customScalarAdapters, value.compilation)
    }
}
