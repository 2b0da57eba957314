/*
 * Converts JSON for the ResumeMovieCoverFragment type and its nested objects to and from Kotlin
 * values, with one Adapter object per type. The top-level adapter reads keys in any order and
 * fills one local per field. It then checks the required fields and builds the fragment. Nested
 * objects go to the sibling adapters through Adapters.obj, while lists and nullability are handled
 * by Adapters.list and Adapters.nullable. Writing walks the same fields in RESPONSE_NAMES order.
 * AgeRating and Tracking read their object twice, once for __typename and again after
 * reader.rewind() through a separate fragment adapter, so their callers request buffering.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ImageTypeAdapter
import adapters.LicenseTypeAdapter
import adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

/**
 * Groups the adapters as nested objects. They hold no state besides their constant RESPONSE_NAMES
 * lists, so one instance can serve any number of reads and writes.
 */
public object ResumeMovieCoverFragmentImpl_ResponseAdapter {
  public object ResumeMovieCoverFragment :
      Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches in
     * fromJson match. Inserting, removing or reordering a name means renumbering those branches;
     * for example "resumePosition" sits at index 9 and is handled by branch 9.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "endsAt",
      "keywords",
      "brands",
      "images",
      "title",
      "tagline",
      "video",
      "resumePosition",
      "description",
      "genres",
      "licenseTypes",
      "ageRating",
      "tracking",
      "productPlacement",
    )

    /**
     * Reads the fields of an object that is already open and never calls beginObject itself. Keys
     * may arrive in any order. A key that appears twice overwrites the earlier value, because each
     * branch simply assigns its local.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment {
      // Every local starts as null, so after the loop null means either the key was absent or, for
      // nullable fields, the value was JSON null; the two cases are not told apart.
      var id: String? = null
      var markings: List<MarkingType?>? = null
      var endsAt: Long? = null
      var keywords: List<String?>? = null
      var brands: List<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Brand?>? = null
      var images: List<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Image?>? = null
      var title: String? = null
      var tagline: String? = null
      var video: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Video? = null
      var resumePosition: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.ResumePosition? = null
      var description: String? = null
      var genres: List<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Genre?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var ageRating: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.AgeRating? = null
      var tracking: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Tracking? = null
      var productPlacement: Boolean? = null
      // The loop runs once per recognized key. Any index from selectName that no branch matches
      // ends it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // markings may be absent or null as a whole, and each element may be null. In keywords
          // below, only the elements are nullable.
          1 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).fromJson(reader, customScalarAdapters)
          // Timestamp is not a built-in scalar. Its adapter is looked up in customScalarAdapters
          // under TimestampType.type and must yield a Long, so whoever builds customScalarAdapters
          // decides how the raw JSON becomes a number.
          2 -> endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          3 -> keywords = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader, customScalarAdapters)
          // Each brand element goes through the Brand adapter below, wrapped in obj, which handles
          // the JSON object around the fields Brand reads. An element that is JSON null stays null
          // in the list.
          4 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand))).fromJson(reader, customScalarAdapters)
          5 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader, customScalarAdapters)
          6 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> tagline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          9 -> resumePosition = Adapters.nullable(Adapters.obj(ResumePosition))
          .fromJson(reader, customScalarAdapters)
          10 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre))).fromJson(reader, customScalarAdapters)
          12 -> licenseTypes = Adapters.list(Adapters.nullable(LicenseTypeAdapter))
          .fromJson(reader, customScalarAdapters)
          // The true argument to obj is used only for AgeRating and Tracking, the two adapters
          // whose fromJson calls reader.rewind() to read the same object a second time.
          13 -> ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          14 -> tracking = Adapters.nullable(Adapters.obj(Tracking, true)).fromJson(reader, customScalarAdapters)
          15 -> productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only seven fields are checked: id, keywords, brands, images, title, genres and
      // licenseTypes. The other nine may stay null and are passed to the constructor as they are,
      // so a response with only these seven keys still yields a fragment.
      if (id == null) FieldErrors.missingField(reader, "id")
      if (keywords == null) FieldErrors.missingField(reader, "keywords")
      if (brands == null) FieldErrors.missingField(reader, "brands")
      if (images == null) FieldErrors.missingField(reader, "images")
      if (title == null) FieldErrors.missingField(reader, "title")
      if (genres == null) FieldErrors.missingField(reader, "genres")
      if (licenseTypes == null) FieldErrors.missingField(reader, "licenseTypes")
      // Arguments are named, so their order here does not depend on RESPONSE_NAMES.
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment(
        id = id,
        markings = markings,
        endsAt = endsAt,
        keywords = keywords,
        brands = brands,
        images = images,
        title = title,
        tagline = tagline,
        video = video,
        resumePosition = resumePosition,
        description = description,
        genres = genres,
        licenseTypes = licenseTypes,
        ageRating = ageRating,
        tracking = tracking,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, using the same adapter chain for each field that
     * fromJson uses. A written fragment read back by fromJson therefore gives the same values,
     * provided the Timestamp and type adapters round-trip. Like fromJson, it neither opens nor
     * closes the object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment,
    ) {
      // writer.name is called for every field without a null check, so each key is always emitted,
      // even when its value is null.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("endsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("keywords")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tagline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("resumePosition")
      Adapters.nullable(Adapters.obj(ResumePosition)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("genres")
      Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("ageRating")
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.name("productPlacement")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * Adapter for one entry of the brands list. id, title and logo are required, while logoOpacity
   * and path may be missing.
   */
  public object Brand : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Brand> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "logo",
      "logoOpacity",
      "path",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Logo? = null
      var logoOpacity: Int? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // logo is read without a nullable wrapper, unlike this object's optional fields, and the
          // check below then requires it. Its nested object is read by the Logo adapter.
          2 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) FieldErrors.missingField(reader, "id")
      if (title == null) FieldErrors.missingField(reader, "title")
      if (logo == null) FieldErrors.missingField(reader, "logo")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Brand(
        id = id,
        title = title,
        logo = logo,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Adapter for the single-field logo object nested in Brand. url is read as a non-null string and
   * checked after the loop.
   */
  public object Logo : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (url == null) FieldErrors.missingField(reader, "url")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Logo(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Logo,
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for an image entry. All four fields are required, and type is converted into ImageType
   * by ImageTypeAdapter.
   */
  public object Image : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "lightAccentColor",
      "darkAccentColor",
      "type",
      "url",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // ImageTypeAdapter is used directly, without a nullable wrapper, so type is required
          // when reading and when writing.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (lightAccentColor == null) FieldErrors.missingField(reader, "lightAccentColor")
      if (darkAccentColor == null) FieldErrors.missingField(reader, "darkAccentColor")
      if (type == null) FieldErrors.missingField(reader, "type")
      if (url == null) FieldErrors.missingField(reader, "url")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Image(
        lightAccentColor = lightAccentColor,
        darkAccentColor = darkAccentColor,
        type = type,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Image,
    ) {
      writer.name("lightAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the optional video object. Only id is required, so a video with just an id yields
   * null duration and markers.
   */
  public object Video : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Video> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "duration",
      "markers",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var markers: List<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Marker?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // markers can be absent, null, or a list whose elements are each null or a Marker read
          // by the Marker adapter.
          2 -> markers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker
          )))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) FieldErrors.missingField(reader, "id")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Video(
        id = id,
        duration = duration,
        markers = markers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Video,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("markers")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker
          )))).toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * Adapter for one marker. Every field is optional and none is checked, so even an empty object
   * yields a Marker with all four fields null. No relation between start and end is enforced here.
   */
  public object Marker : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Marker> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "end",
      "start",
      "source",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Marker {
      var type: MarkerType2? = null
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
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Marker,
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
   * Adapter for the resume position. position is read with the non-null IntAdapter and is
   * required, even though the resumePosition object itself is optional in the parent.
   */
  public object ResumePosition :
      Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.ResumePosition> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "position",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.ResumePosition {
      var position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (position == null) FieldErrors.missingField(reader, "position")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.ResumePosition(
        position = position
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.ResumePosition,
    ) {
      writer.name("position")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter for a genre entry. name is nullable and not checked, so an object without name yields
   * Genre(name = null).
   */
  public object Genre : Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Genre {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Genre(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Genre,
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the age rating. It combines __typename with fields that
   * AgeRatingFragmentImpl_ResponseAdapter reads from the same JSON object.
   */
  public object AgeRating :
      Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.AgeRating> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.AgeRating {
      // First pass: only __typename is picked out here, and every other key ends the loop.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // After the rewind, the reader is back at the start of the object, so the fragment adapter
      // sees every key, __typename included, and reads the fields it knows. This needs a reader
      // that can rewind, which is why the parent wraps this adapter as obj(AgeRating, true).
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has been read, so a missing __typename is reported only
      // once the second pass has finished.
      if (__typename == null) FieldErrors.missingField(reader, "__typename")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.AgeRating,
    ) {
      // __typename is written first, then the fragment adapter writes its own fields into the same
      // open object. The output is one flat object, not a nested one.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Adapter for the tracking object, built the same way as AgeRating: a first pass for __typename,
   * a rewind, and a second pass through TrackingFragmentImpl_ResponseAdapter.
   */
  public object Tracking :
      Adapter<de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Tracking> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Same two-pass read as AgeRating. The rewind here and the obj(Tracking, true) buffering in
      // the parent belong together, so change one only together with the other.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) FieldErrors.missingField(reader, "__typename")
      return de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment.Tracking,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended after __typename, matching the single flat object that
      // fromJson reads twice.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
}
