/*
 * Declares the fields of an "__InputValue" as delegated properties, and a() wraps b()'s result in
 * InputValueData.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class InputValueIntrospectionQuery(customScalarAdapters: e0_2) : a1_2<InputValueData>(customScalarAdapters) {
    var name: String? by b()
    var description: String? by b()
    var type: __TypeMap? by b()
    var defaultValue: String? by b()
    /**
     * isDeprecated is the only property here that is not nullable.
     */
    var isDeprecated: Boolean by b()
    var deprecationReason: String? by b()

    init {
        c("__InputValue")
    }

    override fun a(): InputValueData = InputValueData(b())
}
