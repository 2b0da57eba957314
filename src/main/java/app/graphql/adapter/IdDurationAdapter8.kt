/*
 * Reads and writes PlayerMetadataByAssetIdQuery.Video1, which has an id and a nullable duration.
 * The loop fills the nullable locals for the keys in RESPONSE_NAMES until b2 returns a value with
 * no branch, and then the record is built. toJson writes the keys in the same order as the list.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object IdDurationAdapter8 : pb.a_2<PlayerMetadataByAssetIdQuery.Video1> {
        private val RESPONSE_NAMES = listOf("id", "duration")
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Video1 {
            var id: String? = null
            var duration: kotlin.Int? = null

            loop@ while (true) {
                when (reader.b2(RESPONSE_NAMES)) {
                    0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return PlayerMetadataByAssetIdQuery.Video1(
                id = id ?: pb.f_2.a(reader, "id"),
                duration = duration
            )
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Video1) {
            writer.G("id")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.G("duration")
            pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
        }
    }
