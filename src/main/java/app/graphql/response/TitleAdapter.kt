/*
 * Maps SeriesFragment to and from JSON. fromJson loops on reader.b2(RESPONSE_NAMES), reading one
 * field per result from 0 to 15 into a local and leaving the loop on any other result. It then
 * calls pb.f_2.a for each of nine names whose local is still null and passes all sixteen locals to
 * SeriesFragment. toJson gives writer.G each of the sixteen names in list order, each followed by
 * its value through the same adapter expression fromJson uses, null values included.
 */
package app.graphql.response

import app.graphql.MarkingType

import app.graphql.response.ExtraFragment2.AgeRating2
import app.graphql.response.GenreV2Fragment.Name

import app.adapters.MarkingAdapter

object TitleAdapter : pb.a_2<SeriesFragment> {
  /**
   * Branch n of the when below reads the field named at position n here; for example, "ageRating"
   * sits at 13, which is why branch 13 fills ageRating. Reordering or inserting a name shifts
   * every later branch, and toJson repeats these names by hand.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "title",
    "description",
    "brands",
    "numberOfSeasons",
    "markings",
    "copyrights",
    "path",
    "productPlacement",
    "languages",
    "accentColors",
    "images",
    "ageRating",
    "genres",
    "trailer"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SeriesFragment {
    // Every local starts null, so a key never seen leaves it null, and a key seen twice keeps the
    // last value read.
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var brands: List<SeriesFragment.Brand?>? = null
    var numberOfSeasons: Int? = null
    var markings: List<MarkingType?>? = null
    var copyrights: List<String?>? = null
    var path: String? = null
    var productPlacement: Boolean? = null
    var languages: List<SeriesFragment.Language?>? = null
    var accentColors: List<SeriesFragment.AccentColor?>? = null
    var images: List<SeriesFragment.Image?>? = null
    var ageRating: SeriesFragment.AgeRating? = null
    var genres: List<SeriesFragment.Genre?>? = null
    var trailer: SeriesFragment.Trailer? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // Lists of objects are built as pb.b_2.a around pb.b_2.b around pb.b_2.c(adapter, flag).
        // The flag is true for every nested adapter except NameAdapter under languages, which
        // passes false.
        4 -> brands = pb.b_2.a(pb.b_2.b(pb.b_2.c(SportsMatchFragmentAdapter, true)))
            .fromJson(reader, customScalarAdapters)
        5 -> numberOfSeasons = pb.b_2.k.fromJson(reader, customScalarAdapters)
        // markings has pb.b_2.b on the outside, unlike the other lists, and it is not among the
        // names checked after the loop.
        6 -> markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter)))
            .fromJson(reader, customScalarAdapters)
        7 -> copyrights = pb.b_2.a(pb.b_2.i)
            .fromJson(reader, customScalarAdapters)
        8 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
        9 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
        10 -> languages = pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter, false)))
            .fromJson(reader, customScalarAdapters)
        11 -> accentColors = pb.b_2.a(pb.b_2.b(pb.b_2.c(AccentColorAdapter, true)))
            .fromJson(reader, customScalarAdapters)
        12 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetImageItemAdapter, true)))
            .fromJson(reader, customScalarAdapters)
        13 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingAdapter3, true))
            .fromJson(reader, customScalarAdapters)
        14 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaybackAdapter, true)))
            .fromJson(reader, customScalarAdapters)
        15 -> trailer = pb.b_2.b(pb.b_2.c(TrailerAdapter2, true))
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The nine fields checked here are exactly those read through an outer pb.b_2.a. description,
    // numberOfSeasons, markings, path, productPlacement, ageRating and trailer may stay null
    // without a pb.f_2.a call.
    if (__typename == null) {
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
    if (copyrights == null) {
      pb.f_2.a(reader, "copyrights")
    }
    if (languages == null) {
      pb.f_2.a(reader, "languages")
    }
    if (accentColors == null) {
      pb.f_2.a(reader, "accentColors")
    }
    if (images == null) {
      pb.f_2.a(reader, "images")
    }
    if (genres == null) {
      pb.f_2.a(reader, "genres")
    }
    // Arguments bind by position, so their order has to follow the SeriesFragment constructor; it
    // matches RESPONSE_NAMES order.
    return SeriesFragment(__typename, id, title, description, brands, numberOfSeasons, markings,
        copyrights, path, productPlacement, languages, accentColors, images, ageRating, genres,
        trailer)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SeriesFragment
  ) {
    // The names and adapter expressions here match fromJson one for one, so a new field needs a
    // RESPONSE_NAMES entry, a when branch, and a pair here.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(SportsMatchFragmentAdapter, true))).toJson(writer,
        customScalarAdapters, value.brands)
    writer.G("numberOfSeasons")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfSeasons)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer,
        customScalarAdapters, value.markings)
    writer.G("copyrights")
    pb.b_2.a(pb.b_2.i).toJson(writer, customScalarAdapters, value.copyrights)
    writer.G("path")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("productPlacement")
    pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
    writer.G("languages")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter, false))).toJson(writer, customScalarAdapters,
        value.languages)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(AccentColorAdapter, true))).toJson(writer,
        customScalarAdapters, value.accentColors)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetImageItemAdapter, true))).toJson(writer,
        customScalarAdapters, value.images)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingAdapter3, true)).toJson(writer, customScalarAdapters,
        value.ageRating)
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaybackAdapter, true))).toJson(writer,
        customScalarAdapters, value.genres)
    writer.G("trailer")
    pb.b_2.b(pb.b_2.c(TrailerAdapter2, true)).toJson(writer, customScalarAdapters,
        value.trailer)
  }
}
