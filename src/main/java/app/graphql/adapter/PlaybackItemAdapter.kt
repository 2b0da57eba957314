/*
 * Converts PlayerMetadataByAssetIdQuery.OnCompilationItem to and from JSON. fromJson scans ten
 * keys and stores each one into its own local. id and title get a fallback when missing, while
 * every other field may stay null. toJson writes all ten keys in RESPONSE_NAMES order through the
 * same adapters fromJson uses.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PlaybackItemAdapter : a_2<PlayerMetadataByAssetIdQuery.OnCompilationItem> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.OnCompilationItem {
        var id: String? = null
        var title: String? = null
        var productPlacement: Boolean? = null
        var ageRating: PlayerMetadataByAssetIdQuery.AgeRating5? = null
        var resumePosition: PlayerMetadataByAssetIdQuery.ResumePosition3? = null
        var video: PlayerMetadataByAssetIdQuery.Video5? = null
        var tracking: PlayerMetadataByAssetIdQuery.Tracking5? = null
        var stillImage: PlayerMetadataByAssetIdQuery.StillImage5? = null
        var compilation: PlayerMetadataByAssetIdQuery.Compilation? = null
        var nextCompilationItem: PlayerMetadataByAssetIdQuery.NextCompilationItem? = null
        while(true) {
          // Each branch number is the position of its key in RESPONSE_NAMES. Adding, removing or
          // reordering names there means renumbering these branches, or values land in the wrong
          // locals.
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
            // productPlacement is read with b_2.l into a Boolean? and has no fallback, like the
            // nested objects below, so an absent key leaves it null.
            2 -> productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
            // Nested objects are wrapped by b_2.c with a flag and then by b_2.b. The flag is true
            // for ageRating, resumePosition, tracking and compilation, and false for video,
            // stillImage and nextCompilationItem. toJson repeats each wrapper with the same flag.
            3 -> ageRating = b_2.b(b_2.c(AgeRatingFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
            4 -> resumePosition = b_2.b(b_2.c(ResumePositionFragmentDataAdapter, true)).fromJson(reader, customScalarAdapters)
            5 -> video = b_2.b(b_2.c(IdDurationAdapter, false)).fromJson(reader, customScalarAdapters)
            6 -> tracking = b_2.b(b_2.c(TrackingFragmentDataAdapter, true)).fromJson(reader, customScalarAdapters)
            7 -> stillImage = b_2.b(b_2.c(UrlWrapperAdapter2, false)).fromJson(reader, customScalarAdapters)
            8 -> compilation = b_2.b(b_2.c(ResultWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
            9 -> nextCompilationItem = b_2.b(b_2.c(ContentItemAdapter2, false)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Only id and title have a fallback: when either never came, its value comes from
        // pb.f_2.a, called with the reader and the field name.
        return PlayerMetadataByAssetIdQuery.OnCompilationItem(id ?: pb.f_2.a(reader, "id"), title ?: pb.f_2.a(reader, "title"), productPlacement, ageRating, resumePosition, video, tracking, stillImage, compilation, nextCompilationItem)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PlayerMetadataByAssetIdQuery.OnCompilationItem) {
        // writer.G runs for every key whatever the value, so null fields still produce their key.
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("productPlacement")
        b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.G("ageRating")
        b_2.b(b_2.c(AgeRatingFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("resumePosition")
        b_2.b(b_2.c(ResumePositionFragmentDataAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.G("video")
        b_2.b(b_2.c(IdDurationAdapter, false)).toJson(writer, customScalarAdapters, value.video)
        writer.G("tracking")
        b_2.b(b_2.c(TrackingFragmentDataAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("stillImage")
        b_2.b(b_2.c(UrlWrapperAdapter2, false)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("compilation")
        b_2.b(b_2.c(ResultWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.compilation)
        writer.G("nextCompilationItem")
        b_2.b(b_2.c(ContentItemAdapter2, false)).toJson(writer, customScalarAdapters, value.nextCompilationItem)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "productPlacement",
      "ageRating",
      "resumePosition",
      "video",
      "tracking",
      "stillImage",
      "compilation",
      "nextCompilationItem",
    )
}
