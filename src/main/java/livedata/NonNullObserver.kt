package livedata

import androidx.lifecycle.Observer

/** Passes each non-null value of a LiveData on to [onChanged]; null values are skipped. */
class NonNullObserver<T : Any>(private val onChanged: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onChanged)
    }
}
