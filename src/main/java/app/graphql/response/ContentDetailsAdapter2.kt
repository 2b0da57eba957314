/*
 * Builds and writes an EpgEntry2Fragment from a JSON object of seven fields, nesting
 * AssetImageRefAdapter, EpgGenreAdapter and AgeRatingAdapter4 for the structured ones. fromJson
 * fills one local per field while reader.b2 returns that field's index in FIELD_NAMES, and on any
 * other result it constructs the object. toJson writes the same seven keys in the same order,
 * using the same composed adapters.
 */
package app.graphql.response

import app.graphql.response.EpgEntry2Fragment.AgeRating as AgeRating2

object ContentDetailsAdapter2 : pb.a_2<EpgEntry2Fragment> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpgEntry2Fragment {
    var _typename: String? = null
    var _id: String? = null
    var _title: String? = null
    var _secondaryTitle: String? = null
    var _images: List<EpgEntry2Fragment.Image?>? = null
    var _epgGenres: List<EpgEntry2Fragment.EpgGenre>? = null
    var _ageRating: AgeRating2? = null
    while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> _title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> _secondaryTitle = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // images wraps AssetImageRefAdapter in pb.b_2.b before pb.b_2.a, a layer that epgGenres
        // lacks; its element type Image? is nullable, while EpgGenre is not.
        4 -> _images =
          pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetImageRefAdapter, true))).fromJson(reader, customScalarAdapters)
        5 -> _epgGenres =
          pb.b_2.a(pb.b_2.c(EpgGenreAdapter, true)).fromJson(reader, customScalarAdapters)
        6 -> _ageRating =
          pb.b_2.b(pb.b_2.c(AgeRatingAdapter4, true)).fromJson(reader, customScalarAdapters)
        else -> return EpgEntry2Fragment(
          __typename = _typename ?: pb.f_2.a(reader, "__typename"),
          id = _id ?: pb.f_2.a(reader, "id"),
          title = _title ?: pb.f_2.a(reader, "title"),
          secondaryTitle = _secondaryTitle,
          images = _images ?: pb.f_2.a(reader, "images"),
          epgGenres = _epgGenres ?: pb.f_2.a(reader, "epgGenres"),
          ageRating = _ageRating
        )
      }
    }
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: EpgEntry2Fragment,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("secondaryTitle")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.secondaryTitle)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetImageRefAdapter, true))).toJson(writer, customScalarAdapters, value.images)
    writer.G("epgGenres")
    pb.b_2.a(pb.b_2.c(EpgGenreAdapter, true)).toJson(writer, customScalarAdapters, value.epgGenres)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingAdapter4, true)).toJson(writer, customScalarAdapters, value.ageRating)
  }

  /**
   * Reordering this list would shift the indices that the when branches in fromJson rely on.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "__typename", "id", "title",
    "secondaryTitle", "images", "epgGenres", "ageRating"
  )
}
