/*
 * Keeps, in a companion object, two private values built from the key type and an Extra value that
 * lists AssetType.type, and creates ExtraQuery instances from custom scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class ExtraSelections {
    // Also serves as the factory for the extra builder.
    companion object : o_2<ExtraQuery> {
        private val __type = t_2.a_2(
            "type"
        ).a()

        private val __type1 = t_2.a_2(
            "type"
        ).a()

        private val `$type` = c1_2.a_2("Extra").b(listOf(
        AssetType.type)).a()

        val type: c1_2
            get() = `$type`

        override fun a(customScalarAdapters: e0_2): ExtraQuery = ExtraQuery(customScalarAdapters)
    }


}
