/*
 * Describes the GraphQL mutation setFavoriteChannels, which sends listOfIds to setBrandBookmarks.
 * The x0_2 overrides supply its document, name and a fixed string. Variables are written by
 * ListOfIdsWriter, and the response goes through BrandBookmarksAdapter passed to pb.b_2.d.
 */
package app.lorberio

import app.data.adapter.BrandBookmarksAdapter
import app.data.adapter.ListOfIdsWriter
import apollo.api.a_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.x0_2
import tb.g_2

data class SetFavoriteChannelsMutation(
    val listOfIds: List<String>,
): x0_2<SetFavoriteChannelsMutation.Data> {
    override fun adapter(): a_2<Data> = pb.b_2.d(BrandBookmarksAdapter, false)

    override fun b(): String = Companion.document()

    override fun name(): String = "setFavoriteChannels"

    override fun a(): String = "0ca9112bc9598db54aa4bbf1aa8d34f607e594c75bd864b449b55af15d24fba8"

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is passed to the writer, not just listOfIds.
        ListOfIdsWriter.writeListOfIds(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Response data
     */
    data class Data(
        val setBrandBookmarks: List<String?>?,
    ) : d1_2.a_2

    companion object {
        /**
         * The escaped dollar signs keep $listOfIds literal rather than a Kotlin template, and the
         * three pieces join into one line.
         */
        fun document(): String  = "mutation setFavoriteChannels(\$listOfIds: [ID!]!) {" +
                " setBrandBookmarks(ids: \$listOfIds)" +
                " }"
    }
}
