/*
 * Reads and writes one brand cover record and its nested audio stream, livestream and logo parts
 * as JSON, one adapter object per type. Every fromJson is called with the reader already inside
 * the object and neither begins nor ends it itself. Fields are matched by name in whatever order
 * they arrive, and missing required fields make the build step throw. Nested objects are handed to
 * the sibling adapters through Adapters.obj, so the adapters call one another from the top-level
 * BrandCoverFragment adapter downward.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ColorScalar
import hh0.ImageType
import hh0.LivestreamQuality

import ih0.SettingsBaseFragment
import ih0.LivestreamQuality_ResponseAdapter

import o9.Adapter
import o9.Adapters
import o9.CustomScalarAdapters

import s9.JsonReader
import s9.JsonWriter

object BrandCoverFragmentImpl_ResponseAdapter {
  object AudioStream : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.AudioStream> {
    /**
     * The index of each name in this list is the branch number in fromJson, so reordering the list
     * without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.AudioStream {
      var url: String? = null

      // Any selectName result other than a listed index ends the loop; a repeated key overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // url may stay null, so an object with no "url" key still yields an AudioStream.
      return de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.AudioStream(
        url = url
      )
    }

    /**
     * Only the name and value are written here; the enclosing object is opened and closed by the
     * caller, for example Adapters.obj.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.AudioStream
    ) {
      writer.name("url")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object BrandCoverFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment> {
    /**
     * Seven names map to branches 0 to 6; id, title and logo are required, the rest may be absent
     * or null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "path", "logo", "livestream",
        "isRadio", "audioStreams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment {
      var id: String? = null
      var title: String? = null
      var path: String? = null
      var logo: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Logo? = null
      var livestream: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Livestream? = null
      var isRadio: Boolean? = null
      var audioStreams: List<de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.AudioStream>? = null

      // For {"id":"b1","title":"T","logo":{...}} the loop fills id, title and logo and leaves
      // path, livestream, isRadio and audioStreams null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // logo is read without a nullable wrapper, so a JSON null here is not accepted as a
          // missing logo.
          3 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          4 -> livestream = Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader, customScalarAdapters)
          5 -> isRadio = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but each element must be an object, for example [{"url": "..."}].
          6 -> audioStreams =
              Adapters.nullable(Adapters.list(Adapters.obj(AudioStream))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw a NullPointerException when "id", "title" or "logo" never appeared, so
      // a partial response fails here and not later.
      return de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment(
        id = id!!,
        title = title!!,
        path = path,
        logo = logo!!,
        livestream = livestream,
        isRadio = isRadio,
        audioStreams = audioStreams
      )
    }

    /**
     * Every field is written in a fixed order, nullable ones included, so the output always
     * carries all seven keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters, value.livestream)
      writer.name("isRadio")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRadio)
      writer.name("audioStreams")
      // Writing wraps each list element as nullable, while the read above expects each element to
      // be an object.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AudioStream)))).toJson(writer, customScalarAdapters, value.audioStreams)
    }
  }

  object Livestream : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Livestream> {
    val RESPONSE_NAMES: List<String> = listOf("id", "quality")

    /**
     * id is required and quality optional; unlisted keys end reading the same way as in the other
     * adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Livestream {
      var id: String? = null
      var quality: LivestreamQuality? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // quality is decoded by LivestreamQuality_ResponseAdapter and stays null when the value
          // is null or the key is absent.
          1 -> quality = Adapters.nullable(LivestreamQuality_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Livestream(
        id = id!!,
        quality = quality
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Livestream
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("quality")
      Adapters.nullable(LivestreamQuality_ResponseAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
  }

  object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Logo> {
    /**
     * All three fields are required, so a logo missing any of "type", "accentColor" or "url"
     * throws in the build step below.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "accentColor", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Logo {
      var type: ImageType? = null
      var accentColor: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The image type is decoded by SettingsBaseFragment, the same adapter used by toJson
          // below, so both directions share one mapping.
          0 -> type = SettingsBaseFragment.fromJson(reader, customScalarAdapters)
          // accentColor goes through whatever adapter is registered in customScalarAdapters for
          // ColorScalar.type, so its decoding depends on that registration and not on this file.
          1 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorScalar.type).fromJson(reader, customScalarAdapters)
          2 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Logo(
        type = type!!,
        accentColor = accentColor!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.BrandCoverFragment.Logo
    ) {
      writer.name("type")
      SettingsBaseFragment.toJson(writer, customScalarAdapters, value.type)
      writer.name("accentColor")
      // Writing looks up the same registered ColorScalar adapter as reading, so a value read with
      // it is written back the same way.
      customScalarAdapters.responseAdapterFor<String>(ColorScalar.type).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
