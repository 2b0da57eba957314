/*
 * Builds ReadOnlyFieldMapC4 values for the GraphQL type "SEOContent". Three private args maps are
 * filled by createArgs during construction, the init block then sets the type name, and the
 * companion lists those three maps in declaration order.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters
import kotlin.reflect.KProperty1

public class SeoContentAdapter(customScalarAdapters: CustomScalarAdapters) :
  AbstractBuilder<ReadOnlyFieldMapC4>(customScalarAdapters) {
  private val descriptionArgs: Map<String, Any?> = createArgs()

  private val quoteArgs: Map<String, Any?> = createArgs()

  private val backgroundImageArgs: Map<String, Any?> = createArgs()

  init {
    setTypeName("SEOContent")
  }

  public override fun build(): ReadOnlyFieldMapC4 = ReadOnlyFieldMapC4(__fields = createArgs())

  public companion object {
    private val properties: kotlin.Array<KProperty1<SeoContentAdapter, *>> = arrayOf(
        SeoContentAdapter::descriptionArgs, SeoContentAdapter::quoteArgs,
        SeoContentAdapter::backgroundImageArgs)
  }
}
