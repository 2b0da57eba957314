/*
 * Maps a SeriesCoverFragment and each of its nested parts to and from the model classes, using one
 * adapter object per part that implements fromJson and toJson. Each fromJson pulls field indexes
 * from the reader against that object's RESPONSE_NAMES and fills local nullable variables. It then
 * builds the model, falling back to pb.f_2.a for required fields. The top-level
 * SeriesCoverFragment adapter delegates to the others for brands, images, genres, age rating and
 * watchNext, and WatchNext in turn reaches Asset, OnEpisode, Season, Video and Marker. Each toJson
 * writes the same fields in the same order with the same adapter chains as its fromJson, so the
 * two sides must be changed together.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ImageTypeAdapter
import adapters.LicenseTypeAdapter
import adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType as Marking

/**
 * Holds stateless adapter objects that refer to each other by name inside the parents' adapter
 * chains, so renaming an object here breaks those references.
 */
object SeriesCoverFragmentImpl_ResponseAdapter {
  /**
   * Pairs a __typename key with an inline AgeRatingFragment; SeriesCoverFragment reads its
   * ageRating field through this adapter, wrapped as b_2.c(AgeRating, true).
   */
  object AgeRating : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        // The index from reader.b2 is matched against RESPONSE_NAMES positions: 0 is __typename,
        // and any other result ends the loop.
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // reader.z() is called after the typename loop and before the fragment adapter, which reads
      // its own fields from the same reader; AgeRating1 and the Episode branch of Asset keep the
      // same order.
      reader.z()
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: if the loop never saw index 0, the value comes from
      // pb.f_2.a(reader, "__typename") instead.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        ageRatingFragment = ageRatingFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating,
    ) {
      // The typename gets its own key, and the fragment's fields follow directly on the same
      // writer with no key of their own, so both end up side by side in one object.
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    /**
     * Position 0 must stay __typename, since the when in fromJson assigns index 0 to that
     * variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same logic as AgeRating but builds AgeRating1; OnEpisode reads its ageRating through this one,
   * so the two adapters can change separately.
   */
  object AgeRating1 : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating1> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating1 {
      var __typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.z()
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating1(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        ageRatingFragment = ageRatingFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating1,
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the typename, then reads OnEpisode fields only when n_2.c accepts "Episode" against that
   * typename and the values c and d of customScalarAdapters; for any other typename onEpisode
   * stays null.
   */
  object Asset : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Asset> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Asset {
      var __typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here a missing __typename throws IllegalStateException instead of going through pb.f_2.a,
      // because the typename is needed as input to the check below.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onEpisode: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.OnEpisode? = null
      // Check for sub type [Episode]
      if (n_2.c(n_2.h("Episode"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // reader.z() precedes OnEpisode.fromJson on the same reader, the same order used in
        // AgeRating.
        reader.z()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      // __typename is known to be non-null here because of the earlier throw, so it needs no
      // fallback.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Asset(
        __typename = __typename,
        onEpisode = onEpisode
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Asset,
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null onEpisode writes nothing beyond __typename; otherwise OnEpisode's keys are written
      // straight after it in the same object.
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * id, title and logo are required and fall back to pb.f_2.a when absent; logoOpacity and path
   * may be null.
   */
  object Brand : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Brand> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Logo? = null
      var logoOpacity: Int?=null
      var path: String?=null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // Logo goes through b_2.d(Logo, false, 1, null); toJson uses the identical chain, and
          // the two must stay in step.
          2 -> logo = b_2.d(Logo, false, 1, null).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
          4 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // logoOpacity and path stay null when absent; the other three go to pb.f_2.a in the order
      // id, title, logo, since named arguments are evaluated top to bottom.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Brand(
        id = id ?: pb.f_2.a(reader, "id"),
        title = title ?: pb.f_2.a(reader, "title"),
        logo = logo ?: pb.f_2.a(reader, "logo"),
        logoOpacity = logoOpacity,
        path=path
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Brand,
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("logo")
      b_2.d(Logo, false, 1, null).toJson(writer, customScalarAdapters, value.logo)

      // The keys logoOpacity and path are emitted with no null check; what is written for a null
      // value is left to b_2.k and b_2.i.
      writer.G("logoOpacity")
      b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)

    }

    /**
     * Order fixes the indexes: id 0, title 1, logo 2, logoOpacity 3, path 4; for example, an index
     * of 3 stores into logoOpacity.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity", "path")
  }

  /**
   * name is optional, so a Genre with no name key is built with name = null rather than going to
   * pb.f_2.a.
   */
  object Genre : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Genre> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Genre {
      var name: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Genre(
        name = name
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Genre,
    ) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("name")
  }

  /**
   * All four fields are required; type is read through ImageTypeAdapter into an ImageType, and the
   * other three into strings.
   */
  object Image : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Image> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> lightAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          1 ->  darkAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing field hands its name to pb.f_2.a; for an image that has only url,
      // pb.f_2.a(reader, "lightAccentColor") is reached first because arguments are evaluated in
      // order.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Image(
        lightAccentColor = lightAccentColor ?: pb.f_2.a(reader, "lightAccentColor"),
        darkAccentColor = darkAccentColor ?: pb.f_2.a(reader, "darkAccentColor"),
        type = type ?: pb.f_2.a(reader, "type"),
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Image,
    ) {
      writer.G("lightAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.G("darkAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.G("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("lightAccentColor", "darkAccentColor", "type", "url")
  }

  /**
   * Logo holds one required url; Brand reads it through b_2.d(Logo, false, 1, null).
   */
  object Logo : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Logo> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing url goes to pb.f_2.a(reader, "url"), as in Image.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Logo(
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Logo,
    ) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Every field is optional: type goes through b_2.b(MarkerTypeAdapter), end and start through
   * b_2.k, source through b_2.i, and none falls back to pb.f_2.a.
   */
  object Marker : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Marker> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Marker {
      var type: MarkerType2? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> type = b_2.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> end = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> start = b_2.k.fromJson(reader, customScalarAdapters)
          3 -> source = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // start and end are passed on as read, with no check of their relation to each other.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Marker,
    ) {
      writer.G("type")
      b_2.b(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.G("end")
      b_2.k.toJson(writer, customScalarAdapters, value.end)
      writer.G("start")
      b_2.k.toJson(writer, customScalarAdapters, value.start)
      writer.G("source")
      b_2.i.toJson(writer, customScalarAdapters, value.source)
    }

    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")
  }

  /**
   * Episode variant of Asset; id, title and licenseTypes are required, while path, number,
   * ageRating, season and video may be null.
   */
  object OnEpisode : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.OnEpisode> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.OnEpisode {
      var id: String? = null
      var path: String? = null
      var title: String? = null
      var licenseTypes: List<LicenseType?>? = null
      var number: Int? = null
      var ageRating: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating1? = null
      var season: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Season? = null
      var video: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Video? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // licenseTypes wraps LicenseTypeAdapter in b_2.b and then b_2.a, matching the
          // List<LicenseType?> type; the same chain appears at index 12 of SeriesCoverFragment.
          3 -> licenseTypes = b_2.a(b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
          4 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          // ageRating uses AgeRating1 through b_2.c(..., true), the same style as AgeRating in
          // SeriesCoverFragment, while season and video use b_2.d as Brand's logo does.
          5 -> ageRating = b_2.b(b_2.c(AgeRating1, true)).fromJson(reader, customScalarAdapters)
          6 -> season = b_2.b(b_2.d(Season, false, 1, null)).fromJson(reader, customScalarAdapters)
          7 -> video = b_2.b(b_2.d(Video, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // path, number, ageRating, season and video pass through as read, even when null; the three
      // required fields use pb.f_2.a.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.OnEpisode(
        id = id ?: pb.f_2.a(reader, "id"),
        path = path,
        title = title ?: pb.f_2.a(reader, "title"),
        licenseTypes = licenseTypes ?: pb.f_2.a(reader, "licenseTypes"),
        number = number,
        ageRating = ageRating,
        season = season,
        video = video
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.OnEpisode,
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating1, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("season")
      b_2.b(b_2.d(Season, false, 1, null)).toJson(writer, customScalarAdapters, value.season)
      writer.G("video")
      b_2.b(b_2.d(Video, false, 1, null)).toJson(writer, customScalarAdapters, value.video)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "path", "title", "licenseTypes", "number", "ageRating", "season", "video")
  }

  /**
   * Season has a required id at index 0 and an optional number at index 1.
   */
  object Season : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Season> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Season {
      var id: String? = null
      var number: Int? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> number = b_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Season(
        id = id ?: pb.f_2.a(reader, "id"),
        number = number
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Season,
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("number")
      b_2.k.toJson(writer, customScalarAdapters, value.number)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "number")
  }

  /**
   * Top-level adapter with fifteen fields keyed 0 to 14 by RESPONSE_NAMES; id, keywords, brands,
   * images, title, genres and licenseTypes are required, and the other eight may be null.
   */
  object SeriesCoverFragment : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment {
      var id: String? = null
      var markings: List<Marking?>? = null
      var keywords: List<String?>? = null
      var brands: List<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Brand?>? = null
      var images: List<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Image?>? = null
      var ageRating: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.AgeRating? = null
      var path: String?=null
      var title: String? = null
      var tagline: String? = null
      var numberOfSeasons: Int? = null
      var description: String? = null
      var genres: List<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Genre?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var watchNext: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.WatchNext? = null
      var isBookmarked: Boolean?=null
      // If an index repeats, the later value overwrites the earlier one in the local variable; the
      // loop exits on the first index outside 0..14.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // markings is the one list here with b_2.b outermost, and it reaches the model as
          // possibly null, while keywords, brands, images, genres and licenseTypes use b_2.a
          // outermost and are required.
          1 -> markings = b_2.b(b_2.a(b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
          2 -> keywords = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
          3 -> brands = b_2.a(b_2.b(b_2.d(Brand, false, 1, null))).fromJson(reader, customScalarAdapters)
          4 -> images = b_2.a(b_2.b(b_2.d(Image, false, 1, null))).fromJson(reader, customScalarAdapters)
          5 -> ageRating = b_2.b(b_2.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          6 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          7 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          8 -> tagline = b_2.i.fromJson(reader, customScalarAdapters)
          9 -> numberOfSeasons = b_2.k.fromJson(reader, customScalarAdapters)
          10 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          11 -> genres = b_2.a(b_2.b(b_2.d(Genre, false, 1, null))).fromJson(reader, customScalarAdapters)
          12 -> licenseTypes = b_2.a(b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
          // watchNext is optional; through WatchNext it leads to Asset and, for episodes, to
          // OnEpisode, Season, Video and Marker.
          13 -> watchNext = b_2.b(b_2.d(WatchNext, false, 1, null)).fromJson(reader, customScalarAdapters)
          14 -> isBookmarked = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments are evaluated top to bottom, so with both id and keywords absent, pb.f_2.a
      // sees "id" first.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment(
        id = id ?: pb.f_2.a(reader, "id"),
        markings = markings,
        keywords = keywords ?: pb.f_2.a(reader, "keywords"),
        brands = brands ?: pb.f_2.a(reader, "brands"),
        images = images ?: pb.f_2.a(reader, "images"),
        ageRating = ageRating,
        path= path,
        title = title ?: pb.f_2.a(reader, "title"),
        tagline = tagline,
        numberOfSeasons = numberOfSeasons,
        description = description,
        genres = genres ?: pb.f_2.a(reader, "genres"),
        licenseTypes = licenseTypes ?: pb.f_2.a(reader, "licenseTypes"),
        watchNext = watchNext,
        isBookmarked = isBookmarked
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment,
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("markings")
      // Each write uses the same chain as the matching fromJson branch; for example, brands is
      // read at index 3 with b_2.a(b_2.b(b_2.d(Brand, false, 1, null))) and written with the same
      // chain.
      b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.G("keywords")
      b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.G("brands")
      b_2.a(b_2.b(b_2.d(Brand, false, 1, null))).toJson(writer, customScalarAdapters, value.brands)
      writer.G("images")
      b_2.a(b_2.b(b_2.d(Image, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
      writer.G("ageRating")
      b_2.b(b_2.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("tagline")
      b_2.i.toJson(writer, customScalarAdapters, value.tagline)
      writer.G("numberOfSeasons")
      b_2.k.toJson(writer, customScalarAdapters, value.numberOfSeasons)
      writer.G("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("genres")
      b_2.a(b_2.b(b_2.d(Genre, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("licenseTypes")
      b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("watchNext")
      b_2.b(b_2.d(WatchNext, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)
      writer.G("isBookmarked")
      b_2.l.toJson(writer, customScalarAdapters, value.isBookmarked)
    }

    /**
     * Positions fix the indexes; for example, 9 is numberOfSeasons and 14 is isBookmarked.
     * Inserting a name shifts every later index, and that shift must be mirrored in the when
     * branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "markings", "keywords", "brands", "images", "ageRating", "path", "title", "tagline", "numberOfSeasons", "description", "genres", "licenseTypes", "watchNext", "isBookmarked")
  }

  /**
   * Video needs an id; duration and markers may be null.
   */
  object Video : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Video> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var markers: List<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Marker?>? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
          // markers wraps b_2.d(Marker, ...) in b_2.b, then b_2.a, then b_2.b again, the same
          // nesting as markings in SeriesCoverFragment plus the b_2.d layer.
          2 -> markers = b_2.b(b_2.a(b_2.b(b_2.d(Marker, false, 1, null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; a Video with no markers key is built with markers = null.
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Video(
        id = id ?: pb.f_2.a(reader, "id"),
        duration = duration,
        markers = markers
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Video,
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      b_2.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("markers")
      b_2.b(b_2.a(b_2.b(b_2.d(Marker, false, 1, null)))).toJson(writer, customScalarAdapters, value.markers)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "markers")
  }

  /**
   * WatchNext holds one optional asset read through b_2.c(Asset, true) inside b_2.b; an absent
   * asset key leaves asset null.
   */
  object WatchNext : a_2<de.ixviren.graphql.schema.fragment.SeriesCoverFragment.WatchNext> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.SeriesCoverFragment.WatchNext {
      var asset: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.Asset? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> asset = b_2.b(b_2.c(Asset, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.SeriesCoverFragment.WatchNext(
        asset = asset
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SeriesCoverFragment.WatchNext,
    ) {
      writer.G("asset")
      b_2.b(b_2.c(Asset, true)).toJson(writer, customScalarAdapters, value.asset)
    }

    /**
     * asset is index 0, the only index the when in fromJson assigns.
     */
    val RESPONSE_NAMES: List<String> = listOf("asset")
  }
}
