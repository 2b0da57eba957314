package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

/**
 * Adapter for the schema type "Product"; it creates CurrentItemAdapter instances.
 */
class ProductType {
  companion object Factory : ResponseAdapter<CurrentItemAdapter> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("Product").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): CurrentItemAdapter =
        CurrentItemAdapter(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
