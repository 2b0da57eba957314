/*
 * Holds the "InteractivityItem" type value, built once on companion load with AssetType.type as
 * its one listed related type, and a factory returning a new InteractivityItemQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class InteractivityItemSelections {
    public companion object: o_2<InteractivityItemQuery> {
    private val interactivityType: c1_2 = c1_2.a_2("InteractivityItem").b(listOf(AssetType.type)).a()

    public val type: c1_2
        get() = interactivityType

    override fun a(customScalarAdapters: e0_2): InteractivityItemQuery = InteractivityItemQuery(customScalarAdapters)
    }
}
