/*
 * Converts GenreItemCoverFragment values and their nested Image to and from JSON, one field at a
 * time. The outer adapter reads id, title, accentColor, image and path, and passes the image
 * object to the Image adapter, which reads accentColor, type and url the same way. Both readers
 * match the index from reader.selectName against RESPONSE_NAMES, so each list's order must match
 * its when branches. Writers emit the fields in that same order, and accentColor goes through the
 * custom scalar adapter for the color type in both objects.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ImageType
import types.ScalarTypes
import typeadapters.SettingsBaseFragment
import api.Adapters
import api.CustomScalarAdapters
import api.EpgNowIntent
import json.DesignTokens
import json.EasyTracker2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object GenreItemCoverFragmentImpl_ResponseAdapter {
  public object GenreItemCoverFragment :
      EpgNowIntent<de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment> {
    /**
     * The position of each name is the index that fromJson's when branch matches, so reordering
     * this list without renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "accentColor",
      "image",
      "path"
    )

    override fun fromJson(reader: DesignTokens, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment {
      // Every field starts as null so that a key missing from the input is still null after the
      // loop.
      var id: String? = null
      var title: String? = null
      var accentColor: String? = null
      var image: de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment.Image? = null
      var path: String? = null
      while(true) {
        // Indexes 0 to 4 pick a field and any other result ends the loop; if a key comes twice,
        // the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // The color is read by the adapter that customScalarAdapters holds for the color scalar
          // type, not by a built-in string adapter.
          2 -> accentColor = customScalarAdapters.adapterFor<String>(ScalarTypes.color.type()).fromJson(reader,
              customScalarAdapters)
          // A JSON null leaves image null; any other value is parsed by the Image object below.
          3 -> image = Adapters.nullable(Adapters.obj(Image)).fromJson(reader,
              customScalarAdapters)
          4 -> path = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id, title or accentColor never appeared, its !! throws NullPointerException; image and
      // path may stay null.
      return de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment(
        id = id!!,
        title = title!!,
        accentColor = accentColor!!,
        image = image,
        path = path
      )
    }

    override fun toJson(
      writer: EasyTracker2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment,
    ) {
      // Every key is written, including image and path when they are null, because their values go
      // through nullable adapters.
      writer.name("id")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("accentColor")
      customScalarAdapters.adapterFor<String>(ScalarTypes.color.type()).toJson(writer,
          customScalarAdapters, value.accentColor)
      writer.name("image")
      Adapters.nullable(Adapters.obj(Image)).toJson(writer, customScalarAdapters,
          value.image)
      writer.name("path")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Handles the nested image object that the outer adapter reaches through Adapters.obj(Image).
   */
  public object Image :
      EpgNowIntent<de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "type",
      "url"
    )

    override fun fromJson(reader: DesignTokens, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment.Image {
      var accentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = customScalarAdapters.adapterFor<String>(ScalarTypes.color.type()).fromJson(reader,
              customScalarAdapters)
          1 -> type = SettingsBaseFragment.imageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three image fields are required, so a missing key makes !! throw.
      return de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment.Image(
        accentColor = accentColor!!,
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: EasyTracker2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.GenreItemCoverFragment.Image,
    ) {
      writer.name("accentColor")
      customScalarAdapters.adapterFor<String>(ScalarTypes.color.type()).toJson(writer,
          customScalarAdapters, value.accentColor)
      writer.name("type")
      SettingsBaseFragment.imageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
