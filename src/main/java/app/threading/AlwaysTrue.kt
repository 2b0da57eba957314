/*
 * A predicate that returns true for any single argument or for none.
 */
package app.threading

object AlwaysTrue : (Any) -> Boolean, () -> Boolean {
    override fun invoke(): Boolean = true

    override fun invoke(ignored: Any): Boolean = true

    val instance: AlwaysTrue get() = this
}
