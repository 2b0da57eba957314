/*
 * Pairs an optional read observer with an optional write observer; a() and b() return them.
 */
package t1

class a_2(
    readObserver: ((Any) -> Unit)? = null,
    writeObserver: ((Any) -> Unit)? = null
) {
    private val a: ((Any) -> Unit)? = readObserver
    private val b: ((Any) -> Unit)? = writeObserver

    fun a(): ((Any) -> Unit)? = a

    fun b(): ((Any) -> Unit)? = b
}
