/*
 * Converts the JSON form of a clip cover selection into ClipCoverFragment values and back, with
 * one Adapter object for each nested object shape. ClipCoverFragment.fromJson walks the top-level
 * keys and hands each nested value to the matching object here, wrapped with obj(), list() and
 * nullable() to fit its shape. Brand in turn reads Logo, and Video reads AudioLanguage and Marker.
 * LinkedParent, AgeRating and Tracking first read __typename, then rewind the reader and pass the
 * same object to fragment adapters defined elsewhere, which is why the top level wraps them with
 * obj(true). Each toJson writes keys in the order of its RESPONSE_NAMES and expects the caller to
 * have opened the enclosing object already.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueSixAdapter
import app.adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import app.adapters.StringScalarAdapter08 as StringScalarAdapter
import app.graphql.ClipType2 as ClipType
import app.graphql.DateScalarAdapters
import app.graphql.ImageType
import app.graphql.MarkerType2 as MarkerType
import app.graphql.Marking
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableIntAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.evaluate
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import apollo.api.possibleTypes
import json.JsonReader
import json.JsonWriter

/**
 * Holds no mutable state: every nested object keeps only a fixed RESPONSE_NAMES list, so the same
 * adapter instances serve every parse.
 */
object ClipCoverFragmentImpl_ResponseAdapter {
  /**
   * Reached from the top level through Video.obj().nullable(), so a null or absent video never
   * gets here.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Video> {
    /**
     * A name's position in this list is the index selectName reports, so the when branches below
     * depend on this exact order; adding or reordering a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "audioLanguages", "markers")

    /**
     * Reads keys until selectName returns something other than 0 to 3. A key seen twice keeps its
     * last value. Only id is required; duration, audioLanguages and markers stay null when they
     * are absent or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Video {
      var _id: String? = null
      var _duration: kotlin.Int? = null
      var _audioLanguages:
          List<de.ixviren.graphql.schema.fragment.ClipCoverFragment.AudioLanguage>? = null
      var _markers: List<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Marker>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // Elements are read as non-null AudioLanguage objects, while the list as a whole may
            // be null.
            _audioLanguages = AudioLanguage.obj().list().nullable().fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _markers = Marker.obj().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // missingField does not return here, which lets _id be passed below as a String; an object
      // without id therefore fails instead of yielding a Video.
      if (_id == null) missingField(reader, "id")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Video(_id, _duration, _audioLanguages, _markers)
    }

    /**
     * Writes all four keys on every call, with null values included, so a Video without markers
     * still produces a markers entry.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Video
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("audioLanguages")
      // The write side wraps each element in nullable() as well, so a list holding null entries is
      // accepted here.
      AudioLanguage.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.audioLanguages)
      writer.name("markers")
      Marker.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.markers)
    }
  }

  /**
   * Used only through Video, once for each element of audioLanguages.
   */
  object AudioLanguage : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.AudioLanguage> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * An empty JSON object still yields an AudioLanguage, because name is optional and is then
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.AudioLanguage {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.AudioLanguage(_name)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.AudioLanguage
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Used for each element of Video.markers.
   */
  object Marker : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    /**
     * All four fields are optional, so an empty object gives a Marker with type, end, start and
     * source all null. Nothing here relates start to end: start 90 and end 30 pass through
     * unchanged.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Marker {
      var _type: MarkerType? = null
      var _end: kotlin.Int? = null
      var _start: kotlin.Int? = null
      var _source: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a null type before it can reach
          // MarkerTypeAdapter.
          0 -> _type = MarkerTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Marker(_type, _end, _start, _source)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Marker
    ) {
      writer.name("type")
      MarkerTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("end")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  /**
   * Parses the elements of linkedParents, whose other fields depend on the concrete type named in
   * __typename.
   */
  object LinkedParent : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.LinkedParent> {
    /**
     * Only __typename is selected directly; every other field of the parent is left to the
     * fragment adapters, which read it after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes over the same object. The first pass finds __typename. Then, for each
     * type check that succeeds, the method rewinds and lets that fragment adapter read the object
     * from the beginning. The checks are separate ifs rather than else-if, so several fragments
     * can be filled for one parent, and the unmatched ones stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.LinkedParent {
      var __typename: String? = null
      // There are eight slots, one per candidate fragment, and they are passed to the constructor
      // in this same order.
      var __initializedFragmentEpisodeCoverFragment: EpisodeCoverFragment? = null
      var __initializedFragmentMovieCoverFragment: MovieCoverFragment? = null
      var __initializedFragmentSeriesCoverFragment: SeriesCoverFragment? = null
      var __initializedFragmentCompilationCoverFragment: CompilationCoverFragment? = null
      var __initializedFragmentSportsMatchCoverFragment: SportsMatchCoverFragment? = null
      var __initializedFragmentSportsCompetitionFragment: SportsCompetitionFragment? = null
      var __initializedFragmentSportsStageCoverFragment: SportsStageCoverFragment? = null
      var __initializedFragmentSeasonCoverFragment: SeasonCoverFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is copied into a val so that the null check below narrows it to String for the
      // type checks and the constructor.
      val __typename_ = __typename
      if (__typename_ == null) {
        // Unlike the other required fields in this file, a missing __typename raises
        // IllegalStateException directly instead of going through missingField.
        throw IllegalStateException("__typename was not found")
      } else {
        // evaluate computes the match from __typename_ together with values carried on
        // customScalarAdapters, not from a string comparison made here.
        if (possibleTypes("Episode").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          // The first pass has already consumed keys, so the reader is rewound to the start of the
          // object. This depends on the element having been buffered through obj(true) where
          // LinkedParent is used.
          reader.rewind()
          __initializedFragmentEpisodeCoverFragment = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Movie").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentMovieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Series").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentSeriesCoverFragment = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Compilation").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentCompilationCoverFragment = CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentSportsMatchCoverFragment = SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SportsCompetition").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentSportsCompetitionFragment = SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SportsStage").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentSportsStageCoverFragment = SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Season").evaluate(customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
          reader.rewind()
          __initializedFragmentSeasonCoverFragment = SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.fromJson(reader, customScalarAdapters)
        }
        // For example, when only the Season check matches, the result is LinkedParent(typename,
        // seven nulls, seasonFragment), with the Season fragment last in the arguments.
        return de.ixviren.graphql.schema.fragment.ClipCoverFragment.LinkedParent(__typename_,
            __initializedFragmentEpisodeCoverFragment, __initializedFragmentMovieCoverFragment, __initializedFragmentSeriesCoverFragment, __initializedFragmentCompilationCoverFragment, __initializedFragmentSportsMatchCoverFragment, __initializedFragmentSportsCompetitionFragment, __initializedFragmentSportsStageCoverFragment, __initializedFragmentSeasonCoverFragment)
      }
    }

    /**
     * Writes __typename, then lets each non-null fragment write its fields into the same object
     * without a key of its own. A field shared by several present fragments is written once for
     * each of them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.LinkedParent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.episodeCoverFragment != null) {
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
      }
      if (value.movieCoverFragment != null) {
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
      }
      if (value.seriesCoverFragment != null) {
        SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
      }
      if (value.compilationCoverFragment != null) {
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
      }
      if (value.sportsMatchCoverFragment != null) {
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
      }
      if (value.sportsCompetitionFragment != null) {
        SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.toJson(writer, customScalarAdapters, value.sportsCompetitionFragment)
      }
      if (value.sportsStageCoverFragment != null) {
        SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.toJson(writer, customScalarAdapters, value.sportsStageCoverFragment)
      }
      if (value.seasonCoverFragment != null) {
        SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.toJson(writer, customScalarAdapters, value.seasonCoverFragment)
      }
    }
  }

  /**
   * Used for each element of the top-level brands list.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity", "path")

    /**
     * Requires id, title and logo. logoOpacity and path may be absent: {id, title, logo: {url}}
     * gives a Brand with null logoOpacity and null path.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Brand {
      var _id: String? = null
      var _title: String? = null
      var _logo: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Logo? = null
      var _logoOpacity: kotlin.Int? = null
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Logo is read through obj() without nullable(), so the value must be an object. A
          // missing logo key is caught by the check below.
          2 -> _logo = Logo.obj().fromJson(reader,
              customScalarAdapters)
          3 -> {
            _logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The checks run after the loop, so key order in the JSON does not matter; when several
      // fields are missing, id is reported first, then title, then logo.
      if (_id == null) missingField(reader, "id")
      if (_title == null) missingField(reader, "title")
      if (_logo == null) missingField(reader, "logo")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Brand(_id, _title, _logo, _logoOpacity, _path)
    }

    /**
     * Always writes all five keys. Each nullable field has a null-aware adapter to match, while
     * id, title and logo use the plain ones.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Brand
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Nested only inside Brand, where it is required.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A logo object without url ends the parse through missingField, which also fails the
     * surrounding Brand.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_url == null) missingField(reader, "url")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Logo(_url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds __typename plus an AgeRatingFragment that is parsed from the same JSON object.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then rewinds and parses the whole object again as an AgeRatingFragment.
     * Unlike LinkedParent, the fragment is always parsed, with no type check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind happens before the __typename check, so a missing __typename is reported only
      // after the fragment adapter has read the object. The rewind also relies on obj(true) at the
      // call site.
      reader.rewind()
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.AgeRating(__typename, ageRatingFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.AgeRating
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, without a key of their own.
      // ageRatingFragment is passed on without a null check.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  /**
   * Uses the same two-pass pattern as AgeRating, with a TrackingFragment in place of the age
   * rating fragment.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Every Tracking built here carries a TrackingFragment parsed from the rewound object, even
     * when __typename turns out to be missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with AgeRating, the rewind needs the reader to have been buffered through obj(true)
      // where Tracking is used.
      reader.rewind()
      val trackingFragment =
          TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Tracking(__typename, trackingFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Tracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
          value.trackingFragment)
    }
  }

  /**
   * Used for each element of the top-level images list.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("lightAccentColor", "darkAccentColor", "type", "url")

    /**
     * All four fields are required, so an image lacking any one of them, for example
     * darkAccentColor, ends the parse at the checks below. EnumValueSixAdapter turns the type
     * value into an ImageType.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment.Image {
      var _lightAccentColor: String? = null
      var _darkAccentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order, so when several fields are missing, the one reported is the
      // earliest in RESPONSE_NAMES.
      if (_lightAccentColor == null) missingField(reader, "lightAccentColor")
      if (_darkAccentColor == null) missingField(reader, "darkAccentColor")
      if (_type == null) missingField(reader, "type")
      if (_url == null) missingField(reader, "url")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment.Image(_lightAccentColor, _darkAccentColor, _type, _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Image
    ) {
      writer.name("lightAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Entry adapter for the whole selection; every other object in this file is reached from here.
   */
  object ClipCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.ClipCoverFragment> {
    /**
     * There are thirteen names, matched by index 0 to 12 in fromJson.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("id", "clipType", "title", "path", "description", "markings", "linkedParents",
        "ageRating", "tracking", "images", "brands", "video", "endsAt")

    /**
     * The required top-level fields are id, title, images and brands, and every other field may be
     * absent. Nested values go to the adapters above, wrapped to match their shapes: lists,
     * nullable values, and buffered objects for the three adapters that rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ClipCoverFragment {
      var _id: String? = null
      var _clipType: ClipType? = null
      var _title: String? = null
      var _path: String? = null
      var _description: String? = null
      var _markings: List<Marking>? = null
      var _linkedParents: List<de.ixviren.graphql.schema.fragment.ClipCoverFragment.LinkedParent>? = null
      var _ageRating: de.ixviren.graphql.schema.fragment.ClipCoverFragment.AgeRating? = null
      var _tracking: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Tracking? = null
      var _images: List<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Image>? = null
      var _brands: List<de.ixviren.graphql.schema.fragment.ClipCoverFragment.Brand>? = null
      var _video: de.ixviren.graphql.schema.fragment.ClipCoverFragment.Video? = null
      var _endsAt: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // clipType is read through StringScalarAdapter wrapped in nullable(), so a JSON null
          // leaves it null.
          1 -> _clipType = StringScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> {
            // Markings are read as non-null elements inside a list that may itself be null.
            _markings = MarkingAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          }
          6 -> {
            // obj(true) buffers each parent object, so LinkedParent.fromJson can rewind it once
            // for every fragment check that matches.
            _linkedParents =
                LinkedParent.obj(true).list().nullable().fromJson(
                reader, customScalarAdapters)
          }
          7 -> {
            // AgeRating rewinds its object as well, hence obj(true).
            _ageRating =
                AgeRating.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }
          8 -> {
            // Tracking rewinds too, so it also gets a buffered object.
            _tracking =
                Tracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          9 -> {
            // images and brands have no nullable() around the list; an absent key is caught by
            // missingField below.
            _images = Image.obj().list().fromJson(reader, customScalarAdapters)
          }
          10 -> {
            _brands =
                Brand.obj().list().fromJson(reader, customScalarAdapters)
          }
          11 -> {
            _video =
                Video.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          12 -> {
            // endsAt is read by the adapter that customScalarAdapters maps to
            // DateScalarAdapters.type, and it comes out as a Long. Its conversion therefore
            // depends on what the caller registered under that type.
            _endsAt = customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Validation runs only after the loop, so a key order such as brands before id is fine. When
      // several fields are missing, they are checked in the order id, title, images, brands.
      if (_id == null) missingField(reader, "id")
      if (_title == null) missingField(reader, "title")
      if (_images == null) missingField(reader, "images")
      if (_brands == null) missingField(reader, "brands")
      return de.ixviren.graphql.schema.fragment.ClipCoverFragment(_id, _clipType, _title, _path, _description, _markings, _linkedParents, _ageRating, _tracking, _images, _brands, _video, _endsAt)
    }

    /**
     * Writes all thirteen keys in RESPONSE_NAMES order, nulls included. It uses the same adapters
     * as fromJson, except that lists also accept null elements.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.ClipCoverFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("clipType")
      StringScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.clipType)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("markings")
      MarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.markings)
      writer.name("linkedParents")
      // obj(true) is kept on the write side too, so each parent is written through the same
      // wrapping the read side uses.
      LinkedParent.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.linkedParents)
      writer.name("ageRating")
      AgeRating.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ageRating)
      writer.name("tracking")
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tracking)
      writer.name("images")
      Image.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("brands")
      Brand.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("endsAt")
      // This uses the same registered adapter as fromJson, so the written form of endsAt follows
      // that adapter's format.
      customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
    }
  }
}
