/*
 * Reads and writes one compilation item of a compilation-by-id response, mapping fifteen JSON
 * fields onto GetCompilationByIdQuery.CompilationItem. fromJson collects each field into a local
 * as its name is selected, then builds the item, sending absent required fields to
 * FieldErrors.missingField and dropping null entries from markings and licenseTypes. toJson writes
 * the same names in list order through matching adapters. Nested objects go to other adapters in
 * this package, and the two timestamps are converted by a custom scalar adapter looked up at call
 * time. Neither method opens or closes the enclosing object.
 */
package app.graphql.adapter

import apollo.api.nullable

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.query.GetCompilationByIdQuery
import json.JsonReader
import json.JsonWriter2

object ContentItemAdapter5 : Adapter<GetCompilationByIdQuery.CompilationItem> {
  /**
   * Each name's position is the branch index used in fromJson, so 0 is id and 14 is tracking.
   * Reordering or inserting names without renumbering the branches would store values in the wrong
   * fields.
   */
  private val RESPONSE_NAMES = listOf("id", "markings", "compilation", "licenseTypes",
      "description", "endsAt", "genres", "images", "path", "resumePosition", "startsAt", "title",
      "ageRating", "video", "tracking")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationByIdQuery.CompilationItem {
    // Every local starts null, so the build step can tell a field that never appeared from one
    // that was read; a name seen twice keeps its last value.
    var id: String? = null
    var markings: List<Marking?>? = null
    var compilation: GetCompilationByIdQuery.Compilation? = null
    var licenseTypes: List<LicenseType?>? = null
    var description: String? = null
    var endsAt: Long? = null
    var genres: List<GetCompilationByIdQuery.Genre1?>? = null
    var images: List<GetCompilationByIdQuery.Image1?>? = null
    var path: String? = null
    var resumePosition: GetCompilationByIdQuery.ResumePosition? = null
    var startsAt: Long? = null
    var title: String? = null
    var ageRating: GetCompilationByIdQuery.AgeRating2? = null
    var video: GetCompilationByIdQuery.Video? = null
    var tracking: GetCompilationByIdQuery.Tracking? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its elements may be null here, unlike licenseTypes, whose list itself
        // is read without a null wrapper.
        1 -> markings = Adapters.list(Adapters.nullable(MarkingAdapter)).nullable().fromJson(reader, customScalarAdapters)
        2 -> compilation = Adapters.nullable(Adapters.obj(ContentItemAdapter4)).fromJson(reader, customScalarAdapters)
        3 -> licenseTypes = Adapters.list(Adapters.nullable(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
        4 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Timestamps are not built in: the adapter registered for TimestampType in
        // customScalarAdapters turns the JSON value into a Long, and the lookup is repeated on
        // every call.
        5 -> endsAt = customScalarAdapters.adapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        6 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(NameTypeAdapter5))).fromJson(reader, customScalarAdapters)
        7 -> images = Adapters.list(Adapters.nullable(Adapters.obj(BrandLogoAdapter2))).fromJson(reader, customScalarAdapters)
        8 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> resumePosition = Adapters.nullable(Adapters.obj(PositionAdapter5)).fromJson(reader, customScalarAdapters)
        10 -> startsAt = customScalarAdapters.adapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
        11 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // ageRating and tracking pass true as the second argument of Adapters.obj, and toJson
        // passes the same so both directions match.
        12 -> ageRating = Adapters.nullable(Adapters.obj(AgeRatingFragmentRefAdapter, true)).fromJson(reader, customScalarAdapters)
        13 -> video = Adapters.nullable(Adapters.obj(LicensedDurationAdapter)).fromJson(reader, customScalarAdapters)
        14 -> tracking = Adapters.nullable(Adapters.obj(TrackingFragmentDataAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, licenseTypes, genres, images and title go to FieldErrors.missingField when they were
    // never read, while the rest may stay null. markings [a, null, b] becomes [a, b] and a null
    // markings list stays null; licenseTypes is filtered the same way, but only after its presence
    // check. genres and images keep any null entries.
    return GetCompilationByIdQuery.CompilationItem(
        id = id ?: FieldErrors.missingField(reader, "id"),
        markings = markings?.filterNotNull(),
        compilation = compilation,
        licenseTypes = (licenseTypes ?: FieldErrors.missingField(reader, "licenseTypes")).filterNotNull(),
        description = description,
        endsAt = endsAt,
        genres = genres ?: FieldErrors.missingField(reader, "genres"),
        images = images ?: FieldErrors.missingField(reader, "images"),
        path = path,
        resumePosition = resumePosition,
        startsAt = startsAt,
        title = title ?: FieldErrors.missingField(reader, "title"),
        ageRating = ageRating,
        video = video,
        tracking = tracking
    )
  }

  /**
   * Writes every field name, even when its value is null, in the order of RESPONSE_NAMES; because
   * fromJson filtered nulls out of markings and licenseTypes, a round trip never brings them back.
   */
  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetCompilationByIdQuery.CompilationItem,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("markings")
    Adapters.list(Adapters.nullable(MarkingAdapter)).nullable().toJson(writer, customScalarAdapters, value.markings)
    writer.name("compilation")
    Adapters.nullable(Adapters.obj(ContentItemAdapter4)).toJson(writer, customScalarAdapters, value.compilation)
    writer.name("licenseTypes")
    Adapters.list(Adapters.nullable(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("endsAt")
    customScalarAdapters.adapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
    writer.name("genres")
    Adapters.list(Adapters.nullable(Adapters.obj(NameTypeAdapter5))).toJson(writer, customScalarAdapters, value.genres)
    writer.name("images")
    Adapters.list(Adapters.nullable(Adapters.obj(BrandLogoAdapter2))).toJson(writer, customScalarAdapters, value.images)
    writer.name("path")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    writer.name("resumePosition")
    Adapters.nullable(Adapters.obj(PositionAdapter5)).toJson(writer, customScalarAdapters, value.resumePosition)
    writer.name("startsAt")
    customScalarAdapters.adapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("ageRating")
    Adapters.nullable(Adapters.obj(AgeRatingFragmentRefAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.name("video")
    Adapters.nullable(Adapters.obj(LicensedDurationAdapter)).toJson(writer, customScalarAdapters, value.video)
    writer.name("tracking")
    Adapters.nullable(Adapters.obj(TrackingFragmentDataAdapter2, true)).toJson(writer, customScalarAdapters, value.tracking)
  }
}
