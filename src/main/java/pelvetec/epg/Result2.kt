/*
 * Holds either a success value or a failure cause; Failure, typed Nothing, fits any Result2<V>.
 */
package pelvetec.epg

sealed class Result2<out V> {
    data class Failure(val cause: Throwable) : Result2<Nothing>()
    data class Success<out V>(val data: V) : Result2<V>()
}
