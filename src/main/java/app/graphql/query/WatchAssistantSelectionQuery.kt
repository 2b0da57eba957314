package app.graphql.query

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import tb.f_2
import tb.g_2

/**
 * Loads the watch assistant's selection page (a WatchAssistantSelectionPage, the schema type that
 * app/graphql/WatchAssistantSelectionPageQuery builds) by its path: its title, description and
 * categories. The page is null when the path names no such page.
 */
data class WatchAssistantSelectionQuery(val path: String) : j1_2<WatchAssistantSelectionQuery.Data> {
    override fun a(): String = "WatchAssistantSelection"

    override fun b(): String = DOCUMENT

    override fun name(): String = "WatchAssistantSelection"

    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("path")
        b_2.a.toJson(writer, customScalarAdapters, path)
    }

    override fun adapter(): a_2<Data> = DataAdapter

    data class Data(val page: Page?) : d1_2.a_2

    data class Page(val title: String?, val description: String?, val categories: List<WatchAssistantCategory>)

    /** Reads the answer as plain JSON values; a page of another type has no categories and is no selection. */
    private object DataAdapter : a_2<Data> {
        override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Data {
            val page = (b_2.m.fromJson(reader, customScalarAdapters) as Map<*, *>)["page"] as? Map<*, *>
            val categories = page?.get("categories") as? List<*>
            return Data(categories?.let {
                Page(page["title"] as String?, page["description"] as String?, it.filterIsInstance<Map<*, *>>().map { category ->
                    WatchAssistantCategory(category["id"] as String, category["title"] as String?, category["color"] as String?)
                })
            })
        }

        override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Data) =
            throw UnsupportedOperationException("the selection is only read")
    }

    companion object {
        const val DOCUMENT = "query WatchAssistantSelection(\$path: String!) { page(path: \$path) { __typename ... on WatchAssistantSelectionPage { title description categories { id title color } } } }"
    }
}
