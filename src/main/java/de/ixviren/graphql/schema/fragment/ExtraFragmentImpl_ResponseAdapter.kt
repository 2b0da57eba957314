/*
 * Converts an ExtraFragment GraphQL response, and each object nested in it, between JSON and
 * Kotlin model objects, with one adapter object per nested type. Each fromJson reads keys through
 * reader.selectName against that adapter's RESPONSE_NAMES and routes each matched key by its index
 * to a field adapter. The loop ends on any index its when does not list, and required fields that
 * are still null are then reported through missingField. Nested objects are read by wrapping their
 * adapter with obj(), nullable() and list(), so ExtraFragment reaches Video, Brand, Parent and the
 * rest through those wrappers. Parent, Tracking and AgeRating read __typename, rewind, and let a
 * second adapter read the same object again from its start; each toJson writes the fields back in
 * a fixed order.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ExtraTypeAdapter
import adapters.MarkerTypeAdapter
import app.graphql.ExtraType
import app.graphql.MarkerType2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableIntAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.evaluate
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import apollo.api.possibleTypes

/**
 * Groups the adapters, which call each other by name: ExtraFragment reaches Video (then Marker and
 * AudioLanguage), Brand (then Logo), Parent (then OnSportsMatch and SportsCompetition), Tracking
 * and AgeRating.
 */
object ExtraFragmentImpl_ResponseAdapter {
  object ExtraFragment : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment> {
    /**
     * A key's position in this list is the number its when branch matches on, so "parent" is 2 and
     * "ageRating" is 7; reordering the list means renumbering the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "parent", "type", "video",
        "brands", "tracking", "ageRating")

    /**
     * Key order in the input does not matter: for {"title":"A","id":"x"}, index 1 fills title
     * first and index 0 fills id next. A key that appears twice is assigned twice, so the later
     * value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment {
      var id: String? = null
      var title: String? = null
      var parent: de.ixviren.graphql.schema.fragment.ExtraFragment.Parent? = null
      var type: ExtraType? = null
      var video: de.ixviren.graphql.schema.fragment.ExtraFragment.Video? = null
      var brands: List<de.ixviren.graphql.schema.fragment.ExtraFragment.Brand?>? = null
      var tracking: de.ixviren.graphql.schema.fragment.ExtraFragment.Tracking? = null
      var ageRating: de.ixviren.graphql.schema.fragment.ExtraFragment.AgeRating? = null
      // Runs until selectName yields an index outside 0..7, which hits the else branch; each
      // branch consumes the value of the key it matched.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Parent, Tracking and AgeRating are the adapters here that call reader.rewind, and they
          // are the ones wrapped with obj(true); the other objects use obj().
          2 -> parent =
              Parent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> type = ExtraTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> video =
              Video.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself is not nullable, but its elements are, so [{...}, null] becomes a list
          // holding one Brand and one null; a missing brands key falls to the check below.
          5 -> brands =
              Brand.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          6 -> tracking =
              Tracking.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> ageRating =
              AgeRating.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id, title and brands are checked; parent, type, video, tracking and ageRating may
      // stay null when their keys are absent.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (brands == null) {
        missingField(reader, "brands")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment(
        id = id,
        title = title,
        parent = parent,
        type = type,
        video = video,
        brands = brands,
        tracking = tracking,
        ageRating = ageRating
      )
    }

    /**
     * Writes names and values only, never opening or closing an object, so the caller must have
     * the enclosing object open; all eight keys are written every time, with nulls handled by the
     * nullable() wrappers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("parent")
      Parent.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parent)
      writer.name("type")
      ExtraTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("brands")
      Brand.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.brands)
      writer.name("tracking")
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tracking)
      writer.name("ageRating")
      AgeRating.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ageRating)
    }
  }

  /**
   * Reads the video object; only id is required, and both lists are wrapped with
   * list().nullable(), so the whole list may be null as well as any element in it.
   */
  object Video : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "audioLanguages", "markers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var audioLanguages: List<de.ixviren.graphql.schema.fragment.ExtraFragment.AudioLanguage?>? = null
      var markers: List<de.ixviren.graphql.schema.fragment.ExtraFragment.Marker?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike brands above, an absent or null audioLanguages list is allowed and gets no
          // missingField check.
          2 -> audioLanguages =
              AudioLanguage.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> markers =
              Marker.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.Video(
        id = id,
        duration = duration,
        audioLanguages = audioLanguages,
        markers = markers
      )
    }

    /**
     * Key order here matches RESPONSE_NAMES; a null duration or list is written through the
     * nullable adapters rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Video
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("audioLanguages")
      AudioLanguage.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.audioLanguages)
      writer.name("markers")
      Marker.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.markers)
    }
  }

  /**
   * Has no required fields, so an empty object {} gives a Marker with type, end, start and source
   * all null.
   */
  object Marker : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Marker {
      var type: MarkerType2? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by MarkerTypeAdapter, and nullable() lets a JSON null pass
          // through as a null type.
          0 -> type = MarkerTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Marker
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
   * A single optional name; {} and {"name":null} both give an AudioLanguage whose name is null.
   */
  object AudioLanguage : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.AudioLanguage> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.AudioLanguage {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.AudioLanguage(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.AudioLanguage
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads one element of ExtraFragment's brands list; id, logo and title are required, while
   * logoOpacity and path may be absent or null.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "title", "logoOpacity", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Brand {
      var id: String? = null
      var logo: de.ixviren.graphql.schema.fragment.ExtraFragment.Logo? = null
      var title: String? = null
      var logoOpacity: Int? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Logo is wrapped with obj() but not nullable(), unlike the other nested objects in this
          // file.
          1 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      // An absent logo key leaves logo null and is reported here, like the two string fields
      // around it.
      if (logo == null) {
        missingField(reader, "logo")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.Brand(
        id = id,
        logo = logo,
        title = title,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Brand
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      // No nullable() wrapper here either, which matches the non-nullable read in fromJson.
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * All three keys are required; if id, url or accentColor is absent, it is reported through
   * missingField before the Logo is built.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "accentColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Logo {
      var id: String? = null
      var url: String? = null
      var accentColor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      if (accentColor == null) {
        missingField(reader, "accentColor")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.Logo(
        id = id,
        url = url,
        accentColor = accentColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Logo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
    }
  }

  /**
   * Reads the parent object in two passes: first __typename, then, if the type matches, the inline
   * SportsMatch fields from the same object.
   */
  object Parent : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Parent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException and the given message, before
      // any type test runs.
      checkNotNull(__typename) { "__typename was not found" }

      // Only a SportsMatch parent carries the inline fragment fields; re-read the object for them.
      var onSportsMatch: de.ixviren.graphql.schema.fragment.ExtraFragment.OnSportsMatch? = null
      // The SportsMatch fields are read only when the evaluate call on
      // possibleTypes("SportsMatch") returns true for this __typename and the reader's
      // falseVariables and deferredFragmentIds; otherwise onSportsMatch stays null.
      if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIds, null)) {
        // The first pass has already consumed the object's keys, so rewinding lets OnSportsMatch
        // read id, title and sportsCompetition from the start of the same object.
        reader.rewind()
        onSportsMatch = OnSportsMatch.fromJson(reader, customScalarAdapters)
      }

      return de.ixviren.graphql.schema.fragment.ExtraFragment.Parent(
        __typename = __typename,
        onSportsMatch = onSportsMatch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Parent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnSportsMatch writes its keys right after __typename without a name of its own, so they
      // land flat in the same object, the shape fromJson reads back after the rewind.
      if (value.onSportsMatch != null) {
        OnSportsMatch.toJson(writer, customScalarAdapters, value.onSportsMatch)
      }
    }
  }

  /**
   * Reads the same JSON object as Parent after the rewind; its RESPONSE_NAMES do not include
   * __typename, and id and title are required.
   */
  object OnSportsMatch : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.OnSportsMatch> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "sportsCompetition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.OnSportsMatch {
      var id: String? = null
      var title: String? = null
      var sportsCompetition: de.ixviren.graphql.schema.fragment.ExtraFragment.SportsCompetition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent sportsCompetition is allowed and stays null.
          2 -> sportsCompetition =
              SportsCompetition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.OnSportsMatch(
        id = id,
        title = title,
        sportsCompetition = sportsCompetition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.OnSportsMatch
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sportsCompetition")
      SportsCompetition.obj().nullable().toJson(writer, customScalarAdapters,
          value.sportsCompetition)
    }
  }

  /**
   * Reads the competition nested under a SportsMatch parent; id and title are required, and
   * description may be null.
   */
  object SportsCompetition :
      Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.SportsCompetition> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.SportsCompetition {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The only optional key here, read with NullableStringAdapter where the other two use
          // StringAdapter.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.ExtraFragment.SportsCompetition(
        id = id,
        title = title,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.SportsCompetition
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads tracking as __typename plus a whole TrackingFragment, both taken from the same JSON
   * object.
   */
  object Tracking : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.Tracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()

      // Runs after the rewind, so its reading starts again at the first key of the tracking
      // object.
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
          customScalarAdapters)
      // The null check on __typename comes only after the fragment adapter has read the object,
      // unlike Parent, which checks before rewinding.
      return de.ixviren.graphql.schema.fragment.ExtraFragment.Tracking(
        __typename ?: missingField(reader, "__typename"),
        trackingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.Tracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's output goes into the same open object right after __typename, with no key
      // of its own, mirroring the rewind in fromJson.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
          value.trackingFragment)
    }
  }

  /**
   * Same two-pass shape as Tracking: read __typename, rewind, then read the whole object again
   * with AgeRatingFragment.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.ExtraFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.ExtraFragment.AgeRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()

      val ageRatingFragment =
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename reaches missingField only here, after AgeRatingFragment has already
      // consumed the object.
      return de.ixviren.graphql.schema.fragment.ExtraFragment.AgeRating(
        __typename ?: missingField(reader, "__typename"),
        ageRatingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.ExtraFragment.AgeRating
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields inline in the object that already holds __typename.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }
}
