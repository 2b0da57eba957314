/*
 * Converts a MovieFragment and every nested object it holds between a sequence of named fields and
 * Kotlin values, with one adapter object per type. Each adapter has a fromJson that maps field
 * names to positions in its RESPONSE_NAMES list, fills nullable locals and then builds the value.
 * Each adapter's toJson writes the same fields back in that list's order, using the same adapter
 * expression for each field. Nested objects are read by passing the same reader down to the
 * sibling adapter. AgeRating, Tracking, Trailer and Asset read only __typename and then hand the
 * reader on to a separate fragment adapter.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueSixAdapter
import app.adapters.EnumValueThirteenAdapter
import adapters.MarkerType2Adapter
import app.adapters.MarkingAdapter
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType as Marking
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Holds the adapter for the root MovieFragment and one adapter for each nested type it reaches;
 * the adapters refer to each other by object name, so renaming one means updating every adapter
 * expression that wraps it.
 */
object MovieFragmentImpl_ResponseAdapter {
  /**
   * Root adapter. Its fromJson and toJson are the entry points; every other object here is reached
   * only through the adapter expressions built in these two methods.
   */
  object MovieFragment : a_2<de.ixviren.graphql.schema.fragment.MovieFragment> {
    /**
     * The position of each name is the branch number in fromJson's when, so inserting or
     * reordering a name shifts every later index; add new names at the end, add the matching
     * branch, and write the field at the same point in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "markings", "description", "keywords", "genres", "images", "licenseTypes", "productionYear", "productionCountries", "video", "brands", "ageRating", "copyrights", "tagline", "tracking", "watchNext", "productPlacement", "trailer", "path", "languages")

    /**
     * Starts every field as null, fills the fields the reader reports, then builds the result. A
     * field that never appears stays null; whether that is accepted depends on the fallback used
     * for it in the constructor call.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment {
      var _id: String? = null
      var _title: String? = null
      var _markings: List<Marking?>? = null
      var _description: String? = null
      var _keywords: List<String?>? = null
      var _genres: List<de.ixviren.graphql.schema.fragment.MovieFragment.Genre?>? = null
      var _images: List<de.ixviren.graphql.schema.fragment.MovieFragment.Image?>? = null
      var _licenseTypes: List<LicenseType?>? = null
      var _productionYear: String? = null
      var _productionCountries: List<String?>? = null
      var _video: de.ixviren.graphql.schema.fragment.MovieFragment.Video? = null
      var _brands: List<de.ixviren.graphql.schema.fragment.MovieFragment.Brand?>? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.MovieFragment.AgeRating? = null
      var _copyrights: List<String?>? = null
      var _tagline: String? = null
      var _tracking: de.ixviren.graphql.schema.fragment.MovieFragment.Tracking? = null
      var _watchNext: de.ixviren.graphql.schema.fragment.MovieFragment.WatchNext? = null
      var _productPlacement: Boolean? = null
      var _trailer: de.ixviren.graphql.schema.fragment.MovieFragment.Trailer? = null
      var _path: String? = null
      var _languages: List<de.ixviren.graphql.schema.fragment.MovieFragment.Language?>? = null
      // Each pass asks the reader for the next field as an index into RESPONSE_NAMES, and any
      // result other than 0 to 20 ends the loop. If the same index comes back twice, the later
      // assignment overwrites the earlier one.
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _title = b_2.a.fromJson(reader, customScalarAdapters)
          // Markings has one more b_2.b layer around its list than keywords has; markings is also
          // passed to the constructor without a fallback, while keywords is not, so this outer
          // layer has to stay consistent with the constructor argument.
          2 -> _markings = b_2.b(b_2.a(b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
          3 -> _description = b_2.i.fromJson(reader, customScalarAdapters)
          4 -> _keywords = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
          5 -> _genres = b_2.a(b_2.b(b_2.c(Genre))).fromJson(reader, customScalarAdapters)
          6 -> _images = b_2.a(b_2.b(b_2.c(Image))).fromJson(reader, customScalarAdapters)
          7 -> _licenseTypes = b_2.a(b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
          8 -> _productionYear = b_2.i.fromJson(reader, customScalarAdapters)
          9 -> _productionCountries = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
          10 -> _video = b_2.b(b_2.c(Video)).fromJson(reader, customScalarAdapters)
          11 -> _brands = b_2.a(b_2.b(b_2.c(Brand))).fromJson(reader, customScalarAdapters)
          // The extra true argument appears only for AgeRating, Tracking, Trailer and Asset, the
          // four adapters whose fromJson reads __typename and then passes the reader to another
          // fragment adapter.
          12 -> _ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          13 -> _copyrights = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
          14 -> _tagline = b_2.i.fromJson(reader, customScalarAdapters)
          15 -> _tracking = b_2.b(b_2.c(Tracking, true)).fromJson(reader, customScalarAdapters)
          16 -> _watchNext = b_2.b(b_2.c(WatchNext)).fromJson(reader, customScalarAdapters)
          17 -> _productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
          18 -> _trailer = b_2.b(b_2.c(Trailer, true)).fromJson(reader, customScalarAdapters)
          19 -> _path = b_2.i.fromJson(reader, customScalarAdapters)
          20 -> _languages = b_2.a(b_2.b(b_2.c(Language))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field read through a chain that starts with b_2.b, b_2.i, b_2.k or b_2.l goes in as
      // read, null included. The others get pb.f_2.a with the reader and the field name when null.
      // For example, a response without "genres" leaves _genres null, so the genres argument comes
      // from pb.f_2.a(reader, "genres").
      return de.ixviren.graphql.schema.fragment.MovieFragment(
        id = _id ?: pb.f_2.a(reader, "id"),
        title = _title ?: pb.f_2.a(reader, "title"),
        markings = _markings,
        description = _description,
        keywords = _keywords ?: pb.f_2.a(reader, "keywords"),
        genres = _genres ?: pb.f_2.a(reader, "genres"),
        images = _images ?: pb.f_2.a(reader, "images"),
        licenseTypes = _licenseTypes ?: pb.f_2.a(reader, "licenseTypes"),
        productionYear = _productionYear,
        productionCountries = _productionCountries ?: pb.f_2.a(reader, "productionCountries"),
        video = _video,
        brands = _brands ?: pb.f_2.a(reader, "brands"),
        ageRating = _ageRating,
        copyrights = _copyrights ?: pb.f_2.a(reader, "copyrights"),
        tagline = _tagline,
        tracking = _tracking,
        watchNext = _watchNext,
        productPlacement = _productPlacement,
        trailer = _trailer,
        path = _path,
        languages = _languages ?: pb.f_2.a(reader, "languages")
      )
    }

    /**
     * Writes every field name followed by its value, in RESPONSE_NAMES order, including fields
     * whose value is null; the adapter chosen for the field decides what a null becomes. Each
     * chain here must match the one used for the same field in fromJson, or written data will not
     * read back.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.G("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("keywords")
      b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.G("genres")
      b_2.a(b_2.b(b_2.c(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("images")
      b_2.a(b_2.b(b_2.c(Image))).toJson(writer, customScalarAdapters, value.images)
      writer.G("licenseTypes")
      b_2.a(b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("productionYear")
      b_2.i.toJson(writer, customScalarAdapters, value.productionYear)
      writer.G("productionCountries")
      b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.productionCountries)
      writer.G("video")
      b_2.b(b_2.c(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.G("brands")
      b_2.a(b_2.b(b_2.c(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("copyrights")
      b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.copyrights)
      writer.G("tagline")
      b_2.i.toJson(writer, customScalarAdapters, value.tagline)
      writer.G("tracking")
      b_2.b(b_2.c(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.G("watchNext")
      b_2.b(b_2.c(WatchNext)).toJson(writer, customScalarAdapters, value.watchNext)
      writer.G("productPlacement")
      b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
      writer.G("trailer")
      b_2.b(b_2.c(Trailer, true)).toJson(writer, customScalarAdapters, value.trailer)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.G("languages")
      b_2.a(b_2.b(b_2.c(Language))).toJson(writer, customScalarAdapters, value.languages)
    }
  }

  /**
   * Both fields are optional, so an object with neither name still yields Genre(type = null, name
   * = null).
   */
  object Genre : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("type", "name")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Genre {
      var _type: String? = null
      var _name: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _type = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> _name = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Genre(
        type = _type,
        name = _name
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Genre) {
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * All four fields are required: each one that is missing gets its fallback from pb.f_2.a under
   * its own name.
   */
  object Image : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url", "type", "lightAccentColor", "darkAccentColor")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Image {
      var _url: String? = null
      var _type: ImageType? = null
      var _lightAccentColor: String? = null
      var _darkAccentColor: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
          // Type uses EnumValueSixAdapter directly with no wrapping, the same bare form as Brand's
          // logo, and like logo it receives a fallback when missing.
          1 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lightAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> _darkAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: if the object carries url, type and lightAccentColor but not darkAccentColor, the
      // first three come from the reader and darkAccentColor comes from pb.f_2.a(reader,
      // "darkAccentColor").
      return de.ixviren.graphql.schema.fragment.MovieFragment.Image(
        url = _url ?: pb.f_2.a(reader, "url"),
        type = _type ?: pb.f_2.a(reader, "type"),
        lightAccentColor = _lightAccentColor ?: pb.f_2.a(reader, "lightAccentColor"),
        darkAccentColor = _darkAccentColor ?: pb.f_2.a(reader, "darkAccentColor")
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Image) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
      writer.G("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("lightAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.G("darkAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.darkAccentColor)
    }
  }

  /**
   * Only id is required; duration, licenses and markers stay null when absent.
   */
  object Video : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "licenses", "markers")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      var _licenses: List<de.ixviren.graphql.schema.fragment.MovieFragment.License?>? = null
      var _markers: List<de.ixviren.graphql.schema.fragment.MovieFragment.Marker?>? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          // Duration is read as Int with b_2.k, the same reader used for Marker's start and end
          // and for Brand's logoOpacity.
          1 -> _duration = b_2.k.fromJson(reader, customScalarAdapters)
          // Licenses and markers each nest their element adapter in four layers, with b_2.b both
          // outside and inside the list layer; the constructor accepts a null list as well as null
          // elements.
          2 -> _licenses = b_2.b(b_2.a(b_2.b(b_2.c(License)))).fromJson(reader, customScalarAdapters)
          3 -> _markers = b_2.b(b_2.a(b_2.b(b_2.c(Marker)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Video(
        id = _id ?: pb.f_2.a(reader, "id"),
        duration = _duration,
        licenses = _licenses,
        markers = _markers
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Video) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("licenses")
      b_2.b(b_2.a(b_2.b(b_2.c(License)))).toJson(writer, customScalarAdapters, value.licenses)
      writer.G("markers")
      b_2.b(b_2.a(b_2.b(b_2.c(Marker)))).toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * Reads a license window and its type; all three fields are optional.
   */
  object License : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.License> {
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.License {
      var _startDate: Long? = null
      var _endDate: Long? = null
      var _type: LicenseType? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          // The timestamp adapter is looked up from customScalarAdapters by TimestampType.type on
          // every call, so whatever is registered there decides how the value turns into a Long.
          // startDate and endDate use the same lookup, and toJson repeats it.
          0 -> _startDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          1 -> _endDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // License type uses EnumValueFourteenAdapter, the same adapter the root uses for the
          // licenseTypes list. There the list is required; here the single value is wrapped in
          // b_2.b and may be null.
          2 -> _type = b_2.b(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.License(
        startDate = _startDate,
        endDate = _endDate,
        type = _type
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.License) {
      writer.G("startDate")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.startDate)
      writer.G("endDate")
      b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endDate)
      writer.G("type")
      b_2.b(EnumValueFourteenAdapter).toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Index 1 is end and index 2 is start, in that order; any change to this list has to keep the
   * when branches and toJson in step.
   */
  object Marker : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    /**
     * All four fields are optional, so a marker with none of these names becomes Marker with every
     * field null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Marker {
      var _type: MarkerType2? = null
      var _end: Int? = null
      var _start: Int? = null
      var _source: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _type = b_2.b(MarkerType2Adapter).fromJson(reader, customScalarAdapters)
          1 -> _end = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> _start = b_2.k.fromJson(reader, customScalarAdapters)
          3 -> _source = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Marker(
        type = _type,
        end = _end,
        start = _start,
        source = _source
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Marker) {
      writer.G("type")
      b_2.b(MarkerType2Adapter).toJson(writer, customScalarAdapters, value.type)
      writer.G("end")
      b_2.k.toJson(writer, customScalarAdapters, value.end)
      writer.G("start")
      b_2.k.toJson(writer, customScalarAdapters, value.start)
      writer.G("source")
      b_2.i.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * id, logo and title are required. livestream, logoOpacity and path may be null.
   */
  object Brand : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "title", "livestream", "logoOpacity", "path")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Brand {
      var _id: String? = null
      var _logo: de.ixviren.graphql.schema.fragment.MovieFragment.Logo? = null
      var _title: String? = null
      var _livestream: de.ixviren.graphql.schema.fragment.MovieFragment.Livestream? = null
      var _logoOpacity: Int? = null
      var _path: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          // Logo is read with b_2.c alone, without an outer b_2.b, and falls back to pb.f_2.a when
          // absent; livestream in the next branch has the b_2.b layer and no fallback.
          1 -> _logo = b_2.c(Logo).fromJson(reader, customScalarAdapters)
          2 -> _title = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> _livestream = b_2.b(b_2.c(Livestream)).fromJson(reader, customScalarAdapters)
          4 -> _logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
          5 -> _path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Brand(
        id = _id ?: pb.f_2.a(reader, "id"),
        logo = _logo ?: pb.f_2.a(reader, "logo"),
        title = _title ?: pb.f_2.a(reader, "title"),
        livestream = _livestream,
        logoOpacity = _logoOpacity,
        path = _path
      )
    }

    /**
     * Writes logo with the same bare b_2.c(Logo) chain used to read it. value.logo is non-null by
     * the time a Brand exists, because the constructor call in fromJson always gives it a value.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Brand) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("logo")
      b_2.c(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("livestream")
      b_2.b(b_2.c(Livestream)).toJson(writer, customScalarAdapters, value.livestream)
      writer.G("logoOpacity")
      b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Every field is required, so each of id, url and accentColor that is missing gets its value
   * from pb.f_2.a under its own name.
   */
  object Logo : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "accentColor")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Logo {
      var _id: String? = null
      var _url: String? = null
      var _accentColor: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> _accentColor = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Logo(
        id = _id ?: pb.f_2.a(reader, "id"),
        url = _url ?: pb.f_2.a(reader, "url"),
        accentColor = _accentColor ?: pb.f_2.a(reader, "accentColor")
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Logo) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
      writer.G("accentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
  }

  /**
   * id and title are required; agofCode and quality are passed on as read.
   */
  object Livestream : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf("id", "agofCode", "title", "quality")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Livestream {
      var _id: String? = null
      var _agofCode: String? = null
      var _title: String? = null
      var _quality: VideoQuality? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _agofCode = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> _title = b_2.a.fromJson(reader, customScalarAdapters)
          // Quality uses EnumValueThirteenAdapter inside b_2.b, so it may come back null and has
          // no fallback.
          3 -> _quality = b_2.b(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Livestream(
        id = _id ?: pb.f_2.a(reader, "id"),
        agofCode = _agofCode,
        title = _title ?: pb.f_2.a(reader, "title"),
        quality = _quality
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Livestream) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("agofCode")
      b_2.i.toJson(writer, customScalarAdapters, value.agofCode)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("quality")
      b_2.b(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
  }

  /**
   * The loop only looks for __typename; the rest of the object is left to
   * AgeRatingFragmentImpl_ResponseAdapter, which reads from the same reader after the loop.
   */
  object AgeRating : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.AgeRating {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The call to z() sits between the __typename loop and the delegated read here and in
      // Tracking, Trailer and Asset. The delegate is always called, so ageRatingFragment is set
      // whatever __typename holds.
      reader.z()
      val _fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // __typename falls back to pb.f_2.a when the loop never saw it. The fragment is stored
      // beside it, not merged into it.
      return de.ixviren.graphql.schema.fragment.MovieFragment.AgeRating(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        ageRatingFragment = _fragment
      )
    }

    /**
     * The fragment adapter writes into the same writer right after __typename, so its fields come
     * out at the same level as __typename, not under a separate name.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.AgeRating) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Same shape as AgeRating: __typename is read first, z() is called, and then
   * TrackingFragmentImpl_ResponseAdapter reads the rest from the same reader.
   */
  object Tracking : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Tracking {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The delegated read runs even when __typename was absent; the missing name is only dealt
      // with afterwards, in the constructor call.
      reader.z()
      val _fragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.MovieFragment.Tracking(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        trackingFragment = _fragment
      )
    }

    /**
     * Writes __typename, then lets TrackingFragmentImpl_ResponseAdapter write its own fields
     * through the same writer.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Tracking) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }

  /**
   * Every field is optional, so a WatchNext can come back with every field null.
   */
  object WatchNext : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.WatchNext> {
    val RESPONSE_NAMES: List<String> = listOf("label", "isSubscriptionRequired", "isRegistrationRequired", "asset")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.WatchNext {
      var _label: String? = null
      var _isSubscriptionRequired: Boolean? = null
      var _isRegistrationRequired: Boolean? = null
      var _asset: de.ixviren.graphql.schema.fragment.MovieFragment.Asset? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _label = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> _isSubscriptionRequired = b_2.l.fromJson(reader, customScalarAdapters)
          2 -> _isRegistrationRequired = b_2.l.fromJson(reader, customScalarAdapters)
          // Asset is one of the four adapters given true: its fromJson reads __typename and then
          // passes the reader to the MovieWatchNextFragment adapter.
          3 -> _asset = b_2.b(b_2.c(Asset, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.WatchNext(
        label = _label,
        isSubscriptionRequired = _isSubscriptionRequired,
        isRegistrationRequired = _isRegistrationRequired,
        asset = _asset
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.WatchNext) {
      writer.G("label")
      b_2.i.toJson(writer, customScalarAdapters, value.label)
      writer.G("isSubscriptionRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
      writer.G("isRegistrationRequired")
      b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
      writer.G("asset")
      b_2.b(b_2.c(Asset, true)).toJson(writer, customScalarAdapters, value.asset)
    }
  }

  /**
   * Unlike AgeRating, Tracking and Trailer, this adapter reads the delegated fragment only when
   * the type test on __typename passes; otherwise movieWatchNextFragment stays null.
   */
  object Asset : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Asset> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Asset {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Stays null unless the type test below passes, and that null is what toJson later checks.
      var _fragment: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment? = null
      // __typename is needed for the type test, so its absence raises IllegalStateException here
      // instead of using the pb.f_2.a fallback the other adapters use.
      val condition = __typename ?: throw IllegalStateException("__typename was not found")
      // The fragment is only read when the concrete type is a Movie
      if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, condition, customScalarAdapters.d, null)) {
        // z() and the delegated read both sit inside the branch, so when the test fails the reader
        // is not used again after the loop.
        reader.z()
        _fragment = MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.fromJson(reader, customScalarAdapters)
      }

      // The typename stored is the same value that went into the type test.
      return de.ixviren.graphql.schema.fragment.MovieFragment.Asset(
        __typename = condition,
        movieWatchNextFragment = _fragment
      )
    }

    /**
     * When movieWatchNextFragment is null, only __typename is written; otherwise the fragment's
     * fields follow it through the same writer.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Asset) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.movieWatchNextFragment != null) {
        MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.toJson(writer, customScalarAdapters, value.movieWatchNextFragment)
        return
      }
    }
  }

  /**
   * The only field is optional, so an object without "name" yields Language(name = null).
   */
  object Language : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Language> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Language {
      var _name: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> _name = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieFragment.Language(
        name = _name
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Language) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same shape as AgeRating and Tracking: after the __typename loop, z() is called and
   * TrailerFragmentImpl_ResponseAdapter always reads the rest.
   */
  object Trailer : a_2<de.ixviren.graphql.schema.fragment.MovieFragment.Trailer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.MovieFragment.Trailer {
      var __typename: String? = null
      while(true) {
        when(reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.z()
      // The delegated read uses the same customScalarAdapters, so any custom scalars inside the
      // trailer fragment resolve against the same registry as the rest of the movie.
      val _fragment = TrailerFragmentImpl_ResponseAdapter.TrailerFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.MovieFragment.Trailer(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        trailerFragment = _fragment
      )
    }

    /**
     * Writes __typename, then hands the same writer to TrailerFragmentImpl_ResponseAdapter, so the
     * trailer's fragment fields appear beside __typename.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.MovieFragment.Trailer) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TrailerFragmentImpl_ResponseAdapter.TrailerFragment.toJson(writer, customScalarAdapters, value.trailerFragment)
    }
  }
}
