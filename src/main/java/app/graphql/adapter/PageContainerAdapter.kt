/*
 * Wraps the single page field of the Data type reached through the GetFormatDetailsTabsDataQuery
 * alias. fromJson delegates the nested object to PageTypeResponseAdapter and toJson writes it back
 * through the same chain. There is no check, so an absent page gives a null page.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery

/**
 * GetFormatDetailsTabsDataQuery in this file is only an import alias for FullFeaturedViewState, so
 * Data and Page are that type's nested classes.
 */
object PageContainerAdapter : pb.a_2<GetFormatDetailsTabsDataQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "page",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetFormatDetailsTabsDataQuery.Data {
        var page: GetFormatDetailsTabsDataQuery.Page? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> page = pb.b_2.b(pb.b_2.c(PageTypeResponseAdapter, true))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }

        }

        return GetFormatDetailsTabsDataQuery.Data(
            page = page
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetFormatDetailsTabsDataQuery.Data
    ) {
        writer.G("page")
        pb.b_2.b(pb.b_2.c(PageTypeResponseAdapter, true))
            .toJson(writer, customScalarAdapters, value.page)
    }
}
