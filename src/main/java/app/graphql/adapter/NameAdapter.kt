/*
 * Maps the single optional "name" key of the Language type to and from JSON; the type is imported
 * from BrandFragment under the alias GetCompilationDetailsQuery. fromJson does no required-field
 * check, so an absent name yields Language(name = null).
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NameAdapter : a_2<GetCompilationDetailsQuery.Language> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetCompilationDetailsQuery.Language {
        var name: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCompilationDetailsQuery.Language(name = name)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetCompilationDetailsQuery.Language
    ) {
        // The "name" key is written on every call, even when value.name is null.
        writer.G("name")
        b_2.i.toJson(writer, customScalarAdapters, value.name)
    }

    private val FIELD_NAMES = listOf("name")
}
