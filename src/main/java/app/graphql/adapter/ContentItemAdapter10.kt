/*
 * Maps one compilation-item entry of the playlist metadata query, OnCompilationItemAlt, to and
 * from JSON using eight fields. fromJson fills one local variable per field as names arrive, in
 * any order, then checks that id and title were present before building the object. The nested
 * objects go through their own adapters, each wrapped as nullable. toJson writes the same eight
 * names in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object ContentItemAdapter10 : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt {
    var id: String? = null
    var title: String? = null
    var productPlacement: kotlin.Boolean? = null
    var ageRating: PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingOther? = null
    var video: PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2? = null
    var tracking: PlayerPlaylistMetadataByPlaylistIdQuery.TrackingOther? = null
    var stillImage: PlayerPlaylistMetadataByPlaylistIdQuery.StillImageSimple? = null
    var compilation: PlayerPlaylistMetadataByPlaylistIdQuery.Compilation? = null

    // selectName gives the position of the current name in RESPONSE_NAMES, so the branch numbers
    // must stay in step with that list: inserting a name shifts every later index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> productPlacement = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        // ageRating, tracking and compilation are wrapped with obj(..., true) here and again in
        // toJson. Change the flag in both places together so that reading and writing stay alike.
        3 -> ageRating = Adapters.nullable(Adapters.obj(AgeRatingAdapter5,
            true)).fromJson(reader, customScalarAdapters)
        4 -> video = Adapters.nullable(Adapters.obj(IdDurationAdapter7)).fromJson(reader, customScalarAdapters)
        5 -> tracking = Adapters.nullable(Adapters.obj(TrackingFragmentResponseAdapter,
            true)).fromJson(reader, customScalarAdapters)
        6 -> stillImage = Adapters.nullable(Adapters.obj(UrlBoundAdapter)).fromJson(reader, customScalarAdapters)
        7 -> compilation = Adapters.nullable(Adapters.obj(ContentFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id and title are checked; the six other fields may be absent and then reach the
    // constructor as null.
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }

    if (title == null) {
      FieldErrors.missingField(reader, "title")
    }

    return PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt(id, title, productPlacement,
        ageRating, video, tracking, stillImage, compilation)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("productPlacement")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)

    writer.name("ageRating")
    Adapters.nullable(Adapters.obj(AgeRatingAdapter5,
        true)).toJson(writer, customScalarAdapters, value.ageRating)

    writer.name("video")
    Adapters.nullable(Adapters.obj(IdDurationAdapter7)).toJson(writer, customScalarAdapters, value.video)

    writer.name("tracking")
    Adapters.nullable(Adapters.obj(TrackingFragmentResponseAdapter,
        true)).toJson(writer, customScalarAdapters, value.tracking)

    writer.name("stillImage")
    Adapters.nullable(Adapters.obj(UrlBoundAdapter)).toJson(writer, customScalarAdapters, value.stillImage)

    writer.name("compilation")
    Adapters.nullable(Adapters.obj(ContentFragmentAdapter,
        true)).toJson(writer, customScalarAdapters, value.compilation)
  }

  /**
   * This order fixes the indices used in fromJson and matches the order in which toJson writes the
   * names.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "productPlacement", "ageRating",
      "video", "tracking", "stillImage", "compilation")
}
