// Stand-in for Dagger's Lazy (minified uw.a_2): a value that is made on the first get() and kept. Dagger's
// own jar is not on the class path.
package uw

interface a_2<T> {
    fun get(): T
}
