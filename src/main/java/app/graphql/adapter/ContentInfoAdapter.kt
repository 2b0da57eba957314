/*
 * Maps the Teaser shape of SingleBlockQuery to and from JSON as a plain, field-by-field object
 * with no fragments. fromJson collects each listed key into a local and then builds the Teaser,
 * treating id, title and images as required and the other four strings as optional. toJson writes
 * the same seven keys in the same order.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ContentInfoAdapter : Adapter<SingleBlockQuery.Teaser> {
    /**
     * Each name's position is the index that selectName returns and that the when branches match
     * on. Reordering or inserting a name must therefore be mirrored in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "relatedPath",
        "description",
        "relatedPathText",
        "images",
        "information"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.Teaser {
        var id: String? = null
        var title: String? = null
        var relatedPath: String? = null
        var description: String? = null
        var relatedPathText: String? = null
        var images: List<SingleBlockQuery.Image2?>? = null
        var information: String? = null
        // Branches assign by index, so the order of keys in the JSON does not matter here. Any
        // result that is not a listed index ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> relatedPath = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> relatedPathText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // images itself must be a list, but each entry may be null. TypedLinkAdapter reads
                // only the non-null entries.
                5 -> images = Adapters.list(Adapters.nullable(Adapters.obj(TypedLinkAdapter)))
                    .fromJson(reader, customScalarAdapters)
                6 -> information = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An optional field that is absent and one sent as JSON null both end up null. Only id,
        // title and images fail through missingField.
        return SingleBlockQuery.Teaser(
            id = id ?: FieldErrors.missingField(reader, "id"),
            title = title ?: FieldErrors.missingField(reader, "title"),
            relatedPath = relatedPath,
            description = description,
            relatedPathText = relatedPathText,
            images = images ?: FieldErrors.missingField(reader, "images"),
            information = information
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.Teaser) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("relatedPath")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPath)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("relatedPathText")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedPathText)
        writer.name("images")
        // Uses the same adapter chain as fromJson, so null entries keep their places in the list
        // across a round trip.
        Adapters.list(Adapters.nullable(Adapters.obj(TypedLinkAdapter)))
            .toJson(writer, customScalarAdapters, value.images)
        writer.name("information")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.information)
    }
}
