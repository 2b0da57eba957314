/*
 * Converts PageTeaserCoverFragment and its nested objects between JSON and Kotlin values, with one
 * adapter object per type. The outer adapter passes teaserImages and teaserBrands elements to
 * TeaserImage and TeaserBrand, and TeaserBrand in turn passes to Livestream and Logo, so reading
 * and writing follow the same nesting. Each fromJson fills nullable locals while selectName
 * matches field names, then checks the required fields through missingField before it builds the
 * value. Each toJson writes every field by name, nulls included, in the order of its
 * RESPONSE_NAMES.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ChannelMarkingAdapter
import app.adapters.ImageTypeAdapter
import app.adapters.LiveStreamGroupAdapter
import app.adapters.VideoQualityAdapter
import app.graphql.BrandMarking
import app.graphql.ImageType
import app.graphql.LiveStreamGroup
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableBooleanAdapter
import apollo.api.NullableIntAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter

public object PageTeaserCoverFragmentImpl_ResponseAdapter {
  public object PageTeaserCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson use those
     * positions. Reordering or inserting a name shifts every later index, so the branches must be
     * kept in step with the list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "title",
          "description",
          "relatedPathText",
          "relatedPath",
          "path",
          "information",
          "keywords",
          "teaserImages",
          "teaserStartDate",
          "teaserEndDate",
          "teaserBrands",
          "label"
        )

    /**
     * Any field that never appears keeps its null start value. If a name occurs twice, the later
     * value overwrites the earlier one, because each branch only assigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var relatedPathText: String? = null
      var relatedPath: String? = null
      var path: String? = null
      var information: String? = null
      var keywords: List<String?>? = null
      var teaserImages: List<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserImage?>? =
          null
      var teaserStartDate: Long? = null
      var teaserEndDate: Long? = null
      var teaserBrands: List<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserBrand?>?
          = null
      var label: String? = null

      // The loop runs until selectName gives an index outside 0 to 12, which the else branch
      // treats as the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and title are read with the non-nullable StringAdapter, which marks them as
          // required fields.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> relatedPathText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> relatedPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> information = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required, but its entries may be null. For example, ["news", null]
          // reads as listOf("news", null).
          7 -> keywords = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          8 ->
          {
            // The wrappers apply from the inside out: obj() reads one TeaserImage object,
            // nullable() allows a null entry, and list() reads the array. The array has no outer
            // nullable(), so it must be present.
            teaserImages = TeaserImage.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          9 ->
          {
            // The Timestamp scalar has no fixed adapter here. It is looked up in
            // customScalarAdapters as a Long adapter on each read and wrapped so that a JSON null
            // gives null.
            teaserStartDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
          }
          10 ->
          {
            teaserEndDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
          }
          11 ->
          {
            teaserBrands = TeaserBrand.obj().nullable().list().fromJson(reader, customScalarAdapters)
          }
          12 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the five fields read without an outer nullable() are checked: id, title, keywords,
      // teaserImages and teaserBrands. The others may legitimately end up null.
      if (id == null) {
        missingField(reader, "id")
      }

      if (title == null) {
        missingField(reader, "title")
      }

      if (keywords == null) {
        missingField(reader, "keywords")
      }

      if (teaserImages == null) {
        missingField(reader, "teaserImages")
      }

      if (teaserBrands == null) {
        missingField(reader, "teaserBrands")
      }

      return de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment(
          id = id,
          title = title,
          description = description,
          relatedPathText = relatedPathText,
          relatedPath = relatedPath,
          path = path,
          information = information,
          keywords = keywords,
          teaserImages = teaserImages,
          teaserStartDate = teaserStartDate,
          teaserEndDate = teaserEndDate,
          teaserBrands = teaserBrands,
          label = label
      )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, which is why the object
     * is reached through obj() in adapter() and in the nested calls. Null values are written out
     * rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("relatedPathText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPathText)
      writer.name("relatedPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPath)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("information")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.information)
      writer.name("keywords")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.keywords)
      writer.name("teaserImages")
      // Uses the same adapter chain as fromJson, so a value that was read can be written back in
      // the same shape.
      TeaserImage.obj().nullable().list().toJson(writer, customScalarAdapters, value.teaserImages)
      writer.name("teaserStartDate")
      // The timestamp adapter is fetched again from customScalarAdapters. Writing therefore needs
      // the same Long adapter for TimestampType that reading used.
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserStartDate)
      writer.name("teaserEndDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserEndDate)
      writer.name("teaserBrands")
      TeaserBrand.obj().nullable().list().toJson(writer, customScalarAdapters, value.teaserBrands)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Handles one teaserBrands entry. It passes its livestream and logo objects to the Livestream
   * and Logo adapters.
   */
  public object TeaserBrand : Adapter<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserBrand> {
    /**
     * As in the outer adapter, each index here selects the matching when branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "livestream",
          "logo",
          "hasVodContent",
          "title",
          "logoOpacity",
          "path"
        )

    /**
     * Required fields here are id, logo and title. livestream, hasVodContent, logoOpacity and path
     * may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserBrand {
      var id: String? = null
      var livestream: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Livestream? = null
      var logo: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Logo? = null
      var hasVodContent: Boolean? = null
      var title: String? = null
      var logoOpacity: Int? = null
      var path: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
          {
            // livestream is wrapped with nullable(), so a JSON null is accepted. logo, just below,
            // has no such wrapper, so its value must be an object.
            livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
          3 -> hasVodContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoOpacity is read as a nullable Int. No range is checked, so any integer from the
          // response passes through unchanged.
          5 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      if (logo == null) {
        missingField(reader, "logo")
      }

      if (title == null) {
        missingField(reader, "title")
      }

      return de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserBrand(
          id = id,
          livestream = livestream,
          logo = logo,
          hasVodContent = hasVodContent,
          title = title,
          logoOpacity = logoOpacity,
          path = path
      )
    }

    /**
     * Writes the brand fields in list order. It passes livestream and logo through the same obj()
     * wrappers that fromJson uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserBrand,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("livestream")
      Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("hasVodContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logoOpacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Handles the optional livestream object inside a brand. Only id and title are required.
   */
  public object Livestream : Adapter<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Livestream> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "liveStreamGroups",
          "agofCode",
          "title",
          "quality",
          "markings"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Livestream {
      var id: String? = null
      var liveStreamGroups: List<LiveStreamGroup?>? = null
      var agofCode: String? = null
      var title: String? = null
      var quality: VideoQuality? = null
      var markings: List<BrandMarking?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
          {
            // Unlike teaserImages, this chain ends in a second nullable(), so both the list and
            // its entries may be null. For example, null gives null and [null] gives listOf(null).
            liveStreamGroups = LiveStreamGroupAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
          {
            // quality is read through VideoQualityAdapter and may be null. How unknown values map
            // is up to that adapter.
            quality = VideoQualityAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          5 ->
          {
            // markings are read as a nullable list of nullable BrandMarking values through
            // ChannelMarkingAdapter.
            markings = ChannelMarkingAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // id and title are the only fields read with non-nullable adapters, so they are the only
      // ones checked here.
      if (id == null) {
        missingField(reader, "id")
      }

      if (title == null) {
        missingField(reader, "title")
      }

      return de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Livestream(
          id = id,
          liveStreamGroups = liveStreamGroups,
          agofCode = agofCode,
          title = title,
          quality = quality,
          markings = markings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Livestream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liveStreamGroups")
      // Mirrors the reading chain exactly, so a null list is written as a JSON null, not as an
      // empty array.
      LiveStreamGroupAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveStreamGroups)
      writer.name("agofCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      VideoQualityAdapter.nullable().toJson(writer, customScalarAdapters,
          value.quality)
      writer.name("markings")
      ChannelMarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
    }
  }

  /**
   * Handles a brand's logo. Both accentColor and url are read with non-nullable adapters, so both
   * are required.
   */
  public object Logo : Adapter<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "accentColor",
          "url"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Logo {
      var accentColor: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The two checks run in field order, accentColor first and then url.
      if (accentColor == null) {
        missingField(reader, "accentColor")
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Logo(
          accentColor = accentColor,
          url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.Logo,
    ) {
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Handles one teaserImages entry. All four fields are required, including the ImageType enum.
   */
  public object TeaserImage : Adapter<de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "lightAccentColor",
          "darkAccentColor",
          "type",
          "url"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserImage {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is read through ImageTypeAdapter without nullable(), so the JSON value must not
          // be null.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field of an image is checked here. The list entry as a whole may still be null,
      // because the outer adapter wraps this one with nullable().
      if (lightAccentColor == null) {
        missingField(reader, "lightAccentColor")
      }

      if (darkAccentColor == null) {
        missingField(reader, "darkAccentColor")
      }

      if (type == null) {
        missingField(reader, "type")
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserImage(
          lightAccentColor = lightAccentColor,
          darkAccentColor = darkAccentColor,
          type = type,
          url = url
      )
    }

    /**
     * Writes the four image fields in list order. type goes back through ImageTypeAdapter so that
     * it matches the way it was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment.TeaserImage,
    ) {
      writer.name("lightAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
