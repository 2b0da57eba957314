package app.mapper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

// Lets a mapper be plugged into an Observable chain via compose().
interface ResponseMapper<T, V> : ObservableTransformer<T, V> {

    fun map(response: T): V = mapResponse(response)

    /** The same mapping under the name that the other mappers of this interface implement. */
    fun mapResponse(response: T): V = map(response)

    /**
     * Each item goes through map(); an exception thrown there reaches subscribers as onError.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<V> = upstream.map(::map)
}
