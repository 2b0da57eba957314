/*
 * Reads and writes GetCompilationByIdQuery.Brand2, which has six fields and, unlike the other
 * adapters here, no __typename. fromJson stores each field by its position in RESPONSE_NAMES until
 * reader.b2 returns a value outside 0 to 5. id, logo and title then go through the pb.f_2.a
 * fallback, while livestream, logoOpacity and path pass through and may be null.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery

object ImageAdapter2 : pb.a_2<GetCompilationByIdQuery.Brand2> {
    private val RESPONSE_NAMES = listOf<String>(
        "id",
        "logo",
        "title",
        "livestream",
        "logoOpacity",
        "path"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetCompilationByIdQuery.Brand2 {
        var id_: String? = null
        var logo_: GetCompilationByIdQuery.Logo? = null
        var title_: String? = null
        var livestream_: GetCompilationByIdQuery.Livestream? = null
        var logoOpacity_: Int? = null
        var path_: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // logo goes through pb.b_2.c(UrlAdapter13) alone, whereas livestream adds pb.b_2.b
                // around ItemWithCodeAdapter. toJson repeats each chain, so edit both sides
                // together.
                1 -> logo_ = pb.b_2.c(UrlAdapter13).fromJson(reader, customScalarAdapters)
                2 -> title_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                3 -> livestream_ =
                    pb.b_2.b(pb.b_2.c(ItemWithCodeAdapter)).fromJson(reader, customScalarAdapters)
                4 -> logoOpacity_ = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // path uses pb.b_2.i rather than the pb.b_2.a used for id and title, on both the
                // read and the write side.
                5 -> path_ = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val id = id_ ?: pb.f_2.a(reader, "id")
        val logo = logo_ ?: pb.f_2.a(reader, "logo")
        val title = title_ ?: pb.f_2.a(reader, "title")

        return GetCompilationByIdQuery.Brand2((id), (logo), (title), livestream_, logoOpacity_, path_) }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetCompilationByIdQuery.Brand2
    ) {
        // Fields are written in RESPONSE_NAMES order, each under its literal name.
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("logo")
        pb.b_2.c(UrlAdapter13).toJson(writer, customScalarAdapters, value.logo)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("livestream")
        pb.b_2.b(pb.b_2.c(ItemWithCodeAdapter)).toJson(writer, customScalarAdapters, value.livestream)
        writer.G("logoOpacity")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
        writer.G("path")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
