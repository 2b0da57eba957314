/*
 * Converts between JSON responses and the EpgBrandFragment model and its nested types, with one
 * adapter object per type. Reading starts at EpgBrandFragment, which hands livestream to
 * Livestream and logo to Logo1. Livestream in turn hands its epg entries to Epg, its externalIds
 * to ExternalIds and its logo to Logo, and Epg hands its images to Image. Each fromJson collects
 * fields into local nullable variables in whatever order the reader presents them, then builds the
 * model, asserting the required ones with !!; each toJson writes the fields back as name/value
 * pairs in RESPONSE_NAMES order. The same CustomScalarAdapters is passed down every call, so
 * nested adapters can resolve the COLOR and LIVE_LANE_BINDING scalars.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.Adapter
import o9.CustomScalarAdapters
import o9.NullableBooleanAdapter
import o9.NullableStringAdapter
import o9.StringAdapter
import o9.list
import o9.nullable
import o9.obj
import s9.JsonReader
import s9.JsonWriter
import typeadapters.EpgMarkingsAdapter
import typeadapters.ImageTypeAdapter
import typeadapters.LiveStreamGroupsAdapter
import typeadapters.LivestreamMarkingsAdapter
import typeadapters.QualityAdapter
import types.COLOR
import types.EPG_MARKINGS
import types.IMAGE_TYPE
import types.LIVESTREAM_MARKINGS
import types.LIVE_LANE_BINDING
import types.LIVE_STREAM_GROUPS
import types.QUALITY

// Each adapter reads fields until selectName no longer matches one of its RESPONSE_NAMES.
object EpgBrandFragmentImpl_ResponseAdapter {
    /**
     * Top-level adapter: id, logo and title are required when reading, while markings, livestream
     * and hasVodContent may be missing or null.
     */
    object EpgBrandFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment> {
        /**
         * The position of each name here is the branch number in fromJson's when, so reordering or
         * inserting a name means renumbering those branches; toJson writes the names as literals
         * and would not follow such a change.
         */
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "id",
                "markings",
                "livestream",
                "logo",
                "hasVodContent",
                "title",
        )

        /**
         * Each matched name consumes its value with that field's adapter. A name seen twice
         * overwrites the earlier value, and a name never seen leaves its variable null until the
         * constructor call decides whether that is allowed.
         */
        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment {
            var id: kotlin.String? = null
            var markings: kotlin.collections.List<EPG_MARKINGS?>? = null
            var livestream: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Livestream? = null
            var logo: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo1? = null
            var hasVodContent: kotlin.Boolean? = null
            var title: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The outer nullable() lets the whole field be null, list() reads an array,
                    // and the inner nullable() lets each element be null. A JSON null gives a null
                    // markings, while an array holding a null and one marking gives a two-element
                    // list whose first entry is null.
                    1 -> markings = EpgMarkingsAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike livestream, logo has no nullable() wrapper, and the model field is
                    // non-null, so the !! below requires that this branch ran.
                    3 -> logo = Logo1.obj().fromJson(reader, customScalarAdapters)
                    4 -> hasVodContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! on id, logo and title throws NullPointerException when the response left any
            // of them out or the loop stopped before reaching them; the optional fields pass
            // through as null.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment(
                    id = id!!,
                    markings = markings,
                    livestream = livestream,
                    logo = logo!!,
                    hasVodContent = hasVodContent,
                    title = title!!
            )
        }

        /**
         * Writes the six fields as name/value pairs in RESPONSE_NAMES order without opening or
         * closing an object, so an object must already be open when it is called. Null optional
         * fields still get their name written, followed by whatever their nullable wrapper writes.
         */
        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("markings")
            // Same wrapper chain as reading, so a null list and null elements are written through
            // the same layers that accept them in fromJson.
            EpgMarkingsAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)

            writer.name("livestream")
            Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)

            writer.name("logo")
            Logo1.obj().toJson(writer, customScalarAdapters, value.logo)

            writer.name("hasVodContent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Image entries of an Epg item. All four fields are required, and accentColor goes through the
     * COLOR custom scalar rather than a built-in string adapter.
     */
    object Image : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Image> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "id",
                "accentColor",
                "type",
                "url",
        )

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Image {
            var id: kotlin.String? = null
            var accentColor: kotlin.String? = null
            var type: IMAGE_TYPE? = null
            var url: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter is looked up from customScalarAdapters on every read, so the
                    // CustomScalarAdapters passed in must supply one for COLOR.type that yields a
                    // String.
                    1 -> accentColor = customScalarAdapters.responseAdapterFor<kotlin.String>(COLOR.type).fromJson(reader, customScalarAdapters)
                    2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Any of the four fields not read makes its !! throw NullPointerException; no defaults
            // are substituted.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Image(
                    id = id!!,
                    accentColor = accentColor!!,
                    type = type!!,
                    url = url!!
            )
        }

        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("accentColor")
            // Uses the same registered COLOR adapter as reading, so both directions depend on that
            // one registration.
            customScalarAdapters.responseAdapterFor<kotlin.String>(COLOR.type).toJson(writer, customScalarAdapters, value.accentColor)

            writer.name("type")
            ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Livestream nested under the brand. Only id, title, epg and logo are required; the other
     * seven fields may be null.
     */
    object Livestream : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Livestream> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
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

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Livestream {
            var id: kotlin.String? = null
            var markings: kotlin.collections.List<LIVESTREAM_MARKINGS?>? = null
            var title: kotlin.String? = null
            var agofCode: kotlin.String? = null
            var quality: QUALITY? = null
            var eventStream: kotlin.Boolean? = null
            var gracenoteId: kotlin.String? = null
            var liveStreamGroups: kotlin.collections.List<LIVE_STREAM_GROUPS?>? = null
            // Declared nullable only so it can start unset; the constructor call asserts it with
            // !!.
            var epg: kotlin.collections.List<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Epg?>? = null
            var externalIds: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.ExternalIds? = null
            var logo: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Same nullable-list-of-nullable layout as the brand's markings, but the
                    // elements are LIVESTREAM_MARKINGS values.
                    1 -> markings = LivestreamMarkingsAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // QualityAdapter is wrapped in nullable() here, so a JSON null gives a null
                    // quality.
                    4 -> quality = QualityAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> eventStream = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> gracenoteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> liveStreamGroups = LiveStreamGroupsAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // The list itself has no nullable() wrapper while its entries do. An array of
                    // an entry and a null gives a two-element list with a null second item, and
                    // the epg name must appear for the !! below to pass.
                    8 -> epg = Epg.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    9 -> externalIds = ExternalIds.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, title, epg and logo are asserted with !!, so a missing one throws
            // NullPointerException and no Livestream is built.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Livestream(
                    id = id!!,
                    markings = markings,
                    title = title!!,
                    agofCode = agofCode,
                    quality = quality,
                    eventStream = eventStream,
                    gracenoteId = gracenoteId,
                    liveStreamGroups = liveStreamGroups,
                    epg = epg!!,
                    externalIds = externalIds,
                    logo = logo!!
            )
        }

        /**
         * Mirrors fromJson field for field: each value goes through the same adapter chain used to
         * read it, and the names are written in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Livestream) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("markings")
            LivestreamMarkingsAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("agofCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)

            writer.name("quality")
            QualityAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)

            writer.name("eventStream")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)

            writer.name("gracenoteId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)

            writer.name("liveStreamGroups")
            LiveStreamGroupsAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveStreamGroups)

            writer.name("epg")
            Epg.obj().nullable().list().toJson(writer, customScalarAdapters, value.epg)

            writer.name("externalIds")
            ExternalIds.obj().nullable().toJson(writer, customScalarAdapters, value.externalIds)

            writer.name("logo")
            Logo.obj().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    /**
     * All four ids are optional strings, so reading never throws for a missing field. An object
     * with none of these names yields an ExternalIds whose four fields are all null.
     */
    object ExternalIds : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.ExternalIds> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "ait",
                "onId",
                "tsId",
                "svcId",
        )

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.ExternalIds {
            var ait: kotlin.String? = null
            var onId: kotlin.String? = null
            var tsId: kotlin.String? = null
            var svcId: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> onId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tsId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> svcId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.ExternalIds(
                    ait = ait,
                    onId = onId,
                    tsId = tsId,
                    svcId = svcId
            )
        }

        /**
         * Writes all four names even when their values are null.
         */
        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.ExternalIds) {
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
     * Programme entry in a livestream's epg list: id, startDate, endDate, title and images are
     * required, and only secondaryTitle is optional.
     */
    object Epg : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Epg> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "id",
                "startDate",
                "endDate",
                "title",
                "secondaryTitle",
                "images",
        )

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Epg {
            var id: kotlin.String? = null
            var startDate: kotlin.Long? = null
            var endDate: kotlin.Long? = null
            var title: kotlin.String? = null
            var secondaryTitle: kotlin.String? = null
            var images: kotlin.collections.List<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Image?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Both dates are read as Long through the adapter registered for
                    // LIVE_LANE_BINDING.type, so start and end share one encoding, decided by
                    // whoever built customScalarAdapters.
                    1 -> startDate = customScalarAdapters.responseAdapterFor<kotlin.Long>(LIVE_LANE_BINDING.type).fromJson(reader, customScalarAdapters)
                    2 -> endDate = customScalarAdapters.responseAdapterFor<kotlin.Long>(LIVE_LANE_BINDING.type).fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> secondaryTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Reuses the Image adapter above through obj(). A null entry inside the array
                    // is kept as a null item, but the array itself is required.
                    5 -> images = Image.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // startDate and endDate are not compared here, so an entry whose end lies before its
            // start is returned as read.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Epg(
                    id = id!!,
                    startDate = startDate!!,
                    endDate = endDate!!,
                    title = title!!,
                    secondaryTitle = secondaryTitle,
                    images = images!!
            )
        }

        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Epg) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("startDate")
            // Same adapter lookup as reading, for both dates, so a written value goes back through
            // the registered LIVE_LANE_BINDING adapter.
            customScalarAdapters.responseAdapterFor<kotlin.Long>(LIVE_LANE_BINDING.type).toJson(writer, customScalarAdapters, value.startDate)

            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<kotlin.Long>(LIVE_LANE_BINDING.type).toJson(writer, customScalarAdapters, value.endDate)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("secondaryTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryTitle)

            writer.name("images")
            Image.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
        }
    }

    /**
     * Logo shape used inside Livestream, holding only a required url, unlike Logo1 on the brand
     * itself, which also carries accentColor.
     */
    object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "url",
        )

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo {
            var url: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException through !! when url was not read.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo(
                    url = url!!
            )
        }

        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Logo shape read from the brand's top-level logo field; both accentColor and url are
     * required.
     */
    object Logo1 : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo1> {
        val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf(
                "accentColor",
                "url",
        )

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo1 {
            var accentColor: kotlin.String? = null
            var url: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // accentColor resolves through COLOR.type just like Image.accentColor, so both
                    // depend on the same registered adapter.
                    0 -> accentColor = customScalarAdapters.responseAdapterFor<kotlin.String>(COLOR.type).fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo1(
                    accentColor = accentColor!!,
                    url = url!!
            )
        }

        /**
         * Writes accentColor before url, matching the RESPONSE_NAMES order used when reading.
         */
        override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.renmezo.pluggable.graphql.fragments.fragment.EpgBrandFragment.Logo1) {
            writer.name("accentColor")
            customScalarAdapters.responseAdapterFor<kotlin.String>(COLOR.type).toJson(writer, customScalarAdapters, value.accentColor)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
