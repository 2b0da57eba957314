/*
 * Decodes the page of SportTypeQuery, whose concrete type decides whether the SportsPage inline
 * fragment is filled in. fromJson reads __typename, tests it against SportsPage with
 * TypeConditions, and only then rewinds so that SportAdapter reads the whole object; toJson writes
 * __typename and, when set, the SportsPage fields into the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import app.graphql.query.SportTypeQuery
import json.JsonReader
import json.JsonWriter2

object PageUnionAdapter: Adapter<SportTypeQuery.Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportTypeQuery.Page {
        var typename: String? = null
        var _onSportsPage: SportTypeQuery.OnSportsPage? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename the type test cannot run, so parsing stops here with
        // IllegalStateException before anything else is read.
        typename ?:
            throw IllegalStateException("__typename was not found")
        // The inline fragment is only read when the concrete type is a SportsPage.
        if(TypeConditions.evaluate(TypeConditions.possibleTypes("SportsPage"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            _onSportsPage = SportAdapter.fromJson(reader, customScalarAdapters)
        }

        return SportTypeQuery.Page(
            __typename = typename,
            onSportsPage = _onSportsPage,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SportTypeQuery.Page) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // For a page whose onSportsPage is null, only the __typename pair is written.
        value.onSportsPage?.let { onSportsPage ->
            SportAdapter.toJson(writer, customScalarAdapters, onSportsPage)
        }
    }
}
