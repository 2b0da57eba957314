/*
 * Converts the JSON of a movie cover fragment into MovieCoverFragment values and writes them back,
 * with one adapter object for each nested type: brands, logos, images, video, markers, genres,
 * languages, tracking and age rating. Each fromJson walks the fields of the current JSON object
 * through reader.selectName, keeps each recognised value in a nullable local, checks the required
 * ones, and then builds the value. The top adapter hands nested objects to the sibling adapters
 * through obj(...), list(...) and nullable(...) wrappers. Tracking and AgeRating read their object
 * twice: once for __typename, then again after reader.rewind() through a separate fragment
 * adapter. Each toJson writes the same field names in the same order as RESPONSE_NAMES.
 */
package de.ixviren.graphql.schema.fragment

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
import adapters.LicenseTypeAdapter
import app.adapters.ImageTypeAdapter
import app.adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.LicenseType
import app.graphql.ImageType
import app.graphql.MarkerType2
import app.graphql.Marking
import json.JsonReader
import json.JsonWriter

/**
 * Holds no state of its own; every nested object is a stateless singleton, so the adapters can be
 * shared between calls and passed by reference into obj(...) and list(...).
 */
public object MovieCoverFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter for the fragment; it delegates every nested object field to the sibling
   * adapters in this file.
   */
  object MovieCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when in fromJson
     * matches on, so "title" at position 5 goes to branch 5; reordering or inserting names without
     * renumbering the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "markings",
        "keywords",
        "brands",
        "images",
        "title",
        "tagline",
        "video",
        "description",
        "genres",
        "licenseTypes",
        "ageRating",
        "tracking",
        "productPlacement",
        "path",
        "languages",
        "isBookmarked"
    )

    /**
     * Fills one local per field as names arrive in any order, and returns only from the else
     * branch, which runs once selectName gives an index outside 0 to 16.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment {
      // A local left null here means the field was either absent or explicitly null; the
      // required-field checks below cannot tell those two cases apart.
      var id: String? = null
      var markings: List<Marking>? = null
      var keywords: List<String?>? = null
      var brands: List<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Brand>? = null
      var images: List<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Image>? = null
      var title: String? = null
      var tagline: String? = null
      var video: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Video? = null
      var description: String? = null
      var genres: List<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Genre>? = null
      var licenseTypes: List<LicenseType>? = null
      var ageRating: de.ixviren.graphql.schema.fragment.MovieCoverFragment.AgeRating? = null
      var tracking: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Tracking? = null
      var productPlacement: Boolean? = null
      var path: String? = null
      var languages: List<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Language>? = null
      var isBookmarked: Boolean? = null
      // The loop has no exit condition of its own; the only way out is the return inside the else
      // branch, or an exception from a field adapter or from missingField.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Markings may be null as a whole and is not checked below, so an absent markings field
          // yields a null list rather than an error.
          1 -> markings = nullable(list(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          // Elements are read with NullableStringAdapter, so a JSON null inside the array is
          // accepted here and dropped later when the value is built.
          2 -> keywords = list(NullableStringAdapter).fromJson(reader, customScalarAdapters)
          // A repeated name simply overwrites the earlier value, because each branch assigns its
          // local again.
          3 -> brands = list(obj(Brand)).fromJson(reader, customScalarAdapters)
          4 -> images = list(obj(Image)).fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> video = nullable(obj(Video)).fromJson(reader, customScalarAdapters)
          8 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> genres = list(obj(Genre)).fromJson(reader, customScalarAdapters)
          10 -> licenseTypes = list(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          // The extra true is passed only to the two adapters whose fromJson calls
          // reader.rewind(), namely AgeRating and Tracking.
          11 -> ageRating = nullable(obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          12 -> tracking = nullable(obj(Tracking, true)).fromJson(reader, customScalarAdapters)
          13 -> productPlacement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> languages = list(obj(Language)).fromJson(reader, customScalarAdapters)
          16 -> isBookmarked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Eight fields are required: id, keywords, brands, images, title, genres, licenseTypes
            // and languages. missingField must never return, because the keywords.filterNotNull()
            // call below compiles only if keywords is smart-cast to non-null after this check.
            if (id == null) {
              missingField(reader, "id")
            }
            if (keywords == null) {
              missingField(reader, "keywords")
            }
            if (brands == null) {
              missingField(reader, "brands")
            }
            if (images == null) {
              missingField(reader, "images")
            }
            if (title == null) {
              missingField(reader, "title")
            }
            if (genres == null) {
              missingField(reader, "genres")
            }
            if (licenseTypes == null) {
              missingField(reader, "licenseTypes")
            }
            if (languages == null) {
              missingField(reader, "languages")
            }
            // filterNotNull removes null entries from keywords: ["drama", null, "noir"] becomes
            // ["drama", "noir"], and an empty array stays empty. Writing the value back therefore
            // never brings the nulls back.
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment(
              id = id,
              markings = markings,
              keywords = keywords.filterNotNull(),
              brands = brands,
              images = images,
              title = title,
              tagline = tagline,
              video = video,
              description = description,
              genres = genres,
              licenseTypes = licenseTypes,
              ageRating = ageRating,
              tracking = tracking,
              productPlacement = productPlacement,
              path = path,
              languages = languages,
              isBookmarked = isBookmarked
            )
          }
        }
      }
    }

    /**
     * Writes name and value pairs in RESPONSE_NAMES order, so output read back by fromJson reaches
     * the same branches; the enclosing begin and end of the object are left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      // Unlike the read side, the element adapter here is wrapped in nullable, so null markings
      // elements are written as JSON null.
      nullable(list(nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("keywords")
      // Only the non-null keywords kept by fromJson can appear here, so the written array never
      // contains nulls that came from a read.
      list(NullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)
      writer.name("brands")
      list(nullable(obj(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.name("images")
      list(nullable(obj(Image))).toJson(writer, customScalarAdapters, value.images)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("video")
      nullable(obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("genres")
      list(nullable(obj(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.name("licenseTypes")
      list(nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("ageRating")
      // The true flag matches the read side; the AgeRating adapter writes its __typename plus the
      // fragment fields into this one object.
      nullable(obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("tracking")
      nullable(obj(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.name("productPlacement")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("languages")
      list(nullable(obj(Language))).toJson(writer, customScalarAdapters, value.languages)
      writer.name("isBookmarked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
    }
  }

  /**
   * Reads one cover image; all four fields are required, so any absent or null one ends the read
   * through missingField.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lightAccentColor",
        "darkAccentColor",
        "type",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image type goes through ImageTypeAdapter, which turns the JSON value into
          // ImageType; a null here falls through to the type check below.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // The checks run in declaration order, so when several fields are absent, the field
            // reported first is lightAccentColor.
            if (lightAccentColor == null) {
              missingField(reader, "lightAccentColor")
            }
            if (darkAccentColor == null) {
              missingField(reader, "darkAccentColor")
            }
            if (type == null) {
              missingField(reader, "type")
            }
            if (url == null) {
              missingField(reader, "url")
            }
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Image(
              lightAccentColor = lightAccentColor,
              darkAccentColor = darkAccentColor,
              type = type,
              url = url
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Image
    ) {
      writer.name("lightAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one brand entry; id, title and logo are required, while logoOpacity and path stay null
   * when absent.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "logo",
        "logoOpacity",
        "path"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Logo? = null
      var logoOpacity: Int? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The logo is wrapped with obj but not with nullable, so a JSON null for logo is not
          // accepted as a value and the logo check below never sees a legitimately empty logo.
          2 -> logo = obj(Logo).fromJson(reader, customScalarAdapters)
          // logoOpacity is a nullable Int, so a missing opacity stays null rather than defaulting
          // to any number.
          3 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            if (id == null) {
              missingField(reader, "id")
            }
            if (title == null) {
              missingField(reader, "title")
            }
            // The logo check leaves the brand unbuilt when the nested object never appeared.
            if (logo == null) {
              missingField(reader, "logo")
            }
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Brand(
              id = id,
              title = title,
              logo = logo,
              logoOpacity = logoOpacity,
              path = path
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Brand
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Reads a logo object whose single url field is required; an empty object {} ends in
   * missingField for url.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            if (url == null) {
              missingField(reader, "url")
            }
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Logo(
              url = url
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a language with an optional name; because nothing is required, an empty object {} yields
   * Language(name = null) instead of an error.
   */
  object Language : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Language> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Language {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Returns as soon as selectName reports no further listed field, with no checks, since
            // name may legitimately be null.
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Language(
              name = name
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Language
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same shape as Language: an optional name, no required-field check, and an empty object gives
   * Genre(name = null).
   */
  object Genre : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Genre {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Genre(
              name = name
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Genre
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the cover video; only id is required, while duration and the marker list may be absent
   * or null.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "duration",
        "markers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var markers: List<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Marker>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The marker list itself may be null; individual markers are read without nullable,
          // unlike toJson, which wraps each element with nullable.
          2 -> markers = nullable(list(obj(Marker))).fromJson(reader, customScalarAdapters)
          else -> {
            // A video object that lacks id is reported here, even though the video field as a
            // whole is optional in the parent.
            if (id == null) {
              missingField(reader, "id")
            }
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Video(
              id = id,
              duration = duration,
              markers = markers
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Video
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("markers")
      nullable(list(nullable(obj(Marker)))).toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * Reads a single video marker; every field is optional, so an empty object yields a Marker with
   * type, end, start and source all null.
   */
  object Marker : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "end",
        "start",
        "source"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Marker {
      var type: MarkerType2? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The type is wrapped in nullable before MarkerTypeAdapter, so a JSON null stays null
          // and is not handed to the enum adapter.
          0 -> type = nullable(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // start and end are read independently, and no ordering between them is checked; start
          // 120 with end 90 is accepted as given.
          2 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Marker(
              type = type,
              end = end,
              start = start,
              source = source
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Marker
    ) {
      writer.name("type")
      nullable(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.name("end")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * Reads a tracking object in two passes: the first collects __typename, and after a rewind the
   * second hands the same object to TrackingFragmentImpl_ResponseAdapter.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * The rewind relies on the reader being positioned inside a buffered object, which is why the
     * parent wraps this adapter with obj(Tracking, true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other adapters, the loop breaks instead of returning, because the fragment
          // still has to read the same fields after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter consumes the object from the start, including any fields that the
      // first pass skipped.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

      // The __typename check runs only after the fragment has been read, so any error raised by
      // the fragment adapter surfaces before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.MovieCoverFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter append its own fields into the same open
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.Tracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before this line, so the fragment fields sit alongside
      // __typename instead of under a nested key.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }

  /**
   * Same two-pass scheme as Tracking: __typename first, then a rewind and
   * AgeRatingFragmentImpl_ResponseAdapter reading the object again.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.MovieCoverFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The parent's obj(AgeRating, true) wrapping is what this rewind depends on; without it the
      // second pass would have no object left to read.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

      // As in Tracking, a missing __typename is detected only after the age rating fragment has
      // been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.MovieCoverFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.MovieCoverFragment.AgeRating
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The age rating fragment fields are merged into the object that already holds __typename,
      // matching how fromJson read them from one object.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }
}
