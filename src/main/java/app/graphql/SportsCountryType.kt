package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

public class SportsCountryType {
  public companion object : ResponseAdapter<SportsCountryQuery> {
    /**
     * No possibleTypes are given here, unlike PlaylistLane and Series.
     */
    public val sportsCountryType: CompiledObjectType =
        CompiledObjectType.Builder("SportsCountry").build()

    /**
     * Each call returns a fresh builder that holds the given scalar adapters.
     */
    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): SportsCountryQuery =
        SportsCountryQuery(customScalarAdapters)
  }
}
