/*
 * Defines PageTitleQuery, which fetches only the title of the page at a given path. PathWriter2
 * writes path as the single required variable, and PageAdapter2 parses the reply into Data, which
 * wraps Page.
 */
package app.graphql.query

import app.graphql.adapter.PageAdapter2
import app.graphql.adapter.PathWriter2
import apollo.api.d1_2
import apollo.api.j1_2

data class PageTitleQuery(
    val path: String,
) : j1_2<PageTitleQuery.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = Query.document

    // wraps the response adapter with its default options
    override fun adapter(): pb.a_2<Data> = pb.b_2.d(PageAdapter2, false, 1, null)

    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        // Forwards this query and the options unchanged to PathWriter2, which does all of the
        // variable writing.
        PathWriter2.writePath(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val page: Page?,
    ) : d1_2.a_2

    companion object Query {
        const val ID = "2cd6574a62efac3082b71f544bcf4fb8639793c2fee5c4a174360e2429464e93"
        const val NAME = "PageTitleQuery"
      val document = "query PageTitleQuery(${'$'}path: String!) { page(path: ${'$'}path) { title } }"
    }

    /**
     * Both page in Data and title here are nullable, so callers must check Data.page before
     * reading title. A null at either level means no title.
     */
    data class Page(
        val title: String?,
    )
}
