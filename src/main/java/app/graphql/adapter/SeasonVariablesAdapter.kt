/*
 * Serialises the variables of the season episode list query as named JSON values: the season id,
 * the paging pair first and offset, and the license filter, which EnumValueTwelveAdapter encodes.
 */
package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter
import app.adapters.EnumValueTwelveAdapter
import app.graphql.query.EpisodeListForSeasonQuery

object SeasonVariablesAdapter {

  fun writeVariables(writer: JsonWriter, value: EpisodeListForSeasonQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("seasonId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)

    writer.name("first")
    // IntAdapter is the non-nullable one, so first and offset are always written as numbers.
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("offset")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("licenseFilter")
    EnumValueTwelveAdapter.toJson(writer, customScalarAdapters, value.licenseFilter)
  }
}
