/*
 * Converts a clip between its JSON response form and ClipFragment. fromJson reads the keys one at
 * a time into nullable locals and checks the required ones after the loop. It then builds the
 * fragment. Nested objects and enum-like values are handed to other adapters. toJson writes every
 * field back in the order of RESPONSE_NAMES. Both directions take customScalarAdapters, which
 * supplies the adapter for the timestamp scalar.
 */
package app.graphql.response

import app.graphql.response.ExtraFragment2.AgeRating2

import app.adapters.StringScalarAdapter08 as ClipTypeAdapter
import app.adapters.FeatureAdapter
import app.adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.ClipType2
import app.graphql.FeatureType as Feature
import app.graphql.LicenseType
import app.graphql.Marking
import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

/**
 * A stateless singleton; its only field is the fixed RESPONSE_NAMES list, so one instance serves
 * all calls.
 */
internal object ClipAdapter : Adapter<ClipFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipFragment {
    // Every local starts as null, so an absent key and an explicit JSON null end up the same here;
    // only the checks after the loop tell required fields apart.
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var clipType: ClipType2? = null
    var studioBrand: String? = null
    var brands: List<ClipFragment.Brand>? = null
    var accentColors: List<ClipFragment.AccentColor>? = null
    var images: List<ClipFragment.Image>? = null
    var markings: List<Marking>? = null
    var licenseTypes: List<LicenseType>? = null
    var productPlacement: Boolean? = null
    var endsAt: Long? = null
    var endsAtLabel: String? = null
    var video: ClipFragment.Video? = null
    var ageRating: ClipFragment.AgeRating? = null
    var tracking: ClipFragment.Tracking? = null
    var linkedParents: List<ClipFragment.LinkedParent>? = null
    var features: List<Feature>? = null
    // selectName gives the position of the current key in RESPONSE_NAMES; for example, "title"
    // yields 2 and lands in branch 2. Any result outside 0..18 leaves the loop.
    while (true) {
      // The branch numbers must match the order of RESPONSE_NAMES; reordering one without the
      // other would store values in the wrong fields.
      when (reader.selectName(ClipAdapter.RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> clipType = Adapters.nullable(ClipTypeAdapter).fromJson(reader, customScalarAdapters)
        5 -> studioBrand = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The outer list and its elements are required; the true flag buffers each
        // object before its adapter reads it.
        6 -> brands = Adapters.list(Adapters.obj(WatchNextFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        7 -> accentColors = Adapters.list(Adapters.obj(SeriesRefAdapter,
            true)).fromJson(reader, customScalarAdapters)
        8 -> images = Adapters.list(Adapters.obj(TypenameTileAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // Unlike brands or images, the whole markings list may be null, though its elements are
        // read as required.
        9 -> markings = Adapters.nullable(Adapters.list(MarkingAdapter)).fromJson(reader,
            customScalarAdapters)
        10 -> licenseTypes = Adapters.list(LicenseTypeAdapter).fromJson(reader,
            customScalarAdapters)
        11 -> productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The Long comes from whatever adapter customScalarAdapters has registered for
        // TimestampType, so that adapter decides how the JSON value becomes a number.
        12 -> endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
            customScalarAdapters)
        13 -> endsAtLabel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // These single objects may be null; when present, each is read with the buffering flag
        // like the lists above.
        14 -> video = Adapters.nullable(Adapters.obj(ProgramRefAdapter,
            true)).fromJson(reader, customScalarAdapters)
        15 -> ageRating = Adapters.nullable(Adapters.obj(AgeRatingFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        16 -> tracking = Adapters.nullable(Adapters.obj(ContributorAdapter,
            true)).fromJson(reader, customScalarAdapters)
        17 -> linkedParents = Adapters.nullable(Adapters.list(Adapters.obj(LogoWrapperAdapter,
            true))).fromJson(reader, customScalarAdapters)
        18 -> features = Adapters.list(FeatureAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The eight fields that the constructor needs without null are checked here. Each one that is
    // still null is passed with its name to Assertions.missingField.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename")
    }
    if (id == null) {
      Assertions.missingField(reader, "id")
    }
    if (title == null) {
      Assertions.missingField(reader, "title")
    }
    if (brands == null) {
      Assertions.missingField(reader, "brands")
    }
    if (accentColors == null) {
      Assertions.missingField(reader, "accentColors")
    }
    if (images == null) {
      Assertions.missingField(reader, "images")
    }
    if (licenseTypes == null) {
      Assertions.missingField(reader, "licenseTypes")
    }
    if (features == null) {
      Assertions.missingField(reader, "features")
    }
    // Named arguments tie each local to its property, so the order of the locals does not matter
    // here.
    return ClipFragment(
      __typename = __typename,
      id = id,
      title = title,
      description = description,
      clipType = clipType,
      studioBrand = studioBrand,
      brands = brands,
      accentColors = accentColors,
      images = images,
      markings = markings,
      licenseTypes = licenseTypes,
      productPlacement = productPlacement,
      endsAt = endsAt,
      endsAtLabel = endsAtLabel,
      video = video,
      ageRating = ageRating,
      tracking = tracking,
      linkedParents = linkedParents,
      features = features
    )
  }

  /**
   * Writes only name and value pairs, with no beginObject or endObject, so the caller must already
   * have opened the enclosing object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClipFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("clipType")
    Adapters.nullable(ClipTypeAdapter).toJson(writer, customScalarAdapters, value.clipType)
    writer.name("studioBrand")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.studioBrand)
    // On writing, list elements go through a nullable wrapper, so a null element is emitted as
    // JSON null instead of being rejected.
    writer.name("brands")
    Adapters.list(Adapters.nullable(Adapters.obj(WatchNextFragmentAdapter,
        true))).toJson(writer, customScalarAdapters, value.brands)
    writer.name("accentColors")
    Adapters.list(Adapters.nullable(Adapters.obj(SeriesRefAdapter,
        true))).toJson(writer, customScalarAdapters, value.accentColors)
    writer.name("images")
    Adapters.list(Adapters.nullable(Adapters.obj(TypenameTileAdapter,
        true))).toJson(writer, customScalarAdapters, value.images)
    writer.name("markings")
    Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters,
        value.markings)
    writer.name("licenseTypes")
    Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters,
        value.licenseTypes)
    writer.name("productPlacement")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    // Uses the same registered timestamp adapter as fromJson, so a value written here reads back
    // as the same Long.
    writer.name("endsAt")
    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters,
        value.endsAt)
    writer.name("endsAtLabel")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endsAtLabel)
    writer.name("video")
    Adapters.nullable(Adapters.obj(ProgramRefAdapter,
        true)).toJson(writer, customScalarAdapters, value.video)
    writer.name("ageRating")
    Adapters.nullable(Adapters.obj(AgeRatingFragmentAdapter,
        true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.name("tracking")
    Adapters.nullable(Adapters.obj(ContributorAdapter, true)).toJson(writer,
        customScalarAdapters, value.tracking)
    writer.name("linkedParents")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LogoWrapperAdapter,
        true)))).toJson(writer, customScalarAdapters, value.linkedParents)
    writer.name("features")
    Adapters.list(Adapters.nullable(FeatureAdapter)).toJson(writer, customScalarAdapters,
        value.features)
  }

  /**
   * Nineteen names whose positions are the branch numbers in fromJson; toJson writes the same
   * names in the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "title",
    "description",
    "clipType",
    "studioBrand",
    "brands",
    "accentColors",
    "images",
    "markings",
    "licenseTypes",
    "productPlacement",
    "endsAt",
    "endsAtLabel",
    "video",
    "ageRating",
    "tracking",
    "linkedParents",
    "features"
  )
}
