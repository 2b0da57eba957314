/*
 * Writes the start variable of an EpgGridNavigationQuery under the name "start", using whatever
 * adapter customScalarAdapters has registered for TimestampType.type.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.query.EpgGridNavigationQuery
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonWriter

internal object StartInputWriter {
  @Throws(IOException::class)
  fun writeStart(
      writer: JsonWriter,
      value: EpgGridNavigationQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    // The caller must already have an object open, because no braces are written here.
    writer.name("start")
    customScalarAdapters.responseAdapterFor<Any>(TimestampType.type).toJson(writer, customScalarAdapters, value.start)
  }
}
