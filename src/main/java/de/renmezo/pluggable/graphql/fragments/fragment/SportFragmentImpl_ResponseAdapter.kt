/*
 * Reads and writes a sport fragment as JSON, with separate adapter objects for the top-level
 * fragment, its target link and each image. SportFragment.fromJson fills one local per field name
 * in a loop, then checks required fields with !!. It hands the target link and each image to the
 * nested adapters through nullable, list and obj wrappers. toJson writes every field name, even
 * when an optional value is null, in a fixed order. Enum-typed fields go through
 * TargetTypeAdapters.adapter and ih0.SettingsBaseFragment.adapter, and accentColor goes through
 * the custom scalar registry passed in as customScalarAdapters.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.CustomScalarKey
import hh0.ImageType
import hh0.TargetType
import ih0.TargetTypeAdapters
import o9.Adapter
import o9.Adapters
import o9.CustomScalarAdapters
import s9.JsonReader
import s9.JsonWriter

object SportFragmentImpl_ResponseAdapter {
  object SportFragment: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportFragment> {
    /**
     * Positions in this list are the indices selectName returns, matched to the when branches
     * below; for example "images" is index 5 and fills _v5, so reordering this list without the
     * branches sends values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "keywords",
        "targetLink", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SportFragment {
      var _v0: String? = null
      var _v1: String? = null
      var _v2: String? = null
      var _v3: List<String?>? = null
      var _v4: de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.TargetLink?
          = null
      var _v5: List<de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.Image?>?
          = null
      while(true) {
        // A key seen twice keeps its last value; a result outside 0..5 ends the loop and leaves
        // any unread field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _v0 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _v1 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _v2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keywords must be present as a list, but each element may be null; for example ["a",
          // null] decodes to a two-element list.
          3 -> _v3 = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader, customScalarAdapters)
          4 -> _v4 = Adapters.nullable(Adapters.obj(TargetLink, false)).fromJson(reader, customScalarAdapters)
          5 -> _v5 = Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, keywords and images are required: if any is absent, its local stays null and !!
      // throws NullPointerException, while description and targetLink may stay null.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportFragment(
      id = _v0!!,
      title = _v1!!,
      description = _v2,
      keywords = _v3!!,
      targetLink = _v4,
      images = _v5!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SportFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("keywords")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)
      writer.name("targetLink")
      Adapters.nullable(Adapters.obj(TargetLink, false)).toJson(writer, customScalarAdapters,
          value.targetLink)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).toJson(writer,
          customScalarAdapters, value.images)
    }
  }

  object TargetLink: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.TargetLink> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.TargetLink {
      var _v0: String? = null
      var _v1: TargetType? = null
      var _v2: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _v0 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _v1 = Adapters.nullable(TargetTypeAdapters.adapter).fromJson(reader,
              customScalarAdapters)
          2 -> _v2 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only required field of a target link; a response without it makes !! throw,
      // while a missing title or type gives null.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.TargetLink(
      title = _v0,
      type = _v1,
      url = _v2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.TargetLink
    ) {
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      Adapters.nullable(TargetTypeAdapters.adapter).toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Image: Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("accentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.Image {
      var _v0: String? = null
      var _v1: ImageType? = null
      var _v2: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accentColor goes through the adapter that customScalarAdapters supplies for
          // CustomScalarKey.type, not a built-in string adapter, so decoding and encoding depend
          // on what the caller registered there.
          0 -> _v0 = customScalarAdapters.responseAdapterFor<String>(CustomScalarKey.type).fromJson(reader,
              customScalarAdapters)
          1 -> _v1 = ih0.SettingsBaseFragment.adapter.fromJson(reader, customScalarAdapters)
          2 -> _v2 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three image fields are required; a missing one leaves its local null and !! throws.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.Image(
      accentColor = _v0!!,
      type = _v1!!,
      url = _v2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.SportFragment.Image
    ) {
      writer.name("accentColor")
      // Same registry lookup as fromJson, so writing mirrors reading for this field.
      customScalarAdapters.responseAdapterFor<String>(CustomScalarKey.type).toJson(writer, customScalarAdapters,
          value.accentColor)
      writer.name("type")
      ih0.SettingsBaseFragment.adapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
