/*
 * Writes the variables of a GetLaneTitleQuery, and here that is only its id under the key "id".
 */
package app.graphql.adapter

import app.graphql.query.GetLaneTitleQuery

public object IdVariablesAdapter {
  fun toJson(writer: tb.g_2, value: GetLaneTitleQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
