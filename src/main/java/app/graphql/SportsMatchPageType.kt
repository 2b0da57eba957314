/*
 * Describes the SportsMatchPage object type, which is declared as implementing the type from
 * PageType2.type, and creates a new SportsMatchPageBuilder on each factory build call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class SportsMatchPageType {
  companion object : BuilderFactory<SportsMatchPageBuilder> {
    val type: CompiledObjectType = CompiledObjectType.Builder("SportsMatchPage")
        .implements(listOf(
            PageType2.type
        ))
        .build()

    override fun build(customScalarAdapters: CustomScalarAdapters): SportsMatchPageBuilder =
        SportsMatchPageBuilder(customScalarAdapters)
  }
}
