// Stand-in for the minified name androidx.lifecycle.c0_2: androidx.lifecycle.Observer, handed on to the real interface.
package androidx.lifecycle

typealias c0_2<T> = Observer<T>
