/*
 * Holds the SportsCountry schema type, built with no possible types listed, and acts as the
 * factory that returns a new SportsCountryQuery for the given custom scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class SportsCountryType {
  public companion object : BuilderFactory<SportsCountryQuery> {
    public val sportsCountryType: CompiledObjectType =
        CompiledObjectType.Builder("SportsCountry").build()

    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): SportsCountryQuery =
        SportsCountryQuery(customScalarAdapters)
  }
}
