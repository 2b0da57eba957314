package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

public class EpgGridNavigationAdapter {
  companion object : ResponseAdapter<EpgGridNavigationAdapter2> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("EpgGridNavigation").build()

    /**
     * Each call returns a new builder, so separate responses never share state.
     */
    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): EpgGridNavigationAdapter2 =
        EpgGridNavigationAdapter2(customScalarAdapters)
  }
}
