/*
 * Converts the movie data object of SingleBlockQuery between JSON and MovieData. fromJson walks
 * the object's keys once, hands each known key to the adapter for that field, and then builds
 * MovieData, failing if a required field never appeared. toJson writes all eleven fields in the
 * order of RESPONSE_NAMES, nulls included, without opening or closing the object itself. Nested
 * objects go through other adapters in this package, and two of them are wrapped with buffering.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.adapters.MarkingAdapter
import app.graphql.TimestampType
import app.graphql.query.SingleBlockQuery.MovieAgeRating
import app.graphql.query.SingleBlockQuery.MovieData
import app.graphql.query.SingleBlockQuery.MovieResumePosition
import app.graphql.query.SingleBlockQuery.MovieTracking
import app.graphql.query.SingleBlockQuery.MovieVideo
import app.graphql.query.SingleBlockQuery.MovieGenre

object AssetAdapter2 : Adapter<MovieData> {
  /**
   * The position of each name is the index the when in fromJson branches on, so this list and
   * those branches must change together.
   */
  private val RESPONSE_NAMES = listOf("id", "markings", "resumePosition", "ageRating", "video",
      "title", "endsAt", "genres", "licenseTypes", "tracking", "productPlacement")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieData {
    var id: String? = null
    var markings: List<app.graphql.MarkingType?>? = null
    var resumePosition: MovieResumePosition? = null
    var ageRating: MovieAgeRating? = null
    var video: MovieVideo? = null
    var title: String? = null
    var endsAt: Long? = null
    var genres: List<MovieGenre?>? = null
    var licenseTypes: List<app.graphql.LicenseType?>? = null
    var tracking: MovieTracking? = null
    var productPlacement: Boolean? = null
    // Each field keeps the last value seen, so a repeated key overwrites the earlier one; any
    // selectName result outside 0 to 10 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).fromJson(reader,
            customScalarAdapters)
        2 -> resumePosition = Adapters.nullable(Adapters.obj(PositionAdapter2)).fromJson(reader,
            customScalarAdapters)
        // Buffering is on because AgeRatingAdapter rewinds the reader to read this object a second
        // time.
        3 -> ageRating = Adapters.nullable(Adapters.obj(AgeRatingAdapter, true)).fromJson(reader,
            customScalarAdapters)
        4 -> video = Adapters.nullable(Adapters.obj(VideoStreamAdapter)).fromJson(reader,
            customScalarAdapters)
        5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // endsAt is a custom scalar: its Long adapter is whatever customScalarAdapters has
        // registered for TimestampType, wrapped so that null is accepted.
        6 -> endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
            customScalarAdapters)
        // genres and licenseTypes must be present as lists, but single items inside them may be
        // null.
        7 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(NamedTypeAdapter))).fromJson(reader,
            customScalarAdapters)
        8 -> licenseTypes = Adapters.list(Adapters.nullable(app.adapters.EnumValueFourteenAdapter)).fromJson(reader,
            customScalarAdapters)
        9 -> tracking = Adapters.nullable(Adapters.obj(TrackedTypeAdapter, true)).fromJson(reader,
            customScalarAdapters)
        10 ->
            productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, title, genres and licenseTypes are required. If one of them was never read,
    // Assertions.missingField throws instead of returning; for example, a response with no "title"
    // key fails here even though every other field parsed. The other seven fields may stay null.
    return MovieData(
      id = id ?: Assertions.missingField(reader, "id"),
      markings = markings,
      resumePosition = resumePosition,
      ageRating = ageRating,
      video = video,
      title = title ?: Assertions.missingField(reader, "title"),
      endsAt = endsAt,
      genres = genres ?: Assertions.missingField(reader, "genres"),
      licenseTypes = licenseTypes ?: Assertions.missingField(reader, "licenseTypes"),
      tracking = tracking,
      productPlacement = productPlacement
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MovieData,
  ) {
    // Each name is written just before its value, and null fields are still written as null
    // through their nullable adapters.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("markings")
    Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer,
        customScalarAdapters, value.markings)
    writer.name("resumePosition")
    Adapters.nullable(Adapters.obj(PositionAdapter2)).toJson(writer, customScalarAdapters,
        value.resumePosition)
    writer.name("ageRating")
    Adapters.nullable(Adapters.obj(AgeRatingAdapter, true)).toJson(writer, customScalarAdapters,
        value.ageRating)
    writer.name("video")
    Adapters.nullable(Adapters.obj(VideoStreamAdapter)).toJson(writer, customScalarAdapters,
        value.video)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("endsAt")
    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer,
        customScalarAdapters, value.endsAt)
    writer.name("genres")
    Adapters.list(Adapters.nullable(Adapters.obj(NamedTypeAdapter))).toJson(writer,
        customScalarAdapters, value.genres)
    writer.name("licenseTypes")
    Adapters.list(Adapters.nullable(app.adapters.EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters,
        value.licenseTypes)
    writer.name("tracking")
    Adapters.nullable(Adapters.obj(TrackedTypeAdapter, true)).toJson(writer, customScalarAdapters,
        value.tracking)
    writer.name("productPlacement")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
  }
}
