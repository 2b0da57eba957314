/*
 * Converts the teaser cover fragment and its nested objects between JSON and Kotlin values, with
 * one adapter object per type. TeaserCoverFragment reads and writes the top level and passes
 * nested values to TeaserImage and TeaserBrand through Adapters.obj, and TeaserBrand passes values
 * on to Livestream and Logo in the same way. Each fromJson loops over selectName matches against
 * its RESPONSE_NAMES and keeps the values in local nullables. It then reports required fields that
 * stayed null through FieldErrors.missingField and builds the value. Each toJson writes every
 * field name in the list's order without starting or ending an object, so the caller supplies that
 * framing.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ChannelMarkingAdapter
import app.adapters.ImageTypeAdapter
import app.adapters.LiveStreamGroupAdapter as LiveStreamGroupsTypeAdapter
import app.adapters.VideoQualityAdapter
import app.graphql.ImageType
import app.graphql.LiveStreamGroup as LiveStreamGroupsType
import app.graphql.BrandMarking as LiveStreamMarking
import app.graphql.TimestampType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

/**
 * Groups the adapters as nested objects; they hold only read-only lists, so one instance serves
 * every call.
 */
public object TeaserCoverFragmentImpl_ResponseAdapter {
  public object TeaserCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.TeaserCoverFragment> {
    /**
     * Positions in this list are the indices matched by fromJson's when branches. Adding, removing
     * or reordering a name needs the same change to the branches, or values land in the wrong
     * fields.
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
    	"teaserBrands"
    )

    /**
     * Key order in the input does not matter: for {"title":"A","id":"x"}, selectName gives 1 and
     * then 0, filling title and then _id. A repeated key runs its branch again, so the later value
     * replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.TeaserCoverFragment {
      // Every field starts null so that an absent key can be told apart after the loop; for the
      // optional fields, null is also the final value.
      var _id: String? = null
      var title: String? = null
      var description: String? = null
      var relatedPathText: String? = null
      var relatedPath: String? = null
      var path: String? = null
      var information: String? = null
      var keywords: List<String?>? = null
      var teaserImages: List<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserImage?>? = null
      var teaserStartDate: Long? = null
      var teaserEndDate: Long? = null
      var teaserBrands: List<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserBrand?>? = null

      while(true) {
        // Any result other than 0 to 11 ends the loop, and that is how reading stops for this
        // object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and title use the non-null string adapter, while the five fields at indices 2 to 6
          // accept a JSON null.
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> relatedPathText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> relatedPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> information = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required but its entries may be null, so a keywords array such as
          // ["a", null] keeps its null entry.
          7 -> keywords = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader, customScalarAdapters)
          // Each entry is either a full TeaserImage object or null; Adapters.obj hands the object
          // body to the TeaserImage adapter below.
          8 -> teaserImages = Adapters.list(Adapters.nullable(Adapters.obj(TeaserImage))).fromJson(reader,
              customScalarAdapters)
          // The timestamp adapter is looked up by TimestampType.type in the customScalarAdapters
          // passed in, on every read, so the Long conversion depends on what the caller
          // registered. The nullable wrapper lets the field be null.
          9 -> teaserStartDate =
              Adapters.nullable(customScalarAdapters.adapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          10 -> teaserEndDate =
              Adapters.nullable(customScalarAdapters.adapterFor<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
          11 -> teaserBrands = Adapters.list(Adapters.nullable(Adapters.obj(TeaserBrand))).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Only id, title, keywords, teaserImages and teaserBrands are checked, each reported by its
      // JSON name if it never arrived. These checks run before the !! calls in the constructor
      // below, and the other seven fields may stay null.
      if (_id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      if (keywords == null) {
        FieldErrors.missingField(reader, "keywords")
      }
      if (teaserImages == null) {
        FieldErrors.missingField(reader, "teaserImages")
      }
      if (teaserBrands == null) {
        FieldErrors.missingField(reader, "teaserBrands")
      }
      return de.ixviren.graphql.schema.fragment.TeaserCoverFragment(
        id = _id!!,
        title = title!!,
        description = description,
        relatedPathText = relatedPathText,
        relatedPath = relatedPath,
        path = path,
        information = information,
        keywords = keywords!!,
        teaserImages = teaserImages!!,
        teaserStartDate = teaserStartDate,
        teaserEndDate = teaserEndDate,
        teaserBrands = teaserBrands!!
      )
    }

    /**
     * Writes the twelve fields as name/value pairs in list order, even when a nullable value is
     * null, so the writer's object must already be open. The non-null adapters are used exactly
     * where fromJson requires the field.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.TeaserCoverFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("relatedPathText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPathText)
      writer.name("relatedPath")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPath)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("information")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.information)
      writer.name("keywords")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)
      writer.name("teaserImages")
      Adapters.list(Adapters.nullable(Adapters.obj(TeaserImage))).toJson(writer, customScalarAdapters,
          value.teaserImages)
      writer.name("teaserStartDate")
      // Looks up the timestamp adapter the same way fromJson does, so both directions use whatever
      // the caller's customScalarAdapters hold for TimestampType.type.
      Adapters.nullable(customScalarAdapters.adapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.teaserStartDate)
      writer.name("teaserEndDate")
      Adapters.nullable(customScalarAdapters.adapterFor<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.teaserEndDate)
      writer.name("teaserBrands")
      Adapters.list(Adapters.nullable(Adapters.obj(TeaserBrand))).toJson(writer, customScalarAdapters,
          value.teaserBrands)
    }
  }

  /**
   * Reads and writes one teaser brand entry. The required fields are id, logo and title, and
   * livestream may be either null or a whole Livestream object.
   */
  public object TeaserBrand : Adapter<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserBrand> {
    /**
     * Indices here match fromJson's branches 0 to 6, so the list and the branches must change
     * together.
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserBrand {
      var _id: String? = null
      var livestream: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Livestream? = null
      var logo: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Logo? = null
      var hasVodContent: Boolean? = null
      var title: String? = null
      var logoOpacity: Int? = null
      var path: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper accepts a JSON null for livestream; otherwise the object body
          // goes to the Livestream adapter.
          1 -> livestream = Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader,
              customScalarAdapters)
          // logo has no nullable wrapper, so it is read as an object, and a missing key is caught
          // by the check after the loop.
          2 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          3 -> hasVodContent = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Only id, logo and title are checked; livestream, hasVodContent, logoOpacity and path stay
      // null when absent.
      if (_id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (logo == null) {
        FieldErrors.missingField(reader, "logo")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserBrand(
        id = _id!!,
        livestream = livestream,
        logo = logo!!,
        hasVodContent = hasVodContent,
        title = title!!,
        logoOpacity = logoOpacity,
        path = path
      )
    }

    /**
     * Writes all seven fields in list order; nested values use the same obj wrappers that fromJson
     * reads them with.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserBrand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters,
          value.livestream)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("hasVodContent")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Reads and writes a logo, whose three string fields are all required.
   */
  public object Logo : Adapter<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
    	"accentColor",
    	"darkAccentColor",
    	"url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Logo {
      var accentColor: String? = null
      var darkAccentColor: String? = null
      var url: String? = null

      // Any index other than 0, 1 or 2 ends the loop, so an object with none of these keys reaches
      // the missingField checks with all three fields null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      if (accentColor == null) {
        FieldErrors.missingField(reader, "accentColor")
      }
      if (darkAccentColor == null) {
        FieldErrors.missingField(reader, "darkAccentColor")
      }
      if (url == null) {
        FieldErrors.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Logo(
        accentColor = accentColor!!,
        darkAccentColor = darkAccentColor!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Logo,
    ) {
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes a teaser image with four required fields. type goes through ImageTypeAdapter,
   * while the two colours and url are plain strings.
   */
  public object TeaserImage : Adapter<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
    	"lightAccentColor",
    	"darkAccentColor",
    	"type",
    	"url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserImage {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // type is read with ImageTypeAdapter directly, without the nullable wrapper that
          // Livestream uses for its optional enum-like fields.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // All four fields are required, so a missing type or colour is reported before the !! calls
      // below.
      if (lightAccentColor == null) {
        FieldErrors.missingField(reader, "lightAccentColor")
      }
      if (darkAccentColor == null) {
        FieldErrors.missingField(reader, "darkAccentColor")
      }
      if (type == null) {
        FieldErrors.missingField(reader, "type")
      }
      if (url == null) {
        FieldErrors.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserImage(
        lightAccentColor = lightAccentColor!!,
        darkAccentColor = darkAccentColor!!,
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.TeaserImage,
    ) {
      writer.name("lightAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes a live stream. id and title are required, and the other four fields may be
   * null.
   */
  public object Livestream : Adapter<de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Livestream> {
    public val RESPONSE_NAMES: List<String> = listOf(
    	"id",
    	"liveStreamGroups",
    	"agofCode",
    	"title",
    	"quality",
    	"markings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Livestream {
      var _id: String? = null
      var liveStreamGroups: List<LiveStreamGroupsType?>? = null
      var agofCode: String? = null
      var title: String? = null
      var quality: VideoQuality? = null
      var markings: List<LiveStreamMarking?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // There are two layers of nullability here: the whole list may be null, and each entry
          // may be null. Entries are read by LiveStreamGroupsTypeAdapter.
          1 -> liveStreamGroups =
              Adapters.nullable(Adapters.list(Adapters.nullable(LiveStreamGroupsTypeAdapter))).fromJson(reader,
              customScalarAdapters)
          2 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // quality accepts either null or whatever VideoQualityAdapter reads.
          4 -> quality = Adapters.nullable(VideoQualityAdapter).fromJson(reader,
              customScalarAdapters)
          // markings has the same shape as liveStreamGroups, with entries read by
          // ChannelMarkingAdapter into LiveStreamMarking values.
          5 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Only id and title are checked, so an object with just those two keys is enough to build a
      // Livestream.
      if (_id == null) {
        FieldErrors.missingField(reader, "id")
      }
      if (title == null) {
        FieldErrors.missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Livestream(
        id = _id!!,
        liveStreamGroups = liveStreamGroups,
        agofCode = agofCode,
        title = title!!,
        quality = quality,
        markings = markings
      )
    }

    /**
     * Mirrors fromJson: the six names are written in list order, and each value uses the adapter
     * that read it.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.TeaserCoverFragment.Livestream,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liveStreamGroups")
      Adapters.nullable(Adapters.list(Adapters.nullable(LiveStreamGroupsTypeAdapter))).toJson(writer, customScalarAdapters,
          value.liveStreamGroups)
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      Adapters.nullable(VideoQualityAdapter).toJson(writer, customScalarAdapters,
          value.quality)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters,
          value.markings)
    }
  }
}
