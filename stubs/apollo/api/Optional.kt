// Stand-in for the minified Apollo Optional (apollo.api.f1_2): a variable's value that is either given
// (c_2, present) or left out (a_2, absent; a_2.b is its instance); c() makes a value present unless it
// is null. Where a present value is written to JSON it is handed on to Apollo Kotlin 3's
// com.apollographql.apollo3.api.Optional.Present (the present adapter of b_2.e, in Adapters.kt).
package apollo.api

import com.apollographql.apollo3.api.Optional

sealed class f1_2<out V> {
    object a_2 : f1_2<Nothing>() {
        val b: a_2 get() = this
    }

    data class c_2<out V>(val value: V) : f1_2<V>()

    companion object {
        fun <V> c(value: V?): f1_2<V> = if (value == null) a_2 else c_2(value)
    }
}
