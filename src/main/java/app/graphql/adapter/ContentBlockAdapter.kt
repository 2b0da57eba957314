/*
 * Converts an interactivity lane of SingleBlockQuery between JSON and
 * SingleBlockQuery.InteractivityLane. fromJson fills one local per entry of RESPONSE_NAMES by the
 * index selectName returns, requires only id and the asset list, and hands each asset to
 * InteractivityItemAdapter; toJson writes the nine fields back in list order under the same JSON
 * names.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

object ContentBlockAdapter : Adapter<SingleBlockQuery.InteractivityLane> {
    /**
     * Positions 0 to 8 match the when cases in fromJson; the JSON names "isPersonalized" and
     * "InteractivityLaneAssets" feed the properties personalized and assets.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "anchorId",
        "headline",
        "isPersonalized",
        "blockGroupId",
        "ctaTitle",
        "ctaCompactTitle",
        "description",
        "InteractivityLaneAssets"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SingleBlockQuery.InteractivityLane {
        var id: String? = null
        var anchorId: String? = null
        var headline: String? = null
        var isPersonalized: Boolean? = null
        var blockGroupId: String? = null
        var ctaTitle: String? = null
        var ctaCompactTitle: String? = null
        var description: String? = null
        // The list itself is required, but it may hold null elements, since each element goes
        // through Adapters.nullable.
        var assets: List<SingleBlockQuery.InteractivityLaneAsset?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> anchorId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isPersonalized = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> blockGroupId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> ctaTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> ctaCompactTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each array element is read as an object by InteractivityItemAdapter; a null
                // element stays null in the list instead of failing.
                8 -> assets = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(InteractivityItemAdapter, true)
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // Only id and the asset list are checked; the other seven fields stay null when absent.
        // For {"id":"b1","InteractivityLaneAssets":[]} the lane gets id "b1", an empty asset list
        // and null everywhere else, while leaving out InteractivityLaneAssets reaches
        // missingField.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }
        if (assets == null) {
            FieldErrors.missingField(reader, "InteractivityLaneAssets")
        }

        return SingleBlockQuery.InteractivityLane(
            id = id,
            anchorId = anchorId,
            headline = headline,
            personalized = isPersonalized,
            blockGroupId = blockGroupId,
            ctaTitle = ctaTitle,
            ctaCompactTitle = ctaCompactTitle,
            description = description,
            assets = assets,
        )
    }

    /**
     * Writes only name/value pairs without opening or closing an object, so the caller must
     * already have one open; a name is written for every field, null ones included.
     */
    override fun toJson(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        value: SingleBlockQuery.InteractivityLane
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("anchorId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)

        writer.name("headline")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

        writer.name("isPersonalized")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalized)

        writer.name("blockGroupId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockGroupId)

        writer.name("ctaTitle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaTitle)

        writer.name("ctaCompactTitle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaCompactTitle)

        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        // The JSON key keeps its capital I, matching the name fromJson selects.
        writer.name("InteractivityLaneAssets")
        Adapters.list(
            Adapters.nullable(
                Adapters.obj(InteractivityItemAdapter, true)
            )
        ).toJson(writer, customScalarAdapters, value.assets)
    }
}
