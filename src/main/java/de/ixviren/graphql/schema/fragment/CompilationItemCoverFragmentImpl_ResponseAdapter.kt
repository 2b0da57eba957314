/*
 * Converts GraphQL JSON responses to and from the typed CompilationItemCoverFragment model and its
 * nested types, with one Adapter object per type. Reading starts at the
 * CompilationItemCoverFragment adapter at the bottom of the file. That adapter walks the object's
 * keys and passes each nested object or list to the adapter for its type, so control descends
 * through Compilation, Brand, Logo, Livestream, Image, Video, License and the others, and each
 * level returns a built value. Writing follows the same path and emits keys in the order of each
 * RESPONSE_NAMES list. Timestamps go through the shared customScalarAdapters, and AgeRating and
 * Tracking rewind the reader so a separate fragment adapter can read the same object.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ImageTypeAdapter
import app.adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import app.adapters.VideoQualityAdapter
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.Marking
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Groups the adapters so nested ones can refer to each other by short name, for example Brand uses
 * Logo and Livestream, and the root adapter uses Compilation, AgeRating and the rest.
 */
object CompilationItemCoverFragmentImpl_ResponseAdapter {

  /**
   * Reads and writes the livestream object nested inside a Brand. Here only id and title are
   * required, and agofCode and quality may be null.
   */
  object Livestream : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Livestream> {
    /**
     * Each key's position in this list is the index that selectName returns and the when branches
     * match. Reordering the list without renumbering the branches would send values into the wrong
     * fields.
     */
    val RESPONSE_NAMES = listOf("id", "agofCode", "title", "quality")

    /**
     * Keys may arrive in any order. For {"title":"A","id":"x"}, selectName yields 2 and then 0,
     * which fills _title and then _id, while _agofCode and _quality stay null. The required checks
     * run only after the loop, once every key has been seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Livestream {
      var _id: String? = null
      var _agofCode: String? = null
      var _title: String? = null
      var _quality: VideoQuality? = null
      // Loops once per key. Any selectName result that no branch names, such as the end of the
      // object, falls to else and stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping VideoQualityAdapter in nullable lets a JSON null become a null quality
          // instead of passing it to the enum adapter.
          3 -> _quality = Adapters.nullable(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked here. A key that never appeared still holds its initial
      // null, and missingField reports it by its JSON key name.
      if (_id == null) {
        Assertions.missingField(reader, "id")
      }
      if (_title == null) {
        Assertions.missingField(reader, "title")
      }
      // Builds the model from the collected locals. Optional fields whose keys never appeared are
      // passed as null.
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Livestream(
        id = _id,
        agofCode = _agofCode,
        title = _title,
        quality = _quality
      )
    }

    /**
     * Writes the four fields as name/value pairs in RESPONSE_NAMES order. Each writer.name call
     * must come directly before its value, or the pairs in the output object fall out of step.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Livestream) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      Adapters.nullable(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
  }

  /**
   * Reads and writes the compilation that an item belongs to. It delegates the elements of its
   * brands list to the Brand adapter and the elements of its images list to the Image adapter.
   */
  object Compilation : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Compilation> {
    /**
     * The indices 0 to 5 in the when below follow this order exactly.
     */
    val RESPONSE_NAMES = listOf("id", "markings", "title", "brands", "path", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Compilation {
      var _id: String? = null
      var _markings: List<Marking>? = null
      var _title: String? = null
      var _brands: List<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Brand>? = null
      var _path: String? = null
      var _images: List<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The markings list as a whole may be null, and each element is decoded by
          // MarkingAdapter.
          1 -> _markings = Adapters.nullable(Adapters.list(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Adapters.obj(Brand) reads one JSON object per element through Brand.fromJson. The list
          // itself is required and is checked after the loop.
          3 -> _brands = Adapters.list(Adapters.obj(Brand)).fromJson(reader, customScalarAdapters)
          4 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _images = Adapters.list(Adapters.obj(Image)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        Assertions.missingField(reader, "id")
      }
      if (_title == null) {
        Assertions.missingField(reader, "title")
      }
      // Both brands and images must be present, but an empty JSON array still counts as present
      // because the local is then an empty list, not null.
      if (_brands == null) {
        Assertions.missingField(reader, "brands")
      }
      if (_images == null) {
        Assertions.missingField(reader, "images")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Compilation(
        id = _id,
        markings = _markings,
        title = _title,
        brands = _brands,
        path = _path,
        images = _images
      )
    }

    /**
     * Writes the same six keys in the same order that fromJson accepts them, so its output can be
     * read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Compilation) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      // On output each marking element is wrapped in nullable, so a null inside the list is
      // written as a JSON null.
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Reads a brand, which nests a required Logo object and an optional Livestream object, each
   * through its own adapter in this file.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Brand> {
    val RESPONSE_NAMES = listOf("id", "logo", "title", "livestream", "logoOpacity", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Brand {
      var _id: String? = null
      var _logo: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Logo? = null
      var _title: String? = null
      var _livestream: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Livestream? = null
      var _logoOpacity: Int? = null
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The logo is not wrapped in nullable, so it is read as an object through Logo.fromJson,
          // and its presence is then enforced by the check after the loop.
          1 -> _logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The livestream key may hold null. The object is then decoded by the Livestream adapter
          // declared above.
          3 -> _livestream = Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader, customScalarAdapters)
          // logoOpacity is a plain nullable Int, with no range enforced here.
          4 -> _logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        Assertions.missingField(reader, "id")
      }
      // Only id, logo and title are required. If livestream, logoOpacity or path are absent, they
      // become null without error.
      if (_logo == null) {
        Assertions.missingField(reader, "logo")
      }
      if (_title == null) {
        Assertions.missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Brand(
        id = _id,
        logo = _logo,
        title = _title,
        livestream = _livestream,
        logoOpacity = _logoOpacity,
        path = _path
      )
    }

    /**
     * Writes the nested logo and livestream through the same adapters that fromJson uses, so the
     * nesting is symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Brand) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters, value.livestream)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Reads and writes the object that carries a brand logo's single required url string.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Logo> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object such as {} reaches this check with _url still null and is reported as
      // missing url.
      if (_url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Logo(
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Logo) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes one compilation image. All four fields are required.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image> {
    /**
     * This list differs from Image1's accentColor, type and url, which is why the two image shapes
     * need separate adapters.
     */
    val RESPONSE_NAMES = listOf("lightAccentColor", "darkAccentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image {
      var _lightAccentColor: String? = null
      var _darkAccentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The type value is decoded by ImageTypeAdapter directly, without a nullable wrapper, so
          // a present type goes straight to that adapter.
          2 -> _type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four checks must pass. An object that lacks only darkAccentColor still fails, on that
      // key alone.
      if (_lightAccentColor == null) {
        Assertions.missingField(reader, "lightAccentColor")
      }
      if (_darkAccentColor == null) {
        Assertions.missingField(reader, "darkAccentColor")
      }
      if (_type == null) {
        Assertions.missingField(reader, "type")
      }
      if (_url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image(
        lightAccentColor = _lightAccentColor,
        darkAccentColor = _darkAccentColor,
        type = _type,
        url = _url
      )
    }

    /**
     * Writes the two accent colours, then type through ImageTypeAdapter, then url, in
     * RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image) {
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
   * Reads an age rating whose other fields belong to a separate fragment. This adapter itself
   * collects only __typename.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.AgeRating> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads in two passes. The first pass picks out __typename, then the reader is rewound so the
     * fragment adapter can read all of the object's fields. The root adapter passes true to
     * Adapters.obj only for this adapter and Tracking, the two that rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter reads from the rewound position, so it sees the same key/value pairs
      // as the first pass.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // The __typename check comes after the fragment read, so both passes have consumed the
      // object before a missing name is reported.
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.AgeRating(
        __typename = __typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter write its own fields into the same JSON
     * object, not under a nested key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.AgeRating) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Same two-pass pattern as AgeRating: __typename is read first, then the object is read again by
   * the tracking fragment adapter.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Tracking> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // This call depends on the rewind above, which returns the reader to the object's first key.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Tracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Tracking) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written directly after __typename inside the same object,
      // matching how fromJson read them from one object.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }

  /**
   * Reads a genre in which both fields are optional.
   */
  object Genre : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Genre> {
    val RESPONSE_NAMES = listOf("name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Genre {
      var _name: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no required checks, an empty object {} yields a Genre whose name and type are both
      // null.
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Genre(
        name = _name,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Genre) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads and writes the object holding the playback position for a user.
   */
  object ResumePosition : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.ResumePosition> {
    val RESPONSE_NAMES = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.ResumePosition {
      var _position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // position uses the non-null IntAdapter, and its absence is reported by the check below.
          0 -> _position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_position == null) {
        Assertions.missingField(reader, "position")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.ResumePosition(
        position = _position
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.ResumePosition) {
      writer.name("position")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads a video whose only required field is id. Its licenses list is decoded element by element
   * through the License adapter.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Video> {
    val RESPONSE_NAMES = listOf("id", "duration", "licenses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      var _licenses: List<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.License>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both the licenses list and its absence are allowed, and each element object is decoded
          // by License.fromJson.
          2 -> _licenses = Adapters.nullable(Adapters.list(Adapters.obj(License))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // duration and licenses may be missing. An input like {"id":"v1"} yields a Video with null
      // duration and null licenses.
      if (_id == null) {
        Assertions.missingField(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Video(
        id = _id,
        duration = _duration,
        licenses = _licenses
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Video) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("licenses")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer, customScalarAdapters, value.licenses)
    }
  }

  /**
   * Reads a license window made of two timestamps and a type, all optional.
   */
  object License : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.License> {
    val RESPONSE_NAMES = listOf("startDate", "endDate", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.License {
      var _startDate: Long? = null
      var _endDate: Long? = null
      var _type: LicenseType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long for startDate comes from the adapter registered for TimestampType in the
          // customScalarAdapters passed in. The result therefore depends on that registration, not
          // on code in this file.
          0 -> _startDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          1 -> _endDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          2 -> _type = Adapters.nullable(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No fields are checked, so {} yields a License whose three fields are all null.
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.License(
        startDate = _startDate,
        endDate = _endDate,
        type = _type
      )
    }

    /**
     * Writes each timestamp back through the same registered TimestampType adapter, so reading and
     * writing use one conversion.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.License) {
      writer.name("startDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("type")
      Adapters.nullable(LicenseTypeAdapter).toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the images attached directly to an item. Unlike Image, it has a single accentColor, and
   * all three fields are required.
   */
  object Image1 : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image1> {
    val RESPONSE_NAMES = listOf("accentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image1 {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks report the first missing key among accentColor, type and url, in that order.
      if (_accentColor == null) {
        Assertions.missingField(reader, "accentColor")
      }
      if (_type == null) {
        Assertions.missingField(reader, "type")
      }
      if (_url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image1(
        accentColor = _accentColor,
        type = _type,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image1) {
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Root adapter and the entry point for a whole item cover. It reads sixteen keys and passes
   * nested values to the adapters above. Of these keys, only id, genres, images, title and
   * licenseTypes are required.
   */
  object CompilationItemCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment> {
    /**
     * Index 7 is the JSON key images, which is stored in _images1 and decoded with the Image1
     * adapter, not the Image adapter used inside Compilation.
     */
    val RESPONSE_NAMES = listOf("id", "compilation", "ageRating", "markings", "description", "endsAt", "genres", "images", "path", "resumePosition", "startsAt", "title", "video", "tracking", "productPlacement", "licenseTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment {
      var _id: String? = null
      var _compilation: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Compilation? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.AgeRating? = null
      var _markings: List<Marking>? = null
      var _description: String? = null
      var _endsAt: Long? = null
      var _genres: List<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Genre>? = null
      // The local is named _images1 to mark the Image1 element type, but it fills the images
      // constructor parameter and is reported under the key images.
      var _images1: List<de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Image1>? = null
      var _path: String? = null
      var _resumePosition: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.ResumePosition? = null
      var _startsAt: Long? = null
      var _title: String? = null
      var _video: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Video? = null
      var _tracking: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment.Tracking? = null
      var _productPlacement: Boolean? = null
      var _licenseTypes: List<LicenseType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _compilation = Adapters.nullable(Adapters.obj(Compilation)).fromJson(reader, customScalarAdapters)
          // Passing true together with AgeRating is required because AgeRating.fromJson rewinds
          // the reader to read the object a second time.
          2 -> _ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          3 -> _markings = Adapters.nullable(Adapters.list(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          4 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // endsAt and startsAt go through the custom TimestampType adapter and end up as nullable
          // Long values.
          5 -> _endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          // genres must be present as a list. Its elements are Genre objects, which may have null
          // name and type.
          6 -> _genres = Adapters.list(Adapters.obj(Genre)).fromJson(reader, customScalarAdapters)
          7 -> _images1 = Adapters.list(Adapters.obj(Image1)).fromJson(reader, customScalarAdapters)
          8 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _resumePosition = Adapters.nullable(Adapters.obj(ResumePosition)).fromJson(reader, customScalarAdapters)
          10 -> _startsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          11 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          // Tracking also rewinds inside its fromJson, so it is wrapped with the same true flag as
          // ageRating.
          13 -> _tracking = Adapters.nullable(Adapters.obj(Tracking, true)).fromJson(reader, customScalarAdapters)
          14 -> _productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // licenseTypes is a required list of LicenseType enum values, each decoded by
          // LicenseTypeAdapter.
          15 -> _licenseTypes = Adapters.list(LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run after every key has been read. A payload with all keys except licenseTypes
      // passes the first four checks and is reported only at the last one.
      if (_id == null) {
        Assertions.missingField(reader, "id")
      }
      if (_genres == null) {
        Assertions.missingField(reader, "genres")
      }
      // The message uses the JSON key images, not the local name _images1, so that it matches the
      // input.
      if (_images1 == null) {
        Assertions.missingField(reader, "images")
      }
      if (_title == null) {
        Assertions.missingField(reader, "title")
      }
      if (_licenseTypes == null) {
        Assertions.missingField(reader, "licenseTypes")
      }
      // Assembles the item from the sixteen locals. Nested objects were already fully built by
      // their own adapters during the loop.
      return de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment(
        id = _id,
        compilation = _compilation,
        ageRating = _ageRating,
        markings = _markings,
        description = _description,
        endsAt = _endsAt,
        genres = _genres,
        images = _images1,
        path = _path,
        resumePosition = _resumePosition,
        startsAt = _startsAt,
        title = _title,
        video = _video,
        tracking = _tracking,
        productPlacement = _productPlacement,
        licenseTypes = _licenseTypes
      )
    }

    /**
     * Writes all sixteen keys in the RESPONSE_NAMES order, passing each nested value to the same
     * adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("compilation")
      Adapters.nullable(Adapters.obj(Compilation)).toJson(writer, customScalarAdapters, value.compilation)
      writer.name("ageRating")
      // The true flag is repeated here, matching the wrapping used when the same field is read.
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("endsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("genres")
      Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image1))).toJson(writer, customScalarAdapters, value.images)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("resumePosition")
      Adapters.nullable(Adapters.obj(ResumePosition)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.name("startsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.name("productPlacement")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
      writer.name("licenseTypes")
      // On output each license type is wrapped in nullable, so a null element would be written as
      // a JSON null.
      Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
    }
  }
}
