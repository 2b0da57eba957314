/*
 * Converts an OnClipAlt object to and from its response form. fromJson fills twelve local
 * variables, one for each when branch index, then checks four of them and builds the OnClipAlt.
 * toJson writes the same twelve names in FIELD_NAMES order, each through the same adapter chain
 * used to read it. Nested objects are handled by other adapters in this package, such as
 * IdDurationAdapter5 for video and TitlePathAdapter3 for brands, so changing a field's type means
 * changing both methods together.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.Brand2 as Brand

import app.adapters.StringScalarAdapter08
import app.graphql.ClipType2
import app.graphql.query.PlaybackController.AgeRating2
import app.graphql.query.PlaybackController.Brand2
import app.graphql.query.PlaybackController.Image2
import app.graphql.query.PlaybackController.LinkedParent
import app.graphql.query.PlaybackController.OnClipAlt
import app.graphql.query.PlaybackController.StillImage
import app.graphql.query.PlaybackController.TitleImage
import app.graphql.query.PlaybackController.Tracking
import app.graphql.query.PlaybackController.VideoWithDuration
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [OnClipAlt].
 */
object ClipAdapter : a_2<OnClipAlt> {
    /**
     * Each name's position is the index its when branch in fromJson matches, so inserting or
     * reordering names means renumbering every branch; toJson also writes the names in this order.
     */
    private val FIELD_NAMES = listOf(
        "__typename",
        "id",
        "title",
        "clipType",
        "video",
        "linkedParents",
        "ageRating",
        "brands",
        "image",
        "titleImage",
        "stillImage",
        "tracking",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnClipAlt {
        // All locals start null, so a field that no branch assigns stays null; only four of them
        // are checked after the loop.
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var clipType: ClipType2? = null
        var video: VideoWithDuration? = null
        var linkedParents: List<LinkedParent?>? = null
        var ageRating: AgeRating2? = null
        var brands: List<Brand?>? = null
        var image: Image2? = null
        var titleImage: TitleImage? = null
        var stillImage: StillImage? = null
        var tracking: Tracking? = null

        // The loop keeps assigning fields until the index falls outside 0 to 11, and then the else
        // branch exits.
        while (true) {
          when (reader.b2(FIELD_NAMES)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
            2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
            3 -> clipType = b_2.b(StringScalarAdapter08).fromJson(reader, customScalarAdapters)
            4 -> video = b_2.b(b_2.c(IdDurationAdapter5)).fromJson(reader, customScalarAdapters)
            // linkedParents is read as a list that may hold null items; those items are dropped
            // only when the result is built below, not here.
            5 -> linkedParents = b_2.b(b_2.a(b_2.b(b_2.c(ItemFragmentDataAdapter, true)))).fromJson(reader, customScalarAdapters)
            // Only the ageRating, linkedParents and tracking chains pass true to b_2.c, and toJson
            // passes the same flag for each, so reading and writing stay symmetric.
            6 -> ageRating = b_2.b(b_2.c(FragmentAgeRatingAdapter, true)).fromJson(reader, customScalarAdapters)
            // brands has b_2.a directly around the item chain, without the outer b_2.b that
            // linkedParents has, and its list keeps null items as read.
            7 -> brands = b_2.a(b_2.b(b_2.c(TitlePathAdapter3))).fromJson(reader, customScalarAdapters)
            8 -> image = b_2.b(b_2.c(ColorPairAdapter2)).fromJson(reader, customScalarAdapters)
            9 -> titleImage = b_2.b(b_2.c(UrlAdapter9)).fromJson(reader, customScalarAdapters)
            10 -> stillImage = b_2.b(b_2.c(ColorThemeAdapter)).fromJson(reader, customScalarAdapters)
            11 -> tracking = b_2.b(b_2.c(TrackingFragmentAdapter3, true)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Only __typename, id, title and brands get this check; the other eight fields can still
        // be null when passed to OnClipAlt.
        if (typename == null) pb.f_2.a(reader, "__typename")
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")
        if (brands == null) pb.f_2.a(reader, "brands")

        return OnClipAlt(
          __typename = typename,
          id = id,
          title = title,
          clipType = clipType,
          video = video,
          linkedParents = linkedParents?.filterNotNull(),
          ageRating = ageRating,
          brands = brands,
          image = image,
          titleImage = titleImage,
          stillImage = stillImage,
          tracking = tracking,
        )
    }

    /**
     * Every field, null or not, goes to its adapter in FIELD_NAMES order; linkedParents is written
     * without the nulls dropped on read, so reading and then writing can shorten that list.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnClipAlt) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("clipType")
        b_2.b(StringScalarAdapter08).toJson(writer, customScalarAdapters, value.clipType)
        writer.G("video")
        b_2.b(b_2.c(IdDurationAdapter5)).toJson(writer, customScalarAdapters, value.video)
        writer.G("linkedParents")
        b_2.b(b_2.a(b_2.b(b_2.c(ItemFragmentDataAdapter, true)))).toJson(writer, customScalarAdapters, value.linkedParents)
        writer.G("ageRating")
        b_2.b(b_2.c(FragmentAgeRatingAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("brands")
        b_2.a(b_2.b(b_2.c(TitlePathAdapter3))).toJson(writer, customScalarAdapters, value.brands)
        writer.G("image")
        b_2.b(b_2.c(ColorPairAdapter2)).toJson(writer, customScalarAdapters, value.image)
        writer.G("titleImage")
        b_2.b(b_2.c(UrlAdapter9)).toJson(writer, customScalarAdapters, value.titleImage)
        writer.G("stillImage")
        b_2.b(b_2.c(ColorThemeAdapter)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("tracking")
        b_2.b(b_2.c(TrackingFragmentAdapter3, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}
