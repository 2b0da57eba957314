package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

public class SportsEventMedalStandingsAdapter {
  /**
   * The companion is the ResponseAdapter, so the class name serves as the adapter. document is
   * built once and shared.
   */
  public companion object : ResponseAdapter<SportsEventMedalStandingsQuery> {
    private val document: CompiledObjectType =
        CompiledObjectType.Builder("SportsEventMedalStandings").build()

    public fun getDocument(): CompiledObjectType = document

    public override fun create(customScalarAdapters: CustomScalarAdapters):
        SportsEventMedalStandingsQuery = SportsEventMedalStandingsQuery(customScalarAdapters)
  }
}
