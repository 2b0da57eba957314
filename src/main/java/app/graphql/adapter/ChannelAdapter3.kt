/*
 * Converts a GetNextEpisodeOfEpisodeQuery.Brand to and from the reader and writer using six
 * fields. The position of each field in responseNames decides its when branch in fromJson and its
 * write order in toJson. The nested livestream and logo objects go to AgofItemAdapter and
 * UrlAdapter, and the remaining fields go to members of b_2.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ChannelAdapter3: a_2<GetNextEpisodeOfEpisodeQuery.Brand> {

    /**
     * Order matters here: index 0 is id and index 5 is path. Each when branch below relies on its
     * position, so inserting a name shifts every later branch.
     */
    private val responseNames =
        listOf("id", "title", "livestream", "logo", "logoOpacity", "path")


    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetNextEpisodeOfEpisodeQuery.Brand {

        var id: String? = null
        var title: String? = null
        var livestream: GetNextEpisodeOfEpisodeQuery.Livestream? = null
        var logo: GetNextEpisodeOfEpisodeQuery.Logo? = null
        var logoOpacity: Int? = null
        var path: String? = null

        // A repeated index overwrites the earlier value, and any index outside 0..5 stops reading.
        while (true) {
            when(reader.b2(responseNames)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> livestream = b_2.b(b_2.d(AgofItemAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> logo = b_2.d(UrlAdapter, false).fromJson(reader, customScalarAdapters)
                4 -> logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
                5 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetNextEpisodeOfEpisodeQuery.Brand(
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            livestream = livestream,
            logo = logo ?: pb.f_2.a(reader, "logo"),
            logoOpacity = logoOpacity,
            path = path,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetNextEpisodeOfEpisodeQuery.Brand
    ) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("livestream")
        b_2.b(b_2.d(AgofItemAdapter, false)).toJson(writer, customScalarAdapters, value.livestream)
        writer.G("logo")
        b_2.d(UrlAdapter, false).toJson(writer, customScalarAdapters, value.logo)
        writer.G("logoOpacity")
        b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
