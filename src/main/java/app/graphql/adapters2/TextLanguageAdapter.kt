/*
 * Reads and writes a Top10BlockAssetsQuery Name with two fields. "text" goes through pb.b_2.i, and
 * "language" goes through ErrorCodeAdapter inside the pb.b_2.d and pb.b_2.b wrappers.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery.Language
import app.blocks.Top10BlockAssetsQuery.Name

object TextLanguageAdapter : pb.a_2<Name> {
    private val RESPONSE_KEYS: List<String> = listOf("text", "language")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): Name {
        var text: String? = null
        var language: Language? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> text = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> language = pb.b_2.b(pb.b_2.d(ErrorCodeAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field has a fallback, so input lacking both keys yields a Name with text and
        // language null. Each index is handled on its own, so the two keys may arrive in either
        // order.
        return Name(
            text = text,
            language = language,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Name,
    ) {
        writer.G("text")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.text)
        writer.G("language")
        pb.b_2.b(pb.b_2.d(ErrorCodeAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.language)
    }
}
