/*
 * Companion creates a new CompilationItemBuilder on each a call and exposes one value, built once
 * at class initialization from the name "CompilationItem" and the value AssetType.getAssetType()
 * returns.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class CompilationItemType {
    companion object : o_2<CompilationItemBuilder> {
        private val firstTypeField = t_2.a_2("type").a()

        private val secondTypeField = t_2.a_2("type").a()

        private val thirdTypeField = t_2.a_2("type").a()

        val type = c1_2.a_2("CompilationItem").b(
            listOf(
                AssetType.getAssetType()
            )
        ).a()

        /**
         * Java callers see this getter as typeOf.
         */
        @JvmName("typeOf") fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): CompilationItemBuilder = CompilationItemBuilder(customScalarAdapters)
    }
}
