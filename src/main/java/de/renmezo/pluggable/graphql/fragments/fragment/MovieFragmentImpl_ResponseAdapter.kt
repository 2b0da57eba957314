/*
 * Converts a movie fragment between its JSON response form and its Kotlin model, in both
 * directions, with one adapter object per nested type. Each fromJson fills one nullable local per
 * field, using the position that selectName returns for the current name in RESPONSE_NAMES, and
 * leaves its loop on any other result. It then builds the model, and !! rejects any required field
 * that never appeared. Each toJson writes the same names in the same order and hands nested
 * objects, lists, enums and custom scalars to adapters built from Adapters.list, Adapters.nullable
 * and Adapters.obj. AgeRating and Asset pair a __typename with an embedded fragment that is read
 * from, and written into, the same JSON object.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ColorScalar
import types.ImageType
import types.LicenseType
import types.LivestreamQuality
import types.LongScalar
import types.MarkerType

import typeadapters.ImageTypeAdapter
import typeadapters.LicenseTypeAdapter
import typeadapters.LivestreamQualityAdapter
import typeadapters.MarkerTypeAdapter
import typeadapters.MarkingAdapter

import o9.Adapter
import o9.Adapters
import o9.CustomScalarAdapters
import o9.m_2

import s9.JsonReader
import s9.JsonWriter

/**
 * Holds the adapters as stateless singletons that refer to each other by name: MovieFragment uses
 * Genre, Image and Brand, and Brand uses Logo and Livestream. Renaming one object means updating
 * every Adapters.obj call that names it.
 */
@Suppress("unused", "RemoveRedundantQualifierName")
object MovieFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level movie object. It reads twenty-one named fields and hands each nested
   * value to the matching adapter further down in this object.
   */
  object MovieFragment :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment> {
    /**
     * The position of each name is the branch number in fromJson's when. "productionYear" sits at
     * index 8, so selectName returning 8 assigns productionYear. Inserting or reordering a name
     * without renumbering the branches sends values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "markings", "description",
        "keywords", "genres", "images", "licenseTypes", "productionYear", "productionCountries",
        "video", "brands", "ageRating", "copyrights", "tagline", "tracking", "watchNext",
        "productPlacement", "trailer", "path", "languages")

    /**
     * Fields can arrive in any order because the loop matches them by index, not by their place in
     * the stream. A field that never appears keeps its null starting value, which is harmless for
     * optional fields and fails the constructor call for required ones.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment {
      // Every local starts as null so that the constructor call can tell a field that was never
      // read from one that was.
      var id: String? = null
      var title: String? = null
      // The element type of the markings list is only known to the markings adapter.
      var markings: List<*>? = null
      var description: String? = null
      var keywords: List<String?>? = null
      var genres: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Genre?>? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image?>? = null
      var licenseTypes: List<LicenseType?>? = null
      // productionYear is kept as a nullable String, not a number, and this adapter does no
      // parsing of it.
      var productionYear: String? = null
      var productionCountries: List<String?>? = null
      var video: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video? = null
      var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Brand?>? = null
      var ageRating: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.AgeRating? = null
      var copyrights: List<String?>? = null
      var tagline: String? = null
      var tracking: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Tracking? = null
      var watchNext: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.WatchNext? = null
      var productPlacement: Boolean? = null
      var trailer: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Trailer? = null
      var path: String? = null
      var languages: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Language?>? = null

      // The loop runs once per recognized name. Any selectName result outside 0 to 20 falls to
      // else and ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Both layers are wrapped in nullable, so the whole markings list may be null and so may
          // each of its elements.
          2 -> markings =
              Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).fromJson(
              reader, customScalarAdapters)
          3 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike markings, this list adapter is not wrapped in nullable, so the list itself is
          // treated as present and only its strings may be null.
          4 -> keywords = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
              customScalarAdapters)
          // Each genre entry may be null. Non-null entries are read as nested objects by the Genre
          // adapter below.
          5 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre))).fromJson(reader,
              customScalarAdapters)
          6 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader,
              customScalarAdapters)
          // License types are enum values read by LicenseTypeAdapter, and any single element may
          // be null.
          7 -> licenseTypes =
              Adapters.list(Adapters.nullable(LicenseTypeAdapter)).fromJson(reader,
              customScalarAdapters)
          8 -> productionYear = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> productionCountries = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
              customScalarAdapters)
          // The Video adapter below handles the nested licenses and markers lists. A null or
          // absent video leaves this local null.
          10 -> video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          11 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand))).fromJson(reader,
              customScalarAdapters)
          // The true argument to Adapters.obj appears only for AgeRating and Asset. Those are the
          // two adapters whose fromJson call reader.q() and then pass the same reader to a
          // fragment adapter.
          12 -> ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          13 -> copyrights = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
              customScalarAdapters)
          14 -> tagline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> tracking = Adapters.nullable(Adapters.obj(Tracking)).fromJson(reader,
              customScalarAdapters)
          16 -> watchNext = Adapters.nullable(Adapters.obj(WatchNext)).fromJson(reader,
              customScalarAdapters)
          // productPlacement stays a nullable Boolean, so an absent value and false remain
          // distinct.
          17 -> productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Trailer has its own Image1 and Video1 adapters, which read fewer fields than Image and
          // Video.
          18 -> trailer = Adapters.nullable(Adapters.obj(Trailer)).fromJson(reader,
              customScalarAdapters)
          19 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> languages = Adapters.list(Adapters.nullable(Adapters.obj(Language))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment(
        id = id!!,
        title = title!!,
        markings = markings as List<Nothing?>?,
        description = description,
        keywords = keywords!!,
        genres = genres!!,
        images = images!!,
        licenseTypes = licenseTypes!!,
        productionYear = productionYear,
        productionCountries = productionCountries!!,
        video = video,
        brands = brands!!,
        ageRating = ageRating,
        copyrights = copyrights!!,
        tagline = tagline,
        tracking = tracking,
        watchNext = watchNext,
        productPlacement = productPlacement,
        trailer = trailer,
        path = path,
        languages = languages!!
      )
    }

    /**
     * Writes name/value pairs in the same order as RESPONSE_NAMES, with no object braces of its
     * own. The writer must therefore already be inside the enclosing object when this is called.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment
    ) {
      // Each writer.name call is unconditional, so every key is named even when its value is null;
      // the paired adapter then writes the value.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("markings")
      // Uses the same composed adapter as fromJson, so a value written here reads back through the
      // same nullable and list layers.
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer,
          customScalarAdapters, value.markings)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("keywords")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.keywords)
      writer.name("genres")
      Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters,
          value.genres)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters,
          value.images)
      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters,
          value.licenseTypes)
      writer.name("productionYear")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.productionYear)
      writer.name("productionCountries")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.productionCountries)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters,
          value.brands)
      writer.name("ageRating")
      // The AgeRating adapter writes __typename and then the fragment's fields, all into this one
      // object.
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("copyrights")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.copyrights)
      writer.name("tagline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking)).toJson(writer, customScalarAdapters, value.tracking)
      writer.name("watchNext")
      Adapters.nullable(Adapters.obj(WatchNext)).toJson(writer, customScalarAdapters,
          value.watchNext)
      writer.name("productPlacement")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
      writer.name("trailer")
      Adapters.nullable(Adapters.obj(Trailer)).toJson(writer, customScalarAdapters, value.trailer)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("languages")
      Adapters.list(Adapters.nullable(Adapters.obj(Language))).toJson(writer, customScalarAdapters,
          value.languages)
    }
  }

  /**
   * Adapter for one brand entry. id, logo and title are required, while livestream and logoOpacity
   * may be absent or null.
   */
  object Brand :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Brand> {
    /**
     * Indices 0 to 4 map, in this order, to the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "title", "livestream",
        "logoOpacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Brand {
      var id: String? = null
      var logo: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Logo? = null
      var title: String? = null
      var livestream: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Livestream? = null
      var logoOpacity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Logo is read with Adapters.obj but without nullable, which matches the logo!! check
          // below that treats it as required.
          1 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> livestream = Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader,
              customScalarAdapters)
          // logoOpacity is a nullable Int taken as-is; no range is applied to it here.
          4 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A brand such as {"id":"b1","title":"News"} with no logo key fails at logo!! with a
      // NullPointerException.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Brand(
        id = id!!,
        logo = logo!!,
        title = title!!,
        livestream = livestream,
        logoOpacity = logoOpacity
      )
    }

    /**
     * Mirrors fromJson's order and writes the required logo through the same Logo adapter used for
     * reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Brand
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters,
          value.livestream)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Adapter for a brand logo. All three of its fields are required.
   */
  object Logo :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "accentColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Logo {
      var id: String? = null
      var url: String? = null
      var accentColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // accentColor is converted by whatever adapter customScalarAdapters has registered under
          // ColorScalar.key(). That lookup is repeated on every call.
          2 -> accentColor =
              customScalarAdapters.responseAdapterFor<String>(ColorScalar.key()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // All three fields use !!, so a logo missing its accent color is rejected just like one
      // missing its url.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Logo(
        id = id!!,
        url = url!!,
        accentColor = accentColor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Logo
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("accentColor")
      // The value is encoded by the same registered adapter that fromJson uses to decode it.
      customScalarAdapters.responseAdapterFor<String>(ColorScalar.key()).toJson(writer,
          customScalarAdapters, value.accentColor)
    }
  }

  /**
   * Adapter for a brand's livestream. id and title are required; agofCode and quality are
   * optional.
   */
  object Livestream :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf("id", "agofCode", "title", "quality")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Livestream {
      var id: String? = null
      var agofCode: String? = null
      var title: String? = null
      var quality: LivestreamQuality? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // quality is an enum read by LivestreamQualityAdapter and wrapped in nullable, so a null
          // quality is allowed.
          3 -> quality = Adapters.nullable(LivestreamQualityAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are asserted, so a livestream without agofCode or quality still builds.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Livestream(
        id = id!!,
        agofCode = agofCode,
        title = title!!,
        quality = quality
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Livestream
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      Adapters.nullable(LivestreamQualityAdapter).toJson(writer, customScalarAdapters,
          value.quality)
    }
  }

  /**
   * Adapter for a movie image, and all three of its fields are required. Unlike Image1, which
   * Trailer uses, it also reads a type and a color-scalar accentColor.
   */
  object Image :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url", "type", "accentColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image {
      var url: String? = null
      var type: ImageType? = null
      var accentColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // type is read without a nullable wrapper and is asserted with !! below.
          1 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> accentColor =
              customScalarAdapters.responseAdapterFor<String>(ColorScalar.key()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // An image missing url, type or accentColor throws here. An image that is null as a whole is
      // handled one level up, by the nullable element adapter in MovieFragment.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image(
        url = url!!,
        type = type!!,
        accentColor = accentColor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(ColorScalar.key()).toJson(writer,
          customScalarAdapters, value.accentColor)
    }
  }

  /**
   * Adapter for a genre with two optional strings. An empty JSON object yields a Genre with both
   * fields null and never throws for missing fields.
   */
  object Genre :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("type", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Genre {
      var type: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Genre(
        type = type,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Genre
    ) {
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the main video, where only id is required. The licenses and markers lists may each
   * be null as a whole or per element.
   */
  object Video :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "licenses", "markers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.License?>? = null
      var markers: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Marker?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a nullable Int taken as-is; this adapter does no unit conversion.
          1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Each non-null license entry is read by the License adapter below.
          2 -> licenses =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).fromJson(
              reader, customScalarAdapters)
          3 -> markers =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).fromJson(
              reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id!! can fail here. A video with just an id builds with null duration, licenses and
      // markers.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video(
        id = id!!,
        duration = duration,
        licenses = licenses,
        markers = markers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("licenses")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer,
          customScalarAdapters, value.licenses)
      writer.name("markers")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).toJson(writer,
          customScalarAdapters, value.markers)
    }
  }

  /**
   * Adapter for one license window. Its dates are Long values read through the custom scalar
   * adapter registered under LongScalar.key().
   */
  object License :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.License> {
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.License {
      var startDate: Long? = null
      var endDate: Long? = null
      var type: LicenseType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here the registered Long adapter is wrapped in nullable, unlike the color adapter in
          // Logo and Image, so a null date is accepted.
          0 -> startDate =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LongScalar.key())).fromJson(
              reader, customScalarAdapters)
          1 -> endDate =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LongScalar.key())).fromJson(
              reader, customScalarAdapters)
          2 -> type = Adapters.nullable(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are optional, so License never throws for missing fields. No check is
      // made that startDate comes before endDate.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.License(
        startDate = startDate,
        endDate = endDate,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.License
    ) {
      writer.name("startDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LongScalar.key())).toJson(writer,
          customScalarAdapters, value.startDate)
      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LongScalar.key())).toJson(writer,
          customScalarAdapters, value.endDate)
      writer.name("type")
      Adapters.nullable(LicenseTypeAdapter).toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for one time marker in a video. All of its fields are optional.
   */
  object Marker :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Marker> {
    /**
     * end is at index 1 and start at index 2. Swapping these two names without swapping the
     * branches would swap the two values.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Marker {
      var type: MarkerType? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.nullable(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> end = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the marker from whatever was found. start and end are not compared to each other.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Marker
    ) {
      writer.name("type")
      Adapters.nullable(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.name("end")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("source")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * Adapter for a trailer image holding only an id and a url, both required.
   */
  object Image1 :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image1 {
      var id: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are asserted with !!, so an image without a url throws.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image1(
        id = id!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image1
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for a trailer video with a required id and an optional duration. It reads none of the
   * licenses and markers that Video reads.
   */
  object Video1 :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video1 {
      var id: String? = null
      var duration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is asserted, so duration may be absent.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video1(
        id = id!!,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video1
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Adapter for the trailer. id, title and the images list are required, while video may be null.
   */
  object Trailer :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Trailer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "images", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Trailer {
      var id: String? = null
      var title: String? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Image1?>? = null
      var video: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Video1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Images here go through Image1, not Image, so they carry no type or accentColor.
          2 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image1))).fromJson(reader,
              customScalarAdapters)
          3 -> video = Adapters.nullable(Adapters.obj(Video1)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A trailer whose images key never appears throws at images!!, while a present but empty
      // list passes.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Trailer(
        id = id!!,
        title = title!!,
        images = images!!,
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Trailer
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image1))).toJson(writer, customScalarAdapters,
          value.images)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video1)).toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Adapter for a language with a single optional name. An object without that name yields a
   * Language whose name is null.
   */
  object Language :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Language> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Language
        {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Language(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Language
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter that pairs the object's __typename with an AgeRatingFragment, which
   * AgeRatingFragmentImpl_ResponseAdapter parses from the same JSON object.
   */
  object AgeRating :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.AgeRating> {
    /**
     * Only __typename is listed here; the rating's other fields are left to the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.AgeRating
         {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields.
      reader.q()
      // The fragment adapter receives the same reader and customScalarAdapters, so any custom
      // scalars inside the fragment resolve against the same registry.
      val ageRatingFragment =
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! makes the type name required. A missing one throws a NullPointerException
      // only after the fragment has already been parsed.
      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.AgeRating(
        __typename = __typename!!,
        ageRatingFragment = ageRatingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.AgeRating
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name comes before this call, so the fragment's fields are written into the same
      // object as __typename rather than under a key of their own.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  /**
   * Adapter for the watch-next asset. It keeps the __typename and, only when the type check
   * passes, a MovieWatchNextFragment parsed from the same object.
   */
  object Asset :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Asset> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Asset {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This stays null whenever the check below is false, and the Asset is then built with
      // __typename alone.
      var movieWatchNextFragment: MovieWatchNextFragment? = null

      // A missing __typename throws IllegalStateException here, before the check that needs it.
      // From this point the compiler treats __typename as non-null, which is why the constructor
      // below needs no !!.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // The watch-next fragment only applies when the asset is a Movie.
      if (m_2.b(m_2.e("Movie"), customScalarAdapters.e().c(),
              __typename, customScalarAdapters.e(), null)) {
        // reader.q() is called only inside this branch. When the check is false, no second adapter
        // reads this object.
        reader.q()
        movieWatchNextFragment =
            MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.fromJson(reader,
            customScalarAdapters)
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Asset(
        __typename = __typename,
        movieWatchNextFragment = movieWatchNextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Asset
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written only when it is present, mirroring fromJson, which parses it only
      // when the check passes. Its fields go into the same object as __typename, with no key of
      // their own.
      if (value.movieWatchNextFragment != null)
      MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.toJson(writer,
          customScalarAdapters, value.movieWatchNextFragment)
    }
  }

  /**
   * Adapter for the watch-next teaser, where all four fields are optional. asset goes through the
   * Asset adapter with the same true flag that is passed for AgeRating.
   */
  object WatchNext :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf("label", "isSubscriptionRequired",
        "isRegistrationRequired", "asset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.WatchNext {
      var label: String? = null
      // The two requirement flags stay nullable Booleans, so an absent flag is never turned into
      // false.
      var isSubscriptionRequired: Boolean? = null
      var isRegistrationRequired: Boolean? = null
      var asset: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Asset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSubscriptionRequired = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> isRegistrationRequired = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> asset = Adapters.nullable(Adapters.obj(Asset, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.WatchNext(
        label = label,
        isSubscriptionRequired = isSubscriptionRequired,
        isRegistrationRequired = isRegistrationRequired,
        asset = asset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.WatchNext
    ) {
      writer.name("label")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("isSubscriptionRequired")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isSubscriptionRequired)
      writer.name("isRegistrationRequired")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isRegistrationRequired)
      writer.name("asset")
      Adapters.nullable(Adapters.obj(Asset, true)).toJson(writer, customScalarAdapters, value.asset)
    }
  }

  /**
   * Adapter for tracking identifiers made of three optional strings. An empty object yields a
   * Tracking with all fields null.
   */
  object Tracking :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("agofCode", "externalAssetId", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Tracking
        {
      var agofCode: String? = null
      var externalAssetId: String? = null
      var brand: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> externalAssetId = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> brand = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Tracking(
        agofCode = agofCode,
        externalAssetId = externalAssetId,
        brand = brand
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.MovieFragment.Tracking
    ) {
      // Writes the three names in list order whether or not their values are null.
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("externalAssetId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalAssetId)
      writer.name("brand")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }
}
