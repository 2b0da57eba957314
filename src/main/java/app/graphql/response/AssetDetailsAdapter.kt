/*
 * Reads and writes a MovieFragment2 asset record with nineteen fields. fromJson keeps one nullable
 * local per field and fills them in a single loop over the object. It then checks the required
 * fields and builds MovieFragment2. Nested objects and lists go through other adapters in this
 * package, such as ContentRefAdapter2, TrackingAdapter and MovieFragmentAdapter. toJson writes
 * every key in RESPONSE_NAMES order.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import app.graphql.TimestampType

object AssetDetailsAdapter : pb.a_2<MovieFragment2> {
  /**
   * Each name's position here is its branch number in fromJson's when, so adding, removing or
   * reordering a name means renumbering every later branch.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "title", "description",
      "studioBrand", "brands", "markings", "licenseTypes",
      "productPlacement", "features", "endsAt", "endsAtLabel",
      "accentColors", "images", "video", "ageRating",
      "genres", "tracking", "trailer")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      MovieFragment2 {
    // Every local starts null so the checks after the loop can tell an absent field from a read
    // one. A key that appears twice keeps the value read last.
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var studioBrand: String? = null
    var brands: List<MovieFragment2.Brand>? = null
    var markings: List<MarkingType>? = null
    var licenseTypes: List<LicenseType>? = null
    var productPlacement: Boolean? = null
    var features: List<FeatureType>? = null
    var endsAt: Long? = null
    var endsAtLabel: String? = null
    var accentColors: List<MovieFragment2.AccentColor>? = null
    var images: List<MovieFragment2.Image>? = null
    var video: MovieFragment2.Video? = null
    var ageRating: MovieFragment2.AgeRating? = null
    var genres: List<MovieFragment2.Genre>? = null
    var tracking: MovieFragment2.Tracking? = null
    var trailer: MovieFragment2.Trailer? = null
    // The loop's only exit is the else branch, so any result of reader.b2 outside 0..18 ends
    // reading.
    while(true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // description and studioBrand use pb.b_2.i, whereas required strings such as id and title
        // use pb.b_2.a. The nullable ones are also left out of the checks below.
        3 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        4 -> studioBrand = pb.b_2.i.fromJson(reader, customScalarAdapters)
        5 -> brands = pb.b_2.a(pb.b_2.c(ContentRefAdapter2, true))
            .fromJson(reader, customScalarAdapters)
        // markings is the only list with pb.b_2.b as its outer wrapper. It is not among the
        // required checks, so it may stay null.
        6 -> markings = pb.b_2.b(pb.b_2.a(MarkingAdapter)).fromJson(
            reader, customScalarAdapters)
        7 -> licenseTypes = pb.b_2.a(EnumValueFourteenAdapter).fromJson(reader,
            customScalarAdapters)
        8 -> productPlacement = pb.b_2.l.fromJson(reader,
            customScalarAdapters)
        9 -> features = pb.b_2.a(EnumValueTwoAdapter).fromJson(reader, customScalarAdapters)
        // endsAt is the only custom scalar here. Its adapter comes from customScalarAdapters.h for
        // TimestampType.type, and toJson fetches it the same way, so both directions depend on
        // what that instance holds for this type.
        10 -> endsAt = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
            .fromJson(reader, customScalarAdapters)
        11 -> endsAtLabel =
            pb.b_2.i.fromJson(reader, customScalarAdapters)
        12 -> accentColors =
            pb.b_2.a(pb.b_2.c(TeaserColorAdapter, true)).fromJson(reader,
            customScalarAdapters)
        13 -> images = pb.b_2.a(pb.b_2.c(TypenameEntryAdapter, true)).fromJson(reader,
            customScalarAdapters)
        // video, ageRating, tracking and trailer are single nested objects, each optional and
        // wrapped the same way; the other nested values are lists.
        14 -> video =
            pb.b_2.b(pb.b_2.c(MovieFragmentAdapter2, true)).fromJson(reader,
            customScalarAdapters)
        15 -> ageRating =
            pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).fromJson(reader,
            customScalarAdapters)
        16 -> genres = pb.b_2.a(pb.b_2.c(AssetRefAdapter, true)).fromJson(reader, customScalarAdapters)
        17 -> tracking =
            pb.b_2.b(pb.b_2.c(TrackingAdapter, true)).fromJson(reader,
            customScalarAdapters)
        18 -> trailer =
            pb.b_2.b(pb.b_2.c(MovieFragmentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Nine fields are required: __typename, id, title, brands, licenseTypes, features,
    // accentColors, images and genres. For example, a response without title leaves title null, so
    // pb.f_2.a gets "title" before the !! in the constructor call.
    __typename.let {
      if(it == null) {
        pb.f_2.a(reader, "__typename")
      }
    }
    id.let {
      if(it == null) {
        pb.f_2.a(reader, "id")
      }
    }
    title.let {
      if(it == null) {
        pb.f_2.a(reader, "title")
      }
    }
    brands.let {
      if(it == null) {
        pb.f_2.a(reader, "brands")
      }
    }
    licenseTypes.let {
      if(it == null) {
        pb.f_2.a(reader, "licenseTypes")
      }
    }
    features.let {
      if(it == null) {
        pb.f_2.a(reader, "features")
      }
    }
    accentColors.let {
      if(it == null) {
        pb.f_2.a(reader, "accentColors")
      }
    }
    images.let {
      if(it == null) {
        pb.f_2.a(reader, "images")
      }
    }
    genres.let {
      if(it == null) {
        pb.f_2.a(reader, "genres")
      }
    }
    // The other ten fields, such as description, markings, endsAt, video and trailer, are passed
    // as read and may be null in the result.
    return MovieFragment2(__typename!!, id!!, title!!, description, studioBrand, brands!!,
        markings, licenseTypes!!, productPlacement, features!!, endsAt, endsAtLabel, accentColors!!,
        images!!, video, ageRating, genres!!, tracking, trailer)
  }

  /**
   * Writes all nineteen keys in RESPONSE_NAMES order, including those whose value is null.
   */
  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: MovieFragment2,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
    writer.G("studioBrand")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.studioBrand)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentRefAdapter2, true))).toJson(writer, customScalarAdapters, value.brands)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer,
        customScalarAdapters, value.markings)
    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
    writer.G("productPlacement")
    pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    writer.G("features")
    pb.b_2.a(pb.b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
    writer.G("endsAt")
    pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer,
        customScalarAdapters, value.endsAt)
    writer.G("endsAtLabel")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.endsAtLabel)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TeaserColorAdapter, true))).toJson(writer, customScalarAdapters, value.accentColors)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameEntryAdapter, true))).toJson(writer, customScalarAdapters, value.images)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(MovieFragmentAdapter2, true)).toJson(writer, customScalarAdapters,
        value.video)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).toJson(writer,
        customScalarAdapters, value.ageRating)
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetRefAdapter, true))).toJson(writer, customScalarAdapters, value.genres)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(TrackingAdapter, true)).toJson(writer, customScalarAdapters,
        value.tracking)
    writer.G("trailer")
    pb.b_2.b(pb.b_2.c(MovieFragmentAdapter, true)).toJson(writer, customScalarAdapters,
        value.trailer)
  }
}
