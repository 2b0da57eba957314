/*
 * By default, count walks the whole sequence on every read; implementers can override it.
 */
package app.sequences

interface CountableValues<out T> {
    val values: Sequence<T>
    val count: Int get() = values.count()
}
