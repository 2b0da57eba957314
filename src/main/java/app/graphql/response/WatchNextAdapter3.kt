/*
 * Reads and writes the series node of ExtraParentOnAssetFragment, imported here as ParentNode. Its
 * only field is an optional "watchNext" object, handled by TypedMetadataAdapter.
 */
package app.graphql.response

import app.graphql.response.ExtraParentOnAssetFragment as ParentNode

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object WatchNextAdapter3 : a_2<ParentNode.Series> {
    private val RESPONSE_KEYS = listOf("watchNext")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ParentNode.Series {
        var watchNext: ParentNode.WatchNext? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> watchNext = b_2.b(b_2.c(TypedMetadataAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "watchNext" key leaves the field null. toJson still writes the key, with
        // value.watchNext, null included.
        return ParentNode.Series(
            watchNext = watchNext,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ParentNode.Series) {
        writer.G("watchNext")
        b_2.b(b_2.c(TypedMetadataAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
    }
}
