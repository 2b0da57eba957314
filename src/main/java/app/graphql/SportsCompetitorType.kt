package app.graphql

import apollo.api.UnionType as CompiledAbstractType
import apollo.api.CustomScalarAdapters
import apollo.api.BuilderFactory

class SportsCompetitorType {
  companion object : BuilderFactory<NoFieldsBuilder> {
    /**
     * Declared as an abstract type, with the Sport type as its only listed type.
     */
    val type: CompiledAbstractType = CompiledAbstractType("SportsCompetitor",
        SportType.sportType)

    override fun build(customScalarAdapters: CustomScalarAdapters): NoFieldsBuilder =
        NoFieldsBuilder(customScalarAdapters)
  }
}
