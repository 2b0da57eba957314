/*
 * Describes a GraphQL query that asks, for a list of ids, whether each one is downloadable. It
 * supplies the query text, name and operation id, hands variable writing to IdsJsonWriter and
 * result parsing to DownloadableAdapter.
 */
package lanletra

import beldelix.DownloadableAdapter
import beldelix.IdsJsonWriter
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class LanletraStatusQuery(
    val ids: List<String>
) : j1_2<LanletraStatusQuery.Data> {

    companion object {

        /**
         * The ${"$"} templates produce a literal dollar sign, so $ids reaches the document as a
         * GraphQL variable instead of a Kotlin template.
         */
        fun getQuery(): String =
            "query LanletraStatus(${"$"}ids: [ID!]!) { isDownloadable(ids: ${"$"}ids) { id isDownloadable } }"
    }

    /**
     * Query operationId
     */
    override fun a(): String = "87dbb5db7561cbe6dc7615d774938883e0ae5828678b8c81843e479d4a1d17ff"

    override fun adapter(): a_2<Data> = DownloadableAdapter.d()

    /**
     * Query document
     */
    override fun b(): String = getQuery()

    /**
     * Query name
     */
    override fun name(): String = "LanletraStatus"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) = IdsJsonWriter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Both the list and its items are nullable, so callers must handle a missing result and
     * missing per-id entries.
     */
    data class Data(val isDownloadable: List<IsDownloadable?>?) : d1_2.a_2
    data class IsDownloadable(val id: String, val isDownloadable: Boolean)
}
