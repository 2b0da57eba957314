/*
 * Maps PlayerMetadataByAssetIdQuery.Season1 to and from JSON under the keys id, title and number.
 * id and title go through pb.b_2.a and number through pb.b_2.k, in both fromJson and toJson, so a
 * change to one side's adapter must be made on the other too.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object IdTitleNumberAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.Season1> {
        private val RESPONSE_NAMES = listOf("id", "title", "number")
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Season1 {
            var id: String? = null
            var title: String? = null
            var number: kotlin.Int? = null

            loop@ while (true) {
                // Each branch number is the position in RESPONSE_NAMES of the key whose local it
                // assigns, so the list and the branches must be changed together.
                when (reader.b2(RESPONSE_NAMES)) {
                    0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return PlayerMetadataByAssetIdQuery.Season1(
                id = id ?: pb.f_2.a(reader, "id"),
                title = title ?: pb.f_2.a(reader, "title"),
                number = number
            )
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Season1) {
            writer.G("id")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.G("title")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
            writer.G("number")
            pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        }
    }
