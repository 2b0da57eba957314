/*
 * Subclass of a1_2 whose a() wraps b()'s result in a ReadOnlyFieldMapA.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class NavigationQuery(customScalarAdapters: e0_2):
    a1_2<ReadOnlyFieldMapA>(customScalarAdapters) {

    override fun a(): ReadOnlyFieldMapA = ReadOnlyFieldMapA(b())

}
