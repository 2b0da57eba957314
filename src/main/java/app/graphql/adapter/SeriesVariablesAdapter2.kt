/*
 * Writes the six variables of a GetSeriesTrailersAndClipsQuery in a fixed order. First comes
 * seriesId, then first and offset through pb.b_2.b, then the three include values through
 * pb.b_2.f.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesTrailersAndClipsQuery

public object SeriesVariablesAdapter2 {
  fun toJson(writer: tb.g_2, value: GetSeriesTrailersAndClipsQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
    writer.G("seriesId")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.seriesId)
    writer.G("first")
    pb.b_2.b.toJson(writer, customScalarAdapters, value.first)
    writer.G("offset")
    pb.b_2.b.toJson(writer, customScalarAdapters, value.offset)
    writer.G("includeBookmark")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
    writer.G("includeWatchNext")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.G("includeResumePosition")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}
