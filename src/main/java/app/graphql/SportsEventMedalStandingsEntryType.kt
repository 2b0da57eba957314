/*
 * Builder with type name "SportsEventMedalStandingsEntry" that keeps rank, title, medalCounts and
 * country, each in its own delegated field map keyed by the property name; create() builds the
 * entry map from a createFieldMap() result.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class SportsEventMedalStandingsEntryType(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<SportsEventMedalStandingsEntryMap>(customScalarAdapters) {
  private val rankValue: MutableMap<String, Any?> = createFieldMap()

  private val titleValue: MutableMap<String, Any?> = createFieldMap()

  private val medalCountsValue: MutableMap<String, Any?> = createFieldMap()

  private val countryValue: MutableMap<String, Any?> = createFieldMap()

  init {
    setTypeName("SportsEventMedalStandingsEntry")
  }

  /**
   * Writing null through the map delegate stores a null entry under "rank" rather than removing
   * the key.
   */
  var rank: Int? by rankValue

  var title: String? by titleValue

  var medalCounts: SportsEventMedalStandingsCountsMap? by medalCountsValue

  var country: SportsCountryMap? by countryValue

  override fun create(): SportsEventMedalStandingsEntryMap =
      SportsEventMedalStandingsEntryMap(createFieldMap())
}
