/*
 * Converts the movieWatchNext fragment between JSON and its model objects, with one adapter object
 * for each nested selection. The top-level adapter sends each field to a composed adapter, and
 * several of those are the sibling objects below: ResumePosition, Brand, AgeRating, Video, Genre
 * and Tracking, with Video in turn using Marker. Each fromJson collects values into local nullable
 * variables inside a loop keyed by position in its RESPONSE_NAMES list, runs FieldErrors.a for
 * some fields still null, then builds the model. Each toJson writes the names in that list's
 * order. AgeRating and Tracking read __typename and then pass the same object to a separate
 * fragment adapter. No state is kept between calls.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueThirteenAdapter
import app.adapters.MarkerTypeAdapter
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

/**
 * Groups the adapter objects; each holds only its constant RESPONSE_NAMES list, so one instance
 * serves every call.
 */
object MovieWatchNextFragmentImpl_ResponseAdapter {

  /**
   * Adapter for the whole fragment. The model type is written fully qualified because this object
   * shares the simple name MovieWatchNextFragment. Inside it, unqualified names such as Brand,
   * Video or Genre resolve to the sibling adapter objects, not to the model classes.
   */
  object MovieWatchNextFragment : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment> {
    /**
     * The index of a name here is the branch number in fromJson, so adding, removing or reordering
     * an entry means renumbering every branch after it and matching the write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "keywords",
        "resumePosition",
        "brands",
        "ageRating",
        "video",
        "title",
        "endsAt",
        "genres",
        "licenseTypes",
        "tracking",
        "productPlacement"
    )

    /**
     * Twelve locals start as null and are filled as branches fire, so a field that never appears
     * stays null. Only id, keywords, brands, title, genres and licenseTypes are checked after the
     * loop. The other six may reach the constructor as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment {
      var _id: String? = null
      var _keywords: List<String?>? = null
      var _resumePosition: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.ResumePosition? = null
      var _brands: List<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Brand?>? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.AgeRating? = null
      var _video: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Video? = null
      var _title: String? = null
      var _endsAt: Long? = null
      var _genres: List<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Genre?>? = null
      var _licenseTypes: List<LicenseType?>? = null
      var _tracking: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Tracking? = null
      var _productPlacement: Boolean? = null
      // The loop runs until reader.b2 yields a value with no branch; with twelve names that is
      // anything outside 0 to 11. For example, a result of 7 stores into _endsAt. If the same
      // index comes back twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _keywords = Adapters.a(Adapters.i).fromJson(reader, customScalarAdapters)
          2 -> _resumePosition = Adapters.b(Adapters.d(ResumePosition)).fromJson(reader, customScalarAdapters)
          3 -> _brands = Adapters.a(Adapters.b(Adapters.d(Brand))).fromJson(reader, customScalarAdapters)
          4 -> _ageRating = Adapters.b(Adapters.c(AgeRating, true)).fromJson(reader, customScalarAdapters)
          5 -> _video = Adapters.b(Adapters.d(Video)).fromJson(reader, customScalarAdapters)
          6 -> _title = Adapters.a.fromJson(reader, customScalarAdapters)
          // endsAt is the only field whose adapter is obtained through the customScalarAdapters
          // argument with TimestampType.type, rather than from Adapters or a named adapter object,
          // so its handling depends on the instance the caller passes in.
          7 -> _endsAt = Adapters.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          8 -> _genres = Adapters.a(Adapters.b(Adapters.d(Genre))).fromJson(reader, customScalarAdapters)
          9 -> _licenseTypes = Adapters.a(Adapters.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
          10 -> _tracking = Adapters.b(Adapters.c(Tracking, true)).fromJson(reader, customScalarAdapters)
          11 -> _productPlacement = Adapters.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run after the loop, so a missing field is noticed only once every other field
      // has been read. They run one by one in this order: id, keywords, brands, title, genres,
      // licenseTypes.
      if (_id == null) {
        apollo.api.FieldErrors.a(reader, "id")
      }
      if (_keywords == null) {
        apollo.api.FieldErrors.a(reader, "keywords")
      }
      if (_brands == null) {
        apollo.api.FieldErrors.a(reader, "brands")
      }
      if (_title == null) {
        apollo.api.FieldErrors.a(reader, "title")
      }
      if (_genres == null) {
        apollo.api.FieldErrors.a(reader, "genres")
      }
      if (_licenseTypes == null) {
        apollo.api.FieldErrors.a(reader, "licenseTypes")
      }
      // Every local is passed on by name. A new entry in RESPONSE_NAMES therefore needs a local, a
      // branch, a check if required, an argument here and a matching write in toJson.
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment(
        id = _id,
        keywords = _keywords,
        resumePosition = _resumePosition,
        brands = _brands,
        ageRating = _ageRating,
        video = _video,
        title = _title,
        endsAt = _endsAt,
        genres = _genres,
        licenseTypes = _licenseTypes,
        tracking = _tracking,
        productPlacement = _productPlacement
      )
    }

    /**
     * Calls writer.G with each field's name just before its value, in RESPONSE_NAMES order. Each
     * field uses the same adapter expression as its fromJson branch, so a change on one side must
     * be made on the other, or a written object would not read back the same.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("keywords")
      Adapters.a(Adapters.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.G("resumePosition")
      Adapters.b(Adapters.d(ResumePosition)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.G("brands")
      Adapters.a(Adapters.b(Adapters.d(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.G("ageRating")
      Adapters.b(Adapters.c(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.G("video")
      Adapters.b(Adapters.d(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.G("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("endsAt")
      Adapters.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
      writer.G("genres")
      Adapters.a(Adapters.b(Adapters.d(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.G("licenseTypes")
      Adapters.a(Adapters.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("tracking")
      Adapters.b(Adapters.c(Tracking, true)).toJson(writer, customScalarAdapters, value.tracking)
      writer.G("productPlacement")
      Adapters.l.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * Adapter for the resumePosition object, which carries a single field.
   */
  object ResumePosition : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf(
        "position"
    )

    /**
     * A result of 0 from reader.b2 stores position, and any other result ends the loop. If
     * position never arrived, FieldErrors.a runs before the model is built with whatever _position
     * holds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.ResumePosition {
      var _position: Int? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _position = Adapters.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_position == null) {
        apollo.api.FieldErrors.a(reader, "position")
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.ResumePosition(
        position = _position
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.ResumePosition) {
      writer.G("position")
      Adapters.b.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter for one entry of the brands list.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "path"
    )

    /**
     * id and title are checked after the loop. path at index 2 is read with Adapters.i, the same
     * adapter used for the keywords elements and the genre strings, and it is left unchecked, so a
     * Brand can carry a null path.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Brand {
      var _id: String? = null
      var _title: String? = null
      var _path: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> _path = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        apollo.api.FieldErrors.a(reader, "id")
      }
      if (_title == null) {
        apollo.api.FieldErrors.a(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Brand(
        id = _id,
        title = _title,
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Brand) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("path")
      Adapters.i.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Adapter for ageRating. It reads only __typename itself and leaves the rest of the object to
   * AgeRatingFragmentImpl_ResponseAdapter.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * With one name, only a result of 0 is stored, and any other result ends the loop before the
     * fragment adapter reads the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.AgeRating {
      var ___typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> ___typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.z()
      // The fragment is parsed before the __typename check below, so it runs even when __typename
      // was absent, and the check sees the final value of ___typename.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      if (___typename == null) {
        apollo.api.FieldErrors.a(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.AgeRating(
        __typename = ___typename,
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * This code writes no key named ageRatingFragment. Whatever the fragment adapter writes goes
     * into the same object, after __typename.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.AgeRating) {
      writer.G("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Adapter for the video object.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "duration",
        "quality",
        "markers"
    )

    /**
     * Only id is checked, so duration, quality and markers may be null. duration uses Adapters.k,
     * the same as Marker's start and end, while ResumePosition.position uses Adapters.b.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      var _quality: VideoQuality? = null
      var _markers: List<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Marker?>? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _duration = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> _quality = Adapters.b(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
          // markers wraps its element adapter one level further than brands or genres do: an outer
          // Adapters.b around the Adapters.a list, with Marker objects inside. The local is a
          // nullable list to match, and toJson repeats the same nesting.
          3 -> _markers = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Marker)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_id == null) {
        apollo.api.FieldErrors.a(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Video(
        id = _id,
        duration = _duration,
        quality = _quality,
        markers = _markers
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Video) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("duration")
      Adapters.k.toJson(writer, customScalarAdapters, value.duration)
      writer.G("quality")
      Adapters.b(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
      writer.G("markers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Marker)))).toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * Adapter for one entry of the markers list. It has no required fields, so every property of the
   * result can be null.
   */
  object Marker : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "end",
        "start",
        "source"
    )

    /**
     * end comes before start in RESPONSE_NAMES, so index 1 is end and index 2 is start. If
     * reader.b2 yields 2, then 1, then something else, _start and then _end are set, and type and
     * source stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Marker {
      var _type: MarkerType2? = null
      var _end: Int? = null
      var _start: Int? = null
      var _source: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _type = Adapters.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
          1 -> _end = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> _start = Adapters.k.fromJson(reader, customScalarAdapters)
          3 -> _source = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No FieldErrors.a call comes before this constructor, so an object with none of the four
      // names still produces a Marker.
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Marker(
        type = _type,
        end = _end,
        start = _start,
        source = _source
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Marker) {
      writer.G("type")
      Adapters.b(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.G("end")
      Adapters.k.toJson(writer, customScalarAdapters, value.end)
      writer.G("start")
      Adapters.k.toJson(writer, customScalarAdapters, value.start)
      writer.G("source")
      Adapters.i.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * Adapter for one entry of the genres list. It has two optional strings, name at index 0 and
   * type at index 1, both handled with Adapters.i.
   */
  object Genre : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "type"
    )

    /**
     * Nothing is checked after the loop, so an object with neither name yields a Genre whose name
     * and type are both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Genre {
      var _name: String? = null
      var _type: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> _type = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Genre(
        name = _name,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Genre) {
      writer.G("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for tracking, built the same way as AgeRating: it reads __typename, then
   * TrackingFragmentImpl_ResponseAdapter reads the same object.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Only index 0 is stored, and any other result from reader.b2 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Tracking {
      var ___typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> ___typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.z()
      // As in AgeRating, the fragment is parsed before the __typename check, so both steps run on
      // every call even when __typename is missing.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      if (___typename == null) {
        apollo.api.FieldErrors.a(reader, "__typename")
      }
      return de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Tracking(
        __typename = ___typename,
        trackingFragment = trackingFragment
      )
    }

    /**
     * Writes __typename and then hands the same writer to the fragment adapter, without a separate
     * key for trackingFragment.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.MovieWatchNextFragment.Tracking) {
      writer.G("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
}
