/*
 * Serializes the five variables of GetExtraByIdQuery in a fixed order: extraId through b_2.a, then
 * four flags through b_2.f, each preceded by its name passed to writer.G.
 */
package app.graphql.adapter

import app.graphql.query.GetExtraByIdQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

/**
 * Writes the variables of [GetExtraByIdQuery].
 */
object ExtraVariablesAdapter {

    fun writeVariables(
        writer: g_2,
        value: GetExtraByIdQuery,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("extraId")
        b_2.a.toJson(writer, customScalarAdapters, value.extraId)
        // Unlike AssetWatchNextVariablesAdapter, this query also carries includeAgeRating and
        // orders its flags differently; the names are emitted in the order they appear here.
        writer.G("includeAgeRating")
        b_2.f.toJson(writer, customScalarAdapters, value.includeAgeRating)
        writer.G("includeResumePosition")
        b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
        writer.G("includeWatchNext")
        b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
        writer.G("includeBookmark")
        b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
    }
}
