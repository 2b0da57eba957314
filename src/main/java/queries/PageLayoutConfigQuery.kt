/*
 * Defines the query for the blocks of the page at a path, with the adapters that turn its JSON
 * response into Data, Page, Content and Block and back. Each adapter's fromJson loops over the
 * keys it knows, stores a value by the key's index in its list and stops at any other result, then
 * builds its class; nested values go to the adapter of the level below, so reading runs Data,
 * Page, Content, Block. Every level above Block is nullable and the block list may hold null
 * entries, so a page with no content or no blocks still parses.
 */
package queries

import apollo.api.d1_2
import apollo.api.j1_2

/** The layout of the page at [path]: its blocks (lanes) in order, each with its type and headline. */
data class PageLayoutConfigQuery(
    val path: String,
) : j1_2<PageLayoutConfigQuery.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = DOCUMENT

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(DataAdapter, false, 1, null)

    /**
     * Writes the single variable under the key path, the name DOCUMENT declares as $path.
     */
    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, path)
    }

    data class Data(val page: Page?) : d1_2.a_2

    data class Page(val content: Content?)

    /**
     * Both the list and its entries are nullable, so callers must skip null blocks as well as a
     * null list.
     */
    data class Content(val blocks: List<Block?>?)

    data class Block(
        val id: String,
        val type: String,
        val anchorId: String?,
        val headline: String?,
        val personalized: Boolean?,
    )

    companion object {
        const val ID = "d209199439fb682773368ccef7f5a50ad94051c3dfd7f114ddf36e8af338e63e"
        const val NAME = "PageLayoutConfigQuery"
        /**
         * ${'$'} puts a literal dollar sign in the string, since a bare $path would be Kotlin
         * string interpolation; the fields asked for here must match BlockAdapter's names.
         */
        val DOCUMENT = "query PageLayoutConfigQuery(${'$'}path: String!) { page(path: ${'$'}path) { content { blocks { id type anchorId headline personalized } } } }"
    }

    private object DataAdapter : pb.a_2<Data> {
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
            var page: Page? = null
            while (true) {
                // A missing page key leaves page null, so Data(null) comes back.
                when (reader.b2(listOf("page"))) {
                    0 -> page = pb.b_2.b(pb.b_2.d(PageAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(page)
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Data) {
            writer.G("page")
            pb.b_2.b(pb.b_2.d(PageAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.page)
        }
    }

    private object PageAdapter : pb.a_2<Page> {
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Page {
            var content: Content? = null
            while (true) {
                when (reader.b2(listOf("content"))) {
                    0 -> content = pb.b_2.b(pb.b_2.d(ContentAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Page(content)
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Page) {
            writer.G("content")
            pb.b_2.b(pb.b_2.d(ContentAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.content)
        }
    }

    private object ContentAdapter : pb.a_2<Content> {
        /**
         * Built once and shared by fromJson and toJson, so both treat the list and its entries
         * alike.
         */
        private val blocksAdapter = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(BlockAdapter, false, 1, null))))

        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Content {
            var blocks: List<Block?>? = null
            while (true) {
                when (reader.b2(listOf("blocks"))) {
                    0 -> blocks = blocksAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Content(blocks)
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Content) {
            writer.G("blocks")
            blocksAdapter.toJson(writer, customScalarAdapters, value.blocks)
        }
    }

    private object BlockAdapter : pb.a_2<Block> {
        /**
         * The order matters: fromJson's branch numbers are the indexes into this list.
         */
        private val names = listOf("id", "type", "anchorId", "headline", "personalized")

        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Block {
            var id: String? = null
            var type: String? = null
            var anchorId: String? = null
            var headline: String? = null
            var personalized: Boolean? = null
            while (true) {
                when (reader.b2(names)) {
                    0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> type = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> anchorId = pb.b_2.i.fromJson(reader, customScalarAdapters)
                    3 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                    4 -> personalized = pb.b_2.l.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and type are non-null in Block, so when the reader gave none they fall back to
            // apollo.api.f_2.a with the missing field's name.
            return Block(
                id = id ?: apollo.api.f_2.a(reader, "id"),
                type = type ?: apollo.api.f_2.a(reader, "type"),
                anchorId = anchorId,
                headline = headline,
                personalized = personalized,
            )
        }

        /**
         * Writes all five fields in the order of names, under the keys fromJson reads.
         */
        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Block) {
            writer.G("id")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.G("type")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.type)
            writer.G("anchorId")
            pb.b_2.i.toJson(writer, customScalarAdapters, value.anchorId)
            writer.G("headline")
            pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
            writer.G("personalized")
            pb.b_2.l.toJson(writer, customScalarAdapters, value.personalized)
        }
    }
}
