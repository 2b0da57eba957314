/*
 * Converts the JSON of the EpgEventBrandFragment GraphQL fragment to and from its Kotlin model,
 * with one Adapter object per nested type. Parsing runs top-down: the brand adapter hands its
 * livestream to Livestream, each EPG event goes to EpgEvent, and each event's program goes to
 * Program. Program reads __typename, then rewinds so that each matching inline-fragment adapter
 * can reparse the same object through another fragment's adapter. Every fromJson maps keys to
 * indexes in its RESPONSE_NAMES, stores values in locals and builds the model when no listed name
 * is left. Every toJson writes the fields in RESPONSE_NAMES order, and the CustomScalarAdapters
 * argument is passed down through every call.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.VideoQuality
import app.graphql.TimestampType
import app.graphql.BrandMarking
import app.graphql.SubscriptionTier
import app.graphql.LiveStreamGroup
import app.adapters.SubscriptionTierAdapter
import app.adapters.ChannelMarkingAdapter
import app.adapters.EnumValueThirteenAdapter
import app.adapters.EnumValueEighteenAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableBooleanAdapter
import api.NullableStringAdapter
import api.StringAdapter
import apollo.api.evaluate
import api.list
import api.missingField
import api.nullable
import api.obj
import apollo.api.possibleTypes
import json.JsonReader
import json.JsonWriter

@Suppress(
  "unused",
  "RedundantExplicitType",
  "NestedLambdaShadowedImplicitParameter",
  "USELESS_CAST",
  "UNCHECKED_CAST",
  "UnusedReceiverParameter",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
)
/**
 * Holds no state of its own: each nested object is a stateless singleton, so one instance serves
 * every read and write, and they refer to each other by name (for example Livestream.obj()).
 */
internal object EpgEventBrandFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level brand object; id, title and logo are required on read, while
   * markings, livestream, hasVodContent and path may be absent or null.
   */
  object EpgEventBrandFragment : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; adding or reordering a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "livestream",
      "logo",
      "hasVodContent",
      "title",
      "path"
    )

    /**
     * Fills one local per field while keys arrive in any order and builds the model once
     * selectName yields no listed index. For example,
     * {"id":"b1","title":"T","logo":{"accentColor":"#fff","url":"u"}} gives id "b1", title "T", a
     * Logo1, and null for markings, livestream, hasVodContent and path.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment {
      // All locals start as null so that a field never seen can be told apart from one that was
      // read; the required ones are checked only at the end.
      var id: String? = null
      var markings: List<BrandMarking?>? = null
      var livestream: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Livestream? = null
      var logo: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo1? = null
      var hasVodContent: Boolean? = null
      var title: String? = null
      var path: String? = null
      // The loop only ends through the return in the else branch, so a field's value has to be
      // fully consumed by its adapter before the next selectName call.
      while (true) {
        // If a key repeats, its branch runs again and the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() allows the whole list to be null, and the inner nullable() allows
          // null entries inside it; each non-null entry is read by ChannelMarkingAdapter.
          1 -> markings = ChannelMarkingAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj() wraps the Livestream adapter so the nested JSON object is opened and closed
          // around its fromJson; nullable() lets "livestream": null yield null without reaching
          // Livestream.
          2 -> livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() here, so the brand logo must be a non-null object; if the key
          // never appears, the missingField check on the return fails instead.
          3 -> logo = Logo1.obj().fromJson(reader, customScalarAdapters)
          4 -> hasVodContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // path and hasVodContent use the nullable scalar adapters, so a JSON null simply leaves
          // them null, and the constructor call below takes them without any check.
          6 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment(
               id = id ?: missingField(reader, "id"), markings = markings, livestream = livestream, logo = logo ?: missingField(reader, "logo"), hasVodContent = hasVodContent, title = title ?: missingField(reader, "title"), path = path
           )
        }
      }
    }

    /**
     * Writes only name/value pairs; the enclosing braces come from whoever calls this, so the
     * caller must already have opened an object on writer. Nullable fields are still written, as
     * explicit nulls, rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("markings")
      // Uses the same adapter chain as the read side, so a null list, a list with null entries and
      // a full list all round-trip in the same shape.
      ChannelMarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)

      writer.name("livestream")
      Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)

      writer.name("logo")
      // Goes through obj() so that Logo1.toJson's two pairs land inside their own nested object
      // under "logo".
      Logo1.obj().toJson(writer, customScalarAdapters, value.logo)

      writer.name("hasVodContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Adapter for the nested livestream object; id, title, logo and epgEvents are required, and
   * every other field may be missing or null.
   */
  object Livestream : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Livestream> {
    /**
     * Eleven names, indexed 0 to 10, each matching the when branch of the same number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "markings",
      "title",
      "agofCode",
      "quality",
      "eventStream",
      "gracenoteId",
      "liveStreamGroups",
      "logo",
      "epgEvents",
      "externalIds"
    )

    /**
     * Works in the same way as the brand adapter's fromJson. For example, a livestream without
     * "epgEvents" fails in the missingField check even if every other field was present, whereas
     * "epgEvents": [] gives an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Livestream {
      var id: String? = null
      var markings: List<SubscriptionTier?>? = null
      var title: String? = null
      var agofCode: String? = null
      var quality: VideoQuality? = null
      var eventStream: Boolean? = null
      var gracenoteId: String? = null
      var liveStreamGroups: List<LiveStreamGroup?>? = null
      var logo: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo? = null
      var epgEvents: List<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.EpgEvent?>? = null
      var externalIds: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.ExternalIds? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Markings here go through SubscriptionTierAdapter into SubscriptionTier entries, unlike
          // the brand's markings, which use ChannelMarkingAdapter and BrandMarking.
          1 -> markings = SubscriptionTierAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // quality is a single optional enum value read by EnumValueThirteenAdapter; nullable()
          // passes a JSON null through as null.
          4 -> quality = EnumValueThirteenAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> eventStream = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> gracenoteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same list shape as markings: the list may be null and so may each LiveStreamGroup
          // entry in it.
          7 -> liveStreamGroups = EnumValueEighteenAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The livestream logo uses Logo, which has only url, not Logo1, which also needs
          // accentColor; swapping them would reject or drop fields.
          8 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
          // The list itself has no outer nullable(), so "epgEvents": null fails in the list
          // adapter, but single null entries are kept as null elements.
          9 -> epgEvents = EpgEvent.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // externalIds is optional; when present its four ids are all optional too, so any subset
          // of them parses.
          10 -> externalIds = ExternalIds.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Livestream(
               id = id ?: missingField(reader, "id"), markings = markings, title = title ?: missingField(reader, "title"), agofCode = agofCode, quality = quality, eventStream = eventStream, gracenoteId = gracenoteId, liveStreamGroups = liveStreamGroups, logo = logo ?: missingField(reader, "logo"), epgEvents = epgEvents ?: missingField(reader, "epgEvents"), externalIds = externalIds
           )
        }
      }
    }

    /**
     * Mirrors fromJson field for field and in the same order, so a value read and written again
     * keeps the same key layout.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Livestream
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("markings")
      SubscriptionTierAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("agofCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)

      writer.name("quality")
      EnumValueThirteenAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)

      writer.name("eventStream")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)

      writer.name("gracenoteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)

      writer.name("liveStreamGroups")
      EnumValueEighteenAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveStreamGroups)

      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)

      writer.name("epgEvents")
      // The adapter chain must stay the same as on the read side; the non-null list means
      // value.epgEvents is always written as an array, never as null.
      EpgEvent.obj().nullable().list().toJson(writer, customScalarAdapters, value.epgEvents)

      writer.name("externalIds")
      ExternalIds.obj().nullable().toJson(writer, customScalarAdapters, value.externalIds)
    }
  }

  /**
   * Adapter for one EPG event: two required timestamps and an optional program whose concrete kind
   * is chosen from its __typename.
   */
  object EpgEvent : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.EpgEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "startDate",
      "endDate",
      "program"
    )

    /**
     * Fails through missingField when startDate or endDate never appears; a missing program just
     * leaves it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.EpgEvent {
      var startDate: Long? = null
      var endDate: Long? = null
      var program: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Program? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The timestamp scalar has no fixed adapter: it is looked up in customScalarAdapters by
          // TimestampType.type each time and typed as Long, so the same registry must be passed in
          // when reading and writing.
          0 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          1 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers the program object, so Program.fromJson can rewind over it several
          // times; with plain obj() those rewind calls would have nothing to return to.
          2 -> program = Program.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.EpgEvent(
               startDate = startDate ?: missingField(reader, "startDate"), endDate = endDate ?: missingField(reader, "endDate"), program = program
           )
        }
      }
    }

    /**
     * Writes both timestamps through the same looked-up scalar adapter that parsing used, then the
     * program object or null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.EpgEvent
    ) {
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)

      writer.name("program")
      // Uses the same buffered obj(true) as parsing, so the program is written through the same
      // wrapper that it was read through.
      Program.obj(true).nullable().toJson(writer, customScalarAdapters, value.program)
    }
  }

  /**
   * Adapter for four optional string ids; with no required field, any object, even {}, parses into
   * an ExternalIds.
   */
  object ExternalIds : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.ExternalIds> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ait",
      "onId",
      "tsId",
      "svcId"
    )

    /**
     * Never fails for an absent key: the constructor gets whatever was read, so an empty object
     * yields four nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.ExternalIds {
      var ait: String? = null
      var onId: String? = null
      var tsId: String? = null
      var svcId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> onId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tsId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> svcId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.ExternalIds(
               ait = ait, onId = onId, tsId = tsId, svcId = svcId
           )
        }
      }
    }

    /**
     * Always writes all four names, with null for those not set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.ExternalIds
    ) {
      writer.name("ait")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ait)

      writer.name("onId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.onId)

      writer.name("tsId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tsId)

      writer.name("svcId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.svcId)
    }
  }

  /**
   * Adapter for the livestream logo, which has a single required url.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * Reads url and fails through missingField if the key is absent; other keys are not kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo(
               url = url ?: missingField(reader, "url")
           )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the brand logo; unlike Logo it also requires accentColor, and both fields use the
   * non-null string adapter.
   */
  object Logo1 : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "url"
    )

    /**
     * Both fields must appear: {"url":"u"} alone fails on accentColor, whatever the order of the
     * keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo1 {
      var accentColor: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
           return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo1(
               accentColor = accentColor ?: missingField(reader, "accentColor"), url = url ?: missingField(reader, "url")
           )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Logo1
    ) {
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for a program whose concrete type is known only from __typename; it keeps the type
   * name and one optional slot per inline fragment type.
   */
  object Program : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Program> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Runs in two passes over the same buffered object: first it scans only for __typename, then
     * each matching inline-fragment adapter rewinds and reads the whole object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Program {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is stored; every other key is passed over in this first scan, and the
          // fragment adapters below read those fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A program without __typename cannot be assigned a type, so parsing stops here with an
      // IllegalStateException carrying this message instead of going on with no type.
      val __typename___ = checkNotNull(__typename) { "__typename was not found" }

      // Each slot stays null unless its type check below matches, so a __typename outside these
      // seven leaves them all null and keeps only the name.
      var onCompilationItem: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnCompilationItem? = null
      var onSportsMatch: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnSportsMatch? = null
      var onEpgEntry: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpgEntry? = null
      var onMovie: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnMovie? = null
      var onEpisode: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpisode? = null
      var onExtra: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnExtra? = null
      var onClip: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnClip? = null

      // possibleTypes names one concrete type, and evaluate matches it against __typename___,
      // using the variables and deferred fragment ids held in customScalarAdapters. Each check
      // below names a different type.
      if (possibleTypes("CompilationItem").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass left the reader past __typename; rewind returns it to the start of the
        // buffered object so the fragment adapter sees every field.
        reader.rewind()
        onCompilationItem = OnCompilationItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSportsMatch = OnSportsMatch.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("EpgEntry").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onEpgEntry = OnEpgEntry.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Episode").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Extra").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onExtra = OnExtra.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Clip").evaluate(customScalarAdapters.falseVariables, __typename___, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onClip = OnClip.fromJson(reader, customScalarAdapters)
      }

      // Builds the result from the type name and the slots; for __typename "Movie" only onMovie is
      // set and the other six stay null.
      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Program(
        __typename = __typename___,
        onCompilationItem = onCompilationItem,
        onSportsMatch = onSportsMatch,
        onEpgEntry = onEpgEntry,
        onMovie = onMovie,
        onEpisode = onEpisode,
        onExtra = onExtra,
        onClip = onClip
      )
    }

    /**
     * Writes __typename, then the fields of each non-null slot directly into the same object, not
     * nested under a key of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.Program
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Calls the fragment adapter without obj(), so its pairs join the program object that is
      // already open and match the flat shape that fromJson reads.
      if (value.onCompilationItem !== null) {
         OnCompilationItem.toJson(writer, customScalarAdapters, value.onCompilationItem)
      }

      if (value.onSportsMatch !== null) {
         OnSportsMatch.toJson(writer, customScalarAdapters, value.onSportsMatch)
      }

      if (value.onEpgEntry !== null) {
         OnEpgEntry.toJson(writer, customScalarAdapters, value.onEpgEntry)
      }

      if (value.onMovie !== null) {
         OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }

      if (value.onEpisode !== null) {
         OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }

      if (value.onExtra !== null) {
         OnExtra.toJson(writer, customScalarAdapters, value.onExtra)
      }

      if (value.onClip !== null) {
         OnClip.toJson(writer, customScalarAdapters, value.onClip)
      }
    }
  }

  /**
   * Adapter for the CompilationItem case; its fields come entirely from
   * CompilationItemCoverFragment, which reads the same JSON object.
   */
  object OnCompilationItem : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnCompilationItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Scans for __typename, then rewinds and reads the whole object a second time through the
     * cover fragment's adapter; the reader must therefore be one that supports rewind, such as the
     * buffered reader Program receives.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnCompilationItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Uses break instead of return so that this rewind runs after the scan; without it the cover
      // fragment would start reading past the keys already used.
      reader.rewind()
      val compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked only now, after the cover fragment has parsed, so an object without
      // it fails here rather than during the scan.
      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnCompilationItem(
        __typename = __typename ?: missingField(reader, "__typename"),
        compilationItemCoverFragment = compilationItemCoverFragment
      )
    }

    /**
     * Writes __typename and then the cover fragment's pairs into the same open object, matching
     * how fromJson read them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnCompilationItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
    }
  }

  /**
   * Adapter for the SportsMatch case, delegating every field other than __typename to
   * SportsMatchCoverFragment.
   */
  object OnSportsMatch : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnSportsMatch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-step read as the compilation item: find __typename, rewind, then let
     * SportsMatchCoverFragment parse the entire object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnSportsMatch {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val sportsMatchCoverFragment = SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnSportsMatch(
        __typename = __typename ?: missingField(reader, "__typename"),
        sportsMatchCoverFragment = sportsMatchCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnSportsMatch
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The cover fragment writes without opening a nested object, so its fields sit next to
      // __typename.
      SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
    }
  }

  /**
   * Adapter for the EpgEntry case; here the shared fields come from EpgFragment rather than a
   * cover fragment.
   */
  object OnEpgEntry : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpgEntry> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, rewinds and then has EpgFragment parse the whole object; a missing
     * __typename fails afterwards through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpgEntry {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpgEntry(
        __typename = __typename ?: missingField(reader, "__typename"),
        epgFragment = epgFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpgEntry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }

  /**
   * Adapter for the Movie case, delegating its fields to MovieCoverFragment.
   */
  object OnMovie : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnMovie> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The rewind after the scan lets MovieCoverFragment read fields that appear before __typename
     * as well as after it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnMovie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnMovie(
        __typename = __typename ?: missingField(reader, "__typename"),
        movieCoverFragment = movieCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
    }
  }

  /**
   * Adapter for the Episode case, delegating its fields to EpisodeCoverFragment.
   */
  object OnEpisode : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same scan, rewind and delegate order as the other inline fragments; EpisodeCoverFragment
     * receives the reader positioned at the start of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val episodeCoverFragment = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpisode(
        __typename = __typename ?: missingField(reader, "__typename"),
        episodeCoverFragment = episodeCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
    }
  }

  /**
   * Adapter for the Extra case, delegating its fields to ExtraCoverFragment.
   */
  object OnExtra : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnExtra> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Keeps __typename from the scan, then builds OnExtra around whatever ExtraCoverFragment
     * parses from the rewound reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnExtra {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val extraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnExtra(
        __typename = __typename ?: missingField(reader, "__typename"),
        extraCoverFragment = extraCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnExtra
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
    }
  }

  /**
   * Adapter for the Clip case, delegating its fields to ClipCoverFragment.
   */
  object OnClip : Adapter<de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnClip> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The last of the seven inline fragments: scan for __typename, rewind, parse with
     * ClipCoverFragment, then check that __typename was present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)

      return de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnClip(
        __typename = __typename ?: missingField(reader, "__typename"),
        clipCoverFragment = clipCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.EpgEventBrandFragment.OnClip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the clip fields into the object already open, after __typename, the same flat
      // layout that Program.toJson and fromJson expect.
      ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters, value.clipCoverFragment)
    }
  }
}
