/*
 * Declares no properties of its own; a() only wraps b() in ReadOnlyFieldsB.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class NoFieldsBuilder(
    customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsB>(customScalarAdapters) {
    override fun a(): ReadOnlyFieldsB = ReadOnlyFieldsB(b())
}
