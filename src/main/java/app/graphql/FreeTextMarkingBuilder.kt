/*
 * Exposes text and color as properties delegated to b(); a() wraps b() in ReadOnlyFieldsMap33, and
 * init passes "FreeTextMarking" to c().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class FreeTextMarkingBuilder(
    customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMap33>(customScalarAdapters) {
    public var text: String by b()
    public var color: String by b()

    init {
        c("FreeTextMarking")
    }

    override fun a(): ReadOnlyFieldsMap33 = ReadOnlyFieldsMap33(b())
}
