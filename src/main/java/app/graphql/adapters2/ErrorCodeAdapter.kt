/*
 * Reads and writes a Language holding one field, code. Both directions pass code through b_2.b
 * wrapped around EnumValueTenAdapter.
 */
package app.graphql.adapters2

import app.adapters.EnumValueTenAdapter
import app.blocks.Top10BlockAssetsQuery.Language
import app.graphql.EnumValueTen
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [Language].
 */
object ErrorCodeAdapter : a_2<Language> {
    private val responseKeys = listOf(
        "code",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Language {
        var code: EnumValueTen? = null

        // The loop stops on any result other than 0. When "code" is absent, code stays null and
        // Language is built with null.
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> code = b_2.b(EnumValueTenAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Language(
            code = code,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Language) {
        writer.G("code")
        b_2.b(EnumValueTenAdapter).toJson(writer, customScalarAdapters, value.code)
    }
}
