/*
 * Converts the OnCompilationPage type of the GetFormatDetailsTabsDataQuery alias to and from JSON.
 * It has one field, compilation, which is read and written by RecommendationAdapter2 wrapped in
 * b_2.d. fromJson fills the field in a loop and builds the page after the loop ends, while toJson
 * writes the key and then the value.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object CompilationAdapter : a_2<GetFormatDetailsTabsDataQuery.OnCompilationPage> {
    private val RESPONSE_NAMES: List<String> = listOf("compilation")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetFormatDetailsTabsDataQuery.OnCompilationPage {
        var compilation: GetFormatDetailsTabsDataQuery.Compilation? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // The value comes from RecommendationAdapter2 even though the field is named
                // compilation.
                0 -> compilation = b_2.d(RecommendationAdapter2, false, 1, null).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If compilation never arrived, pb.f_2.a gets the reader and the field name; should that
        // call return, the !! below throws NullPointerException.
        if (compilation == null) pb.f_2.a(reader, "compilation")
        return GetFormatDetailsTabsDataQuery.OnCompilationPage(compilation!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetFormatDetailsTabsDataQuery.OnCompilationPage) {
        writer.G("compilation")
        b_2.d(RecommendationAdapter2, false, 1, null).toJson(writer, customScalarAdapters, value.compilation)
    }
}
