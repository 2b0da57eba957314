/*
 * Extends a1_2 with seven properties; all but markings are delegated to b(), while markings goes
 * through p_2 built from nested b_2 calls around EnumValueEightAdapter. a() wraps the value of b()
 * in a ReadOnlyArgMap, and init passes "InteractivityItem" to c().
 */
package app.graphql

import app.adapters.EnumValueEightAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class InteractivityItemQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyArgMap>(customScalarAdapters) {
    private var id: String by b()

    private var productInteractivityId: String? by b()

    private var images: List<ReadOnlyFieldMap6?>? by b()

    // enum values, stored through their adapter instead of the plain field map
    private var markings: List<InteractivityItemMarking?>? by
        p_2(b_2.b(b_2.a(b_2.b(EnumValueEightAdapter))))

    private var headline: String? by b()

    private var title: String? by b()

    private var showTitle: String? by b()

    override fun a(): ReadOnlyArgMap = ReadOnlyArgMap(
        b()
    )

    init {
        c("InteractivityItem")
    }
}
