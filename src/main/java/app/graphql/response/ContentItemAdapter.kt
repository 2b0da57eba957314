/*
 * Reads and writes a SportsMatchFragment with twenty-one fields, each handled by its own chain of
 * pb.b_2 wrappers around a field-specific adapter. fromJson collects every field into a nullable
 * local while the selector keeps returning indexes 0 to 20. It then checks the required fields and
 * builds the fragment in one constructor call. toJson emits all twenty-one names in RESPONSE_NAMES
 * order with the same field adapters, so the two methods must be edited together when a field is
 * added or removed. The two timestamp fields are the only ones whose adapter comes from
 * customScalarAdapters rather than a fixed object.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType

import app.graphql.TimestampType
import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter

public object ContentItemAdapter : pb.a_2<SportsMatchFragment> {
  /**
   * A name's index in this list equals its branch number in fromJson. For example, "sports" sits
   * at position 12 and is handled by branch 12, so the list must stay in step with those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "description",
      "studioBrand", "brands", "ageRating", "markings", "licenseTypes", "accentColors", "images",
      "video", "sports", "sportsCompetition", "sportsStage", "tracking", "startsAt", "endsAt",
      "endsAtLabel", "trailerExtras", "features")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SportsMatchFragment {
    // Every field starts as null, so a null value after the loop means its branch never assigned a
    // value.
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var studioBrand: String? = null
    var brands: List<SportsMatchFragment.Brand2>? = null
    var ageRating: SportsMatchFragment.AgeRating2? = null
    var markings: List<MarkingType>? = null
    var licenseTypes: List<LicenseType>? = null
    var accentColors: List<SportsMatchFragment.AccentColor>? = null
    var images: List<SportsMatchFragment.Image2>? = null
    var video: SportsMatchFragment.Video? = null
    var sports: List<SportsMatchFragment.Sport>? = null
    var sportsCompetition: SportsMatchFragment.SportsCompetition? = null
    var sportsStage: SportsMatchFragment.SportsStage? = null
    var tracking: SportsMatchFragment.Tracking? = null
    var startsAt: Long? = null
    var endsAt: Long? = null
    var endsAtLabel: String? = null
    var trailerExtras: List<SportsMatchFragment.TrailerExtra>? = null
    var features: List<FeatureType>? = null
    // The loop has no exit of its own and ends only through the return in the else branch.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // __typename is read like any plain string field here and does not decide which later
        // branches run, unlike the type-dependent reads in SearchResultAdapter.
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        4 -> studioBrand = pb.b_2.i.fromJson(reader, customScalarAdapters)
        5 -> brands = pb.b_2.a(pb.b_2.c(ItemWrapperAdapter,
            true)).fromJson(reader, customScalarAdapters)
        6 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingItemAdapter,
            true)).fromJson(reader, customScalarAdapters)
        7 -> markings = pb.b_2.b(pb.b_2.a(MarkingAdapter)).fromJson(reader, customScalarAdapters)
        8 -> licenseTypes = pb.b_2.a(EnumValueFourteenAdapter).fromJson(reader,
            customScalarAdapters)
        9 -> accentColors = pb.b_2.a(pb.b_2.c(TypenameWrapperAdapter,
            true)).fromJson(reader, customScalarAdapters)
        10 -> images = pb.b_2.a(pb.b_2.c(TypenameImageAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        11 -> video = pb.b_2.b(pb.b_2.c(TypenameAdapter,
            true)).fromJson(reader, customScalarAdapters)
        12 -> sports = pb.b_2.b(pb.b_2.a(pb.b_2.c(IdTitleAdapter))).fromJson(reader,
            customScalarAdapters)
        13 -> sportsCompetition = pb.b_2.b(pb.b_2.c(ItemSummaryAdapter)).fromJson(reader,
            customScalarAdapters)
        14 -> sportsStage = pb.b_2.b(pb.b_2.c(TitleRefAdapter)).fromJson(reader,
            customScalarAdapters)
        15 -> tracking = pb.b_2.b(pb.b_2.c(ProgramBlockAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // startsAt and endsAt look up their adapter with TimestampType.type at call time. The Long
        // they produce therefore depends on what customScalarAdapters holds for that type.
        16 -> startsAt = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader,
            customScalarAdapters)
        17 -> endsAt = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader,
            customScalarAdapters)
        18 -> endsAtLabel = pb.b_2.i.fromJson(reader, customScalarAdapters)
        19 -> trailerExtras = pb.b_2.a(pb.b_2.c(ItemDataAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // features shares EnumValueTwoAdapter with the features field in PageSectionAdapter, so a
        // change to that adapter affects both.
        20 -> features = pb.b_2.a(EnumValueTwoAdapter).fromJson(reader, customScalarAdapters)
        else -> {
          // Nine fields are checked: __typename, id, title, brands, licenseTypes, accentColors,
          // images, trailerExtras and features. The other twelve, such as description, ageRating,
          // video and the timestamps, can be passed on as null.
          if (typename == null) {
            pb.f_2.a(reader, "__typename")
          }

          if (id == null) {
            pb.f_2.a(reader, "id")
          }

          if (title == null) {
            pb.f_2.a(reader, "title")
          }

          if (brands == null) {
            pb.f_2.a(reader, "brands")
          }

          if (licenseTypes == null) {
            pb.f_2.a(reader, "licenseTypes")
          }

          if (accentColors == null) {
            pb.f_2.a(reader, "accentColors")
          }

          if (images == null) {
            pb.f_2.a(reader, "images")
          }

          if (trailerExtras == null) {
            pb.f_2.a(reader, "trailerExtras")
          }

          if (features == null) {
            pb.f_2.a(reader, "features")
          }

          return SportsMatchFragment(
              typename = typename,
              id = id,
              title = title,
              description = description,
              studioBrand = studioBrand,
              brands = brands,
              ageRating = ageRating,
              markings = markings,
              licenseTypes = licenseTypes,
              accentColors = accentColors,
              images = images,
              video = video,
              sports = sports,
              sportsCompetition = sportsCompetition,
              sportsStage = sportsStage,
              tracking = tracking,
              startsAt = startsAt,
              endsAt = endsAt,
              endsAtLabel = endsAtLabel,
              trailerExtras = trailerExtras,
              features = features
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SportsMatchFragment,
  ) {
    // Names are written in the same order as RESPONSE_NAMES, and each name is followed directly by
    // its value's adapter call. Keep each name and its call together when editing.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
    writer.G("studioBrand")
    pb.b_2.i.toJson(writer, customScalarAdapters,
        value.studioBrand)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ItemWrapperAdapter,
        true))).toJson(writer, customScalarAdapters, value.brands)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingItemAdapter,
        true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer,
        customScalarAdapters, value.licenseTypes)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameWrapperAdapter,
        true))).toJson(writer, customScalarAdapters, value.accentColors)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameImageAdapter2,
        true))).toJson(writer, customScalarAdapters, value.images)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(TypenameAdapter,
        true)).toJson(writer, customScalarAdapters, value.video)
    writer.G("sports")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(IdTitleAdapter)))).toJson(writer, customScalarAdapters,
        value.sports)
    writer.G("sportsCompetition")
    pb.b_2.b(pb.b_2.c(ItemSummaryAdapter)).toJson(writer, customScalarAdapters,
        value.sportsCompetition)
    writer.G("sportsStage")
    pb.b_2.b(pb.b_2.c(TitleRefAdapter)).toJson(writer, customScalarAdapters,
        value.sportsStage)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(ProgramBlockAdapter,
        true)).toJson(writer, customScalarAdapters, value.tracking)
    // The timestamps repeat the lookup used in fromJson. Reading and writing use the same
    // conversion only while customScalarAdapters maps TimestampType.type to the same adapter in
    // both calls.
    writer.G("startsAt")
    pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
        customScalarAdapters, value.startsAt)
    writer.G("endsAt")
    pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
        customScalarAdapters, value.endsAt)
    writer.G("endsAtLabel")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.endsAtLabel)
    writer.G("trailerExtras")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ItemDataAdapter,
        true))).toJson(writer, customScalarAdapters, value.trailerExtras)
    writer.G("features")
    // features is the last name written, matching its last position, 20, in RESPONSE_NAMES.
    pb.b_2.a(pb.b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
  }
}
