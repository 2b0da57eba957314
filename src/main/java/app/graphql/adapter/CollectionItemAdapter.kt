/*
 * Reads and writes the six-field selection page of PersonalizationSelectionPageQuery. fromJson
 * stores each field by its index in RESPONSE_NAMES until a result that matches no branch ends the
 * loop, then builds OnPersonalizationSelectionPage. toJson writes the same six keys in the same
 * order. Lane entries go through SelectionLaneAdapter, and the two images go through
 * AccentColorUrlAdapter and LinkUrlAdapter2.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object CollectionItemAdapter : a_2<PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage> {
    /**
     * The list order sets the indices used by the when branches below, with id at 0 and artLogo at
     * 5. Reordering the list without changing the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "path", "blocks", "backgroundImage", "artLogo")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage {
        var id: String? = null
        var title: String? = null
        var path: String? = null
        var blocks: List<PersonalizationSelectionPageQuery.Block?>? = null
        var backgroundImage: PersonalizationSelectionPageQuery.BackgroundImage? = null
        var artLogo: PersonalizationSelectionPageQuery.ArtLogo? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> blocks = b_2.a(b_2.b(b_2.c(SelectionLaneAdapter, true))).fromJson(reader, customScalarAdapters)
                4 -> backgroundImage = b_2.b(b_2.d(AccentColorUrlAdapter)).fromJson(reader, customScalarAdapters)
                5 -> artLogo = b_2.b(b_2.d(LinkUrlAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id and blocks fall back to pb.f_2.a when still null; title, path, backgroundImage
        // and artLogo may stay null.
        return PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage(
            id = id ?: pb.f_2.a(reader, "id"),
            title = title,
            path = path,
            blocks = (blocks ?: pb.f_2.a(reader, "blocks")).filterNotNull(),
            backgroundImage = backgroundImage,
            artLogo = artLogo
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.i.toJson(writer, customScalarAdapters, value.title)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("blocks")
        b_2.a(b_2.b(b_2.c(SelectionLaneAdapter, true))).toJson(writer, customScalarAdapters, value.blocks)
        writer.G("backgroundImage")
        b_2.b(b_2.d(AccentColorUrlAdapter)).toJson(writer, customScalarAdapters, value.backgroundImage)
        writer.G("artLogo")
        b_2.b(b_2.d(LinkUrlAdapter2)).toJson(writer, customScalarAdapters, value.artLogo)
    }
}
