package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.Genre1 as Genre
import app.graphql.query.GetSeriesQuery.Brand as Logo2
import app.graphql.query.GetSeriesQuery.Language as Language

import app.adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.query.GetSeriesQuery.AgeRating as AgeRatingWrapper2
import app.graphql.query.GetSeriesQuery.Image as BrandingWithVisualId
import app.graphql.query.GetSeriesQuery.Trailer as TrailerData
import app.graphql.query.GetSeriesQuery.Season1 as NumberedItem
import app.graphql.query.GetSeriesQuery.AvodSeason as SeasonResponse2
import app.graphql.query.GetSeriesQuery.SvodSeason as SeasonData
import app.graphql.MarkingType as Marking
import app.graphql.LicenseType
import app.graphql.query.GetSeriesQuery.WatchNext as Product
import app.graphql.query.GetSeriesQuery.Series
import app.graphql.query.GetSeriesQuery.Data
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableBooleanAdapter
import apollo.api.NullableIntAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import tb.JsonReader
import tb.JsonWriter

object ShowDetailsAdapter : Adapter<Series> {
  /**
   * Each name's index is the number selectName returns for it and the branch number in the when
   * below; inserting a name anywhere but at the end shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf("id", "title", "description", "markings", "path", "images", "numberOfSeasons", "brands", "languages", "productionCountries", "productionYear", "productPlacement", "watchNext", "trailer", "seasons", "avodSeasons", "svodSeasons", "genres", "ageRating", "copyrights", "tagline", "licenseTypes", "isBookmarked")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
    // Every field starts null so that absence can be detected after the loop; a name seen twice
    // keeps its last value.
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var markings: List<Marking?>? = null
    var path: String? = null
    var images: List<BrandingWithVisualId?>? = null
    var numberOfSeasons: Int? = null
    var brands: List<Logo2?>? = null
    var languages: List<Language?>? = null
    var productionCountries: List<String?>? = null
    var productionYear: String? = null
    var productPlacement: Boolean? = null
    var watchNext: Product? = null
    var trailer: TrailerData? = null
    var seasons: List<NumberedItem?>? = null
    var avodSeasons: List<SeasonResponse2?>? = null
    var svodSeasons: List<SeasonData?>? = null
    var genres: List<Genre?>? = null
    var ageRating: AgeRatingWrapper2? = null
    var copyrights: List<String?>? = null
    var tagline: String? = null
    var licenseTypes: List<LicenseType?>? = null
    var isBookmarked: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Adapter chains read from the innermost adapter outward: here each entry may be null, the
        // entries form a list, and the list itself may be null, so markings needs no check after
        // the loop.
        3 -> markings = MarkingAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // images has no outer nullable(): entries may be null, but the list is required, and the
        // missingField check below catches an absent one. brands, languages, seasons and genres
        // have the same shape.
        5 -> images = BrandingAdapter3.obj().nullable().list().fromJson(reader, customScalarAdapters)
        6 -> numberOfSeasons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> brands = ChannelLogoAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
        8 -> languages = NameAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
        // Entries may be null at this stage; the Series built below keeps only the non-null ones,
        // so ["DE", null, "AT"] becomes ["DE", "AT"].
        9 -> productionCountries = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
        10 -> productionYear = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> productPlacement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        12 -> watchNext = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // trailer and ageRating are the only fields read with obj(true) rather than obj(), and
        // toJson passes the same argument for both.
        13 -> trailer = TrailerDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        14 -> seasons = NumberedItemAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        // avodSeasons and svodSeasons, unlike seasons, end with nullable(), so a null or absent
        // list is accepted with no check.
        15 -> avodSeasons = SeasonResponseAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        16 -> svodSeasons = SeasonDataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        17 -> genres = NameTypeAdapter6.obj().nullable().list().fromJson(reader, customScalarAdapters)
        18 -> ageRating = AgeRatingWrapperAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        19 -> copyrights = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
        20 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Entries may be null but the list is required; it is the last of the ten fields checked
        // below.
        21 -> licenseTypes = LicenseTypeAdapter.nullable().list().fromJson(reader, customScalarAdapters)
        22 -> isBookmarked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The ten required fields are checked in this order, and missingField cannot return, so only
    // the first missing one is reported; passing these checks is what lets the values go to Series
    // as non-null.
    if (id == null) {
      missingField(reader, "id")
    }
    if (title == null) {
      missingField(reader, "title")
    }
    if (images == null) {
      missingField(reader, "images")
    }
    if (brands == null) {
      missingField(reader, "brands")
    }
    if (languages == null) {
      missingField(reader, "languages")
    }
    if (productionCountries == null) {
      missingField(reader, "productionCountries")
    }
    if (seasons == null) {
      missingField(reader, "seasons")
    }
    if (genres == null) {
      missingField(reader, "genres")
    }
    if (copyrights == null) {
      missingField(reader, "copyrights")
    }
    if (licenseTypes == null) {
      missingField(reader, "licenseTypes")
    }
    // filterNotNull turns each List<String?> into a list without nulls, which can shorten it. A
    // later toJson writes that shorter list, so null entries from the input do not survive a round
    // trip.
    return Series(id = id, title = title, description = description, markings = markings, path = path, images = images, numberOfSeasons =
        numberOfSeasons, brands = brands, languages = languages, productionCountries = productionCountries.filterNotNull(), productionYear = productionYear,
        productPlacement = productPlacement, watchNext = watchNext, trailer = trailer, seasons = seasons, avodSeasons = avodSeasons,
        svodSeasons = svodSeasons, genres = genres, ageRating = ageRating, copyrights = copyrights.filterNotNull(), tagline = tagline, licenseTypes =
        licenseTypes, isBookmarked = isBookmarked)
  }

  /**
   * The writer must already be inside an open object. Every name is written, whatever its value,
   * in RESPONSE_NAMES order; null values go through nullable adapters instead of being skipped.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Series,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("markings")
    MarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
    writer.name("path")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    writer.name("images")
    BrandingAdapter3.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
    writer.name("numberOfSeasons")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfSeasons)
    writer.name("brands")
    ChannelLogoAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
    writer.name("languages")
    NameAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters, value.languages)
    writer.name("productionCountries")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.productionCountries)
    writer.name("productionYear")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productionYear)
    writer.name("productPlacement")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    writer.name("watchNext")
    ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.watchNext)
    writer.name("trailer")
    TrailerDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trailer)
    writer.name("seasons")
    NumberedItemAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.seasons)
    writer.name("avodSeasons")
    SeasonResponseAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.avodSeasons)
    writer.name("svodSeasons")
    SeasonDataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.svodSeasons)
    writer.name("genres")
    NameTypeAdapter6.obj().nullable().list().toJson(writer, customScalarAdapters, value.genres)
    writer.name("ageRating")
    AgeRatingWrapperAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.ageRating)
    writer.name("copyrights")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.copyrights)
    writer.name("tagline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    writer.name("licenseTypes")
    LicenseTypeAdapter.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
    writer.name("isBookmarked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
  }
}
