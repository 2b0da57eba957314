/*
 * Converts the JSON of an episode cover fragment to and from its typed model, with one adapter
 * object for each nested shape. The outer EpisodeCoverFragment adapter hands each nested key to a
 * sibling adapter (Video, Series, AgeRating and others). Those adapters hand deeper keys on to
 * Marker, License, Image, Brand, Logo and the genre adapters, so values flow down the tree on read
 * and back up on write. Each fromJson fills local nulls from the keys it meets, then builds the
 * model, throwing NullPointerException when a required key never arrived. Each toJson writes its
 * keys in a fixed order into an object the caller has already opened, and no adapter keeps state
 * between calls.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ColorType
import types.ImageType
import types.LicenseType
import types.LiveLaneBinding
import types.MarkerType
import types.PlayableItemMarking
import types.VideoQuality

import typeadapters.LicenseTypeAdapter
import typeadapters.MarkerTypeAdapter
import typeadapters.MarkingAdapter
import typeadapters.SettingsBaseFragment
import typeadapters.VideoQualityAdapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters

import json.JsonReader
import json.JsonWriter

/**
 * Holds all the adapters together, so names such as Video, Series or Logo used inside one adapter
 * resolve to the sibling objects declared here.
 */
object EpisodeCoverFragmentImpl_ResponseAdapter {
  /**
   * @nodoc
   */
  object EpisodeCoverFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment> {
    /**
     * The position of each name is the number its when branch in fromJson tests, so reordering or
     * inserting a name means renumbering the branches. toJson writes the keys in this same order,
     * but that order is hard-coded there.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "endsAt", "markings",
        "description", "resumePosition", "season", "video", "series", "ageRating", "genres",
        "licenseTypes", "tracking", "productPlacement")


    /**
     * Reads keys until selectName yields a value with no branch, storing each into its local; a
     * key seen twice keeps the later value. Example:
     * {"id":"e1","title":"T","genres":[],"licenseTypes":[]} builds a fragment with those four set
     * and every other field null. Leaving out genres makes genres!! throw, even though the list
     * itself may hold null entries.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment {
      // Every local starts null so the builder can tell which keys were absent; the ones asserted
      // with !! below (id, title, genres, licenseTypes) are the required ones.
      var id: String? = null
      var title: String? = null
      var number: Int? = null
      var endsAt: Long? = null
      var markings: List<PlayableItemMarking?>? = null
      var description: String? = null
      var resumePosition: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.ResumePosition? = null
      var season: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Season? = null
      var video: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Video? = null
      var series: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Series? = null
      var ageRating: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.AgeRating? = null
      var genres: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre1?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var tracking: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Tracking? = null
      var productPlacement: Boolean? = null
      // The else branch is the loop's only exit, so selectName has to return a value outside 0..14
      // once the object's keys are used up.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and title go through the non-null StringAdapter, while number and description
          // further down use the nullable variants and may stay null.
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // endsAt is a custom scalar: its Long adapter is whatever customScalarAdapters has
          // registered for LiveLaneBinding's scalar type, so how the value is parsed depends on
          // that registration and not on this file.
          3 -> endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).fromJson(reader, customScalarAdapters)
          // Two nullable layers: the markings list may be null, and so may each entry in it;
          // MarkingAdapter.adapter converts the entries.
          4 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter.adapter))).fromJson(reader, customScalarAdapters)
          5 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects go through Adapters.obj with the sibling adapter, which reads the inner
          // keys against its own RESPONSE_NAMES and index numbering.
          6 -> resumePosition = Adapters.nullable(Adapters.obj(ResumePosition)).fromJson(reader, customScalarAdapters)
          7 -> season = Adapters.nullable(Adapters.obj(Season)).fromJson(reader, customScalarAdapters)
          8 -> video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          9 -> series = Adapters.nullable(Adapters.obj(Series)).fromJson(reader, customScalarAdapters)
          // AgeRating is the only obj wrapper here given a second argument true. Its adapter
          // rewinds the reader to read the same object twice, and the write path below passes true
          // as well.
          10 -> ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
          // Unlike markings, the genres list itself is not wrapped in nullable, only its entries,
          // which matches the genres!! assert below.
          11 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre1))).fromJson(reader,
              customScalarAdapters)
          // Same shape as genres: the list is required, its entries may be null, and each entry is
          // converted by LicenseTypeAdapter.adapter.
          12 -> licenseTypes = Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).fromJson(reader, customScalarAdapters)
          13 -> tracking = Adapters.nullable(Adapters.obj(Tracking)).fromJson(reader, customScalarAdapters)
          14 -> productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! asserts throw NullPointerException for a required key that was absent or came after
      // the loop broke; the exception does not name which key was missing.
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment(
        id = id!!,
        title = title!!,
        number = number,
        endsAt = endsAt,
        markings = markings,
        description = description,
        resumePosition = resumePosition,
        season = season,
        video = video,
        series = series,
        ageRating = ageRating,
        genres = genres!!,
        licenseTypes = licenseTypes!!,
        tracking = tracking,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes only name/value pairs, with no object start or end, so it must be called inside an
     * already open object. Every key is named even when its value is null; writing the value
     * itself is left to the nullable wrapper, so optional fields appear in the output either way.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("endsAt")
      // Resolves the same registered scalar adapter as fromJson, so an endsAt value written here
      // reads back through the same conversion.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter.adapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("resumePosition")
      Adapters.nullable(Adapters.obj(ResumePosition)).toJson(writer, customScalarAdapters, value.resumePosition)
      writer.name("season")
      Adapters.nullable(Adapters.obj(Season)).toJson(writer, customScalarAdapters, value.season)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("series")
      Adapters.nullable(Adapters.obj(Series)).toJson(writer, customScalarAdapters, value.series)
      writer.name("ageRating")
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("genres")
      // Written through the same list-of-nullable-entries adapter as the read side; the value is
      // non-null by the model's type.
      Adapters.list(Adapters.nullable(Adapters.obj(Genre1))).toJson(writer,
          customScalarAdapters, value.genres)
      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking)).toJson(writer, customScalarAdapters, value.tracking)
      writer.name("productPlacement")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }

  /**
   * @nodoc
   */
  object ResumePosition : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.ResumePosition> {
    /**
     * With a single name, selectName returns 0 only for position, and any other result ends the
     * read.
     */
    val RESPONSE_NAMES: List<String> = listOf("position")


    /**
     * position is read with the non-null IntAdapter and asserted by position!!, so a resume object
     * without position fails here and never yields a null position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.ResumePosition {
      var position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.ResumePosition(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.ResumePosition
    ) {
      writer.name("position")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * @nodoc
   */
  object Season : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Season> {
    val RESPONSE_NAMES: List<String> = listOf("number")


    /**
     * Unlike ResumePosition, number is optional: an empty object yields Season(number = null)
     * without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Season {
      var number: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Season(
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Season
    ) {
      writer.name("number")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * @nodoc
   */
  object Video : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Video> {
    /**
     * The order fixes the branch indices 0 to 4 in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "quality", "licenses",
        "markers")


    /**
     * Only id is required; duration, quality, licenses and markers stay null when absent. licenses
     * and markers are each a nullable list of nullable entries, parsed one by one by the License
     * and Marker adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var quality: VideoQuality? = null
      var licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.License?>? = null
      var markers: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Marker?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // quality is optional and converted into a VideoQuality by VideoQualityAdapter.adapter.
          2 -> quality = Adapters.nullable(VideoQualityAdapter.adapter).fromJson(reader, customScalarAdapters)
          3 -> licenses = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).fromJson(reader, customScalarAdapters)
          4 -> markers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Video(
        id = id!!,
        duration = duration,
        quality = quality,
        licenses = licenses,
        markers = markers
      )
    }

    /**
     * Mirrors fromJson key for key, writing id, duration, quality, licenses and markers in the
     * list's order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Video
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("quality")
      Adapters.nullable(VideoQualityAdapter.adapter).toJson(writer, customScalarAdapters, value.quality)
      writer.name("licenses")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer, customScalarAdapters, value.licenses)
      writer.name("markers")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Marker)))).toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * @nodoc
   */
  object License : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.License> {
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")


    /**
     * All three fields are optional, so an empty object yields License(null, null, null).
     * startDate and endDate use the same registered Long scalar adapter as the episode's endsAt.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.License {
      var startDate: Long? = null
      var endDate: Long? = null
      var type: LicenseType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).fromJson(reader, customScalarAdapters)
          1 -> endDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).fromJson(reader, customScalarAdapters)
          2 -> type = Adapters.nullable(LicenseTypeAdapter.adapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.License(
        startDate = startDate,
        endDate = endDate,
        type = type
      )
    }

    /**
     * Writes both dates through the same scalar lookup as fromJson, so the read and write
     * directions stay in step.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.License
    ) {
      writer.name("startDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.adapter.scalarType())).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("type")
      Adapters.nullable(LicenseTypeAdapter.adapter).toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @nodoc
   */
  object Marker : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Marker> {
    /**
     * end comes before start here, so branch 1 reads end and branch 2 reads start, and toJson
     * writes end first; reordering this list without the branches would swap the two values.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")


    /**
     * Every field is optional. Example: {"start":10,"end":40} yields start 10, end 40, and null
     * type and source.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Marker {
      var type: MarkerType? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.nullable(MarkerTypeAdapter.adapter).fromJson(reader, customScalarAdapters)
          1 -> end = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Marker
    ) {
      writer.name("type")
      Adapters.nullable(MarkerTypeAdapter.adapter).toJson(writer, customScalarAdapters, value.type)
      writer.name("end")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("source")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * @nodoc
   */
  object Series : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Series> {
    /**
     * Nine names map to branches 0 to 8. images, brands, genres and licenseTypes are lists whose
     * entries may be null, while the lists themselves are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "images", "brands", "title", "tagline",
        "description", "genres", "licenseTypes", "path")


    /**
     * Required keys are id, images, brands, title, genres and licenseTypes; tagline, description
     * and path may be absent. Example: "images":[null] parses to a one-entry list holding null,
     * but a missing images key throws at images!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Series {
      var id: String? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Image?>? = null
      var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Brand?>? = null
      var title: String? = null
      var tagline: String? = null
      var description: String? = null
      var genres: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader, customScalarAdapters)
          2 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand))).fromJson(reader, customScalarAdapters)
          3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> tagline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Series genres use the Genre adapter, which reads only name, whereas the episode's own
          // genres use Genre1 with name and type.
          6 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre))).fromJson(reader, customScalarAdapters)
          7 -> licenseTypes = Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).fromJson(reader, customScalarAdapters)
          8 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Series(
        id = id!!,
        images = images!!,
        brands = brands!!,
        title = title!!,
        tagline = tagline,
        description = description,
        genres = genres!!,
        licenseTypes = licenseTypes!!,
        path = path
      )
    }

    /**
     * Writes the nine keys in list order; the four list fields are written as arrays whose null
     * entries pass through the nullable wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Series
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters, value.brands)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tagline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("genres")
      Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters, value.genres)
      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * @nodoc
   */
  object Image : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Image> {
    /**
     * accentColor goes through the ColorType custom scalar and type through
     * SettingsBaseFragment.adapter; all three keys are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("accentColor", "url", "type")


    /**
     * Each of the three values must appear, or the matching !! below throws. accentColor is read
     * through whichever String adapter customScalarAdapters holds for ColorType's scalar type, so
     * its format depends on that registration.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Image {
      var accentColor: String? = null
      var url: String? = null
      var type: ImageType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorType.adapter.scalarType()).fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // type has no nullable wrapper, and SettingsBaseFragment.adapter converts it into the
          // ImageType stored on the model.
          2 -> type = SettingsBaseFragment.adapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Image(
        accentColor = accentColor!!,
        url = url!!,
        type = type!!
      )
    }

    /**
     * Writes accentColor, url and type in that order, resolving the same ColorType scalar adapter
     * as the read path.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Image
    ) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(ColorType.adapter.scalarType()).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      SettingsBaseFragment.adapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @nodoc
   */
  object Genre : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("name")


    /**
     * name is the only field and it is optional, so an empty object yields Genre(name = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @nodoc
   */
  object Brand : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Brand> {
    /**
     * Branch indices 0 to 3 follow this order: id, title, logo, logoOpacity.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity")


    /**
     * id, title and logo are required. logo is a nested object parsed by the Logo adapter without
     * a nullable wrapper, so a missing logo fails at logo!!. logoOpacity is an optional Int.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Logo? = null
      var logoOpacity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Brand(
        id = id!!,
        title = title!!,
        logo = logo!!,
        logoOpacity = logoOpacity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Brand
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      // logo is written as a nested object through obj(Logo), matching how it was read.
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * @nodoc
   */
  object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")


    /**
     * url is the only field and it is required, so a logo object without url fails at url!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Logo(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Logo
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @nodoc
   */
  object Genre1 : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("name", "type")


    /**
     * Both name and type are optional strings. Example: {"name":"Drama"} yields name "Drama" and
     * type null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre1 {
      var name: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre1(
        name = name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.Genre1
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @nodoc
   */
  object AgeRating : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.AgeRating> {
    /**
     * Only __typename is listed, so the first key that is not __typename ends the first pass over
     * the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * Reads the object in two passes: the first picks up __typename, and after the rewind
     * AgeRatingFragment's adapter reads the fragment's fields from the same object. The result
     * pairs the type name with the parsed fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // continue keeps reading while selectName returns 0; any other result falls through to
          // the break below.
          0 -> {
            __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
        }
        // Reached on the first selectName result other than 0, which ends the first pass.
        break
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,customScalarAdapters)
      // __typename!! throws if the first pass read no __typename; the fragment is stored exactly
      // as its adapter returned it.
      return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.AgeRating(__typename!!, fragment)
    }

    /**
     * Writes __typename, then lets the fragment adapter write its keys into the same object with
     * no key of their own around them, mirroring how fromJson read both from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeCoverFragment.AgeRating
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer,customScalarAdapters, value.ageRatingFragment)
    }
  }
}
