/*
 * Defines the GraphQL query for a legal page by path, together with the adapters that read its
 * reply into nested Data, Page and Content objects and write them back. serializeVariables
 * supplies the one variable. On reading, DataAdapter passes the page object to PageAdapter, which
 * passes the content object to ContentAdapter. Each level is nullable, so a caller reaches the
 * text through page(), content() and text() and must handle null at every step.
 */
package legalquery

import apollo.api.d1_2
import apollo.api.j1_2

/** The content (HTML text) of the legal page at [path]. */
data class LegalPageQuery(
    val path: String,
) : j1_2<LegalPageQuery.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = DOCUMENT

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(DataAdapter, false, 1, null)

    /**
     * Writes path under the name path, which must match the $path variable that the query document
     * declares.
     */
    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, path)
    }

    /**
     * page stays null when the reply holds no page field.
     */
    data class Data(private val page: Page?) : d1_2.a_2 {
        fun page(): Page? = page
    }

    /** A page of another type than a legal page has no content. */
    data class Page(private val content: Content?) {
        fun content(): Content? = content
    }

    data class Content(private val text: String?) {
        fun text(): String? = text
    }

    companion object {
        const val ID = "03e4d5a0e104ed841b51d8367d1967ea146faeb9726667674ae1775827f5367a"
        const val NAME = "LegalPageQuery"
        /**
         * Selects content text only inside the LegalPage fragment, so for a page of another type
         * the reply has no content field and PageAdapter leaves content null.
         */
        val DOCUMENT = "query LegalPageQuery(${'$'}path: String!) { page(path: ${'$'}path) { __typename " +
            "... on LegalPage { content { text } } } }"
    }

    private object DataAdapter : pb.a_2<Data> {
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
            var page: Page? = null
            while (true) {
                when (reader.b2(listOf("page"))) {
                    0 -> page = pb.b_2.b(pb.b_2.d(PageAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(page)
        }

        /**
         * Writes only the page field, the same single field that fromJson reads.
         */
        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Data) {
            writer.G("page")
            pb.b_2.b(pb.b_2.d(PageAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.page())
        }
    }

    private object PageAdapter : pb.a_2<Page> {
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Page {
            var content: Content? = null
            while (true) {
                when (reader.b2(listOf("__typename", "content"))) {
                    // The type name is read and dropped: Page keeps no type, because only a
                    // LegalPage carries content in this query.
                    0 -> pb.b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> content = pb.b_2.b(pb.b_2.d(ContentAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Page(content)
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Page) {
            writer.G("__typename")
            // Writes LegalPage as the type name because Page stores none, so every written Page is
            // labelled LegalPage whatever type it was read from.
            pb.b_2.a.toJson(writer, customScalarAdapters, "LegalPage")
            writer.G("content")
            pb.b_2.b(pb.b_2.d(ContentAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.content())
        }
    }

    private object ContentAdapter : pb.a_2<Content> {
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Content {
            var text: String? = null
            while (true) {
                when (reader.b2(listOf("text"))) {
                    0 -> text = pb.b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Content(text)
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Content) {
            writer.G("text")
            pb.b_2.i.toJson(writer, customScalarAdapters, value.text())
        }
    }
}
