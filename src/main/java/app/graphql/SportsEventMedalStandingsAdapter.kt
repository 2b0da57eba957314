package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class SportsEventMedalStandingsAdapter {
  /**
   * The companion is the BuilderFactory, so the class name serves as the factory. document is
   * built once and shared.
   */
  public companion object : BuilderFactory<SportsEventMedalStandingsQuery> {
    private val document: CompiledObjectType =
        CompiledObjectType.Builder("SportsEventMedalStandings").build()

    public fun getDocument(): CompiledObjectType = document

    public override fun create(customScalarAdapters: CustomScalarAdapters):
        SportsEventMedalStandingsQuery = SportsEventMedalStandingsQuery(customScalarAdapters)
  }
}
