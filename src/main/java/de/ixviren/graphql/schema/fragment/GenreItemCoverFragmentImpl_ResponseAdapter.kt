/*
 * Converts GenreItemCoverFragment and its nested Image between JSON and Kotlin objects. Each
 * fromJson matches incoming names against its RESPONSE_NAMES list and collects the values into
 * nullable locals before building the object. Required fields that stay absent are routed to
 * FieldErrors.missingField. Each toJson writes the same names in list order, and the outer adapter
 * hands the "image" member to the Image adapter wrapped in obj and nullable.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter

object GenreItemCoverFragmentImpl_ResponseAdapter {
  object GenreItemCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.GenreItemCoverFragment> {
    /**
     * The position of each name is its branch number in fromJson below, so reordering or inserting
     * names needs matching changes in that when.
     */
    val RESPONSE_NAMES: List<String> = kotlin.collections.listOf(
      "id",
      "title",
      "accentColor",
      "image",
      "path",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.GenreItemCoverFragment {
      var id: String? = null
      var title: String? = null
      var accentColor: String? = null
      var image: de.ixviren.graphql.schema.fragment.GenreItemCoverFragment.Image? = null
      var path: String? = null
      while (true) {
        // Names may arrive in any order. For example, {"title":"T","id":"1","accentColor":"#000"}
        // yields indexes 1, 0 and 2, which leaves image and path null. The loop ends on the first
        // result outside 0 to 4.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)

          // A JSON null gives a null Image; any other value is read as an object through the Image
          // adapter below.
          3 -> image = nullable(obj(Image)).fromJson(reader, customScalarAdapters)

          4 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Only id, title and accentColor are required. A null local for any of them is handed to
      // FieldErrors.missingField along with the reader, while image and path pass through as read.
      return de.ixviren.graphql.schema.fragment.GenreItemCoverFragment(
        id = id ?: FieldErrors.missingField(reader, "id"),
        title = title ?: FieldErrors.missingField(reader, "title"),
        accentColor = accentColor ?: FieldErrors.missingField(reader, "accentColor"),
        image = image,
        path = path,
      )
    }

    /**
     * Emits names and values only, without opening or closing an object, so the braces come from
     * the caller, such as the obj wrapper around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("image")
      // The name was written just above even when image is null, so the output always holds all
      // five members.
      nullable(obj(Image)).toJson(writer, customScalarAdapters, value.image)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Follows the same pattern for the nested image, where all four fields are required.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.GenreItemCoverFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lightAccentColor",
      "darkAccentColor",
      "type",
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.GenreItemCoverFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)

          // EnumValueSixAdapter reads the type here and writes it back in toJson, so both
          // directions share one enum mapping.
          2 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)

          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A field missing from the JSON goes to FieldErrors.missingField under its own name.
      return de.ixviren.graphql.schema.fragment.GenreItemCoverFragment.Image(
        lightAccentColor = lightAccentColor ?: FieldErrors.missingField(reader, "lightAccentColor"),
        darkAccentColor = darkAccentColor ?: FieldErrors.missingField(reader, "darkAccentColor"),
        type = type ?: FieldErrors.missingField(reader, "type"),
        url = url ?: FieldErrors.missingField(reader, "url"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.GenreItemCoverFragment.Image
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
}
