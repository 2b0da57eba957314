/*
 * Reads and writes the JSON form of a brand fragment model, one adapter object per nested model
 * type. The brand adapter delegates to Logo1 for its logo and, when present, to Livestream.
 * Livestream in turn delegates to Epg, ExternalIds and Logo, and Epg delegates each list entry to
 * Image. Every fromJson expects the reader to be positioned inside an object already opened, fills
 * local variables by field name, checks the required ones once the loop ends, and builds the
 * model. Every toJson writes name/value pairs in a fixed order into an object the caller has
 * opened.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier

import app.adapters.SubscriptionTierAdapter
import adapters.ImageTypeAdapter
import app.adapters.ChannelMarkingAdapter
import adapters.LiveStreamGroupAdapter
import adapters.VideoQualityAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.Assertions
import apollo.api.CustomScalarAdapters
import app.graphql.ImageType
import app.graphql.TimestampType
import app.graphql.VideoQuality
import json.JsonReader
import json.JsonWriter

/**
 * Holds no state of its own; each nested object keeps only its constant RESPONSE_NAMES list, so
 * the adapters can be shared freely between calls.
 */
public object EpgBrandFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter; the nested adapters below are reached only through the obj wrappers it and
   * they create.
   */
  public object EpgBrandFragment : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment> {
    /**
     * The position in this list is the index selectName returns, so it must match the when
     * branches in fromJson: "title" sits at index 5, and branch 5 reads it as a non-null string.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "livestream",
      "logo",
      "hasVodContent",
      "title",
      "path",
    )

    /**
     * Starts every field at null, so a field that never appears stays null; if a name appears
     * twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment {
      var id: String? = null
      var markings: List<BrandMarking?>? = null
      var livestream: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Livestream? = null
      var logo: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo1? = null
      var hasVodContent: Boolean? = null
      var title: String? = null
      var path: String? = null
      // Any selectName result other than 0 to 6 ends the loop, so the loop runs until the reader
      // has no more names this list matches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each of its entries may be null; entries are decoded by
          // ChannelMarkingAdapter into BrandMarking values.
          1 -> markings =
              Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
          // A JSON null here yields a null livestream without calling the Livestream adapter at
          // all.
          2 -> livestream =
              Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader, customScalarAdapters)
          // Not wrapped in nullable, so logo is required here, unlike livestream.
          3 -> logo = Adapters.obj(Logo1).fromJson(reader, customScalarAdapters)
          4 -> hasVodContent =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the loop, because absence is known only once every
      // name has been read; markings, livestream, hasVodContent and path may stay null.
      if (id == null) {
        Assertions.missingField(reader, "id")
      }
      if (logo == null) {
        Assertions.missingField(reader, "logo")
      }
      if (title == null) {
        Assertions.missingField(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment(
        id = id,
        markings = markings,
        livestream = livestream,
        logo = logo,
        hasVodContent = hasVodContent,
        title = title,
        path = path,
      )
    }

    /**
     * Writes every field, nulls included, in the same order as RESPONSE_NAMES; it never calls
     * beginObject or endObject, so the caller must open and close the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment,
    ) {
      // Each name call must come right before its value, since the writer pairs a value with the
      // last name written.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).toJson(writer,
          customScalarAdapters, value.markings)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters,
          value.livestream)
      writer.name("logo")
      Adapters.obj(Logo1).toJson(writer, customScalarAdapters, value.logo)
      writer.name("hasVodContent")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Adapter for the nested livestream object, used only through the nullable obj wrapper in the
   * brand adapter.
   */
  public object Livestream : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Livestream> {
    /**
     * Eleven names mapped to indexes 0 to 10; adding a field means adding both a name here and a
     * matching branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "title",
      "agofCode",
      "quality",
      "eventStream",
      "gracenoteId",
      "liveStreamGroups",
      "epg",
      "externalIds",
      "logo",
    )

    /**
     * Same read pattern as the brand adapter: collect by index, stop on any index outside 0 to 10,
     * then check the required fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.Livestream {
      var id: String? = null
      var markings: List<SubscriptionTier?>? = null
      var title: String? = null
      var agofCode: String? = null
      var quality: VideoQuality? = null
      var eventStream: Boolean? = null
      var gracenoteId: String? = null
      var liveStreamGroups: List<LiveStreamGroup?>? = null
      var epg: List<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Epg?>? = null
      var externalIds: de.ixviren.graphql.schema.fragment.EpgBrandFragment.ExternalIds? = null
      var logo: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Here the markings list is decoded with SubscriptionTierAdapter into SubscriptionTier
          // values, a different adapter and type from the brand's own markings.
          1 -> markings =
              Adapters.nullable(Adapters.list(Adapters.nullable(SubscriptionTierAdapter))).fromJson(reader, customScalarAdapters)
          2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> quality = Adapters.nullable(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
          5 -> eventStream =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> gracenoteId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> liveStreamGroups =
              Adapters.nullable(Adapters.list(Adapters.nullable(LiveStreamGroupAdapter))).fromJson(reader, customScalarAdapters)
          // The epg list itself is not nullable, but its entries are, so a JSON null entry becomes
          // a null element rather than a call to the Epg adapter.
          8 -> epg = Adapters.list(Adapters.nullable(Adapters.obj(Epg))).fromJson(reader,
              customScalarAdapters)
          // ExternalIds is optional as a whole; when it is present, all of its fields are optional
          // too.
          9 -> externalIds = Adapters.nullable(Adapters.obj(ExternalIds)).fromJson(reader,
              customScalarAdapters)
          10 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, epg and logo are the four required fields; the other seven may stay null.
      if (id == null) {
        Assertions.missingField(reader, "id")
      }
      if (title == null) {
        Assertions.missingField(reader, "title")
      }
      if (epg == null) {
        Assertions.missingField(reader, "epg")
      }
      if (logo == null) {
        Assertions.missingField(reader, "logo")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.Livestream(
        id = id,
        markings = markings,
        title = title,
        agofCode = agofCode,
        quality = quality,
        eventStream = eventStream,
        gracenoteId = gracenoteId,
        liveStreamGroups = liveStreamGroups,
        epg = epg,
        externalIds = externalIds,
        logo = logo,
      )
    }

    /**
     * Mirrors fromJson: the same eleven names in the same order, each with the same adapter the
     * reader uses, so written output can be read back.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Livestream,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(SubscriptionTierAdapter))).toJson(writer,
          customScalarAdapters, value.markings)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("quality")
      Adapters.nullable(VideoQualityAdapter).toJson(writer, customScalarAdapters,
          value.quality)
      writer.name("eventStream")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)
      writer.name("gracenoteId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)
      writer.name("liveStreamGroups")
      Adapters.nullable(Adapters.list(Adapters.nullable(LiveStreamGroupAdapter))).toJson(writer, customScalarAdapters, value.liveStreamGroups)
      writer.name("epg")
      Adapters.list(Adapters.nullable(Adapters.obj(Epg))).toJson(writer, customScalarAdapters,
          value.epg)
      writer.name("externalIds")
      Adapters.nullable(Adapters.obj(ExternalIds)).toJson(writer, customScalarAdapters,
          value.externalIds)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Adapter for one entry of the livestream's epg list.
   */
  public object Epg : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Epg> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "startDate",
      "endDate",
      "title",
      "secondaryTitle",
      "images",
    )

    /**
     * startDate and endDate are Long values, but their JSON form is decided by whatever adapter is
     * registered for TimestampType at runtime.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.Epg {
      var id: String? = null
      var startDate: Long? = null
      var endDate: Long? = null
      var title: String? = null
      var secondaryTitle: String? = null
      var images: List<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Image?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The timestamp adapter is looked up from customScalarAdapters on each read, so the
          // registered adapter for TimestampType is used here for both startDate and endDate.
          1 -> startDate =
              (customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
              customScalarAdapters)
          2 -> endDate =
              (customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)).fromJson(reader,
              customScalarAdapters)
          3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> secondaryTitle = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Like epg, images is a required list whose entries may each be null.
          5 -> images =
              Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        Assertions.missingField(reader, "id")
      }
      // Of the six fields, only secondaryTitle is optional; startDate, endDate and images each
      // have a check of their own.
      if (startDate == null) {
        Assertions.missingField(reader, "startDate")
      }
      if (endDate == null) {
        Assertions.missingField(reader, "endDate")
      }
      if (title == null) {
        Assertions.missingField(reader, "title")
      }
      if (images == null) {
        Assertions.missingField(reader, "images")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.Epg(
        id = id,
        startDate = startDate,
        endDate = endDate,
        title = title,
        secondaryTitle = secondaryTitle,
        images = images,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Epg,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startDate")
      // Writes timestamps through the same adapter lookup as the reader, so a Long written here
      // goes through the registered adapter again on reading.
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer,
          customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer,
          customScalarAdapters, value.endDate)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("secondaryTitle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryTitle)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer,
          customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter for one image entry in an Epg images list; all four of its fields are required.
   */
  public object Image : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "accentColor",
      "type",
      "url",
    )

    /**
     * type is read with ImageTypeAdapter directly, not wrapped in nullable, so a JSON null there
     * is not accepted as a null type.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.Image {
      var id: String? = null
      var accentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the four fields is checked in turn, so an object that lacks id is reported as
      // missing id before any later field is checked.
      if (id == null) {
        Assertions.missingField(reader, "id")
      }
      if (accentColor == null) {
        Assertions.missingField(reader, "accentColor")
      }
      if (type == null) {
        Assertions.missingField(reader, "type")
      }
      if (url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.Image(
        id = id,
        accentColor = accentColor,
        type = type,
        url = url,
      )
    }

    /**
     * Writes the four fields in list order; the caller opens and closes the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Image,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the optional external identifier group of a livestream.
   */
  public object ExternalIds : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.ExternalIds> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ait",
      "onId",
      "tsId",
      "svcId",
    )

    /**
     * Every field uses NullableStringAdapter and none is checked after the loop, so an empty
     * object yields an ExternalIds whose four fields are all null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.ExternalIds {
      var ait: String? = null
      var onId: String? = null
      var tsId: String? = null
      var svcId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ait = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> onId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tsId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> svcId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField calls come before this constructor, so it is reached for any input that
      // ends the loop.
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.ExternalIds(
        ait = ait,
        onId = onId,
        tsId = tsId,
        svcId = svcId,
      )
    }

    /**
     * Nulls are written explicitly rather than skipped, so all four names always appear in the
     * output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.ExternalIds,
    ) {
      writer.name("ait")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ait)
      writer.name("onId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.onId)
      writer.name("tsId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tsId)
      writer.name("svcId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.svcId)
    }
  }

  /**
   * Logo adapter used by Livestream; it carries only url, unlike Logo1, which the brand uses.
   */
  public object Logo : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * A single-name list, so only index 0 stores a value and any other index ends the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only field and it is required.
      if (url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo(
        url = url,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo,
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Logo adapter used by the brand; it has accentColor in addition to url, and both are required.
   */
  public object Logo1 : Adapter<de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "url",
    )

    /**
     * Same pattern as Logo, with two indexes: 0 for accentColor and 1 for url.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo1 {
      var accentColor: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // accentColor is checked before url, so if both are absent, accentColor is reported first.
      if (accentColor == null) {
        Assertions.missingField(reader, "accentColor")
      }
      if (url == null) {
        Assertions.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo1(
        accentColor = accentColor,
        url = url,
      )
    }

    /**
     * Writes accentColor and then url, matching the order of RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.EpgBrandFragment.Logo1,
    ) {
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
