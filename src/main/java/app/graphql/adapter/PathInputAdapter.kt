package app.graphql.adapter

import app.graphql.query.SportsCompetitionQuery

/** Writes the variables of SportsCompetitionQuery: its only variable, path. */
object PathInputAdapter {
  fun writePath(writer: tb.g_2, __path: SportsCompetitionQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
    writer.G("path")
    pb.b_2.a.toJson(writer, customScalarAdapters, __path.path)
  }
}
