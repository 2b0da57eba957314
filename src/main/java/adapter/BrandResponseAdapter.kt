/*
 * Converts a brand object between JSON and CompilationFragment.Brand. fromJson fills title, logo
 * and path in a loop, then checks the required ones before building the result. toJson writes all
 * three fields in list order and passes the logo through UrlWrapperAdapter.
 */
package adapter

object BrandResponseAdapter : pb.a_2<CompilationFragment.Brand> {
    private val RESPONSE_NAMES =
        listOf("title", "logo", "path")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CompilationFragment.Brand {
        var title: String? = null
        var logo: CompilationFragment.Logo? = null
        var path: String? = null

        while (true) {
            // The branch numbers follow the order of RESPONSE_NAMES, and any other index ends the
            // loop, so reordering the list means renumbering the branches.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> logo = pb.b_2.c(UrlWrapperAdapter).fromJson(reader, customScalarAdapters)
                2 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only these two are checked because Brand declares title and logo non-null, while path is
        // left null when it is absent.
        if (title == null) pb.f_2.a(reader, "title")
        if (logo == null) pb.f_2.a(reader, "logo")

        return CompilationFragment.Brand(
            title = title,
            logo = logo,
            path = path
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: CompilationFragment.Brand,
    ) {
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("logo")
        pb.b_2.c(UrlWrapperAdapter).toJson(writer, customScalarAdapters, value.logo)
        writer.G("path")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
