// Stand-in for the minified name androidx.lifecycle.b0_2: androidx.lifecycle.MutableLiveData, handed on to the real class.
package androidx.lifecycle

typealias b0_2<T> = MutableLiveData<T>
