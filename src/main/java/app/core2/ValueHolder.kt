/*
 * Read-only contract for a type that exposes one value of type T.
 */
package app.core2

interface ValueHolder<T> {
    val value: T
}
