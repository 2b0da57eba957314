package app.graphql.query

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import tb.f_2
import tb.g_2

/**
 * Loads a page of a watch assistant category's results (the WatchAssistantCategory of [id]): [first] of its assets
 * from [offset] on, as covers of its movies, series and compilations. The category is null when [id] names none.
 */
data class WatchAssistantResultsQuery(val id: String, val first: Int, val offset: Int) : j1_2<WatchAssistantResultsQuery.Data> {
    override fun a(): String = "WatchAssistantResults"

    override fun b(): String = DOCUMENT

    override fun name(): String = "WatchAssistantResults"

    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, id)
        writer.G("first")
        b_2.b.toJson(writer, customScalarAdapters, first)
        writer.G("offset")
        b_2.b.toJson(writer, customScalarAdapters, offset)
    }

    override fun adapter(): a_2<Data> = DataAdapter

    data class Data(val category: Category?) : d1_2.a_2

    /** The category's results of this page; [assetCount] counts its assets of every type, covers or not. */
    data class Category(val results: List<Cover>, val assetCount: Int)

    /** Reads the answer as plain JSON values; an asset of another type than movie, series or compilation has no cover here. */
    private object DataAdapter : a_2<Data> {
        override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Data {
            val category = (b_2.m.fromJson(reader, customScalarAdapters) as Map<*, *>)["watchAssistantCategory"] as? Map<*, *>
            return Data(category?.let {
                val assets = (it["assets"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                Category(assets.mapNotNull(::cover), assets.size)
            })
        }

        private fun cover(asset: Map<*, *>): Cover? {
            val id = asset["id"] as String
            val texts = (asset["title"] as String?)?.let { listOf(CoverText(it, CoverTextType.TITLE)) }
            val path = asset["path"] as String?
            return when (asset["__typename"]) {
                "Movie" -> MovieCover(id = id, texts = texts, path = path)
                "Series" -> SeriesCover(id = id, texts = texts, path = path)
                "Compilation" -> CompilationCover(id = id, texts = texts)
                else -> null
            }
        }

        override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Data) =
            throw UnsupportedOperationException("the results are only read")
    }

    companion object {
        const val DOCUMENT = "query WatchAssistantResults(\$id: ID!, \$first: Int, \$offset: Int) { watchAssistantCategory(id: \$id) { id assets(first: \$first, offset: \$offset) { __typename id ... on Movie { title path } ... on Series { title path } ... on Compilation { title } } } }"
    }
}
