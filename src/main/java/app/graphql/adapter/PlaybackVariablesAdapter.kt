/*
 * Writes four entries from value in a fixed order: id through pb.b_2.a, then includeBookmark,
 * includeResumePosition and includeTrailer, each through pb.b_2.f. Like PathVariablesAdapter2, it
 * only writes and never reads.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment as GetCompilationDetailsQuery

object PlaybackVariablesAdapter {

    fun toJson(
        writer: tb.g_2,
        value: GetCompilationDetailsQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("includeBookmark")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
        writer.G("includeResumePosition")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
        writer.G("includeTrailer")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeTrailer)
    }
}
