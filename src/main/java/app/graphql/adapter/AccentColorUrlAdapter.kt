/*
 * Reads and writes the accentColor/url pair of a background image in a
 * PersonalizationSelectionPageQuery response. fromJson collects fields by the index selectName
 * returns for RESPONSE_NAMES, then checks that both were present before building the object;
 * toJson writes the same two names back in the same order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PersonalizationSelectionPageQuery
import json.JsonReader
import json.JsonWriter2

object AccentColorUrlAdapter: Adapter<PersonalizationSelectionPageQuery.BackgroundImage> {
    /**
     * The index of each name here is the case number in fromJson's when, so reordering this list
     * means renumbering those cases.
     */
    private val RESPONSE_NAMES = listOf("accentColor", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationSelectionPageQuery.BackgroundImage {
        var accentColor: String? = null
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required: an object such as {"url":"u"} leaves accentColor null, which
        // is reported through FieldErrors.missingField.
        if (accentColor == null) {
            FieldErrors.missingField(reader, "accentColor")
        }

        if (url == null) {
            FieldErrors.missingField(reader, "url")
        }

        return PersonalizationSelectionPageQuery.BackgroundImage(
            accentColor = accentColor,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PersonalizationSelectionPageQuery.BackgroundImage) {
        writer.name("accentColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)

        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
