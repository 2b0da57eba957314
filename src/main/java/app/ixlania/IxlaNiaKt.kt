/*
 * Sets a MutableLiveData's value to null, using an unchecked cast so it also compiles for
 * non-nullable T.
 */
package app.ixlania

import androidx.lifecycle.MutableLiveData

@Deprecated("Non-nullable type LiveDatas should not contain null as value")
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.clearValue() {
    value = null as T?
}
