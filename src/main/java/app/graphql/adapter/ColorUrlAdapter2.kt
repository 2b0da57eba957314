/*
 * Converts a GetEpgLivestreamsQuery.Logo to and from JSON, with both fields read and written
 * through pb.b_2.a. fromJson takes the fields in whatever order the reader reports them and checks
 * both after the loop. toJson writes them back in a fixed order.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgLivestreamsQuery

object ColorUrlAdapter2 : pb.a_2<GetEpgLivestreamsQuery.Logo> {
    /**
     * The when in fromJson matches reader.b2's result by position in this list, so 0 stores
     * accentColor and 1 stores url.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "accentColor",
        "url"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetEpgLivestreamsQuery.Logo {
        var accentColor: String? = null
        var url: String? = null

        while (true) {
            // Any result other than 0 or 1 ends the loop. If a name is reported twice, the later
            // value overwrites the earlier one.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }

        }

        // Each field that is still null after the loop is passed to pb.f_2.a with the reader and
        // its name, one check per field.
        if (accentColor == null) {
            pb.f_2.a(reader, "accentColor")
        }
        if (url == null) {
            pb.f_2.a(reader, "url")
        }

        return GetEpgLivestreamsQuery.Logo(
            accentColor = accentColor,
            url = url
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetEpgLivestreamsQuery.Logo
    ) {
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)

        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
