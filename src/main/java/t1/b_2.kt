package t1

import s1.l_2

/**
 * Every method defaults to a no-op. A null from a() means that observer adds no callbacks.
 */
interface b_2 {
    fun d(snapshot: l_2, parent: l_2, observers: a_2?) {}

    fun a(parent: l_2, readonly: Boolean): a_2? = null

    fun b(snapshot: l_2, changed: Set<Any>) {}

    fun c(snapshot: l_2) {}
}
