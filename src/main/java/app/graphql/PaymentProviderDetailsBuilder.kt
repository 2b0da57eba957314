package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * All three fields are non-nullable Strings, so none may be left null.
 */
class PaymentProviderDetailsBuilder(customScalarAdapters: e0_2): a1_2<ReadOnlyFieldMap18>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var expiry: String by b()

 var indicator: String by b()

 var vendor: String by b()

    init {
 // records the GraphQL type name
 c("PaymentProviderDetails")
}

    override fun a(): ReadOnlyFieldMap18 = ReadOnlyFieldMap18(b())
}
