// Stand-in for the minified name androidx.lifecycle.z_2 (no jar has it): it is the library's LiveData.
package androidx.lifecycle

typealias z_2<T> = LiveData<T>
