/*
 * Converts SingleBlockQuery.CompilationItemResumePosition to and from JSON with a single required
 * position number.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.SingleBlockQuery.CompilationItemResumePosition

public object PositionAdapter3 : Adapter<CompilationItemResumePosition> {
  public val responseNames: List<String> = listOf(
    "position",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItemResumePosition {
    // position is an Int read through Adapters.b, the same member used for first in
    // ListVariablesAdapter.
    var position: Int? = null

    while(true) {
      when (reader.b2(responseNames)) {
        0 -> position = Adapters.b.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop ends without reaching case 0, position is null and the FieldErrors.a throw
    // replaces the return, so input without a position never yields a
    // CompilationItemResumePosition.
    return CompilationItemResumePosition(
      position = position ?: throw FieldErrors.a(reader, "position")
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompilationItemResumePosition
  ) {
    writer.G("position")
    Adapters.b.toJson(writer, customScalarAdapters, value.position)
  }
}
