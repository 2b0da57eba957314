/*
 * Companion factory whose public type field holds the "Product" CompiledObjectType, built once on
 * first use; Java callers read it through typeOf().
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

/**
 * Adapter for the schema type "Product"; it creates ProductQuery instances.
 */
class ProductType {
  companion object Factory : BuilderFactory<ProductQuery> {
    val type: CompiledObjectType =
        CompiledObjectType.Builder("Product").build()

    /**
     * Constructs a new ProductQuery on every call.
     */
    override fun create(customScalarAdapters: CustomScalarAdapters): ProductQuery =
        ProductQuery(customScalarAdapters)

    @JvmName("typeOf") fun getType(): CompiledObjectType = type
  }
}
