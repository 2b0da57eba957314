package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

/**
 * Adapter for the schema type "Product"; it creates ProductQuery instances.
 */
class ProductType {
  companion object Factory : ResponseAdapter<ProductQuery> {
    val type: CompiledObjectType =
        CompiledObjectType.Builder("Product").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): ProductQuery =
        ProductQuery(customScalarAdapters)

    @JvmName("typeOf") fun getType(): CompiledObjectType = type
  }
}
