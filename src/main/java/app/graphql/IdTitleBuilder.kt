/*
 * Exposes id and title as properties delegated to b(), and a() wraps b() in ReadOnlyFieldsA.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class IdTitleBuilder(
    customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsA>(customScalarAdapters) {
    public var id: String by b()
    public var title: String by b()

    override fun a(): ReadOnlyFieldsA = ReadOnlyFieldsA(b())
}
