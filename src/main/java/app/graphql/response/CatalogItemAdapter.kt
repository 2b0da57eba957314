/*
 * Converts ExtraFragment2 to and from JSON one field at a time. fromJson loops over the incoming
 * keys and routes each one by its position in RESPONSE_NAMES to a scalar or nested adapter chain.
 * It collects the results in nullable locals, then checks eight of them before it builds the
 * object. toJson goes through the same nineteen names in the same order and passes each value
 * through its chain. Nested objects such as brands, video and parent are handed to adapters that
 * resolve without an import, and the enum and marking adapters come from app.adapters.
 */
package app.graphql.response

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import app.adapters.StringScalarAdapter23
import app.graphql.EnumValue14
import app.graphql.EnumValue2
import app.graphql.ExtraType
import app.graphql.MarkingType
import app.graphql.TimestampType

object CatalogItemAdapter : pb.a_2<ExtraFragment2> {
  /**
   * The position of each name is the number matched in fromJson's when, so index 0 is __typename
   * and 18 is parent. Inserting or reordering a name means renumbering the branches, and toJson's
   * names must use the same spellings for a round trip to work.
   */
  private val RESPONSE_NAMES =
      listOf("__typename", "id", "title", "description", "extraType", "studioBrand", "brands",
      "accentColors", "images", "markings", "licenseTypes", "productPlacement", "features",
      "video", "ageRating", "tracking", "endsAt", "endsAtLabel", "parent")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraFragment2 {
    // All nineteen locals start null, so after the loop a null means no branch stored a non-null
    // value for that field.
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var extraType: ExtraType? = null
    var studioBrand: String? = null
    var brands: List<ExtraFragment2.Brand2>? = null
    var accentColors: List<ExtraFragment2.AccentColor>? = null
    var images: List<ExtraFragment2.Image2>? = null
    var markings: List<MarkingType>? = null
    var licenseTypes: List<EnumValue14>? = null
    var productPlacement: Boolean? = null
    var features: List<EnumValue2>? = null
    var video: ExtraFragment2.Video? = null
    var ageRating: ExtraFragment2.AgeRating2? = null
    var tracking: ExtraFragment2.Tracking? = null
    var endsAt: Long? = null
    var endsAtLabel: String? = null
    var parent: ExtraFragment2.Parent? = null
    // Each pass handles one key and picks a branch by the value returned for RESPONSE_NAMES. For
    // example, 9 selects markings, the tenth name, and any value outside 0..18 ends the loop. If a
    // key appears twice, the later value replaces the earlier one.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // The result is cast to ExtraType?, so a non-null value of any other type fails here with
        // ClassCastException.
        4 -> extraType =
            pb.b_2.b(StringScalarAdapter23).fromJson(reader, customScalarAdapters) as ExtraType?
        5 -> studioBrand = pb.b_2.i.fromJson(reader, customScalarAdapters)
        6 -> brands =
            pb.b_2.a(pb.b_2.c(ExtraFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        7 -> accentColors =
            pb.b_2.a(pb.b_2.c(TypenameMetaAdapter,
            true)).fromJson(reader, customScalarAdapters)
        8 -> images =
            pb.b_2.a(pb.b_2.c(ExtraFragmentAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        // The cast to List<MarkingType>? checks only that the value is a List, not its element
        // type. markings gets no null check later, so an absent key leaves it null.
        9 -> markings =
            pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
            as List<MarkingType>?
        10 -> licenseTypes =
            pb.b_2.a(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
        // productPlacement, like description, studioBrand and the later video through parent
        // fields, gets no null check after the loop.
        11 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
        // features must be present: it is one of the eight fields checked after the loop.
        12 -> features =
            pb.b_2.a(EnumValueTwoAdapter).fromJson(reader, customScalarAdapters)
        // Branches 13 to 18 use the same pattern: the nested chain's result is cast to the
        // matching ExtraFragment2 type. endsAt is cast to Long? from the chain built on
        // TimestampType.Companion.type, so any non-Long result fails with ClassCastException.
        13 -> video = pb.b_2.b(pb.b_2.c(TypenameSeriesAdapter, true)).fromJson(reader,
            customScalarAdapters) as ExtraFragment2.Video?
        14 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingAdapter2, true)).fromJson(reader,
            customScalarAdapters) as ExtraFragment2.AgeRating2?
        15 -> tracking = pb.b_2.b(pb.b_2.c(ItemWithTypenameAdapter,
            true)).fromJson(reader, customScalarAdapters) as ExtraFragment2.Tracking?
        16 -> endsAt =
            pb.b_2.b(customScalarAdapters.h(TimestampType.Companion.type)).fromJson(reader,
            customScalarAdapters) as Long?
        17 -> endsAtLabel = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // parent is the last name in the list, so a branch for any new field needs the number 19
        // and a matching entry in RESPONSE_NAMES.
        18 -> parent = pb.b_2.b(pb.b_2.c(MediaItemAdapter, true)).fromJson(reader,
            customScalarAdapters) as ExtraFragment2.Parent?
        else -> break
      }
    }
    // Only __typename, id, title, brands, accentColors, images, licenseTypes and features are
    // checked here. The other eleven fields may go into ExtraFragment2 as null.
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
    if (accentColors == null) {
      pb.f_2.a(reader, "accentColors")
    }
    if (images == null) {
      pb.f_2.a(reader, "images")
    }
    if (licenseTypes == null) {
      pb.f_2.a(reader, "licenseTypes")
    }
    if (features == null) {
      pb.f_2.a(reader, "features")
    }
    // Every argument is passed by name, so the order here does not have to match RESPONSE_NAMES.
    return ExtraFragment2(
      __typename = typename,
      id = id,
      title = title,
      description = description,
      extraType = extraType,
      studioBrand = studioBrand,
      brands = brands,
      accentColors = accentColors,
      images = images,
      markings = markings,
      licenseTypes = licenseTypes,
      productPlacement = productPlacement,
      features = features,
      video = video,
      ageRating = ageRating,
      tracking = tracking,
      endsAt = endsAt,
      endsAtLabel = endsAtLabel,
      parent = parent
    )
  }

  /**
   * writer.G is called with each field's JSON name, in RESPONSE_NAMES order, right before that
   * field's value chain. This happens for every field whatever its value, null included.
   */
  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ExtraFragment2
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
    writer.G("extraType")
    pb.b_2.b(StringScalarAdapter23).toJson(writer, customScalarAdapters, value.extraType)
    writer.G("studioBrand")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.studioBrand)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ExtraFragmentAdapter, true))).toJson(writer,
        customScalarAdapters, value.brands)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameMetaAdapter, true))).toJson(writer,
        customScalarAdapters, value.accentColors)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ExtraFragmentAdapter2, true))).toJson(writer,
        customScalarAdapters, value.images)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters,
        value.markings)
    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters,
        value.licenseTypes)
    writer.G("productPlacement")
    pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    writer.G("features")
    pb.b_2.a(pb.b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(TypenameSeriesAdapter, true)).toJson(writer, customScalarAdapters,
        value.video)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingAdapter2, true)).toJson(writer, customScalarAdapters,
        value.ageRating)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(ItemWithTypenameAdapter, true)).toJson(writer, customScalarAdapters,
        value.tracking)
    writer.G("endsAt")
    // endsAt uses the same TimestampType-based chain as on the read side, so both directions must
    // stay in step.
    pb.b_2.b(customScalarAdapters.h(TimestampType.Companion.type)).toJson(writer,
        customScalarAdapters, value.endsAt)
    writer.G("endsAtLabel")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.endsAtLabel)
    writer.G("parent")
    pb.b_2.b(pb.b_2.c(MediaItemAdapter, true)).toJson(writer, customScalarAdapters, value.parent)
  }
}
