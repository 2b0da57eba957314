/*
 * Converts LandingPageQuery.OnWatchAssistantLane. fromJson collects headline, description and
 * targetLink in one pass and builds the model with no presence checks, so absent keys stay null.
 * toJson writes all three names in fixed order whatever their values, passing targetLink through
 * LinkDataAdapter.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/** Reads the fields of `... on WatchAssistantLane`; each is optional. */
object WatchAssistantLaneAdapter : Adapter<LandingPageQuery.OnWatchAssistantLane> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.OnWatchAssistantLane {
    var headline: String? = null
    var description: String? = null
    var targetLink: LandingPageQuery.TargetLink? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> targetLink = Adapters.nullable(Adapters.obj(LinkDataAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LandingPageQuery.OnWatchAssistantLane(headline, description, targetLink)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LandingPageQuery.OnWatchAssistantLane) {
    writer.name("headline")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("targetLink")
    Adapters.nullable(Adapters.obj(LinkDataAdapter)).toJson(writer, customScalarAdapters, value.targetLink)
  }

  /**
   * This list is declared after the methods, but the object is initialised before fromJson can
   * run. Indexes 0, 1 and 2 here select the branches of the when in fromJson, so the order must
   * stay in step with them.
   */
  private val RESPONSE_NAMES: List<String> = listOf("headline", "description", "targetLink")
}
