/*
 * Converts GetLaneTitleQuery.Block to and from JSON with two fields, headline and id, where only
 * id is required.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.GetLaneTitleQuery

public object HeadlineAdapter7 : Adapter<GetLaneTitleQuery.Block> {
  public val responseNames: List<String> = listOf(
    "headline",
    "id",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLaneTitleQuery.Block {
    var headline: String? = null
    var id: String? = null

    // headline goes through Adapters.i and id through Adapters.a, the same pair used for the
    // optional path and the required id in ContentItemAdapter4.
    while(true) {
      when (reader.b2(responseNames)) {
        0 -> headline = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A null id ends in the FieldErrors.a throw, while a null headline is kept as it is.
    return GetLaneTitleQuery.Block(
      headline = headline,
      id = id ?: throw FieldErrors.a(reader, "id")
    )
  }

  /**
   * Calls follow the order of responseNames, headline first and then id, and neither value is
   * checked for null before it is passed on.
   */
  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLaneTitleQuery.Block
  ) {
    writer.G("headline")
    Adapters.i.toJson(writer, customScalarAdapters, value.headline)

    writer.G("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
  }
}
