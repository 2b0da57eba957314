// Stand-in: the compiled selections of the minified Apollo runtime under the package name compiled
// (as SubscriptionsDataConfigFragmentSelections imports them): the same field and selection classes as
// apollo.api (see stubs/apollo/api/Compiled.kt; Apollo Kotlin 3 does the work), with the argument builder
// that takes its value and the list/not-null wrappers under the names called there.
package compiled

import apollo.api.CompiledType

typealias Field = apollo.api.v_2
typealias Selection = apollo.api.b0_2

/** Builds an argument (apollo.api.s_2) from its name and value. */
object Argument {
    fun Builder(name: String, value: Any?): apollo.api.s_2.Spec = apollo.api.s_2.Spec(apollo.api.t_2(name)).value(value)
}

object TypeRef {
    fun nonNull(type: CompiledType): CompiledType = type.notNull()
    fun list(type: CompiledType): CompiledType = type.list()
}
