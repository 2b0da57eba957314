/*
 * Writes the variables of a WatchNextQuery through a JsonWriter2, one writer.G call and one
 * adapter call per variable, in a fixed order: brandId, first, from and three include flags.
 */
package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter2
import app.graphql.DateScalarAdapters
import app.graphql.query.WatchNextQuery

public object ListVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter2,
    `value`: WatchNextQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.G("brandId")
    Adapters.a.toJson(writer, customScalarAdapters, value.brandId)

    writer.G("first")
    Adapters.b.toJson(writer, customScalarAdapters, value.first)

    // from is typed as Long and goes through the adapter obtained from customScalarAdapters for
    // DateScalarAdapters.type, rather than through one of the Adapters members.
    writer.G("from")
    customScalarAdapters.h<Long>(DateScalarAdapters.type).toJson(writer, customScalarAdapters,
        value.from)

    // All three include flags share Adapters.f.
    writer.G("includeWatchNext")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.G("includeBookmark")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeBookmark)

    writer.G("includeResumePosition")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}
