/*
 * Writes the seven variables of GetSeriesQuery in a fixed order, giving each name to writer.G
 * before its value.
 */
package app.graphql.adapter

import app.adapters.EnumValueTwelveAdapter
import app.graphql.query.GetSeriesQuery

object SeriesVariablesAdapter {
    
    fun serializeVariables(
        writer: tb.g_2,
        value: GetSeriesQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("seriesId")
        pb.b_2.a.toJson(writer, customScalarAdapters,value.seriesId)

        writer.G("isUserLoggedIn")
        pb.b_2.f.toJson(writer, customScalarAdapters,value.isUserLoggedIn)

        writer.G("hasPlus")
        pb.b_2.f.toJson(writer, customScalarAdapters,value.hasPlus)

        writer.G("includeTrailer")
        pb.b_2.f.toJson(writer, customScalarAdapters,value.includeTrailer)

        // licenseFilter is the only variable not written through a pb.b_2 member; it goes through
        // EnumValueTwelveAdapter. The five flags around it all share pb.b_2.f.
        writer.G("licenseFilter")
        EnumValueTwelveAdapter.toJson(writer, customScalarAdapters,value.licenseFilter)

        writer.G("returnFallback")
        pb.b_2.f.toJson(writer, customScalarAdapters,value.returnFallback)

        writer.G("ignoreUserState")
        pb.b_2.f.toJson(writer, customScalarAdapters,value.ignoreUserState)
    }
}
