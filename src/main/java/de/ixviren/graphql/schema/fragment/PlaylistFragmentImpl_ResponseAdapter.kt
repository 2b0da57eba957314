/*
 * Converts JSON to and from the PlaylistFragment model and its nested AgeRating, Asset,
 * CurrentPlaylistItem and Image types. Each fromJson matches keys against RESPONSE_NAMES with
 * selectName, stores the value for the matching index, and stops at the first index outside the
 * list. It then reports missing required fields through FieldErrors.missingField and builds the
 * model. Embedded fragments are read by rewinding the reader and giving the same object to the
 * fragment's own adapter. On output, each fragment's fields are written into the parent object
 * next to __typename.
 */
package de.ixviren.graphql.schema.fragment

import adapters.ImageTypeAdapter
import app.graphql.ImageType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import api.NullableBooleanAdapter
import api.NullableStringAdapter
import api.StringAdapter
import apollo.api.TypeConditions
import apollo.api.list
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter2

object PlaylistFragmentImpl_ResponseAdapter {
  /**
   * Reads __typename first, then hands the whole object to AgeRatingFragment, so the model holds
   * both the type name and the parsed fragment.
   */
  object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.PlaylistFragment.AgeRating> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PlaylistFragment.AgeRating {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // The fragment is parsed before __typename is checked, so a missing __typename is reported
      // only after the fragment has read the object.
      val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)
      if (`__typename` == null) {
        FieldErrors.missingField(reader, "__typename")
      }

      return de.ixviren.graphql.schema.fragment.PlaylistFragment.AgeRating(
        `__typename`,
        ageRatingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.PlaylistFragment.AgeRating
    ) {
      // No name is written before the fragment call, so the fragment's fields go into the same
      // object that holds __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  /**
   * Carries up to three fragments, and each is filled only when its type condition matches the
   * __typename read at the start.
   */
  object Asset : Adapter<de.ixviren.graphql.schema.fragment.PlaylistFragment.Asset> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PlaylistFragment.Asset {
      var compilationItemCoverFragment: CompilationItemCoverFragment? = null
      var extraFragment: ExtraFragment? = null
      var clipCoverFragment: ClipCoverFragment? = null
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (`__typename` == null) {
        // This adapter throws directly, unlike the other adapters here that report through
        // FieldErrors.missingField. It also fails before any fragment is read.
        throw IllegalStateException("__typename was not found")
      }

      // Each fragment whose type condition matches re-reads the object from the start
      if (TypeConditions.matches(TypeConditions.possibleTypesOf("CompilationItem"), customScalarAdapters.resolver, `__typename`, customScalarAdapters.variables, null)) {
        reader.rewind()
        // The three checks are independent, not an else-if chain. A __typename that matches only
        // the "Clip" condition leaves the other two fragments null, and one that matches several
        // conditions fills each of them from the same object.
        compilationItemCoverFragment =
            CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.matches(TypeConditions.possibleTypesOf("Extra"), customScalarAdapters.resolver, `__typename`, customScalarAdapters.variables, null)) {
        reader.rewind()
        extraFragment = ExtraFragmentImpl_ResponseAdapter.ExtraFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (TypeConditions.matches(TypeConditions.possibleTypesOf("Clip"), customScalarAdapters.resolver, `__typename`, customScalarAdapters.variables, null)) {
        reader.rewind()
        clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader,
            customScalarAdapters)
      }

      return de.ixviren.graphql.schema.fragment.PlaylistFragment.Asset(
        `__typename`,
        compilationItemCoverFragment,
        extraFragment,
        clipCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.PlaylistFragment.Asset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only fragments that were filled are written, so an Asset read as a Clip writes __typename
      // followed by just the clip fragment's fields.
      if (value.compilationItemCoverFragment != null) {
        CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer,
            customScalarAdapters, value.compilationItemCoverFragment)
      }
      if (value.extraFragment != null) {
        ExtraFragmentImpl_ResponseAdapter.ExtraFragment.toJson(writer, customScalarAdapters,
            value.extraFragment)
      }
      if (value.clipCoverFragment != null) {
        ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters,
            value.clipCoverFragment)
      }
    }
  }

  object PlaylistFragment : Adapter<de.ixviren.graphql.schema.fragment.PlaylistFragment> {
    /**
     * Each name's position is its selectName index in the when below, from 0 for "id" to 8 for
     * "currentPlaylistItem". Reordering or inserting a name means renumbering the branches to
     * match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "label", "isFullyWatched",
        "images", "keywords", "description", "ageRating", "currentPlaylistItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PlaylistFragment {
      var id: String? = null
      var title: String? = null
      var label: String? = null
      var isFullyWatched: Boolean? = null
      var images: List<de.ixviren.graphql.schema.fragment.PlaylistFragment.Image>? = null
      var keywords: List<String>? = null
      var description: String? = null
      var ageRating: de.ixviren.graphql.schema.fragment.PlaylistFragment.AgeRating? = null
      var currentPlaylistItem: de.ixviren.graphql.schema.fragment.PlaylistFragment.CurrentPlaylistItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isFullyWatched = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as an Image object. The list itself is required here, and
          // its absence is checked below.
          4 -> images = list(Image.obj()).fromJson(reader,
                  customScalarAdapters)
          5 -> keywords = list(StringAdapter).fromJson(reader, customScalarAdapters)
          6 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable lets a JSON null become a null ageRating. Otherwise the object goes through
          // the AgeRating adapter, which re-reads it for the embedded fragment.
          7 -> ageRating = nullable(AgeRating.obj(true)).fromJson(reader,
                  customScalarAdapters)
          // A null currentPlaylistItem is kept as null. An object is read by the
          // CurrentPlaylistItem adapter, which in turn parses its asset.
          8 -> currentPlaylistItem = nullable(CurrentPlaylistItem.obj()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, title, images and keywords are required. label, isFullyWatched, description,
      // ageRating and currentPlaylistItem may stay null when absent or null in the response.
      if (id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      if (images == null) {
        FieldErrors.missingField(reader, "images")
      }
      if (keywords == null) {
        FieldErrors.missingField(reader, "keywords")
      }

      return de.ixviren.graphql.schema.fragment.PlaylistFragment(
        id,
        title,
        label,
        isFullyWatched,
        images,
        keywords,
        description,
        ageRating,
        currentPlaylistItem
      )
    }

    /**
     * Writes all nine fields in the same order as RESPONSE_NAMES. Null values are written out
     * rather than skipped, so every key appears in the output.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.PlaylistFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("isFullyWatched")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFullyWatched)
      writer.name("images")
      list(nullable(Image.obj())).toJson(writer, customScalarAdapters,
          value.images)
      writer.name("keywords")
      list(NullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("ageRating")
      nullable(AgeRating.obj(true)).toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("currentPlaylistItem")
      nullable(CurrentPlaylistItem.obj()).toJson(writer, customScalarAdapters, value.currentPlaylistItem)
    }
  }

  /**
   * playlistId is required, while asset may be null or missing. A missing asset leaves it null
   * without any error.
   */
  object CurrentPlaylistItem : Adapter<de.ixviren.graphql.schema.fragment.PlaylistFragment.CurrentPlaylistItem> {
    val RESPONSE_NAMES: List<String> = listOf("playlistId", "asset")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.ixviren.graphql.schema.fragment.PlaylistFragment.CurrentPlaylistItem {
      var __playlistId: String? = null
      var __asset: de.ixviren.graphql.schema.fragment.PlaylistFragment.Asset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __playlistId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            // A non-null asset goes through the Asset adapter, which fills only the cover
            // fragments whose type condition matches that asset's __typename.
            __asset = nullable(Asset.obj(true)).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // Only playlistId is checked. The model is built even when asset never appeared in the
      // object.
      if (__playlistId == null) {
        FieldErrors.missingField(reader, "playlistId")
      }

      return de.ixviren.graphql.schema.fragment.PlaylistFragment.CurrentPlaylistItem(
        playlistId = __playlistId,
        asset = __asset
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.PlaylistFragment.CurrentPlaylistItem
    ) {
      writer.name("playlistId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playlistId)

      writer.name("asset")
      // Uses the same nullable Asset wrapper as reading, so a null asset is written as a JSON
      // null.
      nullable(Asset.obj(true)).toJson(writer, customScalarAdapters, value.asset)
    }
  }

  /**
   * Every one of the four image fields is required, and type is converted to the ImageType enum
   * through ImageTypeAdapter.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.PlaylistFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url", "type", "accentColor",
        "darkVibrantColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PlaylistFragment.Image {
      var url: String? = null
      var type: ImageType? = null
      var accentColor: String? = null
      var darkVibrantColor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> darkVibrantColor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in field order after the loop. An image that has only url and type fails
      // next on accentColor.
      if (url == null) {
        FieldErrors.missingField(reader, "url")
      }
      if (type == null) {
        FieldErrors.missingField(reader, "type")
      }
      if (accentColor == null) {
        FieldErrors.missingField(reader, "accentColor")
      }
      if (darkVibrantColor == null) {
        FieldErrors.missingField(reader, "darkVibrantColor")
      }

      return de.ixviren.graphql.schema.fragment.PlaylistFragment.Image(
        url,
        type,
        accentColor,
        darkVibrantColor
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order, with type written back through
     * ImageTypeAdapter.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.PlaylistFragment.Image
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("darkVibrantColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkVibrantColor)
    }
  }
}
