/*
 * Supplies the PaymentProviderDetails object type descriptor, built once with no interfaces, and
 * creates a new PaymentProviderDetailsBuilder for the scalar adapters passed to each create call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class PaymentProviderDetailsAdapter {
  public companion object : BuilderFactory<PaymentProviderDetailsBuilder> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("PaymentProviderDetails").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): PaymentProviderDetailsBuilder =
        PaymentProviderDetailsBuilder(customScalarAdapters)
  }
}
