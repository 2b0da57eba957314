/*
 * Converts an episode response between JSON and the EpisodeFragment model classes, with one
 * adapter object for each nested shape. EpisodeFragment.fromJson is the entry point: it walks the
 * episode object's keys and passes each nested object or list to a sibling adapter here, and
 * Series in turn passes its brands to Brand1, which passes logo and livestream to Logo and
 * Livestream. Each fromJson follows one pattern: nullable locals, a loop that dispatches on
 * selectName indices into RESPONSE_NAMES, then a constructor call in which required fields that
 * never arrived go to missingField. Each toJson writes the same keys back in RESPONSE_NAMES order.
 * AgeRating and Tracking read their object twice, first for __typename and then, after
 * reader.rewind, through separate fragment adapters.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ImageTypeAdapter
import adapters.LicenseTypeAdapter
import adapters.MarkerTypeAdapter
import app.adapters.MarkingAdapter
import adapters.VideoQualityAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.IntAdapter
import api.NullableBooleanAdapter
import api.NullableIntAdapter
import api.NullableStringAdapter
import api.StringAdapter
import api.list
import api.missingField
import api.nullable
import api.obj
import app.graphql.DateScalarAdapters
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType as Marking
import app.graphql.VideoQuality
import json.JsonReader
import json.JsonWriter

/**
 * Inside this holder the plain names Image, Genre, Brand, Season and so on resolve to the sibling
 * adapter objects, not to the model types. That is why every model type is written with its full
 * package path.
 */
internal object EpisodeFragmentImpl_ResponseAdapter {
  /**
   * Reads a license entry made of two date scalars and a LicenseType. Every field is optional, so
   * an empty JSON object produces a License whose three fields are null.
   */
  object License: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.License> {
    /**
     * Each position in this list is the case number that selectName yields in fromJson. Reordering
     * the list means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "startDate",
      "endDate",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.License {
      // Locals start as null, so a key that is absent from the input stays null in the result.
      var startDate: Long? = null
      var endDate: Long? = null
      var type: LicenseType? = null
    
      // Keys may arrive in any order: {"type": …, "startDate": …} hits branch 2 and then branch 0.
      // A key seen twice overwrites the earlier value, and any selectName result outside 0–2 ends
      // the loop.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              // The date adapter is looked up in customScalarAdapters on each call, so the
              // registry passed in must hold an adapter for DateScalarAdapters.type. The
              // nullable() wrapper lets a JSON null through as null.
              startDate = customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
              endDate = customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> {
              type = LicenseTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.License(
        startDate = startDate,
        endDate = endDate,
        type = type
      )
    }

    /**
     * Writes name/value pairs only and does not open or close the object itself, so the caller has
     * to supply the enclosing object. Keys are written in RESPONSE_NAMES order whatever order they
     * were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.License) {
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("type")
      LicenseTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads a brand reference from the episode's own brands list. id and title are required, and
   * path may be null.
   */
  object Brand: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "path"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand {
      var id: String? = null
      var title: String? = null
      var path: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              // StringAdapter yields a non-null String. The local stays nullable only so that an
              // absent key can be detected after the loop.
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // If id or title never appeared, missingField is called with the reader and the key name
      // instead of building a Brand that holds a null.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        path = path
      )
    }

    /**
     * Because the key name is written unconditionally, a null path still produces a "path" entry,
     * with its value handled by NullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Has the same shape as Genre below, but this adapter serves the episode's own genres while
   * Genre serves Series.genres. Both fields are optional.
   */
  object Genre1: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "type"
    )

    /**
     * An empty object, or one with only unlisted keys, yields a Genre1 with name and type both
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre1 {
      var name: String? = null
      var type: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre1(
        name = name,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre1) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads a marker entry with a MarkerType2 type, integer end and start, and a source string, all
   * optional. For {"start": 12, "end": 40}, branch 2 sets start to 12 and branch 1 sets end to 40,
   * while type and source stay null.
   */
  object Marker: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Marker> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "end",
      "start",
      "source"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Marker {
      var type: MarkerType2? = null
      var end: Int? = null
      var start: Int? = null
      var source: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              // MarkerTypeAdapter is wrapped in nullable(), so a JSON null here becomes a null
              // type rather than reaching the enum adapter.
              type = MarkerTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
              end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
              source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Marker(
        type = type,
        end = end,
        start = start,
        source = source
      )
    }

    /**
     * Keys are written as type, end, start, source, which is the RESPONSE_NAMES order and puts end
     * before start.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Marker) {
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

  object Image: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "copyright",
      "type",
      "url",
      "lightAccentColor",
      "darkAccentColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Image {
      var id: String? = null
      var copyright: String? = null
      var type: ImageType? = null
      var url: String? = null
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              copyright = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              // ImageTypeAdapter is used without nullable() here, which matches type being a
              // required constructor argument below.
              type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
              url = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
              lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
              darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Required fields are checked in argument order, so when several keys are missing, id is
      // reported first.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Image(
        id = id ?: missingField(reader, "id"),
        copyright = copyright,
        type = type ?: missingField(reader, "type"),
        url = url ?: missingField(reader, "url"),
        lightAccentColor = lightAccentColor ?: missingField(reader, "lightAccentColor"),
        darkAccentColor = darkAccentColor ?: missingField(reader, "darkAccentColor")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("copyright")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("lightAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
    }
  }

  /**
   * Holds a single required url. Brand1 reads this object with obj() and no nullable(), so a logo
   * is required there as well.
   */
  object Logo: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Logo {
      var url: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              url = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // An object without url ends in missingField rather than producing a Logo with a null url.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Logo(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Logo) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a brand's livestream. id and title are required, while agofCode and quality may be null.
   */
  object Livestream: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "agofCode",
      "title",
      "quality"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Livestream {
      var id: String? = null
      var agofCode: String? = null
      var title: String? = null
      var quality: VideoQuality? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
              // quality passes through VideoQualityAdapter wrapped in nullable(), so a JSON null
              // is accepted for it.
              quality = VideoQualityAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Livestream(
        id = id ?: missingField(reader, "id"),
        agofCode = agofCode,
        title = title ?: missingField(reader, "title"),
        quality = quality
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Livestream) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("agofCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      VideoQualityAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)
    }
  }

  /**
   * Reads a brand inside Series.brands and is richer than Brand. It adds a required nested Logo,
   * an optional Livestream and an optional integer logoOpacity.
   */
  object Brand1: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "logo",
      "title",
      "livestream",
      "logoOpacity",
      "path"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand1 {
      var id: String? = null
      var logo: de.ixviren.graphql.schema.fragment.EpisodeFragment.Logo? = null
      var title: String? = null
      var livestream: de.ixviren.graphql.schema.fragment.EpisodeFragment.Livestream? = null
      var logoOpacity: Int? = null
      var path: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              // obj() makes the Logo adapter read a nested JSON object. With no nullable() wrapper
              // the result is non-null, and a missing key is caught by missingField below.
              logo = Logo.obj().fromJson(reader, customScalarAdapters)
          }
          2 -> {
              title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
              // The obj() then nullable() chain means a JSON null gives a null livestream;
              // otherwise the Livestream adapter reads the nested object.
              livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          4 -> {
              logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
              path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // logo is checked between id and title, following the order of the constructor arguments.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand1(
        id = id ?: missingField(reader, "id"),
        logo = logo ?: missingField(reader, "logo"),
        title = title ?: missingField(reader, "title"),
        livestream = livestream,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      // Write uses the same wrapper chain as read. A change to how a field is wrapped on one side
      // has to be mirrored on the other.
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("livestream")
      Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  object Image1: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "url",
      "accentColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Image1 {
      var type: ImageType? = null
      var url: String? = null
      var accentColor: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              url = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Any of the three keys missing leads to missingField, starting with type.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Image1(
        type = type ?: missingField(reader, "type"),
        url = url ?: missingField(reader, "url"),
        accentColor = accentColor ?: missingField(reader, "accentColor")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Image1) {
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
    }
  }

  /**
   * Used only for the entries of Series.genres; the episode's own genres go through Genre1.
   */
  object Genre: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre {
      var name: String? = null
      var type: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre(
        name = name,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads one ageRating object in two passes. This loop picks out only __typename; then
   * reader.rewind returns to the start of the same object so that
   * AgeRatingFragmentImpl_ResponseAdapter can read its own fields from it. AgeRating and Tracking
   * are the only adapters that EpisodeFragment builds with obj(true), and the only ones that call
   * rewind.
   */
  object AgeRating: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.AgeRating {
      var __typename: String? = null
    
      // Only __typename is listed, so any selectName result other than 0 stops the loop; the
      // fragment's keys are read in the second pass.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Runs after the rewind, so it starts again from the beginning of the same object that the
      // loop above consumed.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only here, after the fragment adapter has already run over the
      // object.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.AgeRating(
        __typename = __typename ?: missingField(reader, "__typename"),
        ageRatingFragment = ageRatingFragment
      )
    }

    /**
     * __typename and the fragment's fields end up in one flat object. No writer.name precedes the
     * fragment call, so its pairs follow __typename directly instead of nesting under a key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.AgeRating) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as AgeRating, with TrackingFragmentImpl_ResponseAdapter
   * reading the rewound object.
   */
  object Tracking: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Tracking {
      var __typename: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Tracking(
        __typename = __typename ?: missingField(reader, "__typename"),
        trackingFragment = trackingFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Tracking) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's pairs are written straight after __typename into the same object, as in
      // AgeRating.
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }

  /**
   * Reads the parent series, whose images, brands and genres go through Image1, Brand1 and Genre.
   * Only tagline is optional; each list must be present, though entries inside a list may be null.
   */
  object Series: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Series> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "images",
      "licenseTypes",
      "tagline",
      "brands",
      "genres"
    )

    /**
     * The list locals are typed List<T?>?, where the inner ? allows null entries and the outer ?
     * only marks that the key has not been seen yet.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Series {
      var id: String? = null
      var title: String? = null
      var images: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Image1?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var tagline: String? = null
      var brands: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand1?>? = null
      var genres: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre?>? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              // The chain reads from the inside out: obj() reads one object with Image1,
              // nullable() admits a null element, and list() reads a JSON array of them. With no
              // outer nullable() the list itself is required, so [null, {…}] gives a two-entry
              // list whose first entry is null.
              images = Image1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          3 -> {
              // Reads a list of LicenseType values through LicenseTypeAdapter, where any element
              // may be null but the list may not.
              licenseTypes = LicenseTypeAdapter.nullable().list().fromJson(reader, customScalarAdapters)
          }
          4 -> {
              tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
              // Series brands use Brand1, the variant with logo and livestream, not the
              // episode-level Brand.
              brands = Brand1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          6 -> {
              genres = Genre.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Series(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        images = images ?: missingField(reader, "images"),
        licenseTypes = licenseTypes ?: missingField(reader, "licenseTypes"),
        tagline = tagline,
        brands = brands ?: missingField(reader, "brands"),
        genres = genres ?: missingField(reader, "genres")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Series) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      Image1.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("licenseTypes")
      LicenseTypeAdapter.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("brands")
      Brand1.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
      writer.name("genres")
      Genre.obj().nullable().list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  /**
   * Reads a season reference with an optional integer number and a required id.
   */
  object Season: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Season> {
    val RESPONSE_NAMES: List<String> = listOf(
      "number",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Season {
      var number: Int? = null
      var id: String? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Season(
        number = number,
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Season) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the video attached to an episode. Only id is required; duration, licenses and markers
   * may all be absent or null.
   */
  object Video: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "duration",
      "licenses",
      "markers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.Video {
      var id: String? = null
      var duration: Int? = null
      var licenses: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.License?>? = null
      var markers: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Marker?>? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              // Here list() is followed by nullable(), so the whole licenses array may be null as
              // well as each entry in it. Compare Series.images, where only the entries may be
              // null.
              licenses = License.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          3 -> {
              markers = Marker.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.Video(
        id = id ?: missingField(reader, "id"),
        duration = duration,
        licenses = licenses,
        markers = markers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.Video) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("licenses")
      // Mirrors the read chain, so a null licenses list is written as a null value under the
      // "licenses" key.
      License.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.licenses)
      writer.name("markers")
      Marker.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.markers)
    }
  }

  /**
   * Reads a resume position whose single integer field is required.
   */
  object ResumePosition: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment.ResumePosition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment.ResumePosition {
      var position: Int? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              // IntAdapter is the non-null integer reader, unlike the NullableIntAdapter used
              // elsewhere in this holder.
              position = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // A resumePosition object without position goes to missingField, even though the
      // resumePosition field of the episode may itself be null.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment.ResumePosition(
        position = position ?: missingField(reader, "position")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment.ResumePosition) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Entry adapter for the whole episode object. It reaches every other adapter in this holder
   * either directly or through Series and Brand1.
   */
  object EpisodeFragment: Adapter<de.ixviren.graphql.schema.fragment.EpisodeFragment> {
    /**
     * The 17 keys map to branches 0–16 in fromJson. Adding a key means adding it here, plus a
     * local, a branch, a constructor argument and a matching pair in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "markings",
      "resumePosition",
      "images",
      "endsAt",
      "airdate",
      "title",
      "brands",
      "video",
      "season",
      "ageRating",
      "series",
      "genres",
      "licenseTypes",
      "tracking",
      "productPlacement"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpisodeFragment {
      // Six fields are required and are checked after the loop: id, images, title, brands, genres
      // and licenseTypes. The rest go into the model as null when their key is absent.
      var id: String? = null
      var number: Int? = null
      var markings: List<Marking?>? = null
      var resumePosition: de.ixviren.graphql.schema.fragment.EpisodeFragment.ResumePosition? = null
      var images: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Image?>? = null
      var endsAt: Long? = null
      var airdate: Long? = null
      var title: String? = null
      var brands: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Brand?>? = null
      var video: de.ixviren.graphql.schema.fragment.EpisodeFragment.Video? = null
      var season: de.ixviren.graphql.schema.fragment.EpisodeFragment.Season? = null
      var ageRating: de.ixviren.graphql.schema.fragment.EpisodeFragment.AgeRating? = null
      var series: de.ixviren.graphql.schema.fragment.EpisodeFragment.Series? = null
      var genres: List<de.ixviren.graphql.schema.fragment.EpisodeFragment.Genre1?>? = null
      var licenseTypes: List<LicenseType?>? = null
      var tracking: de.ixviren.graphql.schema.fragment.EpisodeFragment.Tracking? = null
      var productPlacement: Boolean? = null
    
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
              id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
              number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
              // Each element is a Marking value, the import alias for MarkingType. Both the list
              // and its entries may be null.
              markings = MarkingAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          3 -> {
              resumePosition = ResumePosition.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          4 -> {
              // Episode images go through Image, not Image1. The list is required, but its entries
              // may be null.
              images = Image.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          5 -> {
              // endsAt and airdate use the same date scalar lookup as License and come back as
              // Long values or null.
              endsAt = customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().fromJson(reader, customScalarAdapters)
          }
          6 -> {
              airdate = customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().fromJson(reader, customScalarAdapters)
          }
          7 -> {
              title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          8 -> {
              // Episode-level brands use the smaller Brand adapter, while Series brands use
              // Brand1.
              brands = Brand.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          9 -> {
              video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          10 -> {
              season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          11 -> {
              // obj(true) is used only for ageRating and tracking, the two fields whose adapters
              // rewind the reader to read the same object a second time.
              ageRating = AgeRating.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          12 -> {
              series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          13 -> {
              // genres here uses Genre1 and is required, whereas Series.genres goes through Genre.
              genres = Genre1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          14 -> {
              licenseTypes = LicenseTypeAdapter.nullable().list().fromJson(reader, customScalarAdapters)
          }
          15 -> {
              tracking = Tracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          16 -> {
              // NullableBooleanAdapter lets productPlacement be true, false or null.
              productPlacement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Missing required keys reach missingField in argument order, so id is checked before
      // images, title, brands, genres and licenseTypes.
      return de.ixviren.graphql.schema.fragment.EpisodeFragment(
        id = id ?: missingField(reader, "id"),
        number = number,
        markings = markings,
        resumePosition = resumePosition,
        images = images ?: missingField(reader, "images"),
        endsAt = endsAt,
        airdate = airdate,
        title = title ?: missingField(reader, "title"),
        brands = brands ?: missingField(reader, "brands"),
        video = video,
        season = season,
        ageRating = ageRating,
        series = series,
        genres = genres ?: missingField(reader, "genres"),
        licenseTypes = licenseTypes ?: missingField(reader, "licenseTypes"),
        tracking = tracking,
        productPlacement = productPlacement
      )
    }

    /**
     * Writes all 17 keys in RESPONSE_NAMES order. Each key name is written even when its value is
     * null; the value then goes through the nullable wrappers rather than being skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.EpisodeFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("markings")
      MarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
      writer.name("resumePosition")
      ResumePosition.obj().nullable().toJson(writer, customScalarAdapters, value.resumePosition)
      writer.name("images")
      Image.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("airdate")
      customScalarAdapters.responseAdapterFor<Long>(DateScalarAdapters.type).nullable().toJson(writer, customScalarAdapters, value.airdate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("brands")
      Brand.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
      writer.name("ageRating")
      // ageRating and tracking keep the obj(true) form on write too, matching how fromJson reads
      // them.
      AgeRating.obj(true).nullable().toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
      writer.name("genres")
      Genre1.obj().nullable().list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("licenseTypes")
      LicenseTypeAdapter.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.name("tracking")
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters, value.tracking)
      writer.name("productPlacement")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    }
  }
}
