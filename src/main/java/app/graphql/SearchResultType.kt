/*
 * Companion factory that makes a SearchResultQuery for the scalar adapters it is given, and keeps
 * the "SearchResult" CompiledObjectType, built once on first use.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class SearchResultType {
  companion object Factory : BuilderFactory<SearchResultQuery> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("SearchResult").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): SearchResultQuery =
        SearchResultQuery(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
