/*
 * Reads and writes the OnExtraAlt shape of the playlist metadata query, which has twelve fields
 * running from type name and id to images and tracking. Each field goes through its own scalar or
 * nested object adapter. fromJson fills one nullable local per field while scanning, checks the
 * four fields it treats as required, and passes all twelve to the constructor. toJson writes the
 * same twelve keys in the same order with the same adapter chains, so both directions agree on
 * shape.
 */
package app.graphql.adapter

import app.adapters.StringScalarAdapter23
import app.graphql.ExtraType
import app.graphql.query.PlaybackController.BrandAlt as TitlePath
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object ContentItemAdapter13: pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt> {
  /**
   * The order of these names fixes the branch indices in fromJson: position 0 feeds __typename and
   * position 11 feeds tracking. Inserting or moving a name means renumbering the branches to
   * match.
   */
  private val FIELD_NAMES: List<String> = listOf("__typename", "id", "title", "type", "video",
      "parent", "ageRating", "brands", "image", "titleImage", "stillImage", "tracking")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): 
      PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt {
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var type: ExtraType? = null
    var video: PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt? = null
    var parent: PlayerPlaylistMetadataByPlaylistIdQuery.Parent? = null
    var ageRating: PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingAlt? = null
    var brands: List<TitlePath?>? = null
    var image: PlayerPlaylistMetadataByPlaylistIdQuery.ImageAlt? = null
    var titleImage: PlayerPlaylistMetadataByPlaylistIdQuery.TitleImageAlt? = null
    var stillImage: PlayerPlaylistMetadataByPlaylistIdQuery.StillImageAlt? = null
    var tracking: PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt? = null
    // Each matched index overwrites its local, and the first result with no branch ends the loop,
    // leaving any field not yet seen as null.
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> type =
            pb.b_2.b(StringScalarAdapter23).fromJson(reader, customScalarAdapters)
        4 -> video =
            pb.b_2.b(pb.b_2.c(IdDurationAdapter6)).fromJson(reader, customScalarAdapters)
        // parent, ageRating and tracking are the only nested adapters built with the extra true
        // argument, and toJson builds them the same way.
        5 -> parent =
            pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        6 -> ageRating =
            pb.b_2.b(pb.b_2.c(AgeRatingAdapter3, true)).fromJson(reader, customScalarAdapters)
        // brands is the one list field; its chain wraps TitlePathAdapter2 in one more layer than
        // the single-object fields use.
        7 -> brands =
            pb.b_2.a(
                pb.b_2.b(pb.b_2.c(TitlePathAdapter2))).fromJson(reader, customScalarAdapters)
        8 -> image =
            pb.b_2.b(pb.b_2.c(ColorsAdapter)).fromJson(reader, customScalarAdapters)
        9 -> titleImage =
            pb.b_2.b(pb.b_2.c(ImageUrlAdapter)).fromJson(reader, customScalarAdapters)
        10 -> stillImage =
            pb.b_2.b(pb.b_2.c(ThemeAdapter)).fromJson(reader, customScalarAdapters)
        11 -> tracking =
            pb.b_2.b(pb.b_2.c(TrackingAdapter3, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only __typename, id, title and brands are checked here; type, video, parent, ageRating, the
    // three images and tracking may reach the constructor as null.
    if (__typename == null) {
      pb.f_2.a(reader,"__typename")
    }
    if (id == null) {
      pb.f_2.a(reader,"id")
    }
    if (title == null) {
      pb.f_2.a(reader,"title")
    }
    if (brands == null) {
      pb.f_2.a(reader,"brands")
    }
    return PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt(__typename, id, title, type, video,
        parent, ageRating, brands, image, titleImage, stillImage, tracking)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("type")
    pb.b_2.b(StringScalarAdapter23).toJson(writer, customScalarAdapters, value.type)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(IdDurationAdapter6)).toJson(writer, customScalarAdapters,
        value.video)
    writer.G("parent")
    pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter,
        true)).toJson(writer, customScalarAdapters, value.parent)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingAdapter3,
        true)).toJson(writer, customScalarAdapters, value.ageRating)
    // Every key is written whatever its value holds, so the output always carries all twelve
    // names.
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TitlePathAdapter2))).toJson(writer, customScalarAdapters,
        value.brands)
    writer.G("image")
    pb.b_2.b(pb.b_2.c(ColorsAdapter)).toJson(writer, customScalarAdapters, value.image)
    writer.G("titleImage")
    pb.b_2.b(pb.b_2.c(ImageUrlAdapter)).toJson(writer, customScalarAdapters,
        value.titleImage)
    writer.G("stillImage")
    pb.b_2.b(pb.b_2.c(ThemeAdapter)).toJson(writer, customScalarAdapters,
        value.stillImage)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(TrackingAdapter3,
        true)).toJson(writer, customScalarAdapters, value.tracking)
  }
}
